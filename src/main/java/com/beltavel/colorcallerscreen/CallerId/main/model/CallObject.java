/*
 * Pairs a telecom Call with an int state; both are fixed at construction.
 */
package com.beltavel.colorcallerscreen.CallerId.main.model;

import android.telecom.Call;

public final class CallObject {
    public final Call call;
    public final int state;

    public CallObject(Call call, int state) {
        this.call = call;
        this.state = state;
    }
}
