/*
 * Previews a video or .jpg image as a call-screen background over an incoming-call style layout,
 * and applies it either as the global choice or to chosen phone numbers. onCreate reads the item
 * from intent extras and takes one of three paths: it plays a copy already in the app's private
 * folder, downloads the file through an Rx chain in ProgressVideoDownload, or shows a picked local
 * image when no thumb URL arrives. Applying stores the path in Preference for the global setting,
 * or in the "VideoSave" preferences keyed by phone number. That path is the original file, or a
 * blurred JPEG copy that checkBlurValue writes when blur is on. When the flash preference is on, a
 * Handler runnable blinks the torch until FlashOff removes it on back or destroy.
 */
package com.beltavel.colorcallerscreen.iosdialpad.activites;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.hardware.camera2.CameraManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.StatFs;
import android.provider.Settings;
import android.util.Log;
import android.view.Gravity;
import android.view.MenuInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.beltavel.colorcallerscreen.CallerId.utils.Constant;
import com.beltavel.colorcallerscreen.CallerId.utils.Preference;
import com.beltavel.colorcallerscreen.CallerId.utils.PreferenceUtils;
import com.beltavel.colorcallerscreen.CallerId.utils.Utility;
import com.beltavel.colorcallerscreen.R;
import com.beltavel.colorcallerscreen.VideoCropClip.PurePlayerViewX.PurePlayerView;
import com.beltavel.colorcallerscreen.iosdialpad.utils.BlurTransformation;
import com.ncorti.slidetoact.SlideToActView;

import defpackage.ReportIssueMenuListener;
import defpackage.OpenDefaultAppClickListener;
import defpackage.DownloadFunction;
import defpackage.DismissDialogRunnable2;
import defpackage.PreviewPauseRunnable;
import defpackage.BlurWallpaperTask;
import defpackage.FinishOnDismissListener;
import defpackage.PreviewSetClickListener;
import defpackage.PreviewSetFirstClickListener;
import defpackage.PreviewSetSecondClickListener;
import defpackage.PreviewSetClickListener2;
import defpackage.SetVideoDefaultClickListener;
import defpackage.PreviewSetConfirmListener;
import defpackage.PreviewSetLambdaClickListener;
import defpackage.PreviewSetClickListener3;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.internal.operators.observable.ObservableJust;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Map;

/**
 * Fields are public; ProgressUpdateRunnable reads progressBar, txtLoadingProcess and progressValue
 * directly, and the listener classes are constructed with this activity.
 */
@SuppressLint("WrongConstant")
public class AM_PreviewSetActivity extends AppCompatActivity {

    public AppCompatButton btnSetForAll, btnBlur;
    public ImageView thumbImage;
    /**
     * path only picks the branch in onCreate: non-null plays a stored or downloaded file, null
     * hides the thumbnail. fileName is title plus extension, e.g. "Sky" and ".mp4" give "Sky.mp4",
     * the name looked up in and written to appDir. ContactNumber "checkNum" selects the contact
     * dialog; any other value is a number to apply to directly.
     */
    public String path, thumbUrl, extension, fileName, ContactNumber;
    /**
     * Stays null until a playable file or picked image is known; onBackPressed treats null as an
     * unfinished download and deletes fileName from appDir.
     */
    public String videoPath = null;
    public File appDir;
    public PurePlayerView videoView;
    public RelativeLayout videoLayout;
    /**
     * hasResult mirrors the "result" preference; needsDownload starts true and is cleared when a
     * local copy or the bundled default is found.
     */
    public Boolean hasResult, needsDownload = true;
    /**
     * listData holds the saved "listData" preference, compared with thumbUrl to tell whether this
     * item is the one already applied; resourcePath is the local file played when no download is
     * needed.
     */
    public String listData, title, resourcePath = "";
    public ArrayList listFiles;
    public LinearLayout bottomLayout, backLayout, buttonLayout, mailReportLayout;
    public RelativeLayout incomingLayout;
    public SlideToActView slideToAnswer;
    public ImageView acceptImage, declineImage, themeBackground;
    /**
     * Slide-in animations, replayed whenever the panels reappear.
     */
    public Animation slideright, slideDown;
    public AM_PreviewSetActivity activity;
    /**
     * True while backLayout and bottomLayout are shown; togglePanels flips it.
     */
    public Boolean fCheck = true;
    public Handler handler;
    /**
     * getFlashOnOff is the "flash" preference read once in onCreate; torchOn tracks the state last
     * set successfully through setTorchMode.
     */
    public boolean getFlashOnOff;
    public CameraManager mCameraManager;
    public String mCameraId;
    public boolean torchOn;
    public Preference mPreference;
    /**
     * Created only when playback starts, so FlashOff may run before it exists.
     */
    public Runnable torchRunnable;
    public LinearLayout loutProgressBar;
    public ProgressBar progressBar;
    public TextView txtLoadingProcess;
    public File RFile;
    /**
     * isBlur is flipped by toggleBlur and decides whether checkBlurValue writes a blurred JPEG;
     * isCustom comes from the "custom" extra and picks how toggleBlur blurs.
     */
    public boolean isBlur = false;
    public boolean isCustom = false;
    /**
     * Matched in onActivityResult for the result that carries CheckAllSelect or the Data_V number
     * list.
     */
    public final int requestCode = 101;

