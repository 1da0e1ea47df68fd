/*
 * Declares an empty final class with no fields or methods.
 */
package com.beltavel.colorcallerscreen.iosdialpad.activites;

public final class AM_FavActivity$2$$ExternalSyntheticApiModelOutline1 {
}
