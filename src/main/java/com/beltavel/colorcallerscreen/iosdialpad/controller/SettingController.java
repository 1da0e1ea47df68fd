/*
 * Builds the settings screen's behaviour on an activity whose layout is already inflated. The
 * constructor looks up each row, gives it a listener that holds this controller, and sets the
 * starting state from stored preferences. The listeners work through its public fields: they start
 * screens through the activity, flip preferences in mPreference, and update the two switches, the
 * answer-side label and the consent row. onResume syncs the views to the preferences again when
 * the screen returns. The constructor must run after the activity's content view is set; otherwise
 * findViewById returns null and the first setOnClickListener throws.
 */
package com.beltavel.colorcallerscreen.iosdialpad.controller;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Build;
import android.text.Html;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import com.beltavel.colorcallerscreen.CallerId.utils.Preference;
import com.beltavel.colorcallerscreen.R;
import com.beltavel.colorcallerscreen.iosdialpad.controller.ConsentResetClickListener;
import com.beltavel.colorcallerscreen.iosdialpad.controller.MoreAppsClickListener;
import com.beltavel.colorcallerscreen.iosdialpad.controller.ChangeCallAccountClickListener;
import com.beltavel.colorcallerscreen.iosdialpad.controller.FlashClickListener;
import com.beltavel.colorcallerscreen.iosdialpad.controller.FlashSwitchClickListener;
import com.beltavel.colorcallerscreen.iosdialpad.controller.PostCallScreenClickListener;
import com.beltavel.colorcallerscreen.iosdialpad.controller.PostCallScreenSwitchClickListener;
import com.beltavel.colorcallerscreen.iosdialpad.controller.BlockClickListener;
import com.beltavel.colorcallerscreen.iosdialpad.controller.SpeedDialClickListener;
import com.beltavel.colorcallerscreen.iosdialpad.controller.QuickResponseClickListener;
import com.beltavel.colorcallerscreen.iosdialpad.controller.CallAnnouncerClickListener;
import com.beltavel.colorcallerscreen.iosdialpad.controller.FakeCallClickListener;
import com.beltavel.colorcallerscreen.iosdialpad.controller.ChangeWallPaperClickListener;
import com.beltavel.colorcallerscreen.iosdialpad.controller.ChangeButtonClickListener;
import com.beltavel.colorcallerscreen.iosdialpad.controller.BtnPosChangeClickListener;
import com.beltavel.colorcallerscreen.iosdialpad.controller.DarkThemeClickListener;
import com.beltavel.colorcallerscreen.iosdialpad.controller.TroubleGuideClickListener;
import com.beltavel.colorcallerscreen.iosdialpad.controller.RateAppClickListener;
import com.beltavel.colorcallerscreen.iosdialpad.controller.ShareAppClickListener;
import com.beltavel.colorcallerscreen.iosdialpad.controller.PrivacyPolicyClickListener;
import com.pesonal.adsdk.AppManage;

@SuppressLint("WrongConstant")
public final class SettingController {
    /**
     * Read once per controller; both the trouble guide row's visibility and
     * TroubleGuideClickListener's dialog choice compare it case-insensitively.
     */
    public final String manufacturer = Build.MANUFACTURER;
    /**
     * Shared by every listener as the context for preferences, dialogs and startActivity.
     */
    public final Activity activity;
    /**
     * Public so ConsentResetClickListener can hide it after a reset.
     */
    public final RelativeLayout loutConsent;

    public final SwitchCompat switchPostCallScreen;
    public final SwitchCompat switchFlash;

