// Stand-in for the consent SDK: the activity a consent form is shown on.
package com.google.android.gms.internal.consent_sdk;

import android.app.Activity;

public final class FormHost {
    public Activity zza;
}
