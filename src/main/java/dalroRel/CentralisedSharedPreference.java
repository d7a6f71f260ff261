/*
 * Wraps one private preferences file named app_preferences. Every setter writes through apply, so
 * the new value reads back at once while the disk write happens later.
 */
package dalroRel;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's stored values. A string that was never stored reads "dataEmpty".
 */
public class CentralisedSharedPreference {

    private final SharedPreferences preferences;

    public CentralisedSharedPreference(Context context) {
        preferences = context.getSharedPreferences("app_preferences", Context.MODE_PRIVATE);
    }

    public void setString(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }

    public String getString(String key) {
        return preferences.getString(key, "dataEmpty");
    }

    public void setBoolean(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }

    /**
     * A boolean that was never stored reads false.
     */
    public boolean getBoolean(String key) {
        return preferences.getBoolean(key, false);
    }

    /**
     * Clearing drops every key, so afterwards each string reads dataEmpty and each boolean reads
     * false.
     */
    public void clearSharedPreference() {
        preferences.edit().clear().apply();
    }

    public void removeSharedPreferencesKey(String key) {
        preferences.edit().remove(key).apply();
    }
}
