/*
 * Immutable speed-dial entry of a name and a phone number, either of which may be null.
 */
package com.beltavel.colorcallerscreen.iosdialpad.model;

import java.io.Serializable;

public final class SpeedDialModel implements Serializable {

    public final String name;
    public final String number;

    public SpeedDialModel(String name, String number) {
        this.name = name;
        this.number = number;
    }
}
