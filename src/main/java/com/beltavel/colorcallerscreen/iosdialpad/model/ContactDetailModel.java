/*
 * Holds one phone number with its type label and a mutable blocked flag; the two-argument
 * constructor leaves isBlocked false, and both constructors take number before type.
 */
package com.beltavel.colorcallerscreen.iosdialpad.model;

public final class ContactDetailModel {
    public final String type;
    public final String number;
    public boolean isBlocked = false;

    public ContactDetailModel(final String number, final String type) {
        this.number = number;
        this.type = type;
    }

    public ContactDetailModel(final String number, final String type, boolean isBlocked) {
        this.number = number;
        this.type = type;
        this.isBlocked = isBlocked;
    }
}
