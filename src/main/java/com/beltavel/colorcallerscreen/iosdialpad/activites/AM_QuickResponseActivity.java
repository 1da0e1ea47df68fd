/*
 * Shows the quick-response screen. onCreate inflates the layout, may show a native banner, binds
 * the header views, opens a TinyDB store and hooks the back and add controls to helper listeners
 * built around this activity, then starts DispatchRunnable2 on a new thread.
 * onAddQuickResponseClick builds a dialog with a single-line text field, whose Add button is tied
 * to that field and to a QuickResponseStringCallback holding this activity. The back control and
 * the system back key both end at finish().
 */
package com.beltavel.colorcallerscreen.iosdialpad.activites;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.InputType;
import android.util.TypedValue;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.res.ResourcesCompat;

import com.beltavel.colorcallerscreen.R;
import com.beltavel.colorcallerscreen.iosdialpad.adapter.AM_QuickResponseAdapter;
import com.beltavel.colorcallerscreen.iosdialpad.utils.TinyDB;
import com.beltavel.colorcallerscreen.iosdialpad.views.AutofitRecyclerView;
import com.google.android.material.textview.MaterialTextView;
import com.pesonal.adsdk.AppManage;

import defpackage.QuickResponseClickListener;
import defpackage.QuickResponseSecondClickListener;
import defpackage.QuickResponseTouchListener;
import defpackage.QuickResponseTouchListener2;
import defpackage.QuickResponseStringCallback;
import defpackage.DispatchRunnable2;
import defpackage.EditTextConfirmClickListener;
import defpackage.DialogDismissListener3;

@SuppressLint("WrongConstant")
public class AM_QuickResponseActivity extends AppCompatActivity {

    /**
     * These fields are public, so helpers in other packages that are handed this activity can read
     * and set them.
     */
    public RelativeLayout back_layout;
    public MaterialTextView text_add;
    public AutofitRecyclerView recyclerView;
    public LinearLayout emptyLayout;
    public AM_QuickResponseAdapter ICallQuickResponseAdapter;
    public TinyDB tinyDB;

    public void onBackButtonClick(View view) {
        onBackPressed();
    }

    public void onAddQuickResponseClick(View view) {

        // Created before the dialog so that the Add button's listener below can be given it
        // together with the text field.
        QuickResponseStringCallback stringCallback = new QuickResponseStringCallback(this);

        AlertDialog.Builder builder = new AlertDialog.Builder(new ContextThemeWrapper(this, R.style.AlertDialogCustom));
        builder.setMessage("Add quick response");
        // Back presses and taps outside the dialog do not close it; only Add or Cancel does.
        builder.setCancelable(false);


        final EditText input = new EditText(this);
        input.setSingleLine(true);
        input.setInputType(InputType.TYPE_CLASS_TEXT);
        input.setHint("Message");
        input.setHintTextColor(ResourcesCompat.getColor(getResources(), R.color.gray, null));
        input.setTextColor(ResourcesCompat.getColor(getResources(), R.color.black, null));
        FrameLayout container = new FrameLayout(this);
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, so the field spans the dialog's width and
        // is as tall as its text.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                -1, -2);
        // Margins are 20dp left, 10dp top, 20dp right and 4dp bottom, turned into truncated
        // pixels; at density 2.0 that gives 40, 20, 40 and 8 px.
        params.setMargins((int) TypedValue.applyDimension(TypedValue.
                        COMPLEX_UNIT_DIP, 20, getResources().getDisplayMetrics()),
                (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                        10, getResources().getDisplayMetrics()),
                (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                        20, getResources().getDisplayMetrics()),
                (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                        4, getResources().getDisplayMetrics())
        );
        input.setLayoutParams(params);
        container.addView(input);


        builder.setView(container);

        builder.setPositiveButton("Add", new EditTextConfirmClickListener(input, stringCallback));
        builder.setNegativeButton("Cancel", DialogDismissListener3.INSTANCE);

        AlertDialog dialog = builder.create();
        dialog.show();
        // getButton returns the buttons only once the dialog has been shown, so the styling has to
        // come after show().
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setAllCaps(false);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(getResources().getColor(R.color.colorAccent, null));
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setAllCaps(false);
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(getResources().getColor(R.color.colorAccent, null));
    }


    @Override
    public final void onBackPressed() {
        // finish() is called without super, so back always closes this screen directly.
        finish();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quick_response);
        // The banner loads only while app_nativeBannerAlter is below 1; the speed dial screen's
        // limit is 2, so a value of 1 shows it there but not here.
        if (AppManage.app_nativeBannerAlter < 1) {
            AppManage.getInstance(AM_QuickResponseActivity.this).show_NATIVEBANNER((ViewGroup) findViewById(R.id.native_banner_container), (TextView) findViewById(R.id.txtNoSpace), AppManage.ADMOB_NB1, AppManage.FACEBOOK_NB1);
        }
        back_layout = findViewById(R.id.back_layout);
        text_add = findViewById(R.id.text_add);
        recyclerView = findViewById(R.id.recyclerView);
        emptyLayout = findViewById(R.id.emptyLayout);

        tinyDB = new TinyDB(this);

        back_layout.setOnTouchListener(new QuickResponseTouchListener2(this));
        back_layout.setOnClickListener(new QuickResponseSecondClickListener(this));
        text_add.setOnTouchListener(new QuickResponseTouchListener(this));
        text_add.setOnClickListener(new QuickResponseClickListener(this));


        // Runs DispatchRunnable2 with 0 and this activity off the main thread; onCreate returns
        // without waiting for it.
        new Thread(new DispatchRunnable2(0, this)).start();
    }
}
