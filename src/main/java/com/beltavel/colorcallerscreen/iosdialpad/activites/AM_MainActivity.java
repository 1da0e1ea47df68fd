/*
 * Runs the dialer's main screen, a bottom bar of five tabs (favourites, recents, contacts, keypad,
 * settings) whose content is drawn by separate controller objects. On creation it goes to the
 * permission screen unless the app is the default and contact permission is granted. Otherwise it
 * builds the controllers, loads contacts and call history asynchronously, and opens the tab saved
 * under "tab_order", which intent extras or a tel: link may then override. Content observers on
 * contacts and the call log call back into onChange, which reloads the lists into the controllers.
 * Tab clicks can pass through an interstitial ad call first, with the tab switch run as its
 * callback.
 */
package com.beltavel.colorcallerscreen.iosdialpad.activites;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.CallLog;
import android.provider.ContactsContract;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.beltavel.colorcallerscreen.CallerId.extra.Constants;
import com.beltavel.colorcallerscreen.CallerId.extra.PermissionCenter;
import com.beltavel.colorcallerscreen.CallerId.utils.Preference;
import com.beltavel.colorcallerscreen.R;
import com.beltavel.colorcallerscreen.iosdialpad.activityResult.BetterActivityResult;
import com.beltavel.colorcallerscreen.iosdialpad.controller.ContactController;
import com.beltavel.colorcallerscreen.iosdialpad.controller.FavController;
import com.beltavel.colorcallerscreen.iosdialpad.controller.KeypadController;
import com.beltavel.colorcallerscreen.iosdialpad.controller.RecentController;
import com.beltavel.colorcallerscreen.iosdialpad.controller.SettingController;
import com.beltavel.colorcallerscreen.iosdialpad.model.ContactBean;
import com.beltavel.colorcallerscreen.iosdialpad.model.ContactHistoryBean;
import com.beltavel.colorcallerscreen.iosdialpad.observer.AllContactAsyncObserver;
import com.beltavel.colorcallerscreen.iosdialpad.observer.CallLogAsyncObserver;
import com.beltavel.colorcallerscreen.iosdialpad.services.CallLogChangeObserver;
import com.beltavel.colorcallerscreen.iosdialpad.services.ContactsChangeObserver;
import com.beltavel.colorcallerscreen.iosdialpad.utils.DefaultUtils;
import com.beltavel.colorcallerscreen.iosdialpad.utils.DialogUtils;
import com.beltavel.colorcallerscreen.iosdialpad.utils.PhoneBookUtils;
import com.pesonal.adsdk.AppManage;

import defpackage.SimCallListener;

import java.util.ArrayList;

/**
 * Implements both change listener interfaces so that the two observers registered in onCreate
 * report to this activity's onChange method.
 */
