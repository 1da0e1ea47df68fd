// Stand-in for the consent SDK: what the form loader builds a consent form from, the set of
// providers (jobs) and the form source (onlyCacheJobs).
package com.google.android.gms.internal.consent_sdk;

public final class Jobs {
    public final zzag jobs;
    public zzbp onlyCacheJobs;

    public Jobs(zzag jobs) {
        this.jobs = jobs;
    }
}
