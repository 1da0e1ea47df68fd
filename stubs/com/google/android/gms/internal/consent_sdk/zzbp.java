// Stand-in for the consent SDK: the source of a consent form, set by a consent info update.
package com.google.android.gms.internal.consent_sdk;

public final class zzbp {
}
