/*
 * Turns press-and-hold on a view into repeated callbacks. Touch-down fires onTouchMove(true) at
 * once; 200 ms later a Handler runnable fires onTouchMove(false) and reschedules itself every 100
 * ms until the finger lifts or the gesture is cancelled. Release calls onTouchUp, while cancel
 * only stops the repeats and clears the pressed state.
 */
package com.beltavel.colorcallerscreen.iosdialpad.utils;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;

public final class RepeatListener implements View.OnTouchListener {
    public View downView;
    public final int normalInterval;
    public final int initialInterval = 200;
    /**
     * Handler() binds to the looper of the thread that builds it, so the listener must be created
     * on a looper thread such as the main thread.
     */
    public final Handler handler = new Handler();
    public final Runnable handlerRunnable = new Runnable() {
        @Override
        public final void run() {
            RepeatListener listener = RepeatListener.this;
            listener.handler.postDelayed(this, listener.normalInterval);
            listener.onRepeatTouchListener.onTouchMove(false);
        }
    };
    public final OnRepeatTouchListener onRepeatTouchListener;

    public interface OnRepeatTouchListener {
        void onTouchMove(boolean z);

        void onTouchUp();
    }

    public RepeatListener(OnRepeatTouchListener onRepeatTouchListener) {
        this.normalInterval = 100;
        this.onRepeatTouchListener = onRepeatTouchListener;
    }

    @Override // android.view.View.OnTouchListener
    @SuppressLint({"ClickableViewAccessibility"})
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        int action = motionEvent.getAction();
        Handler handler = this.handler;
        Runnable runnable = this.handlerRunnable;
        // Action 3 is ACTION_CANCEL, 0 is ACTION_DOWN and 1 is ACTION_UP. Other actions, such as
        // moves, return false and are left to the view.
        if (action == 3) {
            handler.removeCallbacks(runnable);
            this.downView.setPressed(false);
            this.downView = null;
            return true;
        }
        OnRepeatTouchListener listener = this.onRepeatTouchListener;
        if (action == 0) {
            listener.onTouchMove(true);
            handler.removeCallbacks(runnable);
            handler.postDelayed(runnable, (long) this.initialInterval);
            this.downView = view;
            view.setPressed(true);
            return true;
        } else if (action != 1) {
            return false;
        } else {
            listener.onTouchUp();
            handler.removeCallbacks(runnable);
            this.downView.setPressed(false);
            this.downView = null;
            return true;
        }
    }
}
