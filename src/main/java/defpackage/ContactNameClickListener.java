/*
 * Reads the number from the keypad controller's display and branches on the controller's hasResult
 * flag. That flag must already reflect the contact lookup for the number now shown, or the wrong
 * branch runs.
 */
package defpackage;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.provider.ContactsContract;
import android.view.View;

import com.beltavel.colorcallerscreen.R;
import com.beltavel.colorcallerscreen.iosdialpad.activites.AM_CallHistoryDetailActivity;
import com.beltavel.colorcallerscreen.iosdialpad.controller.KeypadController;
import com.beltavel.colorcallerscreen.iosdialpad.utils.PhoneBookUtils;

/**
 * Tap on the name label under the typed number. A number that matched a contact opens that
 * contact's details; otherwise the label reads "add number" and the contacts editor opens with
 * the number filled in.
 */
public final class ContactNameClickListener implements View.OnClickListener {
    public final KeypadController controller;

    public ContactNameClickListener(KeypadController keypadController) {
        this.controller = keypadController;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        KeypadController controller = this.controller;
        Activity activity = controller.activity;
        String number = controller.textViewPhoneNumber.getText().toString();
        // An empty display does nothing, so neither screen opens without a number.
        if (number.equals("")) {
            return;
        }
        // On a match, the contact id is looked up again from the number and passed to the detail
        // screen, with its call log section turned off and "Keypad" as the title.
        if (controller.hasResult) {
            Intent intent = new Intent(activity, AM_CallHistoryDetailActivity.class);
            intent.putExtra("contact_id", PhoneBookUtils.getContactId(activity, number));
            intent.putExtra("show_logs", false);
            intent.putExtra("title", "Keypad");
            activity.startActivity(intent);
            // Slide transition for the detail screen.
            activity.overridePendingTransition(R.anim.left_to_right, R.anim.right_to_left);
            return;
        }
        // Without a match, a new-contact editor opens with the number prefilled and returns here
        // once the contact is saved. If no editor app is installed, the exception is only logged.
        try {
            Intent intent = new Intent(ContactsContract.Intents.Insert.ACTION, ContactsContract.Contacts.CONTENT_URI);
            intent.putExtra("finishActivityOnSaveCompleted", true);
            intent.putExtra(ContactsContract.Intents.Insert.PHONE, number);
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }
}