    public final TextView txtBtnPosChange;
    public final RelativeLayout setting_layout;
    /**
     * Holds the "flash", "PostCallScreen" and "AnswerLeft" keys that the listeners and onResume
     * read and write.
     */
    public final Preference mPreference;
    public SettingController(Activity activity) {
        this.activity = activity;

        setting_layout = activity.findViewById(R.id.setting_layout);
        RelativeLayout loutMore = activity.findViewById(R.id.loutMore);
        RelativeLayout loutSimSetting = activity.findViewById(R.id.lout_SimSettings);

        RelativeLayout loutflash = activity.findViewById(R.id.lout_Flash);

        RelativeLayout loutPostCallScreen = activity.findViewById(R.id.loutPostCallScreen);

        RelativeLayout loutBlock = activity.findViewById(R.id.loutBlock);
        RelativeLayout loutSpeedDial = activity.findViewById(R.id.loutSpeedDial);
        RelativeLayout loutQuickResponse = activity.findViewById(R.id.loutQuickResponse);
        RelativeLayout loutCallAnnouncer = activity.findViewById(R.id.loutCallAnnouncer);
        RelativeLayout loutFakeCall = activity.findViewById(R.id.loutFakeCall);
        RelativeLayout loutChangeWallPaper = activity.findViewById(R.id.loutChangeWallPaper);
        RelativeLayout loutChangeButton = activity.findViewById(R.id.loutChangeButton);
        RelativeLayout loutBtnPosChange = activity.findViewById(R.id.loutBtnPosChange);
        RelativeLayout loutDarkTheme = activity.findViewById(R.id.loutDarkTheme);
        RelativeLayout loutTroubleGuide = activity.findViewById(R.id.loutTroubleGuide);

        switchFlash = activity.findViewById(R.id.switchFlash);

        switchPostCallScreen = activity.findViewById(R.id.switchPostCallScreen);
        txtBtnPosChange = activity.findViewById(R.id.txtBtnPosChange);

        loutConsent = activity.findViewById(R.id.loutConsent);

        mPreference = new Preference(activity);

        // Mode 0 is MODE_PRIVATE; this is the same file ConsentResetClickListener writes to.
        SharedPreferences prefsQuickResponse = activity.getSharedPreferences("app.VideoStatusPref", 0);
        prefsQuickResponse.edit();
        // A missing key counts as false, so the consent row shows only after something has stored
        // true here.
        Boolean applyGDPR = prefsQuickResponse.getBoolean("IABTCF_gdprApplies", false);
        if (applyGDPR) {
            loutConsent.setVisibility(View.VISIBLE);
        }else {
            loutConsent.setVisibility(View.GONE);
        }

        // Hands AppManage the ad_native container, the txtNoSpace view and the two native id
        // fields.
        AppManage.getInstance(activity).show_NATIVE(activity.findViewById(R.id.ad_native), activity.findViewById(R.id.txtNoSpace), AppManage.ADMOB_N1, AppManage.FACEBOOK_N1);

        loutConsent.setOnClickListener(new ConsentResetClickListener(this));
        loutMore.setOnClickListener(new MoreAppsClickListener(this));
        loutSimSetting.setOnClickListener(new ChangeCallAccountClickListener(this));

        // The flash row and its switch get separate listeners with the same toggle logic, so a tap
        // on either one has the same effect; the same holds for the post-call screen pair below.
        loutflash.setOnClickListener(new FlashClickListener(this));
        switchFlash.setOnClickListener(new FlashSwitchClickListener(this));

        loutPostCallScreen.setOnClickListener(new PostCallScreenClickListener(this));
        switchPostCallScreen.setOnClickListener(new PostCallScreenSwitchClickListener(this));

        loutBlock.setOnClickListener(new BlockClickListener(this));
        loutSpeedDial.setOnClickListener(new SpeedDialClickListener(this));
        loutQuickResponse.setOnClickListener(new QuickResponseClickListener(this));

        loutCallAnnouncer.setOnClickListener(new CallAnnouncerClickListener(this));

        loutFakeCall.setOnClickListener(new FakeCallClickListener(this));
        loutChangeWallPaper.setOnClickListener(new ChangeWallPaperClickListener(this));
        loutChangeButton.setOnClickListener(new ChangeButtonClickListener(this));
        loutBtnPosChange.setOnClickListener(new BtnPosChangeClickListener(this));
        loutDarkTheme.setOnClickListener(new DarkThemeClickListener(this));
        loutTroubleGuide.setOnClickListener(new TroubleGuideClickListener(this));
        activity.findViewById(R.id.loutRate).setOnClickListener(new RateAppClickListener(this));
        activity.findViewById(R.id.loutShare).setOnClickListener(new ShareAppClickListener(this));
        activity.findViewById(R.id.loutPrivacy).setOnClickListener(new PrivacyPolicyClickListener(this));

        // Only turns the switch on; when the stored value is false, the switch keeps whatever
        // state the layout gives it until onResume sets it.
        if (mPreference.getBoolean("flash", false)) {
            switchFlash.setChecked(true);
        }


        // A missing key counts as on, so on a fresh install this switch starts checked.
        if (mPreference.getBoolean("PostCallScreen", true)) {
            switchPostCallScreen.setChecked(true);
        }

        // A missing key counts as true, so the label reads Left until BtnPosChangeClickListener
        // stores false.
        if (mPreference.getBoolean("AnswerLeft", true)) {
            txtBtnPosChange.setText(Html.fromHtml("<b> Left</b>"));
        } else {
            txtBtnPosChange.setText(Html.fromHtml("<b> Right</b>"));
        }

        // Hidden by default, then shown only for the four makers TroubleGuideClickListener has a
        // dialog for; for example, a MANUFACTURER of "XIAOMI" matches through equalsIgnoreCase. A
        // maker added here needs a matching branch there, or its tap opens nothing.
        loutTroubleGuide.setVisibility(View.GONE);
        if (manufacturer.equalsIgnoreCase("Xiaomi") || manufacturer.equalsIgnoreCase("Gionee") || manufacturer.equalsIgnoreCase("Vivo") || manufacturer.equalsIgnoreCase("oppo")) {
            loutTroubleGuide.setVisibility(View.VISIBLE);
        }
    }

    // Brings the switches and the answer button label back in line with the stored settings when
    // the screen returns.
    public final void onResume() {
        // Unlike the constructor, this sets the switches both on and off, so a value changed
        // elsewhere while the screen was away shows correctly.
        switchFlash.setChecked(mPreference.getBoolean("flash", false));
        switchPostCallScreen.setChecked(mPreference.getBoolean("PostCallScreen", true));
        txtBtnPosChange.setText(Html.fromHtml(mPreference.getBoolean("AnswerLeft", true) ? "<b> Left</b>" : "<b> Right</b>"));
    }
}
