/*
 * Holds the context and phone number for a post-call lookup, plus list_menu_all, the contact
 * history list that PostCallLogSubscriber reads when the stream ends; the listener interface
 * declares no methods.
 */
package com.beltavel.colorcallerscreen.iosdialpad.observer;

import android.annotation.SuppressLint;
import android.content.Context;

import com.beltavel.colorcallerscreen.iosdialpad.model.ContactHistoryBean;

import java.util.ArrayList;

@SuppressLint("Range")
public final class PostCallLogAsyncObserver {


    public interface CallLogAsyncObserverListener {
    }

    public final String number;
    public final Context context;
    public ArrayList<ContactHistoryBean> list_menu_all = new ArrayList<>();

    public PostCallLogAsyncObserver(Context context, String number){
        this.context = context;
        this.number = number;
    }


}
