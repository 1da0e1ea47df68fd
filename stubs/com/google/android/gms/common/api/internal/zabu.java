// Stand-in for the Play services class of this name, which is not used here: only the members the
// project's code names.
package com.google.android.gms.common.api.internal;

import com.google.android.gms.common.ConnectionResult;

public class zabu implements zacs {
    public void zae(ConnectionResult result) {
    }
}
