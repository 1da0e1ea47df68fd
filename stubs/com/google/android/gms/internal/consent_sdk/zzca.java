// Stand-in for the consent SDK's form client, which would take the form's answers. The stand-in
// form sends none.
package com.google.android.gms.internal.consent_sdk;

public final class zzca {
}
