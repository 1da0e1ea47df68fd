package defpackage;

import android.view.View;

import com.beltavel.colorcallerscreen.iosdialpad.activites.AM_MusicPickerActivity;
import com.beltavel.colorcallerscreen.iosdialpad.adapter.AM_AudioListAdapter;
import com.beltavel.colorcallerscreen.iosdialpad.model.AudioModel;

/**
 * Starts the selection of one audio item for the music picker.
 */
public final class AudioItemClickListener implements View.OnClickListener {
    public final AM_AudioListAdapter adapter;
    public final AudioModel audioModel;

    public AudioItemClickListener(AM_AudioListAdapter adapter, AudioModel audioModel) {
        this.adapter = adapter;
        this.audioModel = audioModel;
    }

    @Override
    public final void onClick(View view) {
        // Requires the adapter's callback to be an AudioClickListener. The selection work
        // runs on a new thread, not the click thread.
        AM_MusicPickerActivity activity = ((AudioClickListener) this.adapter.mCallback).activity;
        new Thread(new AudioCopyTask(activity, audioModel)).start();
    }
}
