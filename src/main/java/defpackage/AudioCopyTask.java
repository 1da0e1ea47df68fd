/*
 * Copies the audio behind an AudioModel's content URI into the app's files directory as
 * fake_ring_tone plus the model's extension. It then posts a RingtoneSavedRunnable, carrying the
 * file and a success flag, to the activity's UI thread. run does blocking I/O itself and hands
 * only the result to the UI thread.
 */
package defpackage;

import android.net.Uri;

import com.beltavel.colorcallerscreen.iosdialpad.activites.AM_MusicPickerActivity;
import com.beltavel.colorcallerscreen.iosdialpad.model.AudioModel;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public final class AudioCopyTask implements Runnable {
    public final AM_MusicPickerActivity activity;
    public final AudioModel audio;

    public AudioCopyTask(AM_MusicPickerActivity activity, AudioModel audio) {
        this.activity = activity;
        this.audio = audio;
    }

    @Override // java.lang.Runnable
    public final void run() {
        InputStream inputStream;
        boolean copied = false;
        AM_MusicPickerActivity musicPickerActivity = this.activity;
        File file = new File(musicPickerActivity.getFilesDir(), "fake_ring_tone" + this.audio.extension);
        Uri uri = this.audio.uri;
        // Any earlier copy at this path is deleted first, so the old file never remains there
        // after a failed copy.
        if (file.exists()) {
            file.delete();
        }
        try {
            inputStream = musicPickerActivity.getContentResolver().openInputStream(uri);
            if (inputStream == null) {
                if (inputStream != null) {
                    inputStream.close();
                }
            } else {
                try (FileOutputStream fileOutputStream = new FileOutputStream(file)) {
                    // Copies in 1024-byte chunks until read returns 0 or -1, then closes the input
                    // stream.
                    byte[] buffer = new byte[1024];
                    while (true) {
                        int read = inputStream.read(buffer);
                        if (read > 0) {
                            fileOutputStream.write(buffer, 0, read);
                        } else {
                            inputStream.close();
                            break;
                        }
                    }
                } catch (Throwable th) {
                    inputStream.close();
                    throw th;
                }
                // copied is set only after the try-with-resources block has exited normally, which
                // closes the output stream.
                copied = true;
            }
        } catch (IOException e) {
            e.printStackTrace();
        } catch (Throwable th2) {
            th2.printStackTrace();
        }
        // copied stays false when the stream is null or any error ends the copy. The result is
        // posted to the UI thread in every case.
        musicPickerActivity.runOnUiThread(new RingtoneSavedRunnable(musicPickerActivity, copied, file));
    }
}
