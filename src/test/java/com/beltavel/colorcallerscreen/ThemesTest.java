/*
 * Robolectric tests that run the app against a local ThemeServer serving the files under
 * stubs/themeserver/themes, with the gallery reached through the main screen's theme button.
 * Before each test the app comes from AppHost.dialer(), HostTelecom is bound, and a fresh server
 * is started whose URL goes into AppManage.app_colorCallApi; after each test it is stopped. The
 * helpers chain the steps: open a screen, take the activity AppHost.follow gives for it, then poll
 * until its progress layout is hidden. Downloaded files are compared byte for byte with the served
 * ones, and applied themes are checked on the call screen HostTelecom opens for a ringing number.
 */
package com.beltavel.colorcallerscreen;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telecom.Call;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.beltavel.colorcallerscreen.CallerId.main.ParentCallActivity;
import com.beltavel.colorcallerscreen.iosdialpad.activites.AM_CategoriesVideoActivity;
import com.beltavel.colorcallerscreen.iosdialpad.activites.AM_ContactListActivity;
import com.beltavel.colorcallerscreen.iosdialpad.activites.AM_MainActivity;
import com.beltavel.colorcallerscreen.iosdialpad.activites.AM_PreviewSetActivity;
import com.beltavel.colorcallerscreen.iosdialpad.activites.AM_RequestPermissionsActivity;
import com.beltavel.colorcallerscreen.iosdialpad.activites.AM_WallpaperActivity;
import com.beltavel.colorcallerscreen.iosdialpad.model.ContactBean;
import com.pesonal.adsdk.AppManage;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Collections;

import themeserver.ThemeServer;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Call themes against the catalogue stand-in server on 127.0.0.1: gallery, category list, preview, download and apply. */
@RunWith(RobolectricTestRunner.class)
public class ThemesTest {
    /**
     * A path relative to the test's working directory; the server serves it and the tests read it
     * for byte comparisons.
     */
    static final File THEMES = new File("stubs/themeserver/themes");
    Application app;
    ThemeServer server;
    /**
     * Id of the call that is ringing now; null until the first callScreen, which uses it to end
     * the previous call.
     */
    String call;

    @Before
    public void host() throws Exception {
        AppHost.installProviders();
        app = AppHost.dialer();
        HostTelecom.bind();
        serve();
    }

    void serve() throws Exception {
        // The URL is read from the server after it has started, so it carries whatever port the
        // server ended up on.
        server = ThemeServer.start(0, THEMES);
        // The app reads the catalogue address from this static field, so it has to be set before
        // the gallery opens, and set again whenever the server is restarted.
        AppManage.app_colorCallApi = server.apiUrl();
    }

    @After
    public void stop() {
        // Runs after every test, including tests that already stopped the server themselves.
        server.stop();
    }

    /** The main screen's theme button opens the gallery, which fetches the catalogue. */
    AM_WallpaperActivity gallery() throws Exception {
        AM_MainActivity main = (AM_MainActivity) AppHost.launch();
        main.loutTheme.performClick();
        AM_WallpaperActivity gallery = (AM_WallpaperActivity) AppHost.follow(main);
        // The progress layout is hidden whether the fetch succeeded or failed; the
        // unreachable-server test relies on this to reach its no-data check.
        AppHost.waitFor(() -> gallery.loutProgressBar.getVisibility() == View.GONE);
        return gallery;
    }

    AM_PreviewSetActivity downloaded(Activity from) throws Exception {
        AM_PreviewSetActivity preview = (AM_PreviewSetActivity) AppHost.follow(from);
        // As in gallery(), this also returns after a failed download, which the last test uses to
        // reach its error dialog.
        AppHost.waitFor(() -> preview.loutProgressBar.getVisibility() == View.GONE);
        return preview;
    }

    /** A call from number rings (the one before has ended); the call screen the app opens for it. */
    ParentCallActivity callScreen(String number) throws Exception {
        // The previous call is disconnected before the new number rings, so only one call is
        // active at a time.
        if (call != null) HostTelecom.state(call, Call.STATE_DISCONNECTED);
        call = HostTelecom.ring(number);
        return HostTelecom.screen();
    }

