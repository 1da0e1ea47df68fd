package defpackage;

import android.content.Context;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.beltavel.colorcallerscreen.iosdialpad.controller.ContactController;

// On release of the Enter key (66) hides the keyboard and resets the search field's focus.
public final class EnterKeyListener implements View.OnKeyListener {
    public final ContactController contactController;
    public EnterKeyListener(ContactController contactController) {
        this.contactController = contactController;
    }

    @Override // android.view.View.OnKeyListener
    public final boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
        ContactController contactController = this.contactController;
        contactController.getClass();
        // The key-down is ignored, so the keyboard is hidden once per press.
        if (keyEvent.getKeyCode() != KeyEvent.KEYCODE_ENTER || keyEvent.getAction() != KeyEvent.ACTION_UP) {
            return false;
        }
        InputMethodManager inputMethodManager = (InputMethodManager) contactController.activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        View view2 = contactController.search_contact;
        inputMethodManager.hideSoftInputFromWindow(view2.getWindowToken(), 0);
        // Making the field unfocusable drops its focus and fires its focus listener. Restoring
        // focusability lets a later tap focus it again.
        view2.setFocusable(false);
        view2.setFocusable(true);
        view2.setFocusableInTouchMode(true);
        return false;
    }
}
