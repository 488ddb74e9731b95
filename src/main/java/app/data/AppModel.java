/*
 * Plain holder for favorites, levels, settings and preferences.
 */
package app.data;

import android.text.TextUtils;

import com.bralazo.yday.modules.model.Level;
import com.bralazo.yday.modules.model.Page;
import com.bralazo.yday.modules.model.Settings;

import java.util.ArrayList;
import java.util.List;

public class AppModel {

    public ArrayList<Page> favorites;
    public List<Level> levels;
    public Settings settings;
    public Preferences preferences;

    /**
     * Returns the settings' share text when settings exist and the text is non-empty, otherwise a
     * fixed download message.
     */
    public String getShareText() {
       if (settings != null && !TextUtils.isEmpty(settings.share)) return settings.share;
       return "download now: https://www.sample-app.example";
    }
}
