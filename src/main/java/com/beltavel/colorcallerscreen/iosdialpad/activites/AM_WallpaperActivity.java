package com.beltavel.colorcallerscreen.iosdialpad.activites;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.addisonelliott.segmentedbutton.SegmentedButtonGroup;
import com.beltavel.colorcallerscreen.CallerId.utils.Constant;
import com.beltavel.colorcallerscreen.CallerId.utils.Preference;
import com.beltavel.colorcallerscreen.R;
import com.beltavel.colorcallerscreen.iosdialpad.adapter.AM_CategoriesVideoAdapter;
import com.beltavel.colorcallerscreen.iosdialpad.adapter.AM_CollapseCategoryAdapter;
import com.beltavel.colorcallerscreen.iosdialpad.adapter.AM_HomeAdapter;
import com.beltavel.colorcallerscreen.iosdialpad.adapter.AM_ImageThumbAdapter;
import com.beltavel.colorcallerscreen.iosdialpad.adapter.SectionOrderComparator;
import com.beltavel.colorcallerscreen.iosdialpad.adapter.SectionedGridRecyclerViewAdapter;
import com.beltavel.colorcallerscreen.iosdialpad.model.Item;
import com.beltavel.colorcallerscreen.iosdialpad.services.NetworkChangeReceiver;
import com.google.android.material.appbar.AppBarLayout;

