/*
 * Runs the dial pad, where the typed number exists only as the text of textViewPhoneNumber. That
 * text is changed by appendNumber, by the clear button's repeat handler, by setPhoneNumberFilter
 * and by show. Each of them keeps the clear button and the contact name label in step, and all but
 * show refresh the label through search. The constructor finds every view and gives this
 * controller to a separate listener object for each of the twelve keys, for the long press on keys
 * 0 to 9, and for the call, copy, paste and name taps. callSpeedDial either dials a number saved
 * in TinyDB or offers to set one. The host screen calls show, onPause and onResume.
 */
package com.beltavel.colorcallerscreen.iosdialpad.controller;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.AutoSizeableTextView;

import com.beltavel.colorcallerscreen.R;
import com.beltavel.colorcallerscreen.iosdialpad.activityResult.BetterActivityResult;
import com.beltavel.colorcallerscreen.iosdialpad.model.SpeedDialModel;
import com.beltavel.colorcallerscreen.iosdialpad.utils.PhoneBookUtils;
import com.beltavel.colorcallerscreen.iosdialpad.utils.RepeatListener;
import com.beltavel.colorcallerscreen.iosdialpad.utils.TinyDB;
import com.google.android.material.textview.MaterialTextView;

import defpackage.Digit5LongClickListener;
import defpackage.KeypadPlusLongClickListener;
import defpackage.SpeedDialFourLongClickListener;
import defpackage.SpeedDialEightLongClickListener;
import defpackage.SpeedDialLongClickListener;
import defpackage.KeypadCallListener;
import defpackage.CopyNumberClickListener;
import defpackage.Key3ClickListener;
import defpackage.PasteNumberClickListener;
import defpackage.HashKeyClickListener;
import defpackage.Key7ClickListener;
import defpackage.Key4ClickListener;
import defpackage.Key8ClickListener;
import defpackage.ToggleCopyViewClickListener;
import defpackage.StarKeyClickListener;
import defpackage.ZeroKeyClickListener;
import defpackage.ContactNameClickListener;
import defpackage.DialpadKey2ClickListener;
import defpackage.DialpadKey5ClickListener;
import defpackage.DialpadKey6ClickListener;
import defpackage.DigitOneClickListener;
import defpackage.DialogClickAdapter;
import defpackage.SpeedDialClickListener2;
import defpackage.SpeedDial2LongClickListener;
import defpackage.SpeedDial6LongClickListener;
import defpackage.KeypadNineClickListener;
import defpackage.DialogCancelListener;
import defpackage.SpeedDial9LongClickListener;
import defpackage.SpeedDial3LongClickListener;
import defpackage.SpeedDialLongClickListener2;

import io.github.florent37.shapeofview.shapes.BubbleView;

@SuppressLint({"WrongConstant"})
public final class KeypadController {
    public final Activity activity;
    // Kept in step with txtDialContactName: both are shown when a number appears, and both are
    // hidden when the number empties (the label as INVISIBLE).
    public final AppCompatImageView loutClear;
    // The copy and paste bubble. Typing, clearing, show and onPause all hide it.
    public final BubbleView shapeView;
    public final TextView textViewPhoneNumber;
    public final MaterialTextView txtDialContactName;
    // Store for the speed dial slots that callSpeedDial reads.
    public final TinyDB tinyDB;

    public final RelativeLayout keypad_layout;

    public final RecentController recentController;
    // True only while the last search found a contact name for the number; every call to search
    // sets it again.
    public boolean hasResult;

    public final BetterActivityResult<Intent, ActivityResult> activityLauncher;
    public final View dividerView;
    public final TextView loutCopy;

