/*
 * Click handler that forwards each click to the close handler of the post-call screen it was built
 * with.
 */
package defpackage;

import android.view.View;

import com.beltavel.colorcallerscreen.CallerId.main.PostCallActivity;

public final class PostCallCancelClickListener implements View.OnClickListener {
    public final PostCallActivity activity;

    public PostCallCancelClickListener(PostCallActivity activity2) {
        this.activity = activity2;
    }

    /**
     * Forwards the click, with its view, to PostCallActivity.onCloseClicked.
     */
    public final void onClick(View view) {
        this.activity.onCloseClicked(view);
    }
}
