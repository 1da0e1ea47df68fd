/*
 * Serves as an RxJava mapping function that takes its source from AM_PreviewSetActivity.path
 * rather than its argument and copies it into RFile under appDir. While copying it posts
 * ProgressUpdateRunnable to the UI thread and stores the percentage in progressValue. The activity
 * must have path, appDir and fileName set before this runs; the returned Observable is always
 * empty.
 */
package defpackage;

import com.beltavel.colorcallerscreen.iosdialpad.activites.AM_PreviewSetActivity;
import com.beltavel.colorcallerscreen.iosdialpad.activites.ProgressUpdateRunnable;

import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.internal.operators.observable.ObservableFromIterable;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;

// Downloads the activity's file into its app directory while reporting progress on the UI thread.
public final class DownloadFunction implements Function {
    public final AM_PreviewSetActivity activity;
    public DownloadFunction(AM_PreviewSetActivity activity) {
        this.activity = activity;
    }

    @Override // io.reactivex.rxjava3.functions.Function
    public final Object apply(Object obj) throws Throwable {
        String input = (String) obj;
        AM_PreviewSetActivity activity = this.activity;
        activity.getClass();
        try {
            // Spaces are the only characters escaped, so a path "a b.mp3" becomes "a%20b.mp3".
            HttpURLConnection httpURLConnection = (HttpURLConnection) new URL(activity.path.replace(" ", "%20")).openConnection();
            httpURLConnection.setDoInput(true);
            httpURLConnection.connect();
            activity.RFile = new File(activity.appDir, activity.fileName);
            // In try-with-resources both streams close before the finally block disconnects.
            try (InputStream inputStream = httpURLConnection.getInputStream();
                 FileOutputStream fileOutputStream = new FileOutputStream(activity.RFile)) {
                byte[] buffer = new byte[1024];
                // getContentLength returns -1 when the server sends no length, which skips every
                // progress update below.
                int contentLength = httpURLConnection.getContentLength();
                long downloaded = 0;
                while (true) {
                    int read = inputStream.read(buffer);
                    // read returns -1 at end of stream, which ends the loop.
                    if (read <= 0) {
                        break;
                    }
                    downloaded += read;
                    if (contentLength > 0) {
                        activity.runOnUiThread(new ProgressUpdateRunnable(activity, downloaded, contentLength));
                        // Multiplying in long before dividing avoids int overflow: 512 of 2048
                        // bytes gives 51200 / 2048 = 25.
                        activity.progressValue = (int) ((100 * downloaded) / contentLength);
                    }
                    fileOutputStream.write(buffer, 0, read);
                    if (activity.isDestroyed()) {
                        File file = new File(activity.appDir, activity.fileName);
                        if (file.exists()) {
                            file.delete();
                        }
                    }
                }
            } finally {
                httpURLConnection.disconnect();
            }
        } catch (Exception e) {
            // Any failure, including one mid-copy, calls delete on appDir; File.delete removes a
            // directory only if it is empty.
            activity.appDir.delete();
        }
        // An empty iterable makes the returned Observable complete without emitting any item.
        return new ObservableFromIterable(new ArrayList());
    }
}