    public KeypadController(Activity activity, RecentController recentController,BetterActivityResult<Intent, ActivityResult> activityLauncher) {
        hasResult = false;
        new Handler();
        this.activity = activity;
        this.recentController = recentController;
        this.activityLauncher = activityLauncher;
        keypad_layout = activity.findViewById(R.id.keypad_layout);
        ConstraintLayout keypadCL = activity.findViewById(R.id.keypadCL);
        this.textViewPhoneNumber = (TextView) activity.findViewById(R.id.textViewPhoneNumber);
        this.txtDialContactName = (MaterialTextView) activity.findViewById(R.id.txtDialContactName);
        this.shapeView = (BubbleView) activity.findViewById(R.id.shapeView);
        this.dividerView = activity.findViewById(R.id.dividerView);
        this.loutCopy = (TextView) activity.findViewById(R.id.loutCopy);
        final View loutPaste = (TextView) activity.findViewById(R.id.loutPaste);
        final View button0 = (LinearLayout) activity.findViewById(R.id.lout_num0);
        final View button1 = (LinearLayout) activity.findViewById(R.id.lout_num1);
        final View button2 = (LinearLayout) activity.findViewById(R.id.lout_num2);
        final View button3 = (LinearLayout) activity.findViewById(R.id.lout_num3);
        final View button4 = (LinearLayout) activity.findViewById(R.id.lout_num4);
        final View button5 = (LinearLayout) activity.findViewById(R.id.lout_num5);
        final View button6 = (LinearLayout) activity.findViewById(R.id.lout_num6);
        final View button7 = (LinearLayout) activity.findViewById(R.id.lout_num7);
        final View button8 = (LinearLayout) activity.findViewById(R.id.lout_num8);
        final View button9 = (LinearLayout) activity.findViewById(R.id.lout_num9);
        final View button10 = (LinearLayout) activity.findViewById(R.id.lout_numstar);
        final View button11 = (LinearLayout) activity.findViewById(R.id.lout_numhash);
        this.loutClear = (AppCompatImageView) activity.findViewById(R.id.loutClear);
        final View loutClear = this.loutClear;
        final View callBtn = (AppCompatImageView) activity.findViewById(R.id.btn_call);
        this.tinyDB = new TinyDB(activity);
        // Below API 27 the auto-size call goes through AppCompat's AutoSizeableTextView interface,
        // and it is skipped if the view does not implement that interface.
        if (Build.VERSION.SDK_INT < 27) {
            TextView textView = this.textViewPhoneNumber;
            if ((textView instanceof AutoSizeableTextView)) {
                ((AutoSizeableTextView) textView).setAutoSizeTextTypeUniformWithConfiguration(12, 34, 2, 2);
            }
        } else {
            // The text shrinks from 34sp down to 12sp in 2sp steps (the final 2 is
            // TypedValue.COMPLEX_UNIT_SP), so a long number shrinks to fit the view.
            this.textViewPhoneNumber.setAutoSizeTextTypeUniformWithConfiguration(12, 34, 2, 2);
        }
        // Drops the font's extra top and bottom padding so the large digits sit tighter in their
        // row.
        this.textViewPhoneNumber.setIncludeFontPadding(false);
        this.txtDialContactName.setOnClickListener(new ContactNameClickListener(this));
        this.textViewPhoneNumber.setOnClickListener(new ToggleCopyViewClickListener(this));
        this.loutCopy.setOnClickListener(new CopyNumberClickListener(this));
        loutPaste.setOnClickListener(new PasteNumberClickListener(this));
        button0.setOnClickListener(new ZeroKeyClickListener(this));
        button1.setOnClickListener(new DigitOneClickListener(this));
        button2.setOnClickListener(new DialpadKey2ClickListener(this));
        button3.setOnClickListener(new Key3ClickListener(this));
        button4.setOnClickListener(new Key4ClickListener(this));
        button5.setOnClickListener(new DialpadKey5ClickListener(this));
        button6.setOnClickListener(new DialpadKey6ClickListener(this));
        button7.setOnClickListener(new Key7ClickListener(this));
        button8.setOnClickListener(new Key8ClickListener(this));
        button9.setOnClickListener(new KeypadNineClickListener(this));
        button10.setOnClickListener(new StarKeyClickListener(this));
        button11.setOnClickListener(new HashKeyClickListener(this));
        callBtn.setOnClickListener(new KeypadCallListener(this));
        // RepeatListener calls onTouchMove to delete a character and onTouchUp when the touch
        // ends.
        loutClear.setOnTouchListener(new RepeatListener(new RepeatListener.OnRepeatTouchListener() {
            // Removes the last character, so "5551" becomes "555", and an empty number stays
            // empty. The bubble is hidden and the shorter number is looked up at once only when
            // the flag is true. When it is false, the lookup waits for onTouchUp.
            public final void onTouchMove(boolean z) {
                if (z) {
                    shapeView.setVisibility(View.GONE);
                }
                String text = textViewPhoneNumber.getText().toString();
                String str = "";
                if (text != null && text.length() > 0) {
                    str = text.substring(0, text.length() - 1);
                }
                if (z) {
                    search(str);
                }
                // Once the last character is gone, the clear button hides and the name label turns
                // INVISIBLE, which keeps its space so the layout around it does not move. The
                // visibility check limits this to the first time the number becomes empty.
                if (str.equals("") && loutClear.getVisibility() == View.VISIBLE) {
                    loutClear.setVisibility(View.GONE);
                    txtDialContactName.setVisibility(View.INVISIBLE);
                }
                textViewPhoneNumber.setText(str);
                return;
            }

            // On release the contact lookup runs on the current number.
            public final void onTouchUp() {
                search(textViewPhoneNumber.getText().toString());
            }
        }));
        // Keys 0 to 9 each get their own long-press listener; the star and hash keys have none.
        button0.setOnLongClickListener(new KeypadPlusLongClickListener(this));
        button1.setOnLongClickListener(new SpeedDialLongClickListener(this));
        button2.setOnLongClickListener(new SpeedDial2LongClickListener(this));
        button3.setOnLongClickListener(new SpeedDial3LongClickListener(this));
        button4.setOnLongClickListener(new SpeedDialFourLongClickListener(this));
        button5.setOnLongClickListener(new Digit5LongClickListener(this));
        button6.setOnLongClickListener(new SpeedDial6LongClickListener(this));
        button7.setOnLongClickListener(new SpeedDialLongClickListener2(this));
        button8.setOnLongClickListener(new SpeedDialEightLongClickListener(this));
        button9.setOnLongClickListener(new SpeedDial9LongClickListener(this));
    }

