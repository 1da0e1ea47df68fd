/*
 * Keeps only the activity reference, set once in the constructor; what a click does is decided
 * entirely by the activity's handler.
 */
package defpackage;

import android.view.View;

import com.beltavel.colorcallerscreen.CallerId.main.PostCallActivity;

/**
 * Forwards each click, with its view, to PostCallActivity.onBlockToggleClicked.
 */
public final class PostCallClickListener3 implements View.OnClickListener {
    public final PostCallActivity activity;

    public PostCallClickListener3(PostCallActivity postCallActivity) {
        this.activity = postCallActivity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.onBlockToggleClicked(view);
    }
}
