package defpackage;

import android.view.View;

import com.beltavel.colorcallerscreen.CallerId.main.PostCallActivity;

public final class PostCallClickListener2 implements View.OnClickListener {

    public final PostCallActivity activity;

    public PostCallClickListener2(final PostCallActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final View v) {
        // Every click is forwarded unchanged to the activity's onBlockClicked handler.
        this.activity.onBlockClicked(v);
    }
}
