/*
 * Builds an AudioModel from a picked track's title, duration, file name and URI, then appends it
 * to the music picker's list adapter and reports the insertion at the last index. The model is
 * always built first. It is dropped without being added if the activity is already destroyed or
 * its adapter is still null.
 */
package defpackage;

import android.net.Uri;

import com.beltavel.colorcallerscreen.iosdialpad.activites.AM_MusicPickerActivity;
import com.beltavel.colorcallerscreen.iosdialpad.adapter.AM_AudioListAdapter;
import com.beltavel.colorcallerscreen.iosdialpad.model.AudioModel;

import java.util.List;

public final class AddAudioRunnable implements Runnable
{
    public final AM_MusicPickerActivity activity;
    public final String duration;
    public final String fileName;
    public final String title;
    public final Uri uri;

    public AddAudioRunnable(AM_MusicPickerActivity aMMusicPickerActivity, String audioTitle, String audioDuration, String audioFileName, Uri audioUri)
    {
        activity = aMMusicPickerActivity;
        title = audioTitle;
        duration = audioDuration;
        fileName = audioFileName;
        uri = audioUri;
    }

    public final void run()
    {
        AM_MusicPickerActivity musicpickeractivity = activity;
        AudioModel audiomodel = new AudioModel();
        audiomodel.audioTitle = title;
        audiomodel.duration = duration;
        String name = fileName;
        // The extension keeps its leading dot, e.g. "/Music/song.mp3" gives ".mp3". With no dot
        // after the last '/', the extension is left empty.
        audiomodel.extension = name.lastIndexOf(".") > name.lastIndexOf("/") ? name.substring(name.lastIndexOf(".")) : "";
        audiomodel.uri = uri;
        // Checked before the adapter is touched, so a runnable that arrives after the screen is
        // torn down does nothing.
        if(musicpickeractivity.isDestroyed())
            return;
        AM_AudioListAdapter adapter = musicpickeractivity.ICallAudioListAdapter;
        if(adapter == null)
            return;
        List<AudioModel> audiomodels = adapter.audioModels;
        audiomodels.add(audiomodel);
        // The new item always goes at the end. For example, a list of 3 models grows to 4 and
        // index 3 is notified.
        int lastIndex = audiomodels.size() - 1;
        adapter.notifyItemInserted(lastIndex);
    }
}
