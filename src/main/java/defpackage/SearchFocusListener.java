/*
 * Animates the contact search field when it gains focus and undoes that when it loses focus empty.
 * The measured sizes and the hasFocus flag live on ContactController, so they must be measured and
 * set there for the shrink to run. Focus loss always hides the keyboard, whatever the text.
 */
package defpackage;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.beltavel.colorcallerscreen.CallerId.utils.Constant;
import com.beltavel.colorcallerscreen.iosdialpad.controller.ContactController;
import com.beltavel.colorcallerscreen.iosdialpad.views.KeyboardEditText;
import com.beltavel.colorcallerscreen.iosdialpad.views.ResizeAnimation;

// On first focus the search field shrinks and the clear button grows in; on focus loss
// an empty field is restored and the keyboard is hidden.
public final class SearchFocusListener implements View.OnFocusChangeListener {
    public final ContactController contactController;
    public SearchFocusListener(ContactController contactController) {
        this.contactController = contactController;
    }

    @Override // android.view.View.OnFocusChangeListener
    public final void onFocusChange(View view, boolean focused) {
        ContactController contactController = this.contactController;
        KeyboardEditText keyboardEditText = contactController.search_contact;
        String string = keyboardEditText.getEditableText().toString();
        if (focused) {
            // Once hasFocus is set, later focus gains return here without animating again.
            if (contactController.hasFocus) {
                contactController.hasFocus = true;
                return;
            }
            int searchBarWidth = contactController.searchBarWidth;
            // A size of zero or less means the views are not measured yet; the animation is
            // skipped but hasFocus is still set.
            if (searchBarWidth <= 0 || contactController.searchBarHeight <= 0 || contactController.clearButtonWidth <= 0 || contactController.clearButtonHeight <= 0) {
                contactController.hasFocus = true;
                return;
            }
            View view2 = contactController.search_contact;
            // The field keeps its height and loses the clear button's width plus a 10 dp gap: with
            // width 800, button 120 and dpToPx(10) returning 30, it goes from 800 to 650.
            ResizeAnimation resizeAnimation = new ResizeAnimation(view2, searchBarWidth, contactController.searchBarHeight, searchBarWidth - contactController.clearButtonWidth - Constant.dpToPx(10), contactController.searchBarHeight);
            resizeAnimation.setDuration(300);
            view2.startAnimation(resizeAnimation);
            View view3 = contactController.tvClear;
            float f = contactController.clearButtonHeight;
            // The clear button grows from zero width to its full width at constant height,
            // matching the field's 300 ms.
            ResizeAnimation resizeAnimation2 = new ResizeAnimation(view3, 0.0f, f, contactController.clearButtonWidth, f);
            resizeAnimation2.setDuration(300);
            contactController.tvClear.startAnimation(resizeAnimation2);
            contactController.hasFocus = true;
            return;
        }
        // Text left in the field keeps the shrunk layout and the visible clear button.
        if (string.length() == 0) {
            contactController.revertAnimation();
        }
        ((InputMethodManager) contactController.activity.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(keyboardEditText.getWindowToken(), 0);
    }
}
