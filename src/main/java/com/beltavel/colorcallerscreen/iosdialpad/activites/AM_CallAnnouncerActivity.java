/*
 * Edits the caller announcement settings: the text spoken before and after the caller, when to
 * speak, how many times, and the speech rate and pitch. A test button speaks the current text
 * through TextToSpeech. onCreate reads saved values from Preference into fields and widgets, and
 * text watchers, sliders and the count dialog then keep the fields current. onSaveClick writes the
 * fields back and closes the screen, while plain back navigation closes it without saving. The
 * TextToSpeech engine created in onCreate is stopped and shut down in onDestroy.
 */
package com.beltavel.colorcallerscreen.iosdialpad.activites;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import com.beltavel.colorcallerscreen.CallerId.utils.Preference;
import com.beltavel.colorcallerscreen.R;
import com.google.android.material.slider.Slider;
import com.google.android.material.textview.MaterialTextView;
import com.pesonal.adsdk.AppManage;

import defpackage.TtsInitListener;
import defpackage.SpeechRateSliderListener;
import defpackage.CallAnnouncerClickListener1;
import defpackage.CallAnnouncerClickListener2;
import defpackage.CallAnnouncerClickListener;
import defpackage.CallAnnouncerCancelClickListener;
import defpackage.CallAnnouncerBackTouchListener;
import defpackage.CallAnnouncerSaveTouchListener;
import defpackage.SpeakCountOptionClickListener;
import defpackage.SpeakCountDialogListener;
import defpackage.PitchChangeListener;

import java.util.ArrayList;
import java.util.Arrays;

public class AM_CallAnnouncerActivity extends AppCompatActivity {

    public RelativeLayout loutSpeakCount, back_layout;
    public AppCompatEditText edt_before, edt_test, edt_after;
    public AppCompatButton button_test;
    public MaterialTextView tvSpeakCount, text_save;
    public Slider slider_speech_rate, slider_pitch;
    /**
     * The switch states are loaded in onCreate and read only when saving. No field tracks them.
     */
    public SwitchCompat switch_enable_silent, switch_caller_name, switch_unknown_number, switch_enable_vibrate;

    public View viewBottomLine;
    /**
     * A single engine that onTestClick uses and onDestroy releases.
     */
    public TextToSpeech tts;
    public Preference preference;

    /**
     * The count is held as text, "1" to "10", so it matches the dialog labels and indexOf can find
     * the checked row.
     */
    public String speak_count = "1";
    /**
     * Both values start at 1.0 but are replaced in onCreate by the stored values. A stored value
     * of zero or less is raised to 0.1.
     */
    public float speech_pitch = 1.0f, speech_rate = 1.0f;
    /**
     * Copies of the edit fields, updated on every keystroke by the watchers. Saving and testing
     * read these fields rather than the views.
     */
    public String txt_before = "", txt_after = "", txt_test = "";

    public void onBackClick(View view) {
        onBackPressed();
    }

    /**
     * Strings and booleans go through the Preference setters. The two floats are written through
     * the shared editor directly, and each commit writes synchronously before the screen closes.
     */
    public void onSaveClick(View view) {
        preference.setString("txt_before", txt_before);
        preference.setString("txt_after", txt_after);
        preference.setBoolean("speak_name", switch_caller_name.isChecked());
        preference.setBoolean("speak_unknown", switch_unknown_number.isChecked());
        preference.setBoolean("speak_in_vibrate", switch_enable_vibrate.isChecked());
        preference.setBoolean("speak_in_silent", switch_enable_silent.isChecked());
        preference.setString("speak_count", speak_count);
        SharedPreferences.Editor editor = preference.editor;
        editor.putFloat("speech_rate", speech_rate);
        editor.commit();
        SharedPreferences.Editor pitchEditor = preference.editor;
        pitchEditor.putFloat("speech_pitch", speech_pitch);
        pitchEditor.commit();
        onBackPressed();
    }