    public final String fontName = "Roboto-Medium.ttf";

    @SuppressLint("SetTextI18n")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_preview_set);
        // XOR toggles the two layout flags: a flag that is clear becomes set and one already set
        // is cleared, so the outcome depends on the decor view's current flags.
        getWindow().getDecorView().setSystemUiVisibility(getWindow().getDecorView().getSystemUiVisibility() ^ View.SYSTEM_UI_FLAG_LAYOUT_STABLE ^ View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        mPreference = new Preference(this);
        // Must run before any Glide.with(activity) call below, since it is what assigns activity.
        findViewById();

        Typeface tf = Typeface.createFromAsset(getAssets(), fontName);
        btnSetForAll.setTypeface(tf);

        // A missing "ContactNumber" extra throws at its equals check; the catch at the end then
        // skips every later step, including the click listeners.
        try {

            title = getIntent().getStringExtra("title");
            path = getIntent().getStringExtra("path");
            thumbUrl = getIntent().getStringExtra("thumb");
            extension = getIntent().getStringExtra("ext");
            isCustom = getIntent().getBooleanExtra("custom", false);
            getIntent().getIntExtra("videoIndex", 0);

            thumbImage.setVisibility(View.VISIBLE);
            getFlashOnOff = mPreference.pref.getBoolean("flash", false);


            handler = new Handler();
            getApplicationContext().getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH);
            // An empty camera list or a missing service is caught here; mCameraId then stays null,
            // and later setTorchMode calls throw into their own catches.
            try {
                mCameraManager = (CameraManager) getSystemService(Context.CAMERA_SERVICE);
                mCameraId = mCameraManager.getCameraIdList()[0];
            } catch (Exception e) {
                e.printStackTrace();
            }
            // A thumb URL naming the bundled default image loads a packaged drawable instead of
            // going through Glide.
            if (thumbUrl != null && thumbUrl.contains("IOSDefault.jpg")) {
                thumbImage.setImageResource(2131231323);
                themeBackground.setImageResource(2131231323);
            } else {
                Glide.with(activity).load(thumbUrl).apply(Constant.thumbVideoPrepare).into(thumbImage);
                Glide.with(activity).load(thumbUrl).apply(Constant.thumbVideoPrepare).into(themeBackground);
            }

            fileName = title + extension;
            hasResult = mPreference.getBoolean("result", false);
            listData = mPreference.getString("listData");

            // The "Current Theme" label appears only when something was applied before and its
            // saved listData equals this thumbnail URL.
            if (hasResult && listData.equals(thumbUrl))
                btnSetForAll.setText(getResources().getString(R.string.Current_Theme));

            ContactNumber = getIntent().getStringExtra("ContactNumber");

            // Any value other than "checkNum" is a phone number to apply to, so the button
            // switches to the Apply label.
            if (!ContactNumber.equals("checkNum"))
                btnSetForAll.setText(getResources().getString(R.string.Apply));

            backLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onBackPressed();
                }
            });

            StatFs fss = new StatFs(Environment.getDataDirectory().getPath());


            long bytesAvailable = fss.getAvailableBlocksLong();

            long megAvailable = fss.getBlockCountLong();


            if (bytesAvailable >= megAvailable) {
                new AlertDialog.Builder(AM_PreviewSetActivity.this)
                        .setTitle("Alert for Memory")
                        .setMessage("Please Clear Your Internal Memory Storage!")
                        .setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                final Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + activity.getPackageName()));
                                intent.addCategory(Intent.CATEGORY_DEFAULT);
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                activity.startActivity(intent);
                                activity.finish();
                            }
                        })
                        .show();
            }

            // No thumb URL means a locally picked image. Its crop path becomes both the image to
            // show and videoPath, the video view is hidden, and the panels are revealed without
            // any download.
            if (thumbUrl == null) {
                thumbUrl = getIntent().getStringExtra("ImageCropPath");
                Log.i("uriCropVVV", " 2 : " + thumbUrl);

                videoPath = thumbUrl;
                startBounceAnimation();

                videoLayout.setVisibility(View.GONE);

                if (backLayout.getVisibility() == View.GONE && bottomLayout.getVisibility() == View.GONE) {
                    backLayout.setVisibility(View.VISIBLE);
                    bottomLayout.setVisibility(View.VISIBLE);
                    backLayout.startAnimation(slideright);
                    bottomLayout.startAnimation(slideDown);
                    fCheck = true;
                }
                // Blur is offered only for .jpg items; extension must be non-null here or equals
                // throws.
                if (extension.equals(".jpg"))
                    btnBlur.setVisibility(View.VISIBLE);
                else
                    btnBlur.setVisibility(View.GONE);

            }
            // Runs for both flows, so in the picked-image case the background now loads the crop
            // path that replaced thumbUrl above.
            thumbImage.setVisibility(View.VISIBLE);

            if (thumbUrl != null && thumbUrl.contains("IOSDefault.jpg")) {
                themeBackground.setImageResource(2131231323);
            } else {
                Glide.with(activity).load(thumbUrl).apply(Constant.thumbVideoPrepare).into(themeBackground);
            }

            fileName = title + extension;

            StatFs fs = new StatFs(Environment.getDataDirectory().getPath());


            long bytesAvailabl = fs.getAvailableBlocksLong();

            long megAvail = fs.getBlockCountLong();


            if (bytesAvailabl >= megAvail) {
                new AlertDialog.Builder(AM_PreviewSetActivity.this)
                        .setTitle("Alert for Memory")
                        .setMessage("Please Clear Your Internal Memory Storage!")
                        .setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                final Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + activity.getPackageName()));
                                intent.addCategory(Intent.CATEGORY_DEFAULT);
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                activity.startActivity(intent);
                                activity.finish();
                            }
                        })
                        .show();
            }

            // A non-null path means a stored item: look for an existing copy in the private folder
            // before deciding to download.
            if (path != null) {


                ContextWrapper cw = new ContextWrapper(this);
                // getDir prefixes the name with "app_" and creates the folder when it is missing.
                appDir = cw.getDir(getResources().getString(R.string.app_dir), Context.MODE_PRIVATE);
                if (!appDir.exists()) {
                    appDir.mkdir();
                }
                // Collected recursively and filtered by extension, so the loop below only compares
                // files of the same type.
                listFiles = getListFiles(appDir);

                // Reuse an already downloaded file with the same name
                for (int i = 0; i < listFiles.size(); i++) {
                    Log.i("get_Dir_Path : ", " : " + (((File) listFiles.get(i)).getAbsolutePath()));

                    String getFolderFileName = ((File) listFiles.get(i)).getAbsolutePath();
                    // Name after the last slash, e.g. ".../Sky.mp4" gives "Sky.mp4"; with several
                    // matches, the last one listed wins.
                    String getLastSplitPath = getFolderFileName.substring(getFolderFileName.lastIndexOf("/") + 1);

                    if (fileName.equals(getLastSplitPath)) {
                        resourcePath = getFolderFileName;
                        needsDownload = false;
                    }

                }
                // The bundled default is played from a resource URI in this package rather than
                // from a file, and is never downloaded.
                if (fileName.contains("IOSDefault")) {
                    resourcePath = "android.resource://" + getPackageName() + "/2131886080";
                    needsDownload = false;
                }
                if (!needsDownload) {

                    videoPath = resourcePath;

                    // Only a name exactly equal to "IOSDefault" takes the raw-resource loader;
                    // every other name, including the resource URI built above, goes through
                    // setVideoPath with the current blur state.
                    if (fileName.equals("IOSDefault")) {
                        videoView.setRawVideoPath(this, videoPath);
                    } else {
                        videoView.setVideoPath(videoPath, isBlur);
                    }

                    // The player is built after its path is set, and is released again in onPause,
                    // onDestroy and onBackPressed.
                    videoView.initializePlayer();
                    videoView.setResizeMode(4);

                    try {
                        Log.i("PIECheck", " : PIE true");
                        // Blinks the torch every 400 ms until flash is turned off
                        torchRunnable = new Runnable() {
                            public void run() {

                                // With torchDisabled set, the run skips the toggle but still
                                // re-posts itself; only removeCallbacks in FlashOff stops the
                                // loop.
                                if (!torchDisabled) {

                                    // Alternates on each run: torchOn starts false, so the first
                                    // run switches the torch on, giving 400 ms on and 400 ms off.
                                    // A throwing setTorchMode leaves torchOn as it was, so the
                                    // next run retries the same change.
                                    if (torchOn) {
                                        try {
                                            if (torchOn) {
                                                mCameraManager.setTorchMode(mCameraId, false);
                                                torchOn = false;
                                            }

                                        } catch (Exception ignored) {

                                        }
                                    } else {
                                        try {
                                            if (!torchOn) {
                                                mCameraManager.setTorchMode(mCameraId, true);
                                                torchOn = true;
                                            }
                                        } catch (Exception ignored) {

                                        }
                                    }
                                }
                                handler.postDelayed(this, 400);
                            }
                        };

                        // Zero delay starts blinking on the next main-loop pass, and only when the
                        // "flash" preference was true.
                        if (getFlashOnOff)
                            handler.postDelayed(torchRunnable, 0);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // Same reveal as the picked-image flow: bounce the answer buttons, and slide
                    // the panels in if both are hidden.
                    startBounceAnimation();
                    if (backLayout.getVisibility() == View.GONE && bottomLayout.getVisibility() == View.GONE) {
                        backLayout.setVisibility(View.VISIBLE);
                        bottomLayout.setVisibility(View.VISIBLE);
                        backLayout.startAnimation(slideright);
                        bottomLayout.startAnimation(slideDown);
                        fCheck = true;
                    }

                    if (extension.equals(".jpg"))
                        btnBlur.setVisibility(View.VISIBLE);
                    else
                        btnBlur.setVisibility(View.GONE);

                } else {
                    // No local copy: the panels are hidden and the file is fetched; playback
                    // starts in the download's onComplete.
                    ProgressVideoDownload();
                }
            } else {
                // Without a path there is nothing to play, so the thumbnail image is hidden.
                thumbImage.setVisibility(View.GONE);
            }

            RequestOptions thumbVideoPrepare = Constant.thumbVideoPrepare;

            String CallGreen = mPreference.getString("CallGreen", "default");
            String CallRed = mPreference.getString("CallRed", "default");

            // A CallGreen value containing "default", which is also the value when unset, keeps
            // the slide-to-answer control; any other value shows the two image buttons instead.
            if (CallGreen.contains("default")) {
                slideToAnswer.setVisibility(View.VISIBLE);
                buttonLayout.setVisibility(View.GONE);
            } else {
                slideToAnswer.setVisibility(View.GONE);
                buttonLayout.setVisibility(View.VISIBLE);
            }

            slideToAnswer.setOnSlideToActAnimationEventListener(new SlideToActView.OnSlideToActAnimationEventListener() {

                @Override
                public void onSlideCompleteAnimationStarted(SlideToActView view, float threshold) {

                }

                @Override
                public void onSlideCompleteAnimationEnded(SlideToActView view) {
                    // Snaps the slider back after each completed slide so the preview can be slid
                    // again.
                    slideToAnswer.resetSlider();
                }

                @Override
                public void onSlideResetAnimationStarted(SlideToActView view) {

                }

                @Override
                public void onSlideResetAnimationEnded(SlideToActView view) {

                }
            });

            // AnswerLeft, true when unset, puts the green image in the accept slot; false swaps
            // the two images.
            if (mPreference.getBoolean("AnswerLeft", true)) {
                Glide.with(activity).load(Uri.parse(CallGreen)).into(acceptImage);
                Glide.with(activity).load(Uri.parse(CallRed)).into(declineImage);
            } else {
                Glide.with(activity).load(Uri.parse(CallRed)).into(acceptImage);
                Glide.with(activity).load(Uri.parse(CallGreen)).into(declineImage);

            }

            backLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onBackPressed();
                }
            });

            mailReportLayout.setOnClickListener(new PreviewSetClickListener(this));

            btnBlur.setOnClickListener(new PreviewSetSecondClickListener(this));

            acceptImage.setOnClickListener(PreviewSetLambdaClickListener.INSTANCE);
            declineImage.setOnClickListener(PreviewSetClickListener3.INSTANCE);

            btnSetForAll.setOnClickListener(new PreviewSetFirstClickListener(this));

            slideright = AnimationUtils.loadAnimation(this, R.anim.slideright);
            slideDown = AnimationUtils.loadAnimation(this, R.anim.slidedown);

            // When the slide-in ends, the blur button is re-evaluated by extension, so after the
            // panels return it shows only for .jpg items.
            slideright.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {

                    if (extension.equals(".jpg"))
                        btnBlur.setVisibility(View.VISIBLE);
                    else
                        btnBlur.setVisibility(View.GONE);

                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });

            incomingLayout.setOnClickListener(new PreviewSetClickListener2(this));


        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public static void ignoreClickOne(View view) {
    }

    public static void ignoreClickTwo(View view) {
    }

    /**
     * Anchors a report popup at the end edge of the tapped view and routes the chosen item to
     * ReportIssueMenuListener; failures while building it are only logged.
     */
    public void showReportMenu(View v) {
        try {
            PopupMenu popup = new PopupMenu(v.getContext(), v, Gravity.END);

            MenuInflater inflater = popup.getMenuInflater();
            inflater.inflate(R.menu.menu_report, popup.getMenu());

            popup.setOnMenuItemClickListener(new ReportIssueMenuListener(this));
            popup.show();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Flips blur and the button label. Stored items blur inside the player. A custom image is
     * blurred on a separate thread by BlurWallpaperTask, and unblurring reloads videoPath into the
     * background with a center crop.
     */
    public void toggleBlur(View view) {
        isBlur = !isBlur;
        btnBlur.setText(isBlur ? "Unblur" : "Blur");

        if (!isCustom) {
            videoView.setBlur(this, isBlur);
        } else {
            if (isBlur) {
                Thread handleImg = new Thread(new BlurWallpaperTask(0, this));
                handleImg.start();
            } else {
                Glide.with(themeBackground.getContext())
                        .load(videoPath)
                        .thumbnail()
                        .centerCrop()
                        .into(themeBackground);
            }
        }
    }

    /**
     * The ContactNumber value picks the mode. For a specific number, the path is stored at once
     * under that number in "VideoSave". With "checkNum", the contact dialog opens unless this
     * thumbnail is already the applied item.
     */
    public void applyTheme(View v) {
        try {
            if (!ContactNumber.equals("checkNum")) {
                btnSetForAll.setText(getResources().getString(R.string.Apply));
                // Writes the blurred JPEG first when isBlur is set; otherwise the value returned
                // is videoPath itself.
                File database2 = blurredCopy();
                String blurValue = checkBlurValue(database2.getAbsolutePath());
                SharedPreferences settings = getSharedPreferences("VideoSave", 0);
                SharedPreferences.Editor editor = settings.edit();
                // The key is the phone number and the value is checkBlurValue's path, e.g.
                // "5551234" mapped to ".../Sky_blur.jpg".
                editor.putString(ContactNumber, blurValue);
                editor.apply();
                editor.commit();
                if (extension.equals(".jpg"))
                    Toast.makeText(this, "Image is set Successfully", Toast.LENGTH_SHORT).show();
                else
                    Toast.makeText(this, "Video is set Successfully", Toast.LENGTH_SHORT).show();

                SharedPreferences getStringCont = getSharedPreferences("VideoSave", 0);
                Log.i("getStringCont", " ContactNumber : " + ContactNumber);
                Log.i("getStringCont", " Valuevvvvv : " + getStringCont.getString(ContactNumber, null));
                Map<?, ?> allEntries = getStringCont.getAll();
                for (Map.Entry<?, ?> entry : allEntries.entrySet()) {
                    Log.i("D-K-SharedPreferences", " : " + entry.getKey() + " : " + entry.getValue().toString());
                }

                SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(this);
                sweetAlertDialog.setTitleText("Color Theme!");
                sweetAlertDialog.setContentText("Your Theme Set Successfully!");
                sweetAlertDialog.show();

                Handler handler = new Handler();
                // Closes the success dialog after 1000 ms. The dismiss listener is attached right
                // after, well before that delay ends, so it still runs on that dismissal.
                handler.postDelayed(new DismissDialogRunnable2(sweetAlertDialog), 1000);

                sweetAlertDialog.setOnDismissListener(new FinishOnDismissListener(this));
            } else {
                // No earlier result means nothing was applied yet, so the contact dialog opens;
                // the same happens for any item other than the saved one.
                if (!hasResult) {
                    showContactDialog();
                } else if (listData.equals(thumbUrl)) {
                    btnSetForAll.setText(getResources().getString(R.string.Current_Theme));
                    Toast.makeText(activity, "Current Applied Theme", Toast.LENGTH_SHORT).show();
                } else {
                    showContactDialog();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows or hides backLayout and bottomLayout together. fCheck records which state they are in,
     * and each branch acts only when both views have the matching visibility.
     */
    public void togglePanels(View v) {

        if (fCheck) {

            if (backLayout.getVisibility() == View.VISIBLE && bottomLayout.getVisibility() == View.VISIBLE) {
                backLayout.setVisibility(View.GONE);
                bottomLayout.setVisibility(View.GONE);

                // Moves the bottom panel from its place to 5.2 parent heights downward, far past
                // the bottom edge, over 800 ms with acceleration.
                TranslateAnimation trans = new TranslateAnimation(
                        Animation.RELATIVE_TO_PARENT, 0.0f, Animation.RELATIVE_TO_PARENT, 0.0f,
                        Animation.RELATIVE_TO_PARENT, 0.0f, Animation.RELATIVE_TO_PARENT, 5.2f);

                trans.setDuration(800); // duration in ms
                trans.setInterpolator(new AccelerateInterpolator());

                bottomLayout.startAnimation(trans);

                // The back bar slides left by one full parent width over the same 800 ms.
                TranslateAnimation anim = new TranslateAnimation(Animation.RELATIVE_TO_PARENT, 0.0f, Animation.RELATIVE_TO_PARENT,
                        -1.0f, Animation.RELATIVE_TO_PARENT, 0.0f, Animation.RELATIVE_TO_PARENT, 0.0f);
                anim.setDuration(800); // duration in ms
                anim.setInterpolator(new AccelerateInterpolator());
                anim.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {


                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });
                backLayout.startAnimation(anim);

                fCheck = false;
            }
        } else {
            // Showing the panels replays the slide animations; the slideright end listener then
            // updates the blur button.
            if (backLayout.getVisibility() == View.GONE && bottomLayout.getVisibility() == View.GONE) {
                backLayout.setVisibility(View.VISIBLE);
                bottomLayout.setVisibility(View.VISIBLE);
                backLayout.startAnimation(slideright);
                bottomLayout.startAnimation(slideDown);
                fCheck = true;
            }
        }
    }

    /**
     * Handles two requests. Code 101 brings the contact choice; code 320, on API 28 and newer,
     * checks what Utility.isAppDefaultSet reports after the request.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        int PERMISSIONS_REQUEST_CODE = 320;
        if (resultCode == RESULT_OK && requestCode == this.requestCode) {
            SharedPreferences settings = getSharedPreferences("VideoSave", 0);
            SharedPreferences.Editor editor = settings.edit();

            Bundle bundle = data.getExtras();
            Boolean allselect = bundle.getBoolean("CheckAllSelect");
            Log.i("AllCheck", " AllDone : " + allselect);

            // All contacts chosen: every per-number entry in "VideoSave" is cleared, and the item
            // is saved as the global one through DonePreview before closing.
            if (allselect) {
                editor.clear();
                editor.commit();

                DonePreview();
                mPreference.setBoolean("checkAllConService", true);
                finish();
            } else {
                // Otherwise Data_V lists the chosen numbers; each element is cast to String and
                // used as a key.
                ArrayList listValue = (ArrayList) data.getSerializableExtra("Data_V");

                // The blurred copy is only written when isBlur is true.
                File database = blurredCopy();
                // Computed once and stored for every number, so all chosen contacts share one
                // path.
                String blurValue = checkBlurValue(database.getAbsolutePath());

                Log.i("CheckContact", " : VideoUri " + videoPath);
                // A null list stores nothing and keeps the activity open, though a blurred copy
                // may already have been written.
                if (listValue != null) {

                    for (int i = 0; i < listValue.size(); i++) {
                        Log.i("GetNumber", " : " + listValue.get(i));
                        editor.putString((String) listValue.get(i), blurValue);
                        editor.apply();
                        editor.commit();
                    }

                    setResult(RESULT_OK);

                    if (extension.equals(".jpg"))
                        Toast.makeText(this, "Image is set Successfully", Toast.LENGTH_SHORT).show();
                    else
                        Toast.makeText(this, "Video is set Successfully", Toast.LENGTH_SHORT).show();
                    finish();
                }
            }
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // Prompts only if no earlier attempt was flagged in "default_dailer_failed": inCall is
            // cleared and a non-cancelable dialog offers to set the default.
            if (requestCode == PERMISSIONS_REQUEST_CODE && !PreferenceUtils.getInstance().sharedPreferences.getBoolean("default_dailer_failed", false) && !Utility.isAppDefaultSet(this)) {
                Log.i("Default_Dialog_oN", " : True");
                mPreference.setBoolean("inCall", false);
                AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.yourConfirmDialog);
                builder.setMessage(R.string.allow_default);
                builder.setCancelable(false);
                builder.setPositiveButton(R.string.set_default, new OpenDefaultAppClickListener(this));
                builder.show();
            }
            // Once the app is default, inCall is set true.
            if (requestCode == PERMISSIONS_REQUEST_CODE && Utility.isAppDefaultSet(this)) {
                Log.i("Default_Dialog_oN", " vvvvv : False");
                mPreference.setBoolean("inCall", true);
            }
        }
    }


    /**
     * Walks assetDir depth-first, keeping files whose names end with the current extension field.
     * assetDir must be a readable directory, since listFiles returns null otherwise and the loop
     * then throws; extension must be set before the call.
     */
    public ArrayList getListFiles(File assetDir) {
        ArrayList inFiles = new ArrayList();
        File[] files;

        Log.i("parentDir : ", " : " + assetDir.toString());
        files = assetDir.listFiles();

        for (File file : files) {
            if (file.isDirectory()) {
                inFiles.addAll(getListFiles(file));
            } else {
                // e.g. with extension ".mp4", "Sky.mp4" is kept and "Sky.jpg" is dropped.
                if (file.getName().endsWith(extension)) {
                    inFiles.add(file);
                }
            }
        }
        return inFiles;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Each teardown step is guarded by a null check or, in FlashOff, a catch, since onCreate
        // may have stopped early.
        if (videoView != null) {
            videoView.releasePlayer();
        }

        if (downloadDisposable != null) {
            downloadDisposable.dispose();
        }

        FlashOff();

    }

    @Override
    public void onPause() {
        super.onPause();
        // The player is released on every pause; onResume hands the view a PreviewPauseRunnable.
        if (videoView != null) {
            videoView.releasePlayer();
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            if (videoView != null) {
                // Posted to the view's message queue, so it runs on the main thread after the
                // messages already queued.
                videoView.post(new PreviewPauseRunnable(this, 0));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        Log.i("getProgressUpdateValue", " Set : " + progressValue);
        // A null videoPath means nothing local finished loading, so any partial file named
        // fileName in appDir is deleted before the screen closes.
        if (videoPath == null) {
            File database = new File(appDir, fileName);
            if (database.exists()) {
                database.delete();
            }
        }
        setResult(RESULT_OK);
        FlashOff();
        finish();
        videoView.releasePlayer();
    }

    /**
     * Binds the layout views and sets activity to this; onCreate calls it before using any of
     * these fields.
     */
    public void findViewById() {
        activity = this;

        slideToAnswer = findViewById(R.id.slide_to_answer);

        videoView = findViewById(R.id.videoView);
        videoLayout = findViewById(R.id.videoLay);

        RelativeLayout mainLayout = findViewById(R.id.rl_top);
        incomingLayout = findViewById(R.id.incomingLay);
        thumbImage = findViewById(R.id.ivthumb);
        progressBar = findViewById(R.id.progressBar);
        themeBackground = findViewById(R.id.themeBG);
        acceptImage = findViewById(R.id.accept);
        declineImage = findViewById(R.id.decline);
        buttonLayout = findViewById(R.id.linearbtn);
        bottomLayout = findViewById(R.id.loutBottom);
        backLayout = findViewById(R.id.ivBack);
        btnSetForAll = findViewById(R.id.btnSetForAll);
        btnBlur = findViewById(R.id.btnBlur);

        loutProgressBar = findViewById(R.id.loutProgressBar);
        txtLoadingProcess = findViewById(R.id.txtLoadingProcess);
        mailReportLayout = findViewById(R.id.imgMailReport);
    }

    /**
     * Damped-cosine easing, 1 - e^(-t/a)·cos(f·t), with a = 0.2 and f = 20 set by the constructor
     * over the field defaults.
     */
    public class MyBounceInterpolator implements android.view.animation.Interpolator {
        public double mAmplitude = 1;
        public double mFrequency = 10;

        public MyBounceInterpolator() {
            mAmplitude = 0.2;
            mFrequency = 20;
        }

        @Override
        public float getInterpolation(float time) {
            // At t = 0 it returns 0. At t ≈ 0.157, cos is -1 and e^-0.785 ≈ 0.456, giving about
            // 1.46, an overshoot. At t = 1, e^-5 ≈ 0.0067 and cos 20 ≈ 0.408, giving about 0.997.
            return (float) (-1 * Math.pow(Math.E, -time / mAmplitude) *
                    Math.cos(mFrequency * time) + 1);
        }
    }

    /**
     * Loads bounce_jump with the bounce interpolator and starts the same Animation object on both
     * call buttons, only when "CheckGIF" is true or unset.
     */
    public void startBounceAnimation() {
        final Animation myAnim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.bounce_jump);

        MyBounceInterpolator interpolator = new MyBounceInterpolator();
        myAnim.setInterpolator(interpolator);

        if (mPreference.getBoolean("CheckGIF", true)) {
            acceptImage.startAnimation(myAnim);
            declineImage.startAnimation(myAnim);
        }
    }

    // Blurred copy's file, e.g. "Sky.jpg" becomes "Sky_blur.jpg": in the theme folder, or beside the
    // picked image when no theme folder is set.
    private File blurredCopy() {
        // Needs appDir or videoPath to be non-null. Only ".jpg" is rewritten, so e.g. "Sky.mp4"
        // keeps its own name.
        return new File(appDir != null ? appDir : new File(videoPath).getParentFile(), fileName.replace(".jpg", "_blur.jpg"));
    }

    // Returns the path to store: the blurred copy written to savePath when blur is on, else the original path
    public String checkBlurValue(String savePath) {
        String valueCheck = null;
        FileOutputStream outputStream = null;
        try {
            if (isBlur) {
                RFile = new File(appDir, fileName.replace(".jpg", "_blur.jpg"));

                // Decodes videoPath as an image and writes the blurred result to savePath as a
                // JPEG at quality 100.
                Bitmap loadedImage = BitmapFactory.decodeFile(videoPath);
                Bitmap transform = BlurTransformation.fastblur(loadedImage);
                outputStream = new FileOutputStream(savePath);
                transform.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
                valueCheck = savePath;
            } else {
                valueCheck = videoPath;
            }
        } catch (FileNotFoundException e) {
            // A savePath that cannot be opened falls back to the unblurred videoPath; other
            // exceptions are not caught and reach the caller.
            e.printStackTrace();
            valueCheck = videoPath;
        } finally {
            // The stream is closed in finally, whichever branch ran; a failure there is only
            // logged.
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return valueCheck;
    }

    /**
     * Asks whether to apply to all contacts or to one; each row's listener receives this dialog.
     * The window background is made transparent, and a null window is caught.
     */
    public void showContactDialog() {
        Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_contact);

        try {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        } catch (NullPointerException ignored) {
            ignored.printStackTrace();
        }

        LinearLayout loutAllContacts, loutAnIndividual;
        loutAllContacts = dialog.findViewById(R.id.loutAllContacts);
        loutAnIndividual = dialog.findViewById(R.id.loutAnIndividual);

        loutAllContacts.setOnClickListener(new PreviewSetConfirmListener(this, dialog));
        loutAnIndividual.setOnClickListener(new SetVideoDefaultClickListener(this, dialog));

        dialog.show();

    }

    /**
     * Saves this item as the global one: "videouri" gets checkBlurValue's path, the blur state,
     * thumbnail and theme path are stored with it, and isColor and boolTheme are cleared. It does
     * not finish the activity; the caller does that.
     */
    public void DonePreview() {
        try {
            Log.i("video : ", " : VideoUri..V1");
            mPreference.setString("videouri", checkBlurValue(blurredCopy().getAbsolutePath()));
            mPreference.setBoolean("alvideo", true);
            mPreference.setBoolean("isBlur", isBlur);
            mPreference.setBoolean("isColor", false);

            setResult(RESULT_OK);
            mPreference.setString("videoThumb", thumbUrl);
            mPreference.setBoolean("doneClick", true);
            mPreference.setString("bgThemePath", thumbUrl);
            mPreference.setBoolean("boolTheme", false);
            btnSetForAll.setText(getResources().getString(R.string.Current_Theme));

            if (extension.equals(".jpg"))
                Toast.makeText(this, "Image is set Successfully", Toast.LENGTH_SHORT).show();
            else
                Toast.makeText(this, "Video is set Successfully", Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * torchDisabled is set first and the runnable is removed before the torch is switched off, so
     * a throwing setTorchMode cannot leave the runnable re-posting.
     */
    public void FlashOff() {

        // A null handler or camera manager, possible if onCreate stopped early, throws into the
        // empty catch after torchDisabled is already set.
        try {
            torchDisabled = true;
            handler.removeCallbacks(torchRunnable);
            mCameraManager.setTorchMode(mCameraId, false);
        } catch (Exception ignored) {
        }
    }

    /**
     * Hides the panels and shows progress, then runs DownloadFunction on an IO thread with
     * fileName as its single input and delivers results on the main thread.
     */
    public void ProgressVideoDownload() {

        bottomLayout.setVisibility(View.GONE);
        backLayout.setVisibility(View.GONE);
        loutProgressBar.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.VISIBLE);
        new ObservableJust<String>(fileName)
                .flatMap(new DownloadFunction(this))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Kept so onDestroy can cancel the download.
                        downloadDisposable = d;
                    }

                    // Intermediate values are ignored; only completion or error changes the
                    // screen.
                    @Override
                    public void onNext(String s) {

                    }

                    // Failure deletes the partial file, drops the progress UI, shows only the back
                    // bar and asks the user to check the connection.
                    @Override
                    public void onError(Throwable e) {

                        File database = new File(appDir, fileName);
                        if (database.exists()) {
                            database.delete();
                        }
                        progressBar.setVisibility(View.GONE);
                        loutProgressBar.setVisibility(View.GONE);
                        backLayout.setVisibility(View.VISIBLE);
                        Toast.makeText(AM_PreviewSetActivity.this, getResources().getString(R.string.please_check_your_internet_connection), Toast.LENGTH_SHORT).show();
                    }

                    @SuppressLint("ResourceType")
                    @Override
                    public void onComplete() {
                        try {
                            progressBar.setVisibility(View.GONE);
                            loutProgressBar.setVisibility(View.GONE);
                            thumbImage.setVisibility(View.GONE);

                            // Same file as appDir/fileName, since fileName is title plus
                            // extension.
                            videoPath = appDir.getAbsolutePath() + "/" + title + extension;

                            Log.i("NetworkCheck", " : getProgressUpdateValue : " + progressValue);

                            // Completion counts only if progressValue reached exactly 100; any
                            // lower value is treated as an interrupted download.
                            if (progressValue == 100) {
                                Log.i("RootFile", " : Cancel : VideoUri " + videoPath);
                                videoView.setVideoPath(videoPath, isBlur);
                                videoView.initializePlayer();
                                videoView.setResizeMode(4);

                                try {
                                    Log.i("PIECheck", " : PIE true");
                                    // Same blinking loop as the local-file branch in onCreate.
                                    torchRunnable = new Runnable() {
                                        public void run() {

                                            if (!torchDisabled) {
                                                if (torchOn) {
                                                    try {

                                                        if (torchOn) {
                                                            mCameraManager.setTorchMode(mCameraId, false);
                                                            torchOn = false;
                                                        }

                                                    } catch (Exception ignored) {

                                                    }
                                                } else {
                                                    try {
                                                        if (!torchOn) {
                                                            mCameraManager.setTorchMode(mCameraId, true);
                                                            torchOn = true;
                                                        }
                                                    } catch (Exception ignored) {

                                                    }
                                                }
                                            }
                                            handler.postDelayed(this, 400);
                                        }
                                    };
                                    if (getFlashOnOff)
                                        handler.postDelayed(torchRunnable, 0);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                                startBounceAnimation();

                                if (backLayout.getVisibility() == View.GONE && bottomLayout.getVisibility() == View.GONE) {
                                    backLayout.setVisibility(View.VISIBLE);
                                    bottomLayout.setVisibility(View.VISIBLE);
                                    backLayout.startAnimation(slideright);
                                    bottomLayout.startAnimation(slideDown);
                                    fCheck = true;
                                }

                            } else {
                                // The incomplete file is removed, and the alert's OK goes back
                                // through onBackPressed, which closes the screen.
                                File database = new File(appDir, fileName);
                                if (database.exists()) {
                                    database.delete();
                                }
                                new AlertDialog.Builder(AM_PreviewSetActivity.this)
                                        .setIcon(android.R.drawable.ic_dialog_alert)
                                        .setMessage(getResources().getString(R.string.please_check_your_internet_connection))
                                        .setPositiveButton(getResources().getString(R.string.ok_alert), new DialogInterface.OnClickListener() {
                                            public void onClick(DialogInterface dialog, int which) {
                                                onBackPressed();
                                            }
                                        })
                                        .show().getButton(DialogInterface.BUTTON_POSITIVE).
                                        setTextColor(getResources().getColor(R.color.colorAccent));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Set only by FlashOff and never cleared in this class, so once the flash is off, any torch
     * runnable stops toggling.
     */
    public boolean torchDisabled = false;
    /**
     * Download percent; onComplete requires exactly 100, and ProgressUpdateRunnable shows it in
     * the loading label.
     */
    public int progressValue = 0;
    private Disposable downloadDisposable;


}
