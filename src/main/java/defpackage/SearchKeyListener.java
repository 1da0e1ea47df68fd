/*
 * Hides the keyboard and drops focus from the favourites search field when Enter is released,
 * letting the key event pass on.
 */
package defpackage;

import android.content.Context;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.beltavel.colorcallerscreen.iosdialpad.activites.AM_FavActivity;

public final class SearchKeyListener implements View.OnKeyListener {

    public final AM_FavActivity activity;

    public SearchKeyListener(final AM_FavActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onKey(final View v, int keyCode, final KeyEvent event) {
        final AM_FavActivity activity = this.activity;
        // Fails fast with NullPointerException if the listener holds no activity.
        activity.getClass();
        // Only the key-up half of Enter acts, so each press runs this once.
        if (event.getKeyCode() == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_UP) {
            ((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(activity.search_contact.getWindowToken(), 0);
            // Switching focusable off drops the field's current focus, and turning focusable and
            // touch focus back on lets the user tap into it again.
            activity.search_contact.setFocusable(false);
            activity.search_contact.setFocusable(true);
            activity.search_contact.setFocusableInTouchMode(true);
        }
        // Returning false leaves the event unconsumed, so normal key handling still runs.
        return false;
    }
}
