// Stand-in for the mobile ads SDK's banner size.
package com.google.android.gms.ads;

public final class AdSize {
    // -1 and -2 as in layout params: the full width, the height of the content.
    public static final AdSize SMART_BANNER = new AdSize(-1, -2);
    public static final AdSize MEDIUM_RECTANGLE = new AdSize(300, 250);
    public static final AdSize FLUID = new AdSize(-1, -2);

    public final int width;
    public final int height;

    public AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
