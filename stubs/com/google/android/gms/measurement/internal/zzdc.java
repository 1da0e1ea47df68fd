// Stand-in for an internal class of the Play services measurement SDK, which is not used here:
// only the members the project's code names.
package com.google.android.gms.measurement.internal;

public class zzdc {
    // The drag-select list's attribute array (enabled, hotspot height, offsets). No ids are given,
    // so every read falls back to the default the view passes.
    public static final int[] DragSelectRecyclerView = new int[4];
}
