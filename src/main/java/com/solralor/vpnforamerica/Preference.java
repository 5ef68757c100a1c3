/*
 * A thin wrapper over one private SharedPreferences file, shared by every instance built from any
 * context. Getters return the given default when a key is missing, or else an empty string, 0 or
 * false. Each setter opens its own editor and applies it asynchronously, and a later read in the
 * same process already sees the value.
 */
package com.solralor.vpnforamerica;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's settings store: one SharedPreferences file holding the fetched settings, the VPN and
 * premium state and the user's choices.
 */
public class Preference {
    private static final String PREFS_NAME = "vpn_preferences";
    private final SharedPreferences preferences;

    public Preference(Context context) {
        preferences = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public SharedPreferences getPreference() {
        return preferences;
    }

    /**
     * Returns a fresh editor each time. Nothing in it is saved until the caller commits or applies
     * it, which suits writing several keys at once.
     */
    public SharedPreferences.Editor getPreferenceEditor() {
        return preferences.edit();
    }

    public String getStringpreference(String key) {
        return getStringpreference(key, "");
    }

    public String getStringpreference(String key, String defaultValue) {
        return preferences.getString(key, defaultValue);
    }

    public void setStringpreference(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }

    public int getIntpreference(String key) {
        return getIntpreference(key, 0);
    }

    public int getIntpreference(String key, int defaultValue) {
        return preferences.getInt(key, defaultValue);
    }

    public void setIntpreference(String key, int value) {
        preferences.edit().putInt(key, value).apply();
    }

    public boolean isBooleenPreference(String key) {
        return isBooleenPreference(key, false);
    }

    public boolean isBooleenPreference(String key, boolean defaultValue) {
        return preferences.getBoolean(key, defaultValue);
    }

    public void setBooleanpreference(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }

    /**
     * Long values have no getter here; read them through getPreference().
     */
    public void setLongpreference(String key, long value) {
        preferences.edit().putLong(key, value).apply();
    }
}
