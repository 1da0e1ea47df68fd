package defpackage;

import com.beltavel.colorcallerscreen.iosdialpad.activites.AM_FavActivity;
import com.beltavel.colorcallerscreen.iosdialpad.observer.AddBlockAsyncObserver;

/**
 * Listener of one "add to block list" run started from the contact picker. It only carries the
 * picker, which AddBlockAsyncObserver$1 closes once the contact is blocked.
 */
public final class AddBlockActivityHolder implements AddBlockAsyncObserver.AddBlockAsyncObserverListener {
    public final AM_FavActivity activity;

    public AddBlockActivityHolder(AM_FavActivity favActivity) {
        this.activity = favActivity;
    }
}
