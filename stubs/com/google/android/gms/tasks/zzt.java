// Stand-in for the Play services class of this name, which is not used here: only the members the
// project's code names.
package com.google.android.gms.tasks;

import java.util.concurrent.Executor;

// Runs each task at once on the calling thread.
public final class zzt implements Executor {
    @Override
    public void execute(Runnable command) {
        command.run();
    }
}