    // Maps one typed or pasted character to what the dial pad shows. A letter becomes its keypad
    // digit ("k" gives "5", "W" gives "9"), a digit, *, + or # stays as it is, any string
    // containing a space becomes a single space, and anything else becomes "". The checks use
    // contains, so a longer string such as "ab" also gives "2" because it occurs inside "ABCabc".
    public static String letterToInt(String str) {
        return "ABCabc".contains(str) ? "2" : "DEFdef".contains(str) ? "3" : "GHIghi".contains(str) ? "4" : "JKLjkl".contains(str) ? "5" : "MNOmno".contains(str) ? "6" : "PQRSpqrs".contains(str) ? "7" : "TUVtuv".contains(str) ? "8" : "WXYZwxyz".contains(str) ? "9" : "0123456789*+#".contains(str) ? str : str.contains(" ") ? " " : "";
    }

    // Adds the key's text to the end of the number and looks up the whole new number, so "55" plus
    // "5" searches for "555". The first character typed brings back the clear button and the name
    // label, undoing the hide that happens when the number is emptied.
    public final void appendNumber(String str) {
        this.shapeView.setVisibility(View.GONE);
        String str2 = textViewPhoneNumber.getText().toString() + str;
        this.textViewPhoneNumber.setText(str2);
        search(str2);
        if (loutClear.getVisibility() == View.GONE) {
            loutClear.setVisibility(View.VISIBLE);
            this.txtDialContactName.setVisibility(View.VISIBLE);
        }
    }

