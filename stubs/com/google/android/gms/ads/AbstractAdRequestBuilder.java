// Stand-in for the mobile ads SDK's request builder; it only collects the request's extras.
package com.google.android.gms.ads;

import android.os.Bundle;

public abstract class AbstractAdRequestBuilder {
    public final Bundle zza = new Bundle();
}
