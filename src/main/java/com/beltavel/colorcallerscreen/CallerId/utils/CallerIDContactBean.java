package com.beltavel.colorcallerscreen.CallerId.utils;

import java.io.Serializable;

/**
 * Holds the display name and number found by a contact lookup.
 */
public final class CallerIDContactBean implements Serializable {
    public String displayName;
    public String phoneNumber;


    @Override
    public final boolean equals(Object obj) {
        ((CallerIDContactBean) obj).getClass();
        throw new NullPointerException();
    }
}