    // Speed dial slots are stored in TinyDB under "speedDial_" followed by the key, so key "3"
    // reads "speedDial_3". A saved slot with a non-empty number places the call through
    // PhoneBookUtils, a saved slot with an empty number does nothing, and a missing slot opens a
    // dialog whose Set button passes the key to SpeedDialClickListener2.
    public final void callSpeedDial(String number) {
        SpeedDialModel tinyDB = (SpeedDialModel) this.tinyDB.getObject("speedDial_".concat(number));
        Activity availableActivity = this.activity;
        if (tinyDB != null) {
            String str2 = tinyDB.number;
            if (!str2.equals("")) {
                PhoneBookUtils.makeCall(availableActivity, str2);
                return;
            }
            return;
        }
        SpeedDialClickListener2 speedDialClickListener2 = new SpeedDialClickListener2(this, number);
        AlertDialog.Builder builder2 = new AlertDialog.Builder(new ContextThemeWrapper(availableActivity, R.style.AlertDialogCustom));
        builder2.setTitle("Speed Dial");
        // The positive button goes through SpeedDialClickListener2 with this key; the negative
        // button uses the shared DialogCancelListener.
        builder2.setMessage("set speed dial number");
        builder2.setCancelable(true);
        DialogClickAdapter positiveListener = new DialogClickAdapter(speedDialClickListener2);
        builder2.setPositiveButton("Set", positiveListener);
        DialogCancelListener cancel = DialogCancelListener.instance;
        builder2.setNegativeButton("Cancel", cancel);
        AlertDialog dialog = builder2.create();
        dialog.show();
        // The buttons are read after show, once they have been built. The values -1 and -2 are
        // DialogInterface's positive and negative buttons, and each is given the accent colour and
        // no forced capitals.
        dialog.getButton(-1).setAllCaps(false);
        dialog.getButton(-1).setTextColor(availableActivity.getResources().getColor(R.color.colorAccent, null));
        dialog.getButton(-2).setAllCaps(false);
        dialog.getButton(-2).setTextColor(availableActivity.getResources().getColor(R.color.colorAccent, null));
    }

    // Shows the contact name that PhoneBookUtils finds for the number, or the "add number" text
    // when the lookup returns null, and records which case happened in hasResult.
    public final void search(String contactNumber) {
        String searchDisplayName = PhoneBookUtils.searchDisplayName(activity, contactNumber);
        if (searchDisplayName != null) {
            txtDialContactName.setText(searchDisplayName);
            hasResult = true;
            return;
        }
        txtDialContactName.setText(activity.getString(R.string.add_number));
        hasResult = false;
    }

    // Raises the keypad above its sibling layouts and starts from an empty number every time, so a
    // number typed earlier is cleared. The clear button and the name label return to their hidden
    // state to match.
    public final void show() {
        shapeView.setVisibility(View.GONE);
        keypad_layout.setVisibility(View.VISIBLE);
        keypad_layout.bringToFront();
        textViewPhoneNumber.setText("");
        if (loutClear.getVisibility() == View.VISIBLE) {
            loutClear.setVisibility(View.GONE);
            txtDialContactName.setVisibility(View.INVISIBLE);
        }
    }

    // Shows a number handed in from outside, e.g. a tel: link, with its contact name.
    public final void setPhoneNumberFilter(String number) {
        // Null or empty input leaves whatever is already typed untouched.
        if (number == null || number.equals("")) {
            return;
        }
        textViewPhoneNumber.setText(number);
        search(number);
        // Unlike appendNumber, this sets both views visible without checking first, since the
        // number is known to be non-empty here.
        loutClear.setVisibility(View.VISIBLE);
        txtDialContactName.setVisibility(View.VISIBLE);
    }

    // The copy and paste bubble does not stay open while the screen is away.
    public final void onPause() {
        shapeView.setVisibility(View.GONE);
    }

    // Looks the typed number up again, so a contact saved meanwhile, e.g. from the "add number"
    // label, shows its name.
    public final void onResume() {
        String number = textViewPhoneNumber.getText().toString();
        // With no number typed there is nothing to look up, so the lookup is skipped.
        if (!number.equals("")) {
            search(number);
        }
    }

}
