/*
 * Lets the user pick light, dark or follow-system theme and applies the choice only on save. Picks
 * are stored in the systemTheme preference as 100 (system), 101 (light) or 102 (dark). They are
 * mapped to the AppCompatDelegate night-mode values -1, 1 and 2. setMode reloads the stored choice
 * on create and on every resume, and showMode keeps a single check icon visible.
 */
package com.beltavel.colorcallerscreen.iosdialpad.activites;

import android.annotation.SuppressLint;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;

import com.beltavel.colorcallerscreen.CallerId.utils.Preference;
import com.beltavel.colorcallerscreen.R;
import com.google.android.material.textview.MaterialTextView;
import com.pesonal.adsdk.AppManage;

import defpackage.DarkModeClickListener;
import defpackage.DarkModeClickListener2;
import defpackage.DarkModeClickListener3;
import defpackage.DarkModeSecondClickListener;
import defpackage.DarkModeSecondClickListener2;

@SuppressLint({"WrongConstant"})
public class AM_DarkModeActivity extends AppCompatActivity {

    public RelativeLayout loutDefault;
    public ImageView iv_light;
    public ImageView iv_dark;
    public ImageView iv_default;
    public Preference preference;
    public MaterialTextView text_save;
    public MaterialTextView tv_light;
    public MaterialTextView tv_dark;
    public MaterialTextView tv_default;
    public RelativeLayout back_layout;
    // AppCompatDelegate night mode to apply on save.
    public int mode;
    // Preference code saved together with mode.
    public int prefMode;

    public void onBackClick(View view) {
        onBackPressed();
    }


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate( savedInstanceState );

        setContentView( R.layout.activity_dark_mode);

        if (AppManage.app_nativeAlter < 3) {
            AppManage.getInstance( this ).show_NATIVE( ( ViewGroup ) findViewById( R.id.ad_native ), ( TextView ) findViewById( R.id.txtNoSpace ), AppManage.ADMOB_N1, AppManage.FACEBOOK_N1 );
        }

        back_layout = ( RelativeLayout ) findViewById( R.id.back_layout );
        loutDefault = ( RelativeLayout ) findViewById( R.id.loutDefault );
        text_save = ( MaterialTextView ) findViewById( R.id.text_save );
        tv_light = ( MaterialTextView ) findViewById( R.id.tv_light );
        tv_dark = ( MaterialTextView ) findViewById( R.id.tv_dark );
        tv_default = ( MaterialTextView ) findViewById( R.id.tv_default );

        iv_light = ( ImageView ) findViewById( R.id.iv_light );
        iv_dark = ( ImageView ) findViewById( R.id.iv_dark );
        iv_default = ( ImageView ) findViewById( R.id.iv_default );

        preference = new Preference( this );


        back_layout.setOnClickListener( new DarkModeClickListener( this ) );
        text_save.setOnClickListener( new DarkModeClickListener2( this ) );
        tv_light.setOnClickListener( new DarkModeSecondClickListener2( this ) );
        tv_dark.setOnClickListener( new DarkModeClickListener3( this ) );
        tv_default.setOnClickListener( new DarkModeSecondClickListener( this ) );

        setMode();
    }

    // Applies and persists the pending pick together; the row clicks only change mode, prefMode
    // and the icon.
    public void onSaveClick(View view) {
        AppCompatDelegate.setDefaultNightMode( mode );
        preference.setInteger( "systemTheme", prefMode );
    }

    @Override
    public final void onResume() {
        super.onResume();
        try {
            // Reloading here drops any pick that was not saved before leaving.
            setMode();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void setMode() {
        int def = 101;
        // Follow-system is offered only on API 29 and up (0 is VISIBLE, 8 is GONE), and it is also
        // the default there; older versions default to light.
        loutDefault.setVisibility( Build.VERSION.SDK_INT >= 29 ? 0 : 8 );
        if (Build.VERSION.SDK_INT >= 29) {
            def = 100;
        }
        prefMode = def;
        // Any stored value other than 100, 101 or 102 leaves mode and the icons as they were.
        prefMode = Integer.valueOf( preference.pref.getInt( "systemTheme", def ) );
        int i = prefMode;
        if (i == 100) {
            mode = -1;
            showMode( iv_default );
        } else if (i == 101) {
            mode = 1;
            showMode( iv_light );
        } else if (i == 102) {
            mode = 2;
            showMode( iv_dark );
        }
    }

    public void onLightClick(View view) {
        showMode( iv_light );
        mode = 1;
        prefMode = 101;
    }

    public void onDarkClick(View view) {
        showMode( iv_dark );
        mode = 2;
        prefMode = 102;
    }

    public void onDefaultClick(View view) {
        showMode( iv_default );
        mode = -1;
        prefMode = 100;
    }

    // Hides all three icons before showing the chosen one, so exactly one is visible.
    public final void showMode( ImageView imageView ) {


        iv_light.setVisibility( View.GONE );
        iv_dark.setVisibility( View.GONE );
        iv_default.setVisibility( View.GONE );
        imageView.setVisibility( View.VISIBLE );

    }

    @Override
    public final void onBackPressed() {
        finish();
    }
}
