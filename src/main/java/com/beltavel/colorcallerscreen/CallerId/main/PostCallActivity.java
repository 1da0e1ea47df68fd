/*
 * Shows a screen after a call ends for the number passed in the "number" intent extra. It offers
 * call-back, SMS, WhatsApp, block or unblock, add-contact and close actions, plus a native ad.
 * onCreate attaches the click listeners, and when no native ad unit is configured yet the ad waits
 * for ADSinit to succeed. A call-log lookup for the number runs on an io thread through RxJava and
 * is delivered on the main thread. Its subscription is disposed in onDestroy, which also clears
 * the static activity reference.
 */
package com.beltavel.colorcallerscreen.CallerId.main;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.telecom.PhoneAccountHandle;
import android.telecom.TelecomManager;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import com.beltavel.colorcallerscreen.CallerId.utils.Constant;

import com.beltavel.colorcallerscreen.CallerId.utils.Preference;
import com.beltavel.colorcallerscreen.R;
import com.beltavel.colorcallerscreen.iosdialpad.observer.PostCallLogAsyncObserver;
import com.beltavel.colorcallerscreen.iosdialpad.observer.PostCallLogSubscriber;
import com.beltavel.colorcallerscreen.iosdialpad.utils.DialogUtils;
import com.beltavel.colorcallerscreen.iosdialpad.utils.PhoneBookUtils;
import com.beltavel.colorcallerscreen.iosdialpad.utils.Utils;
import com.beltavel.colorcallerscreen.iosdialpad.views.CircularContactView;
import com.pesonal.adsdk.ADS_SplashActivity;
import com.pesonal.adsdk.AppManage;
import com.pesonal.adsdk.getDataListner;

import defpackage.FinishPostCallRunnable;
import defpackage.PostCallCancelClickListener;
import defpackage.PostCallClickListener;
import defpackage.PostCallClickListener2;
import defpackage.PostCallClickListener3;
import defpackage.PostCallClickListener6;
import defpackage.PostCallClickListener7;
import defpackage.PostCallClickListener8;
import defpackage.PostCallLogListener;
import defpackage.PostCallLogMapper;
import defpackage.PostCallOptionClickListener1;
import defpackage.PostCallOptionClickListener2;
import defpackage.SimSelectCallListener;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.List;

public class PostCallActivity extends ADS_SplashActivity {
    public LinearLayout constraintLayout;

    public CircularContactView circularContactView;
    public TextView txtContName;
    public ImageView closeBtn;
    public LinearLayout loutMessage;
    public LinearLayout loutCall;
    public LinearLayout loutWhatsapp;
    public LinearLayout loutBlock;
    public TextView txtBlock;
    public TextView txtTimeDuration;
    public Button loutAdd;
    public String number;

    /**
     * Set in onCreate and cleared in onDestroy only while it still points to this instance. The
     * WhatsApp and add-contact handlers launch through it.
     */
    public static PostCallActivity activity;

    /**
     * Captured in doOnSubscribe so that onDestroy can cancel the call-log lookup.
     */
    private Disposable postCallLogDisposable;


