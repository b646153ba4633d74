/*
 * Reads the session token from the shared preferences file through the Application instance, so it
 * needs MainApplication to have been created.
 */
package britenex.buddha.entity;

import android.text.TextUtils;

import britenex.buddha.MainApplication;
import britenex.buddha.utils.PreferencesUtils;

/**
 * Sign-in stand-in: the sign-in service is not part of this app. A user counts as logged in
 * while a token is stored under "token" in the preferences; nothing here stores one.
 */
public class UserInfo {

    public static String getToken() {
        return PreferencesUtils.getString(MainApplication.getInstance(), "token");
    }

    /**
     * An absent token (null) and an empty token both count as logged out.
     */
    public static boolean isLogin() {
        return !TextUtils.isEmpty(getToken());
    }
}
