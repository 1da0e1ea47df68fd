/*
 * Empty marker type; PermissionResultListener implements it, which lets it be stored in the
 * permissionInterface field.
 */
package com.beltavel.colorcallerscreen.iosdialpad.utils;

public interface OnPermissionInterface {
}
