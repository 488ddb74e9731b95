/*
 * Type token for reading a Firebase database value as a Settings object.
 */
package app.data;

import com.google.firebase.database.GenericTypeIndicator;

import com.bralazo.yday.modules.model.Settings;

public class SettingsRequest extends GenericTypeIndicator<Settings> {

    public SettingsRequest(AppModel instance) {
        super();
    }
}
