/*
 * Animates the favourites search bar when it gains focus, shrinking the field and sliding in a
 * clear button, and on losing focus reverts the layout if the field is empty and hides the
 * keyboard. It shares the activity's hasFocus flag and the measured widths and heights of both
 * views.
 */
package defpackage;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.beltavel.colorcallerscreen.CallerId.utils.Constant;
import com.beltavel.colorcallerscreen.iosdialpad.activites.AM_FavActivity;
import com.beltavel.colorcallerscreen.iosdialpad.views.ResizeAnimation;

public final class SearchFocusListener2 implements View.OnFocusChangeListener {

    public final AM_FavActivity activity;

    public SearchFocusListener2(final AM_FavActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFocusChange(final View v, final boolean hasFocus) {

        final AM_FavActivity activity = this.activity;
        final String trim = activity.search_contact.getEditableText().toString();

        if (hasFocus) {
            // The animation runs only on the first focus gain and only after all four sizes have
            // been measured above zero, since unmeasured views would give a zero or negative
            // target size.
            if (!activity.hasFocus && activity.searchBarWidth > 0 && activity.searchBarHeight > 0 && activity.clearButtonWidth > 0 && activity.clearButtonHeight > 0) {
                // The field shrinks by the clear button's width plus 10 dp, e.g. 900 px minus 150
                // px minus 30 px at 3x density leaves 720 px, with its height unchanged.
                final ResizeAnimation anim = new ResizeAnimation(activity.search_contact, activity.searchBarWidth, activity.searchBarHeight, activity.searchBarWidth - activity.clearButtonWidth - Constant.dpToPx(10), activity.searchBarHeight);
                anim.setDuration(300L);
                activity.search_contact.startAnimation(anim);
                // The clear button grows from zero width to its measured width over the same 300
                // ms as the field.
                final ResizeAnimation anim2 = new ResizeAnimation(activity.tvClear, 0.0f, (float) activity.clearButtonHeight, activity.clearButtonWidth, (float) activity.clearButtonHeight);
                anim2.setDuration(300L);
                activity.tvClear.startAnimation(anim2);
            }
            // The flag is set even when the animation was skipped, so later focus gains never
            // animate.
            activity.hasFocus = true;
        } else {
            // The text is not trimmed, so a field holding only spaces keeps the shrunk layout; the
            // keyboard is hidden whether or not the text is empty.
            if (trim.length() == 0)
                activity.revertAnimation();

            ((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(activity.search_contact.getWindowToken(), 0);
        }
    }
}
