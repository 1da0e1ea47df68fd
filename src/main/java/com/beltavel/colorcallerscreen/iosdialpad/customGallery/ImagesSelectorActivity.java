/*
 * onCreate builds the picture grid and the folder list, then runs ImageScanFunction on the io
 * thread behind a progress view. When the scan completes, the folder list is attached and the grid
 * refreshed on the main thread. A folder choice arrives through onFolderItemInteraction, which
 * switches the grid to the chosen folder's pictures. The scan's Disposable is held so that
 * onDestroy can cancel a scan still running.
 */
package com.beltavel.colorcallerscreen.iosdialpad.customGallery;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.beltavel.colorcallerscreen.CallerId.utils.Constant;
import com.beltavel.colorcallerscreen.R;
import com.beltavel.colorcallerscreen.iosdialpad.customGallery.dragRv.DragSelectRecyclerView;
import com.beltavel.colorcallerscreen.iosdialpad.customGallery.models.FolderListContent;
import com.beltavel.colorcallerscreen.iosdialpad.customGallery.rvmargin.LayoutMarginDecoration;

import defpackage.ImageScanFunction;
import defpackage.ImagesSelectorClickListener;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * In-app picture picker. The device's pictures are scanned on the io thread into folders (all
 * pictures first, then one per directory); the grid shows the selected folder, and a tap returns
 * the picture's content URI in "selector_results".
 */
public class ImagesSelectorActivity extends AppCompatActivity implements OnFolderRecyclerViewInteractionListener {
    /**
     * MediaStore column names for the picture query: file path, display name, time added and row
     * id.
     */
    public final String[] projections = {"_data", "_display_name", "date_added", "_id"};
    public FolderListContent folderListContent;
    public ImageRecyclerViewAdapter imageRecyclerViewAdapter;
    public FolderRecyclerViewAdapter folderRecyclerViewAdapter;
    public DragSelectRecyclerView rvImages;
    public RecyclerView rvFolders;
    public View loutProgressBar;
    private Disposable scanDisposable;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_images_selector);
        // Created before the folder adapter, which is given this same object when it is built.
        folderListContent = new FolderListContent();
        findViewById(R.id.selector_back).setOnClickListener(new ImagesSelectorClickListener(this));
        loutProgressBar = findViewById(R.id.loutProgressBar);

        rvImages = findViewById(R.id.rvImages);
        rvImages.setLayoutManager(new GridLayoutManager(this, 3));
        // The margin decoration is given 3, matching the grid's span count, and a 2dp margin
        // converted to pixels.
        rvImages.addItemDecoration(new LayoutMarginDecoration(3, Constant.dpToPx(2)));
        imageRecyclerViewAdapter = new ImageRecyclerViewAdapter(this);
        // The grid is attached at once but stays empty until mValues is replaced.
        rvImages.setAdapter(imageRecyclerViewAdapter);

        rvFolders = findViewById(R.id.rvFolders);
        rvFolders.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        // The folder adapter is built now but attached only in onComplete.
        folderRecyclerViewAdapter = new FolderRecyclerViewAdapter(folderListContent, this);

        // The progress view stays visible until the scan ends in either onError or onComplete.
        loutProgressBar.setVisibility(View.VISIBLE);
        // Observable.just("") emits a single trigger. subscribeOn runs ImageScanFunction on the io
        // thread, and observeOn delivers the observer's callbacks on the main thread.
        Observable.just("")
                .flatMap(new ImageScanFunction(this))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Object>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Kept so that onDestroy can dispose a scan that has not finished.
                        scanDisposable = d;
                    }

                    @Override
                    public void onNext(Object o) {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On error only the progress view is hidden, and the folder list is never
                        // attached.
                        e.printStackTrace();
                        loutProgressBar.setVisibility(View.GONE);
                    }

                    // The folder list is attached only now, once the scan no longer adds folders.
                    @Override
                    public void onComplete() {
                        loutProgressBar.setVisibility(View.GONE);
                        rvFolders.setAdapter(folderRecyclerViewAdapter);
                        // Redraws the grid from whatever mValues holds at this point.
                        imageRecyclerViewAdapter.notifyDataSetChanged();
                    }
                });
    }

    @Override
    protected void onDestroy() {
        // Once disposed, the observer receives no callback, so a scan that finishes later does not
        // touch the destroyed activity's views.
        if (scanDisposable != null) {
            scanDisposable.dispose();
        }
        super.onDestroy();
    }

    public void onBackClick(View view) {
        finish();
    }

    @Override
    public final void onFolderItemInteraction() {
        // The grid shares the selected folder's own list object, not a copy.
        imageRecyclerViewAdapter.mValues = folderListContent.selectedFolder.mImages;
        imageRecyclerViewAdapter.notifyDataSetChanged();
        // Scrolls back to the top so the new folder starts at its first picture rather than at the
        // old scroll offset.
        rvImages.scrollToPosition(0);
    }
}
