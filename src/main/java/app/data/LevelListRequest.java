/*
 * Type token that lets a Firebase database value be read as a List of Level.
 */
package app.data;

import com.google.firebase.database.GenericTypeIndicator;

import com.bralazo.yday.modules.model.Level;

import java.util.List;

public class LevelListRequest extends GenericTypeIndicator<List<Level>> {

  public LevelListRequest(AppModel instance) {
    super();
  }
}