    @Test
    public void galleryShowsCatalogueAndAppliesPhotoToAllCalls() throws Exception {
        AM_WallpaperActivity gallery = gallery();
        // AppHost.describe gives a text dump of the screen, so this checks that the fetched
        // category name is shown.
        assertTrue(AppHost.describe(gallery).contains("Abstract"));
        // Two categories are served, Abstract and Love; the category row and the collapsed bar
        // both list them.
        assertEquals(2, gallery.rcvCategory.getAdapter().getItemCount());
        assertEquals(2, gallery.rcvCollapseCategory.getAdapter().getItemCount());
        // Two headers, three videos and the built-in default.
        assertEquals(6, gallery.rcvVideo.getAdapter().getItemCount());

        // Child 1 of the segmented group is the photo tab; the stub group's click listener selects
        // it and reports position 1.
        gallery.buttonGroup_wallpaper.getChildAt(1).performClick();
        AppHost.idle();
        assertTrue(gallery.rl_photo.isShown());
        // The gallery tile and imgCnt pictures, their thumbnails loaded from imgUrl.
        assertEquals(4, gallery.rcvPhoto.getAdapter().getItemCount());
        // Child 0 is the gallery tile, so child 1 is the first served picture.
        View photo = gallery.rcvPhoto.getChildAt(1);
        // A BitmapDrawable appears only once the thumbnail has been fetched and decoded.
        AppHost.waitFor(() -> ((ImageView) photo.findViewById(R.id.imageView)).getDrawable() instanceof BitmapDrawable);

        // Tapping the picture opens the preview, which downloads the full image; the dialog's
        // all-contacts choice applies it to every caller.
        photo.findViewById(R.id.loutImageView).performClick();
        AM_PreviewSetActivity preview = downloaded(gallery);
        preview.btnSetForAll.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.loutAllContacts).performClick();
        // The applied file's path is stored under the "videouri" key even when the theme is a
        // photo.
        String applied = gallery.n.getString("videouri");
        assertTrue(applied.endsWith("/1.jpg"));
        assertArrayEquals(Files.readAllBytes(new File(THEMES, "images/1.jpg").toPath()), Files.readAllBytes(new File(applied).toPath()));
        // alvideo set to true means the theme applies to all callers.
        assertTrue(gallery.n.getBoolean("alvideo", false));
        assertTrue(preview.isFinishing());
        ParentCallActivity call = callScreen("+15550009");
        // A photo theme hides the video view, and the picture goes on themeBG instead.
        assertEquals(View.GONE, call.videoWallpaper.getVisibility());
        // The 45 x 80 picture, not the default background.
        assertEquals(45, ((BitmapDrawable) call.themeBG.getDrawable()).getBitmap().getWidth());
    }

    @Test
    public void categoryListShowsStoredEntriesInOrderWithDefaultForAbstract() throws Exception {
        AM_WallpaperActivity gallery = gallery();
        // Child 0 of the category row is Abstract; child 1 is Love, as the last test uses.
        gallery.rcvCategory.getChildAt(0).performClick();
        AM_CategoriesVideoActivity abstractList = (AM_CategoriesVideoActivity) AppHost.follow(gallery);
        // The served entries come first, in stored order, and IOSDefault is added after them; the
        // Love list below has no such entry.
        assertEquals(Arrays.asList("Amber.jpg", "Blue Wave.jpg", "IOSDefault.jpg"), abstractList.ICallCatListAdapter.arrayList);
        // With no theme applied yet the built-in default is marked current.
        View defaultRow = abstractList.rcvtrend.getChildAt(2);
        assertEquals(View.VISIBLE, defaultRow.findViewById(R.id.loutDefault).getVisibility());

        // Its preview plays the bundled video and downloads nothing.
        defaultRow.findViewById(R.id.relvid).performClick();
        AM_PreviewSetActivity preview = (AM_PreviewSetActivity) AppHost.follow(abstractList);
        assertEquals("android.resource://" + app.getPackageName() + "/2131886080", preview.videoView.videoPath);
        // The set button is wired even though nothing was downloaded.
        assertTrue(preview.btnSetForAll.hasOnClickListeners());

        // The collapsed category bar opens the same list screen; its child 1 is Love.
        gallery.rcvCollapseCategory.getChildAt(1).performClick();
        AM_CategoriesVideoActivity loveList = (AM_CategoriesVideoActivity) AppHost.follow(gallery);
        assertEquals(Collections.singletonList("Hearts.jpg"), loveList.ICallCatListAdapter.arrayList);
    }

    @Test
    public void videoDownloadsWithProgressAndAppliesToOneContact() throws Exception {
        // Contacts are added in this order, which the picker lists with Bob Ray at position 1.
        HostProviders.contact("Ann Lee", "+15550001", false);
        HostProviders.contact("Bob Ray", "+15550002", false);
        AM_WallpaperActivity gallery = gallery();
        // Position 3: the Abstract header, the default, Amber, then Blue Wave.
        gallery.rcvVideo.scrollToPosition(3);
        AppHost.idle();
        gallery.rcvVideo.findViewHolderForAdapterPosition(3).itemView.findViewById(R.id.relvid).performClick();
        AM_PreviewSetActivity preview = downloaded(gallery);
        assertEquals(100, preview.progressBar.getProgress());
        assertEquals("Loading 100%", preview.txtLoadingProcess.getText().toString());
        File video = new File(preview.videoPath);
        // The saved file takes the entry's title with the .mp4 extension.
        assertEquals("Blue Wave.mp4", video.getName());
        assertArrayEquals(Files.readAllBytes(new File(THEMES, "videos/Abstract/Blue Wave.mp4").toPath()), Files.readAllBytes(video.toPath()));

        // Contacts refused: the picker asks for them again while the user can still be asked, and
        // the permission screen closes once they are refused for good.
        shadowOf(app).denyPermissions(Manifest.permission.READ_CONTACTS);
        preview.btnSetForAll.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.loutAnIndividual).performClick();
        AM_RequestPermissionsActivity ask = (AM_RequestPermissionsActivity) AppHost.follow(preview);
        // Robolectric delivers requestPermissions as an activity started for result; the test
        // answers it with every asked permission denied.
        String[] asked = shadowOf(ask).getLastRequestedPermission().requestedPermissions;
        int[] refused = new int[asked.length];
        Arrays.fill(refused, PackageManager.PERMISSION_DENIED);
        Intent refusal = new Intent().putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, asked)
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, refused);
        // With a rationale still allowed, the screen stays open and asks again, which is why a
        // second request is waiting for the next answer.
        shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.READ_CONTACTS, true);
        shadowOf(ask).receiveResult(shadowOf(ask).getNextStartedActivityForResult().intent, Activity.RESULT_OK, refusal);
        assertFalse(ask.isFinishing());
        // With no rationale, which means a permanent refusal, the next denial closes the screen.
        shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.READ_CONTACTS, false);
        shadowOf(ask).receiveResult(shadowOf(ask).getNextStartedActivityForResult().intent, Activity.RESULT_OK, refusal);
        assertTrue(ask.isFinishing());

        // Once contacts are granted, the same taps reach the contact picker.
        shadowOf(app).grantPermissions(Manifest.permission.READ_CONTACTS);
        preview.btnSetForAll.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.loutAnIndividual).performClick();
        AM_ContactListActivity picker = (AM_ContactListActivity) AppHost.follow(preview);
        ListView list = picker.listContacts;
        assertEquals("Bob Ray", ((ContactBean) list.getItemAtPosition(1)).getDisplayName());
        // Checks Bob Ray; the done button then saves the choice.
        list.performItemClick(list.getChildAt(1), 1, list.getItemIdAtPosition(1));
        picker.doneLayout.performClick();
        AppHost.back(preview, picker);
        // VideoSave maps a phone number to a video path, and its single entry shows that only Bob
        // Ray got the video.
        assertEquals(Collections.singletonMap("+15550002", video.getPath()), app.getSharedPreferences("VideoSave", 0).getAll());

        ParentCallActivity bob = callScreen("+15550002");
        assertEquals(View.VISIBLE, bob.videoWallpaper.getVisibility());
        assertEquals(video.getPath(), bob.videoWallpaper.videoPath);
        // No theme for everyone: other callers get the default picture.
        assertEquals(View.GONE, callScreen("+15550001").videoWallpaper.getVisibility());
    }

    @Test
    public void offlineGalleryShowsNoNetworkDialogThenLoadsWhenNetworkReturns() throws Exception {
        AM_MainActivity main = (AM_MainActivity) AppHost.launch();
        // The current network is kept so it can be restored later; setting a null active network
        // makes the app see itself as offline.
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = connectivity.getActiveNetworkInfo();
        shadowOf(connectivity).setActiveNetworkInfo(null);
        main.loutTheme.performClick();
        AM_WallpaperActivity gallery = (AM_WallpaperActivity) AppHost.follow(main);
        // The latest dialog is the no-network one, carrying the check_net message.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(app.getString(R.string.check_net), ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        assertEquals(View.VISIBLE, gallery.loutNoData.getVisibility());

        shadowOf(connectivity).setActiveNetworkInfo(network);
        // The gallery reloads when it gets this broadcast, and waitFor polls until the catalogue
        // is shown.
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        AppHost.waitFor(() -> gallery.loutNoData.getVisibility() == View.GONE);
        // The same six rows as in the first test once the catalogue loads.
        assertEquals(6, gallery.rcvVideo.getAdapter().getItemCount());
    }

    @Test
    public void unreachableServerLeavesNoDataUntilRetryAndFailedDownloadKeepsNoFile() throws Exception {
        // The server is stopped before the gallery opens, so the catalogue fetch fails.
        server.stop();
        AM_WallpaperActivity gallery = gallery();
        assertEquals(View.VISIBLE, gallery.loutNoData.getVisibility());
        // Nothing is stored under "list" after a failed fetch.
        assertEquals(null, gallery.n.getString("list"));

        // A fresh server is started, and serve() puts its URL back into AppManage before the
        // retry.
        serve();
        gallery.findViewById(R.id.txtRetry).performClick();
        AppHost.waitFor(() -> gallery.loutNoData.getVisibility() == View.GONE);

        // Stopping the server after the catalogue has loaded lets the lists show from loaded data
        // while the download fails.
        server.stop();
        gallery.rcvCategory.getChildAt(1).performClick();
        AM_CategoriesVideoActivity loveList = (AM_CategoriesVideoActivity) AppHost.follow(gallery);
        loveList.rcvtrend.getChildAt(0).findViewById(R.id.relvid).performClick();
        AM_PreviewSetActivity preview = downloaded(loveList);
        // The failed download shows an alert asking the user to check the connection.
        AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(app.getString(R.string.please_check_your_internet_connection), shadowOf(alert).getMessage().toString());
        // No Hearts.mp4 is left in the preview's download folder after the failure.
        assertFalse(new File(preview.appDir, "Hearts.mp4").exists());
    }
}