    /**
     * Shows a single-choice list of counts 1 to 10 with the current count checked. If speak_count
     * is not one of the labels, indexOf returns -1 and no row is checked. A tapped row reaches
     * SpeakCountDialogListener through SpeakCountOptionClickListener.
     */
    public void onSpeakCountClick(View view) {
        String[] strArr = {"1", "2", "3", "4", "5", "6", "7", "8", "9", "10"};
        String currentSpeakCount = speak_count;
        SpeakCountDialogListener speakCountDialogListener = new SpeakCountDialogListener(0, this);
        AlertDialog.Builder builder = new AlertDialog.Builder(AM_CallAnnouncerActivity.this, R.style.MyDialogTheme);
        Object[] objArr = new Object[1];
        // Masking with 0xFFFFFF drops the alpha byte so %06x yields an HTML RGB colour. For
        // example, 0xFF336699 becomes "#336699".
        objArr[0] = ContextCompat.getColor(AM_CallAnnouncerActivity.this, R.color.black) & 16777215;
        builder.setTitle(Html.fromHtml("<font color='" + String.format("#%06x", objArr) + "'>Announcement Count</font>"));
        ArrayList arrayList = new ArrayList(Arrays.asList(strArr));
        builder.setSingleChoiceItems(new ArrayAdapter(this, R.layout.sort_dialog, strArr), arrayList.indexOf(currentSpeakCount), new SpeakCountOptionClickListener(arrayList, speakCountDialogListener));
        Dialog create = builder.create();
        // Tapping outside the dialog closes it and leaves the count unchanged.
        create.setCanceledOnTouchOutside(true);
        create.show();
    }

    public void onTestClick(View view) {
        // Joins the three texts with single spaces, so an empty prefix, "Caller" and "is calling"
        // give " Caller is calling". QUEUE_ADD appends to anything already queued, so repeated
        // taps play one after another. The activity's hash code serves as the utterance id.
        tts.speak(txt_before + " " + txt_test + " " + txt_after, TextToSpeech.QUEUE_ADD, null, hashCode() + "");
    }

    @Override
    public final void onBackPressed() {
        finish();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_call_announcer);
        // The banner is requested only while app_nativeBannerAlter is below 2.
        if (AppManage.app_nativeBannerAlter < 2) {
            ViewGroup frameLayout = (ViewGroup) findViewById(R.id.native_banner_container);
            TextView txtNoSpace = (TextView) findViewById(R.id.txtNoSpace);
            AppManage.getInstance(AM_CallAnnouncerActivity.this).show_NATIVEBANNER(frameLayout, txtNoSpace,AppManage.ADMOB_NB1,AppManage.FACEBOOK_NB1);
        }
        back_layout = (RelativeLayout) findViewById(R.id.back_layout);
        text_save = (MaterialTextView) findViewById(R.id.text_save);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        MaterialTextView toolbarTitle = (MaterialTextView) findViewById(R.id.toolbarTitle);
        viewBottomLine = (View) findViewById(R.id.viewBottomLine);
        switch_caller_name = (SwitchCompat) findViewById(R.id.switch_caller_name);
        switch_unknown_number = (SwitchCompat) findViewById(R.id.switch_unknown_number);
        switch_enable_vibrate = (SwitchCompat) findViewById(R.id.switch_enable_vibrate);
        switch_enable_silent = (SwitchCompat) findViewById(R.id.switch_enable_silent);
        tvSpeakCount = (MaterialTextView) findViewById(R.id.tvSpeakCount);
        loutSpeakCount = (RelativeLayout) findViewById(R.id.loutSpeakCount);
        edt_before = (AppCompatEditText) findViewById(R.id.edt_before);
        edt_after = (AppCompatEditText) findViewById(R.id.edt_after);
        edt_test = (AppCompatEditText) findViewById(R.id.edt_test);
        slider_speech_rate = (Slider) findViewById(R.id.slider_speech_rate);
        slider_pitch = (Slider) findViewById(R.id.slider_pitch);
        button_test = (AppCompatButton) findViewById(R.id.button_test);
        preference = new Preference(AM_CallAnnouncerActivity.this);
        // The engine reports the result of its initialisation to TtsInitListener.
        tts = new TextToSpeech(AM_CallAnnouncerActivity.this, new TtsInitListener(this));
        back_layout.setOnTouchListener(new CallAnnouncerBackTouchListener(this));
        back_layout.setOnClickListener(new CallAnnouncerCancelClickListener(this));

