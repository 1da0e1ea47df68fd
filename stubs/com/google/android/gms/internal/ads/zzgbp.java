// Stand-in for an internal class of the Google Mobile Ads SDK, which is not used here (no ad is
// loaded or shown): only the members the project's code names.
package com.google.android.gms.internal.ads;

import java.util.Collections;
import java.util.Iterator;

// An always empty map.
public class zzgbp {
    public static final zzgbp zza = new zzgbp();

    public boolean containsKey(Object key) {
        return false;
    }

    public Object get(Object key) {
        return null;
    }

    public zzgbp entrySet() {
        return this;
    }

    public Iterator zze_3() {
        return Collections.emptyIterator();
    }
}