import defpackage.ServiceCallFunction;
import defpackage.WallpaperClickListener;
import defpackage.WallpaperClickListener2;
import defpackage.WallpaperSecondClickListener;
import defpackage.WallpaperTabListener;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Call-theme gallery with a video tab (category tiles in the header, category chips in the
 * collapsed bar, each category's videos under its name) and a photo tab (a gallery tile plus the
 * catalogue's pictures). The catalogue comes from the remote API through
 * ServiceCallFunction and is kept in preferences: "list" maps each video category to its thumbnail
 * names, "url" and "imgUrl" are the base URLs, "imgCnt" the number of pictures.
 */
public class AM_WallpaperActivity extends AppCompatActivity implements NetworkChangeReceiver.OnNetworkReadyListener {
    public Preference n;
    public Preference prefs;
    public String contactNumber = "checkNum";
    public AppBarLayout appbarLayout;
    public View collapsedTitle, collapsedToolbar, expandedHeader;
    public SegmentedButtonGroup buttonGroup_wallpaper;
    public RelativeLayout rl_photo, rl_video;
    public RecyclerView rcvPhoto, rcvVideo, rcvCategory, rcvCollapseCategory;
    public View loutProgressBar, loutNoData;
    public NetworkChangeReceiver networkChangeReceiver;
    private Disposable fetchDisposable;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wallpaper);
        n = new Preference(this);
        prefs = n;
        // A contact number means the chosen theme is for that contact only.
        if (getIntent().getStringExtra("ContactNumber") != null) {
            contactNumber = getIntent().getStringExtra("ContactNumber");
        }
        findViewId();
        findViewById(R.id.loutBack).setOnClickListener(new WallpaperClickListener2(this));

        appbarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int offset) {
                appBarLayout.post(new WallpaperActivity$ThemeFragment$$Lambda$1(AM_WallpaperActivity.this, appBarLayout, offset));
            }
        });
        buttonGroup_wallpaper.setSelectionAnimationDuration(200);
        buttonGroup_wallpaper.setOnPositionChangedListener(new WallpaperTabListener(this));
        rl_photo.setVisibility(View.GONE);

        if (prefs.getString("list") != null) {
            settabdata();
        }
        // Each opening asks for a newer catalogue; without a network the saved one stays.
        if (Constant.isOnline(this)) {
            fetchRemoteData();
        } else if (prefs.getString("list") == null) {
            settabdata();
            Constant.open(this);
        }
        // Loads the catalogue once the network comes back, if it was never loaded.
        networkChangeReceiver = new NetworkChangeReceiver(this);
        registerReceiver(networkChangeReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    public final void findViewId() {
        appbarLayout = findViewById(R.id.appbarLayout);
        collapsedTitle = findViewById(R.id.collapsedTitle);
        collapsedToolbar = findViewById(R.id.collapsedToolbar);
        expandedHeader = findViewById(R.id.expandedHeader);
        buttonGroup_wallpaper = findViewById(R.id.buttonGroup_wallpaper);
        rl_photo = findViewById(R.id.rl_photo);
        rl_video = findViewById(R.id.rl_video);
        rcvPhoto = findViewById(R.id.rcvPhoto);
        rcvVideo = findViewById(R.id.rcvVideo);
        rcvCategory = findViewById(R.id.rcvCategory);
        rcvCollapseCategory = findViewById(R.id.rcvCollapseCategory);
        loutProgressBar = findViewById(R.id.loutProgressBar);
        loutNoData = findViewById(R.id.loutNoData);
        rcvPhoto.setLayoutManager(new GridLayoutManager(this, 3));
        rcvVideo.setLayoutManager(new GridLayoutManager(this, 2));
        rcvCategory.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        rcvCollapseCategory.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        findViewById(R.id.loutBackCollapsed).setOnClickListener(new WallpaperClickListener(this));
        findViewById(R.id.txtRetry).setOnClickListener(new WallpaperSecondClickListener(this));
    }

    public void onBackClick(View view) {
        onBackPressed();
    }

    public void onRetryClick(View view) {
        if (Constant.isOnline(this)) {
            fetchRemoteData();
        } else {
            Constant.open(this);
        }
    }

    /**
     * Asks the API for the catalogue on the io thread; ServiceCallFunction stores the answer in
     * the preferences, and both tabs are filled from them afterwards. A request already running is
     * not repeated.
     */
    public final void fetchRemoteData() {
        if (loutProgressBar.getVisibility() == View.VISIBLE) {
            return;
        }
        loutProgressBar.setVisibility(View.VISIBLE);
        Observable.just("")
                .flatMap(new ServiceCallFunction(this, new AtomicReference(), new AtomicBoolean(false)))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Object>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        fetchDisposable = d;
                    }

                    @Override
                    public void onNext(Object o) {
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        loutProgressBar.setVisibility(View.GONE);
                        settabdata();
                    }

                    @Override
                    public void onComplete() {
                        loutProgressBar.setVisibility(View.GONE);
                        settabdata();
                    }
                });
    }

    /**
     * Fills both tabs from the saved catalogue. "Abstract" starts with the built-in default, as in
     * the category screen. Video thumbnails sit at url/category/thum/name,
     * pictures at imgUrl/number.jpg with their thumbnails at imgUrl/thum/number.jpg. The first
     * entry of the photo lists is the gallery tile.
     */
    public final void settabdata() {
        String list = prefs.getString("list");
        loutNoData.setVisibility(list == null ? View.VISIBLE : View.GONE);
        if (list == null) {
            return;
        }
        ArrayList<Item> categories = new ArrayList<>();
        ArrayList<String> categoryNames = new ArrayList<>();
        ArrayList<String> videoNames = new ArrayList<>();
        ArrayList<String> folderNames = new ArrayList<>();
        ArrayList<SectionedGridRecyclerViewAdapter.Section> sections = new ArrayList<>();
        try {
            JSONObject json = new JSONObject(list);
            Iterator<String> keys = json.keys();
            while (keys.hasNext()) {
                String category = keys.next();
                JSONArray names = json.getJSONArray(category);
                if (names.length() > 0) {
                    Item item = new Item();
                    item.category = category;
                    item.thumbnail = names.getString(0);
                    categories.add(item);
                    categoryNames.add(category);
                    sections.add(new SectionedGridRecyclerViewAdapter.Section(videoNames.size(), category));
                    if (category.equalsIgnoreCase("Abstract")) {
                        videoNames.add("IOSDefault.jpg");
                        folderNames.add(category);
                    }
                    for (int i = 0; i < names.length(); i++) {
                        videoNames.add(names.getString(i));
                        folderNames.add(category);
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String url = prefs.getString("url");
        rcvCategory.setAdapter(new AM_CategoriesVideoAdapter(this, categories, url, contactNumber));
        rcvCollapseCategory.setAdapter(new AM_CollapseCategoryAdapter(this, categoryNames, contactNumber));
        SectionedGridRecyclerViewAdapter videos = new SectionedGridRecyclerViewAdapter(this, rcvVideo,
                new AM_HomeAdapter(this, videoNames, folderNames, url, rl_video, contactNumber), contactNumber);
        // A header sits before its category's first video, each earlier header moving it down one.
        Collections.sort(sections, new SectionOrderComparator());
        for (int i = 0; i < sections.size(); i++) {
            sections.get(i).firstPosition = sections.get(i).order + i;
            videos.mSections.put(sections.get(i).firstPosition, sections.get(i));
        }
        rcvVideo.setAdapter(videos);

        String imgUrl = prefs.getString("imgUrl");
        ArrayList<String> thumbs = new ArrayList<>();
        ArrayList<String> images = new ArrayList<>();
        thumbs.add("gallery");
        images.add("gallery");
        int count = n.getInteger("imgCnt");
        for (int i = 1; i <= count; i++) {
            thumbs.add(imgUrl + "/thum/" + i + ".jpg");
            images.add(imgUrl + "/" + i + ".jpg");
        }
        rcvPhoto.setAdapter(new AM_ImageThumbAdapter(this, thumbs, images, contactNumber));
    }

    /**
     * Makes the view visible and fades it in over 200 ms, replacing any pending hide listener.
     */
    public final void show(final View view) {
        view.setVisibility(View.VISIBLE);
        view.animate().alpha(1).setDuration(200).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
            }
        });
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 40: a picture from the system picker, copied into the app's files so the preview can
        // blur and apply it. The "fromGallery" name lets the photo tab mark it once applied.
        if (requestCode == 40 && resultCode == RESULT_OK && data != null && data.getData() != null) {
            String title = "fromGallery" + System.currentTimeMillis();
            File file = new File(getFilesDir(), title + ".jpg");
            try (InputStream in = getContentResolver().openInputStream(data.getData());
                 OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                int read;
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                }
            } catch (Exception e) {
                e.printStackTrace();
                return;
            }
            Intent intent = new Intent(this, AM_PreviewSetActivity.class);
            intent.putExtra("title", title);
            intent.putExtra("ImageCropPath", file.getAbsolutePath());
            intent.putExtra("ext", ".jpg");
            intent.putExtra("custom", true);
            intent.putExtra("ContactNumber", contactNumber);
            startActivityForResult(intent, 9);
        } else if (rcvPhoto.getAdapter() != null && rcvVideo.getAdapter() != null) {
            // Back from a preview or a category: the applied theme's mark may have moved.
            rcvPhoto.getAdapter().notifyDataSetChanged();
            rcvVideo.getAdapter().notifyDataSetChanged();
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (fetchDisposable != null) {
            fetchDisposable.dispose();
        }
        if (networkChangeReceiver != null) {
            unregisterReceiver(networkChangeReceiver);
        }
    }
}
