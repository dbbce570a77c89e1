/*
 * Wraps the app's private "wardrobe" preferences file with string get, save and remove calls.
 */
package com.elvetec.wardrobeassistant.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Strings kept in one preferences file (memberId, mobile).
 */
public class SharedPreferenceHelper {

    private static final String FILE_NAME = "wardrobe";
    private SharedPreferences mPreferences;

    public SharedPreferenceHelper(Context context) {
        mPreferences = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public String getString(String key, String def) {
        return mPreferences.getString(key, def);
    }

    public void saveString(String key, String value) {
        // apply() commits to memory at once and writes to disk in the background, so a later
        // getString sees the value immediately.
        mPreferences.edit().putString(key, value).apply();
    }

    public void removeByKey(String key) {
        mPreferences.edit().remove(key).apply();
    }
}
