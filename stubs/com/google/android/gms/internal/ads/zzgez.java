// Stand-in for an internal class of the Google Mobile Ads SDK, which is not used here (no ad is
// loaded or shown): only the members the project's code names.
package com.google.android.gms.internal.ads;

import java.util.concurrent.Executor;

public class zzgez implements Executor {
    private final Executor executor;

    public zzgez(Executor executor, zzged target) {
        this.executor = executor;
    }

    @Override
    public void execute(Runnable command) {
        executor.execute(command);
    }
}
