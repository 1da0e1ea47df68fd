/*
 * Shows the block list screen, with an optional native banner, a back control and an add control
 * that opens a two-option type dialog. On every resume it checks DefaultUtils.isAppDefaultSet.
 * When that check is true, it loads the list off the main thread with RxJava and hands the result
 * to the observer classes. Otherwise it opens the permission screen and closes itself. Touch and
 * click handling is delegated to listener objects that are built with this activity.
 */
package com.beltavel.colorcallerscreen.iosdialpad.activites;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.beltavel.colorcallerscreen.R;
import com.beltavel.colorcallerscreen.iosdialpad.adapter.AM_BlockListAdapter;
import com.beltavel.colorcallerscreen.iosdialpad.observer.BlocklistAsyncObserver;
import com.beltavel.colorcallerscreen.iosdialpad.observer.BlocklistAsyncObserver$1;
import com.beltavel.colorcallerscreen.iosdialpad.utils.DefaultUtils;
import com.beltavel.colorcallerscreen.iosdialpad.utils.DialogUtils;
import com.beltavel.colorcallerscreen.iosdialpad.views.AutofitRecyclerView;
import com.google.android.material.textview.MaterialTextView;
import com.pesonal.adsdk.AppManage;

import defpackage.BlockListBackClickListener;
import defpackage.BlockListAddClickListener;
import defpackage.BlockListAddTouchListener;
import defpackage.BlockListBackTouchListener;
import defpackage.BlockListObserverListener;
import defpackage.BlockListOptionListener;
import defpackage.BlocklistLoadFunction;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Arrays;

@SuppressLint({"WrongConstant"})
public class AM_BlockListActivity extends AppCompatActivity {
    public RelativeLayout back_layout;
    public AM_BlockListAdapter ICallBlockListAdapter;
    public MaterialTextView text_add;
    public LinearLayout emptyLayout;
    public AutofitRecyclerView recyclerView;
    // Labels for the add dialog. onCreate copies them into optionList, which is the list the
    // dialog shows.
    public final String[] strings = new String[]{"Add contact manually", "Import from contact"};
    public final ArrayList<String> optionList = new ArrayList();

    public void onBackClick(View view) {
        onBackPressed();
    }

    // Opens the "Select Type" dialog over optionList. The chosen option is handled by a
    // BlockListOptionListener that holds this activity.
    public void onAddClick(View view) {
        DialogUtils.openOptionDialog(AM_BlockListActivity.this, "Select Type", optionList, new BlockListOptionListener(this));
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_block_list);
        // The native banner is requested only while AppManage.app_nativeBannerAlter is below 3.
        // Otherwise the container stays as laid out.
        if (AppManage.app_nativeBannerAlter < 3) {
            ViewGroup frameLayout = (ViewGroup) findViewById(R.id.native_banner_container);
            TextView txtNoSpace = (TextView) findViewById(R.id.txtNoSpace);
            AppManage.getInstance(AM_BlockListActivity.this).show_NATIVEBANNER(frameLayout, txtNoSpace,AppManage.ADMOB_NB1,AppManage.FACEBOOK_NB1);
        }

        back_layout = (RelativeLayout) findViewById(R.id.back_layout);
        text_add = (MaterialTextView) findViewById(R.id.text_add);
        recyclerView = (AutofitRecyclerView) findViewById(R.id.recyclerView);
        emptyLayout = (LinearLayout) findViewById(R.id.emptyLayout);
        // onCreate runs once per activity instance, so optionList is filled only once and collects
        // no duplicates.
        optionList.addAll(Arrays.asList(strings));
        back_layout.setOnTouchListener(new BlockListBackTouchListener(this));
        back_layout.setOnClickListener(new BlockListBackClickListener(this));
        text_add.setOnTouchListener(new BlockListAddTouchListener(this));
        text_add.setOnClickListener(new BlockListAddClickListener(this));
    }

    @Override
    public final void onResume() {
        super.onResume();
        // This runs on every resume, so the default check is repeated and the list is reloaded
        // each time the user returns from another screen.
        if (DefaultUtils.isAppDefaultSet(this)) {
            BlocklistAsyncObserver blocklistAsyncObserver = new BlocklistAsyncObserver(this);
            BlockListObserverListener blockListObserverListener = new BlockListObserverListener(this);
            // The single empty item only triggers BlocklistLoadFunction. Loading runs on the io
            // scheduler and results are delivered on the main thread, where views may be changed.
            Observable.just("").flatMap(new BlocklistLoadFunction(blocklistAsyncObserver))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new BlocklistAsyncObserver$1(blocklistAsyncObserver, blockListObserverListener));
            return;
        }
        // Without the default setting, the permission screen replaces this one. finish removes
        // this screen from the back stack, so back does not return here.
        startActivity(new Intent(this, AM_ColorCallPermissionActivity.class));
        finish();
    }
}
