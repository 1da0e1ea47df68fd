// Stand-in for the Play services class of this name, which is not used here: only the members the
// project's code names.
package com.google.android.gms.tasks;

// Passes the outcome of the task returned by the continuation on.
public class zzp implements OnSuccessListener, OnFailureListener, OnCanceledListener {
    public SuccessContinuation zzb;

    @Override
    public void onSuccess(Object result) {
    }

    @Override
    public void onFailure(Exception e) {
    }

    @Override
    public void onCanceled() {
    }
}
