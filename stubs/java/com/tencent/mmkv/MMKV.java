// Stand-in for Tencent MMKV (com.tencent:mmkv). The real library is on Maven Central, but its native
// library (libmmkv.so) does not load under Robolectric, so this keeps the same calls on the platform's
// SharedPreferences (one file, "mmkv_default"). Only the members the app calls are here.
package com.tencent.mmkv;

import android.content.Context;
import android.content.SharedPreferences;

public class MMKV {

    private static Context sContext;
    private static MMKV sDefault;

    private final SharedPreferences mPrefs;

    private MMKV(SharedPreferences prefs) {
        mPrefs = prefs;
    }

    /** Keeps the application context; returns the root directory like the real one. */
    public static String initialize(Context context) {
        sContext = context.getApplicationContext();
        sDefault = null;
        return sContext.getFilesDir().getAbsolutePath() + "/mmkv";
    }

    public static MMKV defaultMMKV() {
        if (sContext == null) {
            throw new IllegalStateException("You should Call MMKV.initialize() first.");
        }
        if (sDefault == null) {
            sDefault = new MMKV(sContext.getSharedPreferences("mmkv_default", Context.MODE_PRIVATE));
        }
        return sDefault;
    }

    /** null when the key was never stored. */
    public String decodeString(String key) {
        return mPrefs.getString(key, null);
    }

    /** 0 when the key was never stored. */
    public int decodeInt(String key) {
        return mPrefs.getInt(key, 0);
    }

    public boolean encode(String key, String value) {
        return mPrefs.edit().putString(key, value).commit();
    }

    public boolean encode(String key, int value) {
        return mPrefs.edit().putInt(key, value).commit();
    }

    public boolean encode(String key, boolean value) {
        return mPrefs.edit().putBoolean(key, value).commit();
    }

    /** Like MMKV's SharedPreferences.Editor side: commit() on the result removes every key. */
    public SharedPreferences.Editor clear() {
        return mPrefs.edit().clear();
    }
}
