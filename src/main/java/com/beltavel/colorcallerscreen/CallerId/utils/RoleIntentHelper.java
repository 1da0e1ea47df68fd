/*
 * Builds the system intent that asks the user to make this app the default dialer; RoleManager
 * exists only from Android Q.
 */
package com.beltavel.colorcallerscreen.CallerId.utils;

import android.app.role.RoleManager;
import android.content.Intent;
import android.os.Build;

import androidx.annotation.RequiresApi;

public final class RoleIntentHelper {
    public static @RequiresApi(api = Build.VERSION_CODES.Q)
    Intent createDialerRoleIntent(RoleManager roleManager) {
        return roleManager.createRequestRoleIntent(RoleManager.ROLE_DIALER);
    }
}
