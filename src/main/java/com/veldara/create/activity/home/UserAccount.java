/*
 * Everything ConfigPrefs reads lives in the same USER_INFO store that logout clears.
 */
package com.veldara.create.activity.home;

import com.common.android.library_common.application.SApplication;
import com.common.android.library_common.util.SharedPrefs;

/**
 * The signed-in user on this device. Logging out is local: the USER_INFO prefs (token, login
 * flags, user data) are cleared, with no server call.
 */
public class UserAccount {

    public static void logout() {
        new SharedPrefs(SApplication.getInstance(), "USER_INFO").clear();
    }
}
