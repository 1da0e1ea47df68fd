// Stand-in for the Play services class of this name, which is not used here: only the members the
// project's code names.
package com.google.android.gms.common.api.internal;

import android.content.Context;

import com.google.android.gms.common.GoogleApiAvailabilityLight;

public class zaaw {
    public Context zac;
    public GoogleApiAvailabilityLight zad;
}
