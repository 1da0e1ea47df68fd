/*
 * Holds a PostCallActivity for the call log observer; the class declares no methods itself and
 * adds only the activity reference.
 */
package defpackage;

import com.beltavel.colorcallerscreen.CallerId.main.PostCallActivity;
import com.beltavel.colorcallerscreen.iosdialpad.observer.PostCallLogAsyncObserver;

public final class PostCallLogListener implements PostCallLogAsyncObserver.CallLogAsyncObserverListener {
    public final PostCallActivity activity;

    public PostCallLogListener(PostCallActivity postCallActivity) {
        this.activity = postCallActivity;
    }
}
