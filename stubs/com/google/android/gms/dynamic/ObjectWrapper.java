// Stand-in for the Play services class of this name, which is not used here: only the members the
// project's code names.
package com.google.android.gms.dynamic;

public final class ObjectWrapper {
    public ObjectWrapper(Object object) {
    }
}
