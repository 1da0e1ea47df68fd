/*
 * Click handler that forwards each click to the unblock handler of the post-call screen it was
 * built with.
 */
package defpackage;

import android.view.View;

import com.beltavel.colorcallerscreen.CallerId.main.PostCallActivity;

public final class PostCallClickListener implements View.OnClickListener {
    public final PostCallActivity activity;

    public PostCallClickListener(PostCallActivity activity2) {
        this.activity = activity2;
    }

    /**
     * Forwards the click, with its view, to PostCallActivity.onUnblockClicked.
     */
    public final void onClick(View view) {
        this.activity.onUnblockClicked(view);
    }
}
