package com.beltavel.colorcallerscreen.iosdialpad.model;

/**
 * One video category of the theme catalogue: its name and the file name of its first thumbnail.
 */
public final class Item {
    public String category;
    public String thumbnail;
}