    /**
     * Finishing is handed to FinishPostCallRunnable on a new thread. Close, dismiss, back, block,
     * unblock and add-contact all end here, while the WhatsApp and SMS handlers call finish
     * directly.
     */
    public final void finishActivity() {
        try {
            try {
                new Thread(FinishPostCallRunnable.INSTANCE).start();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        catch (Exception e){
            e.printStackTrace();
            finishAndRemoveTask();
        }

    }

    public void onCloseClicked(View v) {
        finishActivity();
    }

    public void onWhatsappClicked(View v) {
        PackageManager packageManager = activity.getPackageManager();
        Intent i = new Intent(Intent.ACTION_VIEW);
        try {
            // The number is appended as-is to the send URL. The intent is pinned to the WhatsApp
            // package, so only that app can handle it.
            String url = "https://api.whatsapp.com/send?phone=" + number;
            i.setPackage("com.whatsapp");
            i.setData(Uri.parse(url));
            // resolveActivity returns null when nothing in that package handles the URL, and the
            // toast is shown instead. The screen finishes only after a successful launch.
            if (i.resolveActivity(packageManager) != null) {
                activity.startActivity(i);
                finish();
            } else {
                Toast.makeText(activity, "WhatsApp in not installed", Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            Toast.makeText(activity, "WhatsApp in not installed", Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }
    }

    public void onUnblockClicked(View v) {
        // Removes the number from the block list, then closes the screen.
        PhoneBookUtils.deleteFromBlocklist(this, number);
        finishActivity();
    }

    public void onBlockClicked(View v) {
        PhoneBookUtils.addToBlocklist(this, number);
        finishActivity();
    }

    public void onBlockToggleClicked(View v) {
        // The dialog wording follows the current block state, and the confirming action runs
        // through the matching listener.
        if (PhoneBookUtils.isBlocked(this, number)) {
            DialogUtils.openAlertDialog(this, "Unblock " + number + " ?", "Unblock", null, new PostCallClickListener(this));
        } else {
            DialogUtils.openAlertDialog(this, "Block " + number + " ?", "Block", null, new PostCallClickListener2(this));
        }
    }

    public void onDismissClicked(View v) {
        finishActivity();
    }

    /**
     * Places a call-back through TelecomManager, and every branch shown in this method also runs
     * the listener, directly or through the SIM picker. One SIM with a default outgoing account
     * uses the first call-capable account. Several SIMs with a default use the default handle, or
     * the first capable account if that handle is null. With no default, the SIM picker opens and
     * receives the number, preferences and listener. A null SIM list runs only the listener.
     */
    public void onCallClicked(View v) {
        String finalNumber = number;
        PostCallClickListener6 listener = new PostCallClickListener6(this);
        // Both READ_PHONE_STATE and CALL_PHONE are needed to try placing the call. Without both,
        // only the listener runs and nothing is dialed.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {
            Preference preference = new Preference(this);

            if (PhoneBookUtils.getSimList(this) == null) {
                listener.onClick(null);
            } else {
                // getSimList is queried again here. With exactly one SIM but no default outgoing
                // account, control reaches the inner else and still opens the SIM picker.
                if (PhoneBookUtils.getSimList(this).size() == 1 && PhoneBookUtils.hasDefaultOutgoingAccount(this)) {
                    TelecomManager telecomManager = (TelecomManager) getSystemService(Context.TELECOM_SERVICE);
                    List<PhoneAccountHandle> list = telecomManager.getCallCapablePhoneAccounts();
                    Uri uri = Uri.fromParts("tel", finalNumber, "");
                    Bundle extras = new Bundle();
                    extras.putParcelable(TelecomManager.EXTRA_PHONE_ACCOUNT_HANDLE, list.get(0));
                    telecomManager.placeCall(uri, extras);
                    // The listener runs after placeCall in each direct branch. The same follow-up
                    // runs in the branches where nothing is dialed.
                    listener.onClick(null);
                } else {
                    if (PhoneBookUtils.hasDefaultOutgoingAccount(this)) {
                        TelecomManager telecomManager = (TelecomManager) getSystemService(Context.TELECOM_SERVICE);


                        List<PhoneAccountHandle> list = telecomManager.getCallCapablePhoneAccounts();
                        Uri uri = Uri.fromParts("tel", finalNumber, "");
                        Bundle extras = new Bundle();
                        PhoneAccountHandle handle = PhoneBookUtils.getDefaultPhoneAccount(this);
                        if (handle != null) {
                            extras.putParcelable(TelecomManager.EXTRA_PHONE_ACCOUNT_HANDLE, handle);
                        } else {
                            extras.putParcelable(TelecomManager.EXTRA_PHONE_ACCOUNT_HANDLE, list.get(0));
                        }
                        telecomManager.placeCall(uri, extras);
                        listener.onClick(null);
                    } else {
                        DialogUtils.openSimDialog(this, new SimSelectCallListener(this, finalNumber, preference, listener));
                    }
                }
            }

        } else {
            listener.onClick(null);
        }
    }

    public void onMessageClicked(View v) {
        try {
            String finalNumber = number;
            // The sms: URI opens a messaging app with the number filled in. If nothing handles it,
            // the exception is logged and the screen stays open.
            Intent myIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("sms:" + finalNumber));
            startActivity(myIntent);
            finish();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void onAddContactClicked(View v) {
        try {
            Intent intent = new Intent(Intent.ACTION_INSERT, ContactsContract.Contacts.CONTENT_URI);
            // Asks the contacts editor to close itself once the contact is saved.
            intent.putExtra("finishActivityOnSaveCompleted", true);
            intent.putExtra(ContactsContract.Intents.Insert.PHONE, Utils.formatPhoneNo(number.trim()));
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
            Toast.makeText(activity, activity.getString(R.string.add_contact_not_supported), Toast.LENGTH_SHORT).show();
        }
        // Runs whether or not the insert screen opened, so this screen also closes after the
        // not-supported toast.
        finishActivity();
    }


    @Override
    public final void onBackPressed() {
        // super is not called, so back always goes through finishActivity.
        finishActivity();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_post_call);

        // Set before the listeners are attached, because the WhatsApp and add-contact handlers
        // read this static reference.
        activity = this;
        constraintLayout = findViewById(R.id.constraintLayout);
        circularContactView = findViewById(R.id.circularContactView);
        txtContName = findViewById(R.id.txtContName);
        txtTimeDuration = findViewById(R.id.txtTimeDuration);
        txtBlock = findViewById(R.id.txtBlock);
        closeBtn = findViewById(R.id.close_btn);
        loutMessage = findViewById(R.id.loutMessage);
        loutCall = findViewById(R.id.loutCall);
        loutWhatsapp = findViewById(R.id.loutWhatsapp);
        loutBlock = findViewById(R.id.loutBlock);
        loutAdd = findViewById(R.id.loutAdd);
        // Null when the extra is absent; every action below uses this value.
        number=getIntent().getStringExtra("number");

        closeBtn.setOnClickListener(new PostCallCancelClickListener(this));
        loutWhatsapp.setOnClickListener(new PostCallOptionClickListener1(this));
        loutBlock.setOnClickListener(new PostCallClickListener3(this));
        loutCall.setOnClickListener(new PostCallClickListener7(this));
        loutMessage.setOnClickListener(new PostCallClickListener8(this));
        loutAdd.setOnClickListener(new PostCallOptionClickListener2(this));
        // An empty ad unit id sends the flow through ADSinit first, and the ad is shown from
        // onsuccess; otherwise it is shown right away. Both paths apply the same display rules.
        if(AppManage.ADMOB_N1.isEmpty()){
            PackageManager manager = getPackageManager();
            int versionCode = 0;
            try {            PackageInfo info = manager.getPackageInfo(
                    getPackageName(),0);
                // Stays 0 if the package lookup fails, and that value is still passed to ADSinit.
                versionCode = info.versionCode;
            } catch (PackageManager.NameNotFoundException e) {

                e.printStackTrace();
            }
            ADSinit(PostCallActivity.this, versionCode, new getDataListner() {
                @Override
                public void onsuccess() {
                    if (Constant.isOnline(PostCallActivity.this)) {
                        if (AppManage.app_postcallAds == 1) {
                            try {
                                // The ad view is made INVISIBLE before loading, which keeps its
                                // space in the layout, and stays INVISIBLE if show_NATIVE throws.
                                // It is set GONE when offline or when app_postcallAds is not 1.
                                findViewById(R.id.ad_native).setVisibility(View.INVISIBLE);
                                AppManage.getInstance(PostCallActivity.this).show_NATIVE(
                                        findViewById(R.id.ad_native),
                                        findViewById(R.id.txtNoSpace),
                                        AppManage.ADMOB_N1,
                                        AppManage.FACEBOOK_N1);
                            } catch (Exception e) {
                                findViewById(R.id.ad_native).setVisibility(View.INVISIBLE);
                                e.printStackTrace();
                            }
                        }else
                            findViewById(R.id.ad_native).setVisibility(View.GONE);
                    } else
                        findViewById(R.id.ad_native).setVisibility(View.GONE);
                }

                // The redirect, reload and update callbacks are empty, so only onsuccess has any
                // effect here.
                @Override
                public void onRedirect(String url) {

                }

                @Override
                public void reloadActivity() {

                }

                @Override
                public void onUpdate(String url) {

                }
            });
        }
        else {
            if (Constant.isOnline(this)) {
                if (AppManage.app_postcallAds == 1) {
                    try {
                        findViewById(R.id.ad_native).setVisibility(View.INVISIBLE);
                        AppManage.getInstance(this).show_NATIVE(
                                findViewById(R.id.ad_native),
                                findViewById(R.id.txtNoSpace),
                                AppManage.ADMOB_N1,
                                AppManage.FACEBOOK_N1);
                    } catch (Exception e) {
                        findViewById(R.id.ad_native).setVisibility(View.INVISIBLE);
                        e.printStackTrace();
                    }
                }else
                    findViewById(R.id.ad_native).setVisibility(View.GONE);
            } else
                findViewById(R.id.ad_native).setVisibility(View.GONE);
        }

        // One asyncObserver instance feeds both PostCallLogMapper and PostCallLogSubscriber.
        // doOnSubscribe stores the disposable as soon as the chain subscribes, before the io work
        // ends, so onDestroy can cancel a lookup that is still running.
        PostCallLogAsyncObserver asyncObserver = new PostCallLogAsyncObserver(getApplicationContext(),number);
        PostCallLogListener listener = new PostCallLogListener(this);

        // just(true) only triggers the chain. PostCallLogMapper runs on an io thread, and the
        // result is delivered to PostCallLogSubscriber on the main thread.
        Observable.just(true)
                .flatMap(new PostCallLogMapper(asyncObserver))   // Using flatMap to handle asynchronous operation
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(d -> postCallLogDisposable = (Disposable) d)
                .subscribe(new PostCallLogSubscriber(asyncObserver, listener));


    }

    @Override
    public final void onDestroy() {
        // Disposing stops any late delivery to PostCallLogSubscriber once the screen is being torn
        // down.
        if (postCallLogDisposable != null) {
            postCallLogDisposable.dispose();
        }
        // A newer PostCallActivity may already have replaced the static reference, so it is
        // cleared only if it still points to this one.
        if (activity == this) {
            activity = null;
        }
        super.onDestroy();
    }

    @Override
    public final void onPause() {
        super.onPause();
    }
}
