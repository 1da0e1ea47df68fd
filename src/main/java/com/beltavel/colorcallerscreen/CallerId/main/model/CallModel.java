/*
 * Holds one telecom Call together with its phone number and caller image; isUserImgFetched stays
 * false until other code sets it.
 */
package com.beltavel.colorcallerscreen.CallerId.main.model;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.telecom.Call;

import java.util.ArrayList;

@SuppressLint("WrongConstant")
public final class CallModel {
    public final Call call;
    public boolean isUserImgFetched = false;
    public String phnNumber;
    public Bitmap userImg;

    public CallModel(Call call) {
        new ArrayList();
        this.call = call;
    }
}
