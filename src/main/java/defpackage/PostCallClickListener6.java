/*
 * Click listener that forwards each click, with the clicked view, to the post-call activity's
 * onDismissClicked.
 */
package defpackage;

import android.view.View;

import com.beltavel.colorcallerscreen.CallerId.main.PostCallActivity;

public final class PostCallClickListener6 implements View.OnClickListener {
    public final PostCallActivity activity;

    public PostCallClickListener6(PostCallActivity postCallActivity) {
        this.activity = postCallActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        this.activity.onDismissClicked(view);
    }
}
