/*
 * Holds the AM_MusicPickerActivity it is created with as the adapter's click listener, with no
 * method bodies of its own.
 */
package defpackage;

import com.beltavel.colorcallerscreen.iosdialpad.activites.AM_MusicPickerActivity;
import com.beltavel.colorcallerscreen.iosdialpad.adapter.AM_AudioListAdapter;

public final class AudioClickListener implements AM_AudioListAdapter.ClickListener {
    public final AM_MusicPickerActivity activity;
    public AudioClickListener(AM_MusicPickerActivity activity) {
        this.activity = activity;
    }
}
