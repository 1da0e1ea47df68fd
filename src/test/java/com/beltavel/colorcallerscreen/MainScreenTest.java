/*
 * Robolectric tests that drive the app from its first launch through the permission screen into
 * the main screen's tabs, the contacts list, contact details, favourites and recents. Each test
 * seeds contacts, numbers, emails and calls through HostProviders, launches the app with AppHost,
 * clicks real views, and then checks three kinds of result: view visibility, the intents or calls
 * that reached the shadowed system, and rows read straight from HostProviders.db. host() runs
 * before every test to set up the application, Telecom and the providers. mainScreen() then makes
 * the app the default dialer with one SIM, so a launch lands on the main screen instead of the
 * permission screen. The static helpers flatten list rows and dialog text into strings for
 * comparison.
 */
package com.beltavel.colorcallerscreen;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.CallLog;
import android.provider.ContactsContract;
import android.telecom.PhoneAccount;
import android.telecom.PhoneAccountHandle;
import android.telecom.TelecomManager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.beltavel.colorcallerscreen.iosdialpad.activites.AM_CallHistoryDetailActivity;
import com.beltavel.colorcallerscreen.iosdialpad.activites.AM_CallLogActivity;
import com.beltavel.colorcallerscreen.iosdialpad.activites.AM_ColorCallPermissionActivity;
import com.beltavel.colorcallerscreen.iosdialpad.activites.AM_FavActivity;
import com.beltavel.colorcallerscreen.iosdialpad.activites.AM_MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Permission screen, main screen tabs, contacts, favourites and recents, from the app's start. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
    /**
     * Extra keys of the permission request: the started intent carries the asked names under
     * NAMES, and answer() sends back those names plus one grant code per name under RESULTS.
     */
    static final String NAMES = "android.content.pm.extra.REQUEST_PERMISSIONS_NAMES";
    static final String RESULTS = "android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS";
    Application app;
    TelecomManager telecom;
    /**
     * Taken once per test instance, so seeded call times such as now - 1000 and now - 2000 keep a
     * fixed order. The larger value is the newer call.
     */
    long now = System.currentTimeMillis();

    @Before
    public void host() {
        app = RuntimeEnvironment.getApplication();
        // Kept so tests can set the default dialer and read the last outgoing call from its
        // shadow.
        telecom = (TelecomManager) app.getSystemService(Context.TELECOM_SERVICE);
        AppHost.installProviders();
    }

    @Test
    public void permissionScreenAsksEachStepThenOpensMain() throws Exception {
        // Another package holds the dialer role, so the launch stops at the permission screen with
        // the caller-ID step still open.
        shadowOf(telecom).setDefaultDialerPackage("com.android.dialer");
        Activity screen = AppHost.launch();
        assertEquals(AM_ColorCallPermissionActivity.class, screen.getClass());
        assertEquals(View.GONE, screen.findViewById(R.id.btn_start).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.loutShowOnLockScreen).getVisibility());

        screen.findViewById(R.id.loutCallerID).performClick();
        // Request code 320 marks the role request. The dialer package is switched to this app
        // before the result is delivered, because the screen checks the role only after the result
        // arrives; in the other order the step would stay unmarked.
        ShadowActivity.IntentForResult role = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(320, role.requestCode);
        assertEquals("android.app.role.action.REQUEST_ROLE", role.intent.getAction());
        shadowOf(telecom).setDefaultDialerPackage(app.getPackageName());
        shadowOf(screen).receiveResult(role.intent, Activity.RESULT_OK, null);
        AppHost.idle();
        assertEquals(View.VISIBLE, screen.findViewById(R.id.imgCallerId).getVisibility());

        screen.findViewById(R.id.loutGeneralPer).performClick();
        // The general step asks for several permissions at once, READ_CONTACTS among them. The
        // start button stays hidden because the notification step is still open.
        assertTrue(answer(screen, true).contains(Manifest.permission.READ_CONTACTS));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.imgGeneralPer).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.btn_start).getVisibility());

        screen.findViewById(R.id.loutNotificationPer).performClick();
        // Only POST_NOTIFICATIONS is asked here. With all three steps met, and the lock-screen row
        // hidden on this maker, the start button appears.
        assertEquals(List.of(Manifest.permission.POST_NOTIFICATIONS), answer(screen, true));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.imgNotificationPer).getVisibility());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.btn_start).getVisibility());

        screen.findViewById(R.id.btn_start).performClick();
        assertEquals(AM_MainActivity.class, AppHost.follow(screen).getClass());
    }

    @Test
    public void lockScreenRowOnlyOnXiaomiAndRefusalLeadsToSettings() throws Exception {
        // The lock-screen row appears only for this maker, and on that maker it becomes one more
        // step before start.
        ShadowBuild.setManufacturer("Xiaomi");
        Activity screen = AppHost.launch();
        assertEquals(View.VISIBLE, screen.findViewById(R.id.loutShowOnLockScreen).getVisibility());

        // A refusal marks the permissions denied: the next tap explains and offers the app's settings.
        screen.findViewById(R.id.loutGeneralPer).performClick();
        // The request is answered with every permission denied and none granted.
        answer(screen, false);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.txtGeneralPer).getVisibility());
        screen.findViewById(R.id.loutGeneralPer).performClick();
        // Accepts the explanation dialog, which then opens the system page for this package.
        AppHost.confirm();
        Intent settings = shadowOf(screen).getNextStartedActivity();
        assertEquals("android.settings.APPLICATION_DETAILS_SETTINGS", settings.getAction());
        assertEquals("package:" + app.getPackageName(), settings.getDataString());

        // Back from settings with everything granted: the start button still waits for the lock-screen step.
        AppHost.grantAll();
        // A tap with everything granted now completes the general step instead of asking again.
        screen.findViewById(R.id.loutGeneralPer).performClick();
        // The lock-screen row has not been tapped yet, so start stays hidden even though the
        // permissions are granted.
        assertEquals(View.GONE, screen.findViewById(R.id.btn_start).getVisibility());
        screen.findViewById(R.id.loutShowOnLockScreen).performClick();
        assertEquals(View.VISIBLE, screen.findViewById(R.id.imgShowOnLockScreen).getVisibility());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.btn_start).getVisibility());
    }

    @Test
    public void tabsSwitchAreRememberedAndDialOpensKeypad() throws Exception {
        Activity main = mainScreen();
        // A fresh main screen opens on favourites.
        assertEquals(R.id.fav_layout, front(main));
        main.findViewById(R.id.loutRecent).performClick();
        assertEquals(R.id.layout_recent, front(main));
        assertEquals(color(R.color.bottom_tab_selected), ((TextView) main.findViewById(R.id.tv_recent)).getCurrentTextColor());
        assertEquals(color(R.color.bottom_tab_unselected), ((TextView) main.findViewById(R.id.tv_fav)).getCurrentTextColor());
        main.findViewById(R.id.loutSetting).performClick();
        assertEquals(R.id.setting_layout, front(main));
        main.findViewById(R.id.loutContact).performClick();
        assertEquals(R.id.contact_layout, front(main));
        // A new launch with a plain intent reopens the last tab picked, which is contacts here.
        main = AppHost.start(new Intent(app, AM_MainActivity.class));
        assertEquals(R.id.contact_layout, front(main));

        // A dial intent opens the keypad with the scheme-specific part of the tel: URI already
        // typed in.
        main = AppHost.start(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:5550101")));
        assertEquals(R.id.keypad_layout, front(main));
        assertEquals("5550101", ((TextView) main.findViewById(R.id.textViewPhoneNumber)).getText().toString());
        // The keypad is now the remembered tab, so a plain launch also shows it.
        assertEquals(R.id.keypad_layout, front(AppHost.start(new Intent(app, AM_MainActivity.class))));

        // The first back press asks for a rating instead of leaving; the next one leaves.
        main.onBackPressed();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    @Test
    public void contactsListedSearchedAndOpened() throws Exception {
        // The third argument stars the contact; the favourites test shows only starred contacts.
        long ann = HostProviders.contact("Ann Lee", "555 0101", true);
        HostProviders.phone(ann, "555 0111");
        HostProviders.email(ann, "ann@example.com");
        HostProviders.contact("Bob Stone", "555 0202", false);
        HostProviders.contact("Alan Moss", "555 0303", false);
        // Six more names fill the letters C to F, giving the side bar its letters A to F.
        for (String name : List.of("Cara Diaz", "Cole Fox", "Dan Gray", "Dora Hunt", "Eve Irwin", "Finn Jay")) HostProviders.contact(name, "555 0404", false);
        // With no name, the row text is empty, so rows() renders it as "#" plus a space: "# ".
        HostProviders.contact(null, "555 0505", false);
        Activity main = mainScreen();
        main.findViewById(R.id.loutContact).performClick();
        ListView list = main.findViewById(R.id.rv_contacts);
        // A contact without a name sorts after the letters, under #.
        assertEquals(List.of("A Alan Moss", "Ann Lee", "B Bob Stone", "C Cara Diaz", "Cole Fox", "D Dan Gray", "Dora Hunt",
                "E Eve Irwin", "F Finn Jay", "# "), rows(list));

        // A touch on the side bar's B (the second of its six letters) moves the list to B's section.
        View bar = main.findViewById(R.id.section_sidebar);
        // The y value 1.5/6 of the height is the middle of the second of six equal bands. For a
        // height of 600 that is 150, inside the band 100 to 200. Position 2 is Bob Stone, after
        // Alan and Ann.
        AppHost.touch(bar, MotionEvent.ACTION_DOWN, bar.getWidth() / 2f, bar.getHeight() * 1.5f / 6);
        AppHost.touch(bar, MotionEvent.ACTION_UP, bar.getWidth() / 2f, bar.getHeight() * 1.5f / 6);
        AppHost.idle();
        assertEquals(2, list.getFirstVisiblePosition());

        TextView search = main.findViewById(R.id.search_contact);
        // Matching ignores case: "bo" keeps only Bob Stone, and his row still carries the B
        // header.
        search.setText("bo");
        AppHost.idle();
        assertEquals(List.of("B Bob Stone"), rows(list));
        search.setText("zz");
        AppHost.idle();
        assertEquals(0, list.getCount());
        assertEquals(View.VISIBLE, main.findViewById(R.id.contactEmptyLayout).getVisibility());
        main.findViewById(R.id.tvClear).performClick();
        AppHost.idle();
        // Clearing restores all ten rows: nine named contacts plus the unnamed one.
        assertEquals(10, list.getCount());
        assertEquals(View.GONE, main.findViewById(R.id.contactEmptyLayout).getVisibility());

        main.findViewById(R.id.add_new_contact).performClick();
        Intent insert = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_INSERT, insert.getAction());
        assertEquals(ContactsContract.Contacts.CONTENT_URI, insert.getData());

        AppHost.idle();
        // The second row on screen is Ann Lee, after Alan Moss, as the name check on the detail
        // screen confirms. The idle first lets the list lay out its children.
        list.getChildAt(1).findViewById(R.id.root_click).performClick();
        Activity detail = AppHost.follow(main);
        assertEquals(AM_CallHistoryDetailActivity.class, detail.getClass());
        assertEquals("Ann Lee", AppHost.text(detail, R.id.txt_contact_details_contact_name));
        // Each number gets its own row with a type label and a block action. The email gets its
        // own row with the Work label.
        assertEquals(List.of("Mobile 555 0101 Block this number", "Mobile 555 0111 Block this number"), texts(detail.findViewById(R.id.layout_contacts)));
        assertEquals(List.of("Work ann@example.com"), texts(detail.findViewById(R.id.layout_email)));
    }

    @Test
    public void contactDetailActionsReachTheSystem() throws Exception {
        long ann = HostProviders.contact("Ann Lee", "555 0101", true);
        HostProviders.email(ann, "ann@example.com");
        Activity main = mainScreen();
        main.findViewById(R.id.loutContact).performClick();
        ((ListView) main.findViewById(R.id.rv_contacts)).getChildAt(0).findViewById(R.id.root_click).performClick();
        Activity detail = AppHost.follow(main);
        StringBuilder options = new StringBuilder();
        // The texts are gathered from the grandparent of the delete option, which holds all the
        // option rows. Each text arrives as a newline plus indent. "Remove from Favourites"
        // appears because Ann is starred.
        AppHost.texts((View) detail.findViewById(R.id.txt_option_delete_contact).getParent().getParent(), options);
        assertEquals("\n  Share Contact\n  Remove from Favourites\n  Delete Contact", options.toString());

        detail.findViewById(R.id.loutCall).performClick();
        // The call goes through TelecomManager with the number exactly as stored, space included.
        assertEquals("555 0101", shadowOf(telecom).getLastOutgoingCall().address.getSchemeSpecificPart());
        detail.findViewById(R.id.loutMessage).performClick();
        assertEquals("sms:555 0101", shadowOf(detail).getNextStartedActivity().getDataString());
        detail.findViewById(R.id.loutWhatsapp).performClick();
        Intent whatsApp = shadowOf(detail).getNextStartedActivity();
        assertEquals("com.whatsapp", whatsApp.getPackage());
        // The WhatsApp link ends in the digits with the space removed.
        assertTrue(whatsApp.getDataString().endsWith("5550101"));
        detail.findViewById(R.id.loutEmail).performClick();
        // The mail intent comes wrapped in a chooser and is unpacked from EXTRA_INTENT.
        Intent mail = shadowOf(detail).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT, Intent.class);
        assertEquals("ann@example.com", mail.getData().getSchemeSpecificPart());
        detail.findViewById(R.id.txt_contact_details_share_number).performClick();
        Intent share = shadowOf(detail).getNextStartedActivity();
        // The share sends the contact's vCard under the key ann_lee.
        assertEquals(Uri.withAppendedPath(ContactsContract.Contacts.CONTENT_VCARD_URI, "ann_lee"), share.getParcelableExtra(Intent.EXTRA_STREAM, Uri.class));
        detail.findViewById(R.id.txt_contact_details_contact_name).performLongClick();
        // A long press on the name copies it to the clipboard.
        assertEquals("Ann Lee", app.getSystemService(ClipboardManager.class).getPrimaryClip().getItemAt(0).getText().toString());

        TextView block = ((ViewGroup) detail.findViewById(R.id.layout_contacts)).getChildAt(0).findViewById(R.id.text_block);
        block.performClick();
        AppHost.confirm();
        // Blocking writes the number, as shown, into the blocked table, and the row label switches
        // to the unblock text.
        assertEquals(List.of("555 0101"), column("SELECT original_number FROM blocked"));
        assertEquals("Unblock this number", block.getText().toString());
        block.performClick();
        AppHost.confirm();
        assertEquals(List.of(), column("SELECT original_number FROM blocked"));

        detail.findViewById(R.id.txt_option_add_favourites).performClick();
        // For a starred contact this option removes the star, so starred becomes 0.
        assertEquals(List.of("0"), column("SELECT starred FROM contacts"));
        // Delete removes the contact itself, not only its numbers.
        detail.findViewById(R.id.txt_option_delete_contact).performClick();
        AppHost.confirm();
        // The detail screen closes once the contact is deleted.
        assertTrue(detail.isFinishing());
        assertEquals(List.of(), column("SELECT _id FROM contacts"));
    }

    @Test
    public void favouritesListedAddedRemovedAndCalled() throws Exception {
        HostProviders.contact("Ann Lee", "555 0101", true);
        HostProviders.contact("Bob Stone", "555 0202", false);
        Activity main = mainScreen();
        RecyclerView favourites = main.findViewById(R.id.fav_recycler_view);
        // Only the starred contact is listed. Tapping her row calls her first number.
        assertEquals(List.of("Ann Lee"), names(favourites, R.id.tvName));
        row(favourites, 0).findViewById(R.id.itemLyt).performClick();
        assertEquals("555 0101", shadowOf(telecom).getLastOutgoingCall().address.getSchemeSpecificPart());

        main.findViewById(R.id.add_new).performClick();
        Activity picker = AppHost.follow(main);
        assertEquals(AM_FavActivity.class, picker.getClass());
        ((ListView) picker.findViewById(R.id.rv_contacts)).getChildAt(1).findViewById(R.id.root_click).performClick();
        assertTrue(picker.isFinishing());
        AppHost.idle();
        // The favourites list shows the newly starred contact only after the idle.
        assertEquals(List.of("Ann Lee", "Bob Stone"), names(favourites, R.id.tvName));

        row(favourites, 0).findViewById(R.id.delete).performClick();
        // The delete button unstars Ann in the store at once, before any idle. Ordered by _id, Ann
        // comes first, giving 0 then 1.
        assertEquals(List.of("0", "1"), column("SELECT starred FROM contacts ORDER BY _id"));
        AppHost.idle();
        // The on-screen list catches up only after the idle.
        assertEquals(List.of("Bob Stone"), names(favourites, R.id.tvName));
    }

    @Test
    public void recentsGroupedSwitchedCalledOpenedDeletedAndRefreshed() throws Exception {
        HostProviders.contact("Ann Lee", "555 0101", false);
        // Newest first, the log reads: missed Ann, missed Ann, outgoing 555 9999, incoming Ann.
        // Durations are 0, 0, 65 and 30 seconds.
        HostProviders.call("555 0101", CallLog.Calls.MISSED_TYPE, now - 1000, 0);
        HostProviders.call("555 0101", CallLog.Calls.MISSED_TYPE, now - 2000, 0);
        HostProviders.call("555 9999", CallLog.Calls.OUTGOING_TYPE, now - 3000, 65);
        HostProviders.call("555 0101", CallLog.Calls.INCOMING_TYPE, now - 4000, 30);
        // An internet calling account beside the SIM.
        telecom.registerPhoneAccount(PhoneAccount.builder(new PhoneAccountHandle(new ComponentName("com.example.voip", "Voip"), "voip"), "Voip")
                .setCapabilities(PhoneAccount.CAPABILITY_CALL_PROVIDER).setIsEnabled(true).build());
        Activity main = mainScreen();
        main.findViewById(R.id.loutRecent).performClick();
        RecyclerView all = main.findViewById(R.id.recent_all_recycler_view);
        RecyclerView missed = main.findViewById(R.id.recent_missed_recycler_view);
        // The two newest missed calls from Ann merge into one row with a count and a trailing
        // space. The outgoing unknown number shows as 555-9999. Ann's older incoming call, cut off
        // by the outgoing one, keeps its own row.
        assertEquals(List.of("Ann Lee (2) ", "555-9999", "Ann Lee"), names(all, R.id.contactNameTextView));
        // The missed list keeps only the merged missed row.
        assertEquals(List.of("Ann Lee (2) "), names(missed, R.id.contactNameTextView));

        ViewGroup segments = main.findViewById(R.id.buttonGroup_recent);
        // Segment child 1 shows the missed frame and child 0 the all frame; each switch hides the
        // other frame.
        segments.getChildAt(1).performClick();
        AppHost.idle();
        assertEquals(View.VISIBLE, main.findViewById(R.id.frame_missed).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.frame_all).getVisibility());
        segments.getChildAt(0).performClick();
        AppHost.idle();
        assertEquals(View.VISIBLE, main.findViewById(R.id.frame_all).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.frame_missed).getVisibility());

        row(all, 1).findViewById(R.id.infoLayout).performClick();
        // Tapping the row body calls the raw stored number, space included.
        assertEquals("555 9999", shadowOf(telecom).getLastOutgoingCall().address.getSchemeSpecificPart());
        row(all, 0).findViewById(R.id.viewBtn).performClick();
        Activity detail = AppHost.follow(main);
        assertEquals("Ann Lee", AppHost.text(detail, R.id.txt_contact_details_contact_name));
        // The detail screen for the merged row lists both missed calls.
        assertEquals(2, texts(detail.findViewById(R.id.layout_logs)).stream().filter(l -> l.contains("Missed Call")).count());

        row(all, 1).findViewById(R.id.delete).performClick();
        // Deleting row 1 removes only the outgoing call, leaving Ann's three calls in the table.
        assertEquals(List.of("555 0101", "555 0101", "555 0101"), column("SELECT number FROM calls ORDER BY date DESC"));
        AppHost.idle();
        assertEquals(List.of("Ann Lee (2) ", "Ann Lee"), names(all, R.id.contactNameTextView));

        ContentValues call = new ContentValues();
        call.put(CallLog.Calls.NUMBER, "555 0202");
        call.put(CallLog.Calls.TYPE, CallLog.Calls.MISSED_TYPE);
        call.put(CallLog.Calls.DATE, now);
        // This call is inserted through the content resolver rather than the seeding helper. The
        // assertions below show the tab refreshing with it at the top after the idle, without any
        // click.
        app.getContentResolver().insert(CallLog.Calls.CONTENT_URI, call);
        AppHost.idle();
        assertEquals(List.of("555-0202", "Ann Lee (2) ", "Ann Lee"), names(all, R.id.contactNameTextView));
        assertEquals(List.of("555-0202", "Ann Lee (2) "), names(missed, R.id.contactNameTextView));

        // Row 2 is Ann's older incoming row; its button opens the full call log screen with the
        // same grouped rows.
        row(all, 2).findViewById(R.id.button_show_all_history).performClick();
        Activity log = AppHost.follow(main);
        assertEquals(AM_CallLogActivity.class, log.getClass());
        assertEquals(List.of("555-0202", "Ann Lee (2) ", "Ann Lee"), names(log.findViewById(R.id.recent_all_recycler_view), R.id.contactNameTextView));

        // Adds 55 outgoing calls to the distinct numbers 555 1100 to 555 1154, all older than the
        // others, so none of them merge.
        for (int i = 0; i < 55; i++) HostProviders.call("555 1" + (100 + i), CallLog.Calls.OUTGOING_TYPE, now - 10000 - i, 10);
        RecyclerView full = log.findViewById(R.id.recent_all_recycler_view);
        row(full, 0).findViewById(R.id.delete).performClick();
        // Deleting the 555-0202 row reloads the list. The wait runs until the count passes Ann's
        // two rows; the total is then 2 + 55 = 57.
        AppHost.waitFor(() -> full.getAdapter().getItemCount() > 2);
        assertEquals(57, full.getAdapter().getItemCount());
    }

    static View row(RecyclerView list, int position) {
        // The view holder exists only for laid-out positions, which is why names() lays the list
        // out first.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    static List<String> names(RecyclerView list, int id) {
        AppHost.layout(list);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            out.add(((TextView) row(list, i).findViewById(id)).getText().toString());
        }
        return out;
    }

    /**
     * Runs raw SQL on the seeded database and collects the first column as strings, bypassing the
     * providers the app reads through.
     */
    static List<String> column(String sql) {
        List<String> out = new ArrayList<>();
        try (android.database.Cursor c = HostProviders.db.rawQuery(sql, null)) {
            while (c.moveToNext()) out.add(c.getString(0));
        }
        return out;
    }

    static List<String> rows(ListView list) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getCount(); i++) {
            // Each row is built fresh from the adapter with no recycled view, so every position is
            // read whatever the scroll, and the section header is prefixed only when it is
            // visible.
            View row = list.getAdapter().getView(i, null, list);
            TextView header = row.findViewById(R.id.header_text);
            String name = ((TextView) row.findViewById(R.id.contactNameTextView)).getText().toString();
            out.add(header.getVisibility() == View.VISIBLE ? header.getText() + " " + name : name);
        }
        return out;
    }

    /** The app as a set-up phone starts it: default dialer, every permission, one SIM. */
    Activity mainScreen() throws Exception {
        AppHost.dialer();
        HostTelecom.sims(1);
        Activity main = AppHost.launch();
        assertEquals(AM_MainActivity.class, main.getClass());
        return main;
    }

    /** The user's answer to the system permission dialog the screen opened, as the system returns it. */
    List<String> answer(Activity screen, boolean grant) throws Exception {
        // Reads back the intent the screen started for its request, so it must follow the tap that
        // asked.
        Intent request = shadowOf(screen).getNextStartedActivity();
        String[] names = request.getStringArrayExtra(NAMES);
        // A new int array is all zeros, which equals PERMISSION_GRANTED. A grant therefore only
        // marks the names granted on the application, while a refusal fills every slot with
        // PERMISSION_DENIED.
        int[] results = new int[names.length];
        if (grant) shadowOf(app).grantPermissions(names);
        else java.util.Arrays.fill(results, PackageManager.PERMISSION_DENIED);
        shadowOf(screen).receiveResult(request, Activity.RESULT_OK, new Intent()
                .putExtra(NAMES, names)
                .putExtra(RESULTS, results));
        AppHost.idle();
        return List.of(names);
    }

    /** The id of the tab layout drawn on top. */
    static int front(Activity main) {
        // The tab layouts are the children of fav_layout's parent. The last child is drawn on top,
        // so its id names the tab in front.
        ViewGroup tabs = (ViewGroup) main.findViewById(R.id.fav_layout).getParent();
        return tabs.getChildAt(tabs.getChildCount() - 1).getId();
    }

    int color(int id) {
        return app.getColor(id);
    }

    /** One line per child row: its visible texts joined by spaces. */
    static List<String> texts(ViewGroup rows) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < rows.getChildCount(); i++) {
            StringBuilder line = new StringBuilder();
            AppHost.texts(rows.getChildAt(i), line);
            // Each newline, with the spaces around it, collapses to one space. For example, "\n
            // Mobile\n  555 0101" becomes "Mobile 555 0101".
            out.add(line.toString().trim().replaceAll("\\s*\n\\s*", " "));
        }
        return out;
    }
}