        text_save.setOnTouchListener(new CallAnnouncerSaveTouchListener(this));
        text_save.setOnClickListener(new CallAnnouncerClickListener2(this));

        loutSpeakCount.setOnClickListener(new CallAnnouncerClickListener(this));
        button_test.setOnClickListener(new CallAnnouncerClickListener1(this));

        // Defaults when nothing is saved: count "1", every switch off, an empty prefix, and "is
        // calling" as the suffix.
        speak_count = preference.getString("speak_count", "1");
        tvSpeakCount.setText(speak_count);
        switch_caller_name.setChecked(preference.getBoolean("speak_name", false));
        switch_unknown_number.setChecked(preference.getBoolean("speak_unknown", false));
        switch_enable_vibrate.setChecked(preference.getBoolean("speak_in_vibrate", false));
        switch_enable_silent.setChecked(preference.getBoolean("speak_in_silent", false));
        txt_before = preference.getString("txt_before", "");
        txt_after = preference.getString("txt_after", "is calling");
        speech_rate = preference.getFloat("speech_rate");
        speech_pitch = preference.getFloat("speech_pitch");

        // A rate or pitch of zero or less becomes 0.1, so the engine gets a positive factor. The
        // same adjusted values also seed the sliders further down.
        if (speech_rate <= 0.0f) {
            speech_rate = 0.1f;
        }
        tts.setSpeechRate(speech_rate);
        if (speech_pitch <= 0.0f) {
            speech_pitch = 0.1f;
        }
        tts.setPitch(speech_pitch);
        // The saved text is set before the watchers are attached, so loading it fires no watcher.
        edt_before.setText(txt_before);
        edt_after.setText(txt_after);
        edt_before.addTextChangedListener(new TextWatcher() {
            @Override
            public final void afterTextChanged(Editable editable) {
            }

            @Override
            public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
            }

            @Override
            public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
                // Copies each edit into txt_before. The watchers on edt_after and edt_test do the
                // same for txt_after and txt_test.
                String str = charSequence.toString();
                txt_before = str;
            }
        });
        edt_after.addTextChangedListener(new TextWatcher() {
            @Override
            public final void afterTextChanged(Editable editable) {
            }

            @Override
            public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
            }

            @Override
            public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
                String str = charSequence.toString();
                txt_after = str;
            }
        });
        edt_test.addTextChangedListener(new TextWatcher() {
            @Override
            public final void afterTextChanged(Editable editable) {
            }

            @Override
            public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
            }

            @Override
            public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
                String str = charSequence.toString();
                txt_test = str;
            }
        });
        // Each slider is seeded before its listener is attached, so the initial setValue triggers
        // no listener.
        slider_speech_rate.setValue(speech_rate);
        slider_speech_rate.addOnChangeListener(new SpeechRateSliderListener(this));
        slider_pitch.setValue(speech_pitch);
        slider_pitch.addOnChangeListener(new PitchChangeListener(this));
    }

    @Override
    public final void onDestroy() {
        TextToSpeech textToSpeech = tts;
        // stop drops any queued speech and shutdown releases the engine. The null check covers the
        // case where tts was never created.
        if (textToSpeech != null) {
            textToSpeech.stop();
            tts.shutdown();
        }
        super.onDestroy();
    }
}
