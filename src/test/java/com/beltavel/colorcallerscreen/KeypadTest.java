/*
 * Robolectric tests for the keypad tab of AM_MainActivity: typed digits, the contact name matched
 * to them, the clear, copy and paste controls, and the calls that ShadowTelecomManager records
 * from the call key and speed dial. Tests that place calls run sims before keypad, and keypad is
 * what launches the app and opens the tab. The type helper turns a digit string into key clicks,
 * and onlyCall fails unless exactly one call was placed.
 */
package com.beltavel.colorcallerscreen;

import android.app.Activity;
import android.app.Application;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.provider.CallLog;
import android.telecom.PhoneAccountHandle;
import android.telecom.TelecomManager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.beltavel.colorcallerscreen.iosdialpad.activites.AM_FavActivity;
import com.beltavel.colorcallerscreen.iosdialpad.activites.AM_MainActivity;
import com.beltavel.colorcallerscreen.iosdialpad.activites.AM_SpeedDialActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowTelecomManager;
import org.robolectric.shadows.ShadowTelecomManager.OutgoingCallRecord;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The keypad tab: typing, the call key through TelecomManager.placeCall, the SIM choice and speed dial. */
@RunWith(RobolectricTestRunner.class)
public class KeypadTest {
    Application app;
    ShadowTelecomManager telecom;
    /**
     * sim1 is the first card and sim2 the last; with a single card both hold the same handle.
     */
    PhoneAccountHandle sim1, sim2;
    AM_MainActivity main;

    @Before
    public void host() throws Exception {
        AppHost.installProviders();
        app = AppHost.dialer();
        telecom = shadowOf(app.getSystemService(TelecomManager.class));
    }

    /** The phone's SIM cards; a single one is the default line, as the system makes it. */
    void sims(int count) {
        PhoneAccountHandle[] sims = HostTelecom.sims(count);
        sim1 = sims[0];
        // count - 1 gives the last card; count must be at least 1 for sims[0] to exist.
        sim2 = sims[count - 1];
    }

    /** Starts the app and opens the keypad tab. */
    void keypad() throws Exception {
        main = (AM_MainActivity) AppHost.launch();
        click(R.id.loutKeypad);
    }

    void click(int id) throws Exception {
        main.findViewById(id).performClick();
        AppHost.idle();
    }

    void type(String digits) throws Exception {
        int[] keys = {R.id.lout_num0, R.id.lout_num1, R.id.lout_num2, R.id.lout_num3, R.id.lout_num4,
                R.id.lout_num5, R.id.lout_num6, R.id.lout_num7, R.id.lout_num8, R.id.lout_num9};
        // c - '0' maps '7' to index 7 and the R.id.lout_num7 key; only the digits 0 to 9 are
        // supported.
        for (char c : digits.toCharArray()) click(keys[c - '0']);
    }

    String number() {
        return ((TextView) main.findViewById(R.id.textViewPhoneNumber)).getText().toString();
    }

    String name() {
        return ((TextView) main.findViewById(R.id.txtDialContactName)).getText().toString();
    }

    OutgoingCallRecord onlyCall() {
        // Checking the size first makes a test fail on an extra call instead of simply reading one
        // of them.
        assertEquals(1, telecom.getAllOutgoingCalls().size());
        return telecom.getOnlyOutgoingCall();
    }

    @Test
    public void keysTypeClearPasteAndShowTheContactName() throws Exception {
        HostProviders.contact("Anna Bell", "5551234", false);
        keypad();
        type("5551234");
        assertEquals("5551234", number());
        assertEquals("Anna Bell", name());

        // Held clear key: one digit at once, one more after 200 ms, then every 100 ms.
        View clear = main.findViewById(R.id.loutClear);
        AppHost.touch(clear, MotionEvent.ACTION_DOWN, 1, 1);
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(350));
        AppHost.touch(clear, MotionEvent.ACTION_UP, 1, 1);
        // Seven digits held for 350 ms lose three: one on touch, one at 200 ms and one at 300 ms,
        // leaving "5551".
        assertEquals("5551", number());
        // With no matching contact, the name line shows the add_number text.
        assertEquals(app.getString(R.string.add_number), name());

        // A long press on 0 adds a plus sign.
        main.findViewById(R.id.lout_num0).performLongClick();
        assertEquals("5551+", number());

        click(R.id.textViewPhoneNumber);
        // Tapping the number shows a menu with the copy and paste buttons.
        assertEquals(View.VISIBLE, main.findViewById(R.id.shapeView).getVisibility());
        click(R.id.loutCopy);
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("5551+", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        clipboard.setPrimaryClip(ClipData.newPlainText("number", "555-12(34)"));
        click(R.id.textViewPhoneNumber);
        click(R.id.loutPaste);
        // The paste keeps only the digits, dropping the dash and brackets, replaces the typed text
        // and finds Anna Bell again.
        assertEquals("5551234", number());
        assertEquals("Anna Bell", name());
    }

