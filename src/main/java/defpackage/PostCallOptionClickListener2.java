/*
 * Routes a click on the post-call screen to the activity's add-contact handler, passing the tapped
 * view along; the listener holds nothing but the activity.
 */
package defpackage;

import android.view.View;

import com.beltavel.colorcallerscreen.CallerId.main.PostCallActivity;

public final class PostCallOptionClickListener2 implements View.OnClickListener {
    public final PostCallActivity activity;

    public PostCallOptionClickListener2(PostCallActivity postCallActivity) {
        this.activity = postCallActivity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.onAddContactClicked(view);
    }
}
