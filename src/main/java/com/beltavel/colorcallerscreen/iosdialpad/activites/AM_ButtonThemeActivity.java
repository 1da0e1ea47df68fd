/*
 * Lists the call-button designs found in the btnthumb asset folder in a two-column grid and stores
 * the tapped design in preferences. A tap saves three asset URLs derived from the thumbnail path,
 * then refreshes the adapter so it can show the new choice. The native banner appears only while
 * AppManage.app_nativeBannerAlter is below 3. Back navigation, from the system button or the
 * toolbar home item, simply finishes the activity.
 */
package com.beltavel.colorcallerscreen.iosdialpad.activites;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.beltavel.colorcallerscreen.CallerId.utils.Preference;
import com.beltavel.colorcallerscreen.R;
import com.beltavel.colorcallerscreen.iosdialpad.adapter.AM_CallButtonAdapter;
import com.beltavel.colorcallerscreen.iosdialpad.views.RecyclerTouchListener;
import com.pesonal.adsdk.AppManage;

import defpackage.ThemeBackClickListener;

import java.io.IOException;
import java.util.ArrayList;

public class AM_ButtonThemeActivity extends AppCompatActivity {

    /**
     * Set to this in onCreate and passed to RecyclerTouchListener as its context.
     */
    public AM_ButtonThemeActivity activity;

    public RecyclerView recyclerView;
    public TextView headerText;
    /**
     * Points at thumbPaths once at least one asset name has been read. The adapter and the click
     * handler both index into it by grid position.
     */
    public ArrayList<String> thumbPathList;
    public Preference mPreference;

    public final ArrayList<String> thumbPaths = new ArrayList<>();

    public void onBackClick(View view) {
        onBackPressed();
    }

    @Override
    public final void onBackPressed() {
        // Finishes with no extra work. onBackClick and the toolbar home item both end here.
        finish();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_button_theme);

        if (AppManage.app_nativeBannerAlter < 3) {
            ViewGroup frameLayout = (ViewGroup) findViewById(R.id.native_banner_container);
            TextView txtNoSpace = (TextView) findViewById(R.id.txtNoSpace);
            AppManage.getInstance(AM_ButtonThemeActivity.this).show_NATIVEBANNER(frameLayout, txtNoSpace,AppManage.ADMOB_NB1,AppManage.FACEBOOK_NB1);
        }

        findViewById(R.id.loutBack).setOnClickListener(new ThemeBackClickListener(this));

        mPreference = new Preference(AM_ButtonThemeActivity.this);
        activity = AM_ButtonThemeActivity.this;

        headerText = findViewById(R.id.my_header_text);
        recyclerView = findViewById(R.id.rcvcall);

        int screenWidth = getResources().getDisplayMetrics().widthPixels;
        int screenHeight = getResources().getDisplayMetrics().heightPixels;
        headerText.setText(R.string.cbtn);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));

        // Cleared first so the list holds only the names read in this run.
        thumbPaths.clear();
        String[] thumbName = {};
        // AssetManager.list returns bare file names such as "a.png", which are prefixed below to
        // make asset-relative paths like "btnthumb/a.png". On IOException the array stays empty.
        try {
            thumbName = this.getApplicationContext().getResources().getAssets()
                    .list("btnthumb");
        } catch (IOException e) {
            e.printStackTrace();
        }
        for (String thumb : thumbName) {
            thumbPathList = thumbPaths;
            thumbPathList.add("btnthumb/" + thumb);
        }

        AM_CallButtonAdapter adapter = new AM_CallButtonAdapter(this, thumbPathList);
        recyclerView.setAdapter(adapter);
        recyclerView.addOnItemTouchListener(new RecyclerTouchListener(activity,
                recyclerView,
                new RecyclerTouchListener.ClickListener() {
                    @Override
                    public void onClick(View view, int position) {
                        // Stores the tapped design: the adapter marks it by its thumbnail, the call
                        // screens load the answer and decline images of the same name ("default"
                        // keeps the slider).
                        String path = thumbPathList.get(position);
                        mPreference.setString("SelectedCall", "file:///android_asset/" + path);
                        mPreference.setString("CallGreen", "file:///android_asset/" + path.replace("btnthumb/", "btngreen/"));
                        mPreference.setString("CallRed", "file:///android_asset/" + path.replace("btnthumb/", "btnred/"));
                        // A full refresh lets every cell redraw against the new SelectedCall
                        // value.
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onLongClick(View view, int position) {
                    }
                }));
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem menuItem) {
        // Only the toolbar home item is handled here. Every other item goes to the superclass.
        if (menuItem.getItemId() != android.R.id.home) {
            return super.onOptionsItemSelected(menuItem);
        }
        onBackPressed();
        return true;
    }
}
