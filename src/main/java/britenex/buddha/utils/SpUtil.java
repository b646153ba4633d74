/*
 * Boolean and long accessors over the same britenex preferences file, reached through
 * PreferencesUtils.get.
 */
package britenex.buddha.utils;

import android.content.Context;

public class SpUtil {

    public static boolean getBoolean(Context context, String key) {
        // An absent key reads as false.
        return getBooleanOrDefault(context, key, false);
    }

    public static boolean getBooleanOrDefault(Context context, String key, boolean defValue) {
        return PreferencesUtils.get(context).getBoolean(key, defValue);
    }

    public static void putBoolean(Context context, String key, boolean value) {
        // apply makes the new value visible to reads in this process immediately, while the disk
        // write may happen later.
        PreferencesUtils.get(context).edit().putBoolean(key, value).apply();
    }

    public static long getLong(Context context, String key, long defValue) {
        return PreferencesUtils.get(context).getLong(key, defValue);
    }
}
