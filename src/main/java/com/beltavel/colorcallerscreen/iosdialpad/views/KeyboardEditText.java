/*
 * An AppCompatEditText that intercepts the back key before the input method sees it and resets its
 * focusable state; the other overrides only pass calls through to the base class.
 */
package com.beltavel.colorcallerscreen.iosdialpad.views;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.KeyEvent;

import androidx.appcompat.widget.AppCompatEditText;

public  class KeyboardEditText extends AppCompatEditText {
    public KeyboardEditText(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    @Override
    public final void onFocusChanged(boolean isFocused, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(isFocused, direction, previouslyFocusedRect);
    }

    @Override
    public final boolean onKeyPreIme(int keyCode, KeyEvent keyEvent) {
        // Turning focusable off clears focus when back closes the keyboard. Restoring both flags
        // lets a later touch focus the field again.
        if (keyEvent.getKeyCode() == KeyEvent.KEYCODE_BACK && keyEvent.getAction() == KeyEvent.ACTION_UP) {
            setFocusable(false);
            setFocusable(true);
            setFocusableInTouchMode(true);
        }
        // The base result is returned unchanged, so the back event is never consumed here and its
        // normal handling continues.
        return super.onKeyPreIme(keyCode, keyEvent);
    }

    public void setOnKeyboardListener(KeyboardListener keyboardListener) {
    }

    @Override
    public void setOnTouchListener(OnTouchListener onTouchListener) {
        super.setOnTouchListener(onTouchListener);
    }

    public interface KeyboardListener {

    }
}
