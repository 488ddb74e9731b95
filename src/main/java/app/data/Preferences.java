/*
 * Keeps user progress, favorites, the no-ads flag, per-type never-again flags and a device id in
 * Hawk. The constructor initializes Hawk, so an instance must be built before these methods run.
 * Number and flag getters default to 0 or false; getFavorites passes no default.
 */
package app.data;

import android.content.Context;
import android.text.TextUtils;

import com.bralazo.yday.modules.model.Page;
import com.orhanobut.hawk.Hawk;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class Preferences {

    public Preferences(Context context) {
        Hawk.init(context).build();
    }



    public int getUserLevel() {
        return Hawk.get("user_level", 0);
    }

    public void setNeverAgain(String type, boolean checked) {
        // The type is appended to the key, so each type keeps its own flag.
        Hawk.put("NEVER_AGAIN" + type, checked);
    }

    public ArrayList<Page> getFavorites() {
        return Hawk.get("favorites");
    }

    public boolean isNoAds() {
        return Hawk.get("key_no_ads", false);
    }

    public void setNoAds() {
        Hawk.put("key_no_ads", true);
    }

    public void setUserPage(int level, int index) {
        // One key per level: level 3 uses "user_page3".
        Hawk.put("user_page" + level, index);
    }

    public boolean isNeverAgain(String type) {
        return Hawk.get("NEVER_AGAIN" + type, false);
    }

    public int getUserPage(int level) {
        return Hawk.get("user_page" + level, 0);
    }

    public String getDeviceId() {
        final String key = "device_ic";
        String id = Hawk.get(key, null);
        // A missing or empty id becomes a random UUID that is saved, so later calls return the
        // same id.
        if (TextUtils.isEmpty(id)) {
            Hawk.put(key, id = UUID.randomUUID().toString());
        }
        return id;
    }

    public boolean getBoolean(String key) {
        return Hawk.get(key, false);
    }

    public void putBoolean(String key, boolean value) {
        Hawk.put(key, value);
    }

    public void setFavorites(List<Page> favorites) {
        Hawk.put("favorites", favorites);
    }
}
