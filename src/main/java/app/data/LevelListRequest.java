package app.data;

import b.d.b.e.i;

import com.bralazo.yday.modules.model.Level;

import java.util.List;

/**
 * Typed for a List<Level> result; the AppModel argument is not stored.
 */
public class LevelListRequest extends i<List<Level>> {

  public LevelListRequest(AppModel instance) {
    super();
  }
}