    @Test
    public void callKeyPlacesTheCallOnTheSim() throws Exception {
        sims(1);
        keypad();
        type("5550100");
        click(R.id.btn_call);
        OutgoingCallRecord call = onlyCall();
        assertEquals("tel", call.address.getScheme());
        assertEquals("5550100", call.address.getSchemeSpecificPart());
        // The SIM goes in the call extras under EXTRA_PHONE_ACCOUNT_HANDLE.
        assertEquals(sim1, call.extras.getParcelable(TelecomManager.EXTRA_PHONE_ACCOUNT_HANDLE));
    }

    @Test
    public void emptyNumberFillsTheLastCallAndPlacesNothing() throws Exception {
        sims(1);
        // An outgoing call-log entry from a minute ago, 30 s long, is the last call to recall.
        HostProviders.call("5550199", CallLog.Calls.OUTGOING_TYPE, System.currentTimeMillis() - 60000, 30);
        keypad();
        click(R.id.btn_call);
        // With the field empty, the first press only fills in the last number; the second press
        // dials it.
        assertEquals("5550199", number());
        assertTrue(telecom.getAllOutgoingCalls().isEmpty());
        click(R.id.btn_call);
        assertEquals("5550199", onlyCall().address.getSchemeSpecificPart());
    }

    @Test
    public void severalSimsWithDefaultUseItAndWithoutOneAskAndRememberTheChoice() throws Exception {
        sims(2);
        // With a default outgoing account set, the call uses it without asking.
        telecom.setDefaultOutgoingPhoneAccount("tel", sim2);
        keypad();
        type("5550101");
        click(R.id.btn_call);
        assertEquals(sim2, onlyCall().extras.getParcelable(TelecomManager.EXTRA_PHONE_ACCOUNT_HANDLE));

        telecom.removeDefaultOutgoingPhoneAccount("tel");
        click(R.id.btn_call);
        // Without a default, pressing call places nothing yet and opens a chooser with one row per
        // card.
        assertEquals(1, telecom.getAllOutgoingCalls().size());
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        ViewGroup options = (ViewGroup) dialog.findViewById(R.id.layout_option);
        assertEquals(2, options.getChildCount());
        options.getChildAt(1).performClick();
        AppHost.idle();
        assertEquals(2, telecom.getAllOutgoingCalls().size());
        assertEquals(sim2, telecom.getLastOutgoingCall().extras.getParcelable(TelecomManager.EXTRA_PHONE_ACCOUNT_HANDLE));
        // Choosing the second row calls on sim2 and stores its index, 1, as defaultSim in
        // app.VideoStatusPref.
        assertEquals(1, app.getSharedPreferences("app.VideoStatusPref", 0).getInt("defaultSim", -1));
    }

    @Test
    public void speedDialScreenAssignsAKeyThatALongPressCalls() throws Exception {
        sims(1);
        HostProviders.contact("Anna Bell", "5551234", false);
        keypad();
        click(R.id.loutSpeedDial);
        AM_SpeedDialActivity speedDial = (AM_SpeedDialActivity) AppHost.follow(main);
        RecyclerView slots = speedDial.findViewById(R.id.recyclerView);
        // Nine slots; position 1 is the slot a long press on key 2 uses, as the end of the test
        // shows.
        assertEquals(9, slots.getAdapter().getItemCount());
        slots.findViewHolderForAdapterPosition(1).itemView.performClick();
        AM_FavActivity picker = (AM_FavActivity) AppHost.follow(speedDial);
        pick(picker, "Anna Bell");
        AppHost.back(speedDial, picker);
        assertEquals("Anna Bell", ((TextView) slots.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_name)).getText().toString());
        // Closing the speed-dial screen leaves main in front for the long press.
        speedDial.finish();

        main.findViewById(R.id.lout_num2).performLongClick();
        assertEquals("5551234", onlyCall().address.getSchemeSpecificPart());
    }

    @Test
    public void longPressOnAnEmptyKeyOffersTheAssignment() throws Exception {
        sims(1);
        HostProviders.contact("Ben Cole", "5557777", false);
        keypad();
        // A long press on an unassigned key asks whether to assign it and places no call.
        main.findViewById(R.id.lout_num7).performLongClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertTrue(telecom.getAllOutgoingCalls().isEmpty());
        // Agreeing opens the contact picker; after the pick, key 7 dials Ben Cole.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        AM_FavActivity picker = (AM_FavActivity) AppHost.follow(main);
        pick(picker, "Ben Cole");
        AppHost.back(main, picker);

        main.findViewById(R.id.lout_num7).performLongClick();
        assertEquals("5557777", onlyCall().address.getSchemeSpecificPart());
    }

    /** Taps the contact row with this name in the picker's list. */
    void pick(Activity picker, String name) throws Exception {
        // Idling before and after the tap lets the list load and the picker's result be delivered.
        AppHost.idle();
        AppHost.click(picker.findViewById(R.id.rv_contacts), name);
        AppHost.idle();
    }
}
