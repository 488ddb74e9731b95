package app.data;

import b.d.b.e.i;

import com.bralazo.yday.modules.model.Settings;

/**
 * Typed for a Settings result; the AppModel argument is not stored.
 */
public class SettingsRequest extends i<Settings> {

    public SettingsRequest(AppModel instance) {
        super();
    }
}
