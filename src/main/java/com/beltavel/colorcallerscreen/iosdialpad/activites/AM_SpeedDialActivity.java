/*
 * Shows the speed dial screen. onCreate inflates the layout, may show a native banner, binds the
 * back control and the list, opens a TinyDB store, wires the back control to two helper listeners
 * and starts SpeedDialLoaderTask on a new thread. The list of models and the result launcher are
 * public fields, so code given this activity can use them, and back ends at finish().
 */
package com.beltavel.colorcallerscreen.iosdialpad.activites;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;

import com.beltavel.colorcallerscreen.R;
import com.beltavel.colorcallerscreen.iosdialpad.activityResult.BetterActivityResult;
import com.beltavel.colorcallerscreen.iosdialpad.adapter.AM_SpeedDialAdapter;
import com.beltavel.colorcallerscreen.iosdialpad.model.SpeedDialModel;
import com.beltavel.colorcallerscreen.iosdialpad.utils.TinyDB;
import com.beltavel.colorcallerscreen.iosdialpad.views.AutofitRecyclerView;
import com.pesonal.adsdk.AppManage;

import defpackage.SpeedDialClickListener;
import defpackage.BackLayoutTouchListener;
import defpackage.SpeedDialLoaderTask;

import java.util.ArrayList;

@SuppressLint("WrongConstant")
public class AM_SpeedDialActivity extends AppCompatActivity {

    public TinyDB tinyDB;
    public RelativeLayout back_layout;
    public AutofitRecyclerView recyclerView;
    public AM_SpeedDialAdapter ICallSpeedDialAdapter;
    /**
     * Final, so the list object stays the same for the activity's life, though its contents can
     * change.
     */
    public final ArrayList<SpeedDialModel> speedDialModels = new ArrayList<>();


    /**
     * Built in a field initializer, so registerForActivityResult runs during construction, before
     * the activity starts, as the Activity Result API requires; registering once started would
     * throw.
     */
    public final BetterActivityResult<Intent, ActivityResult> activityLauncher = new BetterActivityResult<>(this, new ActivityResultContracts.StartActivityForResult());

    public void onBackButtonClick(View view) {
        onBackPressed();
    }

    @Override
    public final void onBackPressed() {
        finish();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_speed_dial);
        // The banner appears only while app_nativeBannerAlter is below 2, for example 0 or 1.
        if (AppManage.app_nativeBannerAlter < 2) {
            AppManage.getInstance(AM_SpeedDialActivity.this).show_NATIVEBANNER((ViewGroup) findViewById(R.id.native_banner_container), (TextView) findViewById(R.id.txtNoSpace), AppManage.ADMOB_NB1, AppManage.FACEBOOK_NB1);
        }
        back_layout = findViewById(R.id.back_layout);
        recyclerView = findViewById(R.id.recyclerView);

        tinyDB = new TinyDB(this);

        back_layout.setOnTouchListener(new BackLayoutTouchListener(this));
        back_layout.setOnClickListener(new SpeedDialClickListener(this));

        // The loader runs off the main thread, and onCreate does not wait for it.
        new Thread(new SpeedDialLoaderTask(this)).start();
    }
}
