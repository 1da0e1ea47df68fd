/*
 * The only constructor throws a NullPointerException, so no instance can ever be created.
 */
package com.beltavel.colorcallerscreen.iosdialpad.utils;

public final class SessionManager
{
    public SessionManager() {
        throw null;
    }
}