@SuppressLint("WrongConstant")
public class AM_MainActivity extends AppCompatActivity implements ContactsChangeObserver.ContactChangeListener,
        CallLogChangeObserver.CallLogChangeListener {
    /**
     * Stays null when onCreate leaves through the permission screen, which is why onDestroy checks
     * it before unregistering.
     */
    public ContactsChangeObserver contactsChangeObserver;
    public CallLogChangeObserver callLogChangeObserver;
    public LinearLayout loutContact, loutFav, loutRecent, loutKeypad, loutSetting;
    /**
     * loutKeypad2 is the floating keypad shortcut. It is shown on the favourites and recents tabs
     * and hidden on the other three.
     */
    public ImageView ic_fav, ic_recent, ic_contact, ic_keypad, ic_setting, loutKeypad2;
    public TextView tv_fav, tv_recent, tv_contact, tv_keypad, tv_setting;
    /**
     * Read from intent extras in onCreate. When either is true, a back press finishes the activity
     * at once and skips the rating logic.
     */
    public boolean checkContacts, checkAddCall;
    public RecentController recentController;
    public KeypadController keypadController;
    public FavController favController;
    public SettingController settingController;
    public ContactController contactController;
    public LinearLayout loutTheme;

    /**
     * Built as a field initializer, so it exists before onCreate runs. It is handed to
     * keypadController.
     */
    public final BetterActivityResult<Intent, ActivityResult> activityLauncher = new BetterActivityResult<>(this, new ActivityResultContracts.StartActivityForResult());

    /**
     * Stores "tab_order" (1 favourites, 2 recents, 3 contacts, 4 keypad, anything else settings),
     * plus "ratingCnt" and "ratingGiven" for the back-press prompt.
     */
    public Preference preference;

    /**
     * Resets all five icons and labels to the unselected color first, then recolors only the
     * chosen pair. Doing it the other way round would paint the chosen tab unselected again. The
     * views are only set after setContentView, so this must not be called before they are found.
     */
    public final void highlightSelectedTab(ImageView selected_icon, TextView selected_txt) {
        ic_fav.setColorFilter(ContextCompat.getColor(this, R.color.bottom_tab_unselected));
        ic_recent.setColorFilter(ContextCompat.getColor(this, R.color.bottom_tab_unselected));
        ic_contact.setColorFilter(ContextCompat.getColor(this, R.color.bottom_tab_unselected));
        ic_keypad.setColorFilter(ContextCompat.getColor(this, R.color.bottom_tab_unselected));
        ic_setting.setColorFilter(ContextCompat.getColor(this, R.color.bottom_tab_unselected));
        tv_fav.setTextColor(ContextCompat.getColor(this, R.color.bottom_tab_unselected));
        tv_recent.setTextColor(ContextCompat.getColor(this, R.color.bottom_tab_unselected));
        tv_contact.setTextColor(ContextCompat.getColor(this, R.color.bottom_tab_unselected));
        tv_keypad.setTextColor(ContextCompat.getColor(this, R.color.bottom_tab_unselected));
        tv_setting.setTextColor(ContextCompat.getColor(this, R.color.bottom_tab_unselected));
        selected_icon.setColorFilter(ContextCompat.getColor(this, R.color.bottom_tab_selected));
        selected_txt.setTextColor(ContextCompat.getColor(this, R.color.bottom_tab_selected));
    }

    @Override
    public final void onCreate(Bundle savedInstance) {
        super.onCreate(savedInstance);


        // Both exits start the permission screen and call finish, so back does not return here. In
        // those paths no controller, observer or preference is created.
        if (!DefaultUtils.isAppDefaultSet(AM_MainActivity.this)) {
            startActivity(new Intent(AM_MainActivity.this, AM_ColorCallPermissionActivity.class));
            finish();
        } else {
            if (PermissionCenter.checkContactPermission(AM_MainActivity.this)) {
                setContentView(R.layout.activity_main);

                loutKeypad2 = findViewById(R.id.loutKeypad2);
                loutTheme = findViewById(R.id.loutTheme);
                loutFav = findViewById(R.id.loutFav);
                loutRecent = findViewById(R.id.loutRecent);
                loutContact = findViewById(R.id.loutContact);
                loutKeypad = findViewById(R.id.loutKeypad);
                loutSetting = findViewById(R.id.loutSetting);
                ic_fav = findViewById(R.id.ic_fav);
                ic_recent = findViewById(R.id.ic_recent);
                ic_contact = findViewById(R.id.ic_contact);
                ic_keypad = findViewById(R.id.ic_keypad);
                ic_setting = findViewById(R.id.ic_setting);
                tv_fav = findViewById(R.id.tv_fav);
                tv_recent = findViewById(R.id.tv_recent);
                tv_contact = findViewById(R.id.tv_contact);
                tv_keypad = findViewById(R.id.tv_keypad);
                tv_setting = findViewById(R.id.tv_setting);

                // Favourites is highlighted before any controller exists. The saved tab chosen
                // further down replaces this highlight.
                highlightSelectedTab(ic_fav, tv_fav);

                contactsChangeObserver = new ContactsChangeObserver(this);
                // With false, only changes to the contacts URI itself notify. The call log
                // observer below passes true, so changes under its descendant URIs notify as well.
                getApplicationContext().getContentResolver().registerContentObserver(ContactsContract.Contacts.CONTENT_URI, false, contactsChangeObserver);

                callLogChangeObserver = new CallLogChangeObserver(this);
                getApplicationContext().getContentResolver().registerContentObserver(CallLog.Calls.CONTENT_URI, true, callLogChangeObserver);

                // Order matters. preference must exist before recentController, which takes it,
                // and recentController before keypadController, which takes it together with
                // activityLauncher.
                preference = new Preference(AM_MainActivity.this);
                favController = new FavController(AM_MainActivity.this);
                settingController = new SettingController(AM_MainActivity.this);
                recentController = new RecentController(AM_MainActivity.this, preference);
                contactController = new ContactController(AM_MainActivity.this);
                keypadController = new KeypadController(AM_MainActivity.this, recentController, activityLauncher);

                loutTheme.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The wallpaper screen is started only from the callback given to the
                        // interstitial call, not directly.
                        AppManage.getInstance(AM_MainActivity.this).show_INTERSTIAL(() -> startActivity(new Intent(AM_MainActivity.this, AM_WallpaperActivity.class)), AppManage.app_mainClickCntSwAd, AppManage.ADMOB_I1, AppManage.FACEBOOK_I1);
                    }
                });

                loutFav.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // When app_bottomADStatus is 0 the tab switches at once. Otherwise the
                        // same steps are passed as a lambda to show_INTERSTIAL and run only when
                        // that call invokes it. Each tab handler repeats this pattern, so both
                        // branches must be changed together.
                        if (AppManage.app_bottomADStatus == 0) {
                            // Saving the index makes the next launch reopen this tab, and lets
                            // onResume tell whether recents is showing.
                            preference.setInteger("tab_order", 1);
                            highlightSelectedTab(ic_fav, tv_fav);
                            // Favourites and settings are shown by making their layout visible and
                            // bringing it to the front, while the other tabs use their
                            // controller's show method.
                            favController.fav_layout.setVisibility(View.VISIBLE);
                            favController.fav_layout.bringToFront();
                            loutKeypad2.setVisibility(View.VISIBLE);

                        } else {
                            AppManage.getInstance(AM_MainActivity.this).show_INTERSTIAL(() -> {
                                preference.setInteger("tab_order", 1);
                                highlightSelectedTab(ic_fav, tv_fav);
                                favController.fav_layout.setVisibility(View.VISIBLE);
                                favController.fav_layout.bringToFront();
                                loutKeypad2.setVisibility(View.VISIBLE);

                            }, AppManage.app_mainClickCntSwAd, AppManage.ADMOB_I1, AppManage.FACEBOOK_I1);
                        }
                    }
                });

                loutRecent.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        if (AppManage.app_bottomADStatus == 0) {
                            // Index 2 is the only value onResume acts on. It re-shows recents each
                            // time the activity resumes.
                            preference.setInteger("tab_order", 2);
                            highlightSelectedTab(ic_recent, tv_recent);
                            recentController.show();
                            loutKeypad2.setVisibility(View.VISIBLE);

                        } else {

                            AppManage.getInstance(AM_MainActivity.this).show_INTERSTIAL(() -> {
                                preference.setInteger("tab_order", 2);
                                highlightSelectedTab(ic_recent, tv_recent);
                                recentController.show();
                                loutKeypad2.setVisibility(View.VISIBLE);

                            }, AppManage.app_mainClickCntSwAd, AppManage.ADMOB_I1, AppManage.FACEBOOK_I1);

                        }
                    }
                });

                loutContact.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        if (AppManage.app_bottomADStatus == 0) {
                            // The contacts and keypad tabs hide the floating keypad shortcut.
                            preference.setInteger("tab_order", 3);
                            highlightSelectedTab(ic_contact, tv_contact);
                            contactController.show();
                            loutKeypad2.setVisibility(View.GONE);
                        } else {

                            AppManage.getInstance(AM_MainActivity.this).show_INTERSTIAL(() -> {
                                preference.setInteger("tab_order", 3);
                                highlightSelectedTab(ic_contact, tv_contact);
                                contactController.show();
                                loutKeypad2.setVisibility(View.GONE);

                            }, AppManage.app_mainClickCntSwAd, AppManage.ADMOB_I1, AppManage.FACEBOOK_I1);

                        }
                    }
                });

                loutKeypad.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (AppManage.app_bottomADStatus == 0) {
                            preference.setInteger("tab_order", 4);
                            highlightSelectedTab(ic_keypad, tv_keypad);
                            keypadController.show();
                            loutKeypad2.setVisibility(View.GONE);
                        } else {

                            AppManage.getInstance(AM_MainActivity.this).show_INTERSTIAL(() -> {
                                preference.setInteger("tab_order", 4);
                                highlightSelectedTab(ic_keypad, tv_keypad);
                                keypadController.show();
                                loutKeypad2.setVisibility(View.GONE);

                            }, AppManage.app_mainClickCntSwAd, AppManage.ADMOB_I1, AppManage.FACEBOOK_I1);
                        }
                    }
                });


                // Opens the keypad without saving tab_order or moving the highlight. The bottom
                // bar still marks the earlier tab, and the next launch reopens that tab.
                loutKeypad2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (AppManage.app_bottomADStatus == 0) {
                            keypadController.show();
                            loutKeypad2.setVisibility(View.GONE);
                        } else {
                            AppManage.getInstance(AM_MainActivity.this).show_INTERSTIAL(() -> {
                                keypadController.show();
                                loutKeypad2.setVisibility(View.GONE);
                            }, AppManage.app_mainClickCntSwAd, AppManage.ADMOB_I1, AppManage.FACEBOOK_I1);
                        }
                    }
                });

                loutSetting.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (AppManage.app_bottomADStatus == 0) {
                            // Settings is saved as 5, but the restore code treats any value
                            // outside 1 to 4 as settings.
                            preference.setInteger("tab_order", 5);
                            highlightSelectedTab(ic_setting, tv_setting);
                            settingController.setting_layout.setVisibility(View.VISIBLE);
                            settingController.setting_layout.bringToFront();
                            loutKeypad2.setVisibility(View.GONE);
                        } else {
                            AppManage.getInstance(AM_MainActivity.this).show_INTERSTIAL(() -> {
                                preference.setInteger("tab_order", 5);
                                highlightSelectedTab(ic_setting, tv_setting);
                                settingController.setting_layout.setVisibility(View.VISIBLE);
                                settingController.setting_layout.bringToFront();
                                loutKeypad2.setVisibility(View.GONE);
                            }, AppManage.app_mainClickCntSwAd, AppManage.ADMOB_I1, AppManage.FACEBOOK_I1);
                        }
                    }
                });

                // The first load hands both lists to the controllers' init methods. Later reloads
                // in onChange use updateContacts instead.
                AllContactAsyncObserver contactAsyncObserver = new AllContactAsyncObserver(AM_MainActivity.this);
                contactAsyncObserver.startObserver(new AllContactAsyncObserver.AllContactAsyncObserverListener() {
                    @Override
                    public void onDone(ArrayList<ContactBean> All_contact_list, ArrayList<ContactBean> Fav_contact_list) {
                        contactController.init(All_contact_list);
                        favController.init(Fav_contact_list);
                    }
                });

                // The call history counterpart to the contact load. The full and missed lists both
                // go to recentController.init.
                CallLogAsyncObserver callLogAsyncObserver = new CallLogAsyncObserver(AM_MainActivity.this, true, false);
                callLogAsyncObserver.startObserver(new CallLogAsyncObserver.CallLogAsyncObserverListener() {
                    @Override
                    public void onDone(ArrayList<ContactHistoryBean> All_call_list, ArrayList<ContactHistoryBean> Missed_call_list) {
                        recentController.init(All_call_list, Missed_call_list);
                    }
                });

                // Falls back to 1 (favourites) when the key has never been written. Any value
                // other than 1 to 4, such as 5 or 0, ends in the settings branch.
                Integer tab_position = preference.pref.getInt("tab_order", 1);
                if (tab_position==1) {
                    highlightSelectedTab(ic_fav, tv_fav);
                    favController.fav_layout.setVisibility(View.VISIBLE);
                    favController.fav_layout.bringToFront();
                    loutKeypad2.setVisibility(View.VISIBLE);
                } else if (tab_position==2) {
                    highlightSelectedTab(ic_recent, tv_recent);
                    recentController.show();
                    loutKeypad2.setVisibility(View.VISIBLE);
                } else if (tab_position==3) {
                    highlightSelectedTab(ic_contact, tv_contact);
                    contactController.show();
                    loutKeypad2.setVisibility(View.GONE);
                } else if (tab_position==4) {
                    highlightSelectedTab(ic_keypad, tv_keypad);
                    keypadController.show();
                    loutKeypad2.setVisibility(View.GONE);
                } else {
                    highlightSelectedTab(ic_setting, tv_setting);
                    settingController.setting_layout.setVisibility(View.VISIBLE);
                    settingController.setting_layout.bringToFront();
                    loutKeypad2.setVisibility(View.GONE);
                }


                // These overrides run after the saved tab is shown, so they win, and they never
                // write tab_order. checkAddCall is tested after checkContacts, so when both are
                // true, recents is the tab left showing.
                checkContacts = getIntent().getBooleanExtra("checkContacts", false);
                checkAddCall = getIntent().getBooleanExtra("checkAddCall", false);

                if (checkContacts) {
                    highlightSelectedTab(ic_contact, tv_contact);
                    contactController.show();
                    loutKeypad2.setVisibility(View.GONE);
                }
                if (checkAddCall) {
                    highlightSelectedTab(ic_recent, tv_recent);
                    recentController.show();
                    loutKeypad2.setVisibility(View.VISIBLE);
                }

                // Checked after both earlier extras, so it takes precedence over them. The
                // "reminderNumber" extra fills the keypad's number filter.
                boolean placeCall = getIntent().getBooleanExtra("placeCall", false);
                if (placeCall) {
                    highlightSelectedTab(ic_keypad, tv_keypad);
                    keypadController.show();
                    loutKeypad2.setVisibility(View.GONE);
                    keypadController.setPhoneNumberFilter(getIntent().getStringExtra("reminderNumber"));
                    // Other apps can start this screen too, so the call goes out only once the user
                    // picks a SIM.
                    if (PhoneBookUtils.getSimList(AM_MainActivity.this) != null) {
                        // SimCallListener receives the same "reminderNumber" value and the
                        // preference. The dialog opens only when getSimList returns a non-null
                        // list.
                        DialogUtils.openSimDialog(AM_MainActivity.this, new SimCallListener(AM_MainActivity.this, getIntent().getStringExtra("reminderNumber"), preference));
                    }
                }

                Intent intent = getIntent();
                String action = intent.getAction();

                // Only VIEW and DIAL intents whose data starts with "tel:" take this path. For
                // data "tel:12345", getSchemeSpecificPart returns "12345", which goes into the
                // keypad filter. Unlike the extras, this path saves tab_order 4, so the next
                // launch also opens the keypad.
                if ((Intent.ACTION_VIEW.equals(action) || Intent.ACTION_DIAL.equals(action))
                        && intent.getData() != null) {
                    Uri uri = intent.getData();
                    if (uri.toString().startsWith("tel:")) {
                        preference.setInteger("tab_order", 4);
                        highlightSelectedTab(ic_keypad, tv_keypad);
                        keypadController.show();
                        loutKeypad2.setVisibility(View.GONE);

                        String phoneNumber = uri.getSchemeSpecificPart();
                        keypadController.setPhoneNumberFilter(phoneNumber);

                    }
                }


            } else {
                startActivity(new Intent(AM_MainActivity.this, AM_ColorCallPermissionActivity.class));
                finish();
            }
        }


    }

    @Override
    public final void onPause() {
        super.onPause();
        // Forwards the pause to the keypad controller.
        keypadController.onPause();
    }

    @Override
    public final void onResume() {
        super.onResume();

        // Re-reads the saved tab on every resume. Only recents is re-highlighted and re-shown
        // here, refreshing it on return, while other tabs stay as they were. The keypad and
        // settings controllers are resumed whatever tab is saved.
        Integer tab_position = preference.pref.getInt("tab_order", 1);

        if (tab_position==2) {
            highlightSelectedTab(ic_recent, tv_recent);
            recentController.show();
        }
        keypadController.onResume();
        settingController.onResume();
    }

    @Override
    public final void onBackPressed() {
        // Screens opened with checkAddCall or checkContacts close at once and never count toward
        // the rating prompt.
        if (checkAddCall || checkContacts) {
            finish();
        } else {
            // Once "ratingGiven" is true, back always leaves normally and the counter is no longer
            // touched.
            if (preference.getBoolean("ratingGiven", false)) {
                super.onBackPressed();
            } else if (preference.getInteger("ratingCnt") == 3 || preference.getInteger("ratingCnt") == 0) {
                // Show the rating prompt instead of leaving, then restart the back press count
                preference.setInteger("ratingCnt", 1);
                Constants.RateUs(preference, AM_MainActivity.this);
            } else {
                // Traced from a count of 0: the first back shows the prompt and stores 1, the next
                // two store 2 and 3 and leave, and the fourth prompts again and resets to 1. So
                // after the first prompt, every third back press is held for the prompt.
                preference.setInteger("ratingCnt", preference.getInteger("ratingCnt") + 1);
                super.onBackPressed();
            }
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();

        if (contactsChangeObserver != null) {
            // Unregisters both observers when the activity is destroyed. The null checks cover
            // runs where onCreate went to the permission screen before creating them.
            getContentResolver().unregisterContentObserver(contactsChangeObserver);
        }
        if (callLogChangeObserver != null) {
            getContentResolver().unregisterContentObserver(callLogChangeObserver);
        }
    }

    @Override
    public final void onChange(String status) {
        // status must not be null, since equals is called on it. A status equal to "call" reloads
        // only call history, while any other value also reloads contacts and favourites.
        if (!status.equals("call")) {
            AllContactAsyncObserver allContactAsyncObserver = new AllContactAsyncObserver(AM_MainActivity.this);
            allContactAsyncObserver.startObserver(new AllContactAsyncObserver.AllContactAsyncObserverListener() {
                @Override
                public void onDone(ArrayList<ContactBean> All_contact_list, ArrayList<ContactBean> Fav_contact_list) {
                    // Reloads go through updateContacts with an empty second argument, not through
                    // init as in the first load.
                    contactController.updateContacts(All_contact_list, "");
                    favController.updateContacts(Fav_contact_list, "");
                }
            });
        }

        // The call log is reloaded on every change, whatever the status, and the full and missed
        // lists go to recentController.update_data.
        CallLogAsyncObserver callLogAsyncObserver = new CallLogAsyncObserver(AM_MainActivity.this, true, false);
        callLogAsyncObserver.startObserver(new CallLogAsyncObserver.CallLogAsyncObserverListener() {
            @Override
            public void onDone(ArrayList<ContactHistoryBean> All_call_list, ArrayList<ContactHistoryBean> Missed_call_list) {
                recentController.update_data(All_call_list, Missed_call_list);
            }
        });
    }
}
