/*
 * Case 0 scans the device's external audio library in case-insensitive title order and reads each
 * track's duration. Tracks longer than five seconds are sent to the UI thread one at a time
 * through AddAudioRunnable. After the scan it posts TaskRunnable2 case 0, which shows the empty
 * state if no rows were added. Any other id copies zzh into zza on a zziy target.
 */
package defpackage;

import android.database.Cursor;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.provider.MediaStore;

import com.beltavel.colorcallerscreen.iosdialpad.activites.AM_MusicPickerActivity;
import com.beltavel.colorcallerscreen.iosdialpad.utils.SongUtil;
import com.google.android.gms.measurement.internal.zziy;

public final class SongLoadRunnable implements Runnable {
    public final int classId;
    public final Object target;

    public SongLoadRunnable(int i, Object obj) {
        this.classId = i;
        this.target = obj;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.classId;
        Object target = this.target;
        switch (i) {
            case 0:
                AM_MusicPickerActivity activity = (AM_MusicPickerActivity) target;
                Cursor query = activity.getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, null, null, null, "title COLLATE NOCASE ASC");
                if (query != null) {
                    if (query.moveToFirst()) {
                        do {
                            int columnIndex = query.getColumnIndex("_id");
                            int columnIndex2 = query.getColumnIndex("_data");
                            int columnIndex3 = query.getColumnIndex("title");
                            String path = query.getString(columnIndex2);
                            String title = query.getString(columnIndex3);
                            // The content URI used for metadata is built from the row's _id. The
                            // _data path is only passed along with the list entry.
                            Uri audioUri = Uri.withAppendedPath(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, query.getInt(columnIndex) + "");
                            MediaMetadataRetriever mediaMetadataRetriever = new MediaMetadataRetriever();
                            try {
                                mediaMetadataRetriever.setDataSource(activity, audioUri);
                                // Key 9 is MediaMetadataRetriever's duration key, returned as a
                                // string of milliseconds. A missing value makes parseLong throw;
                                // the exception is caught below and that track is skipped.
                                long parseLong = Long.parseLong(mediaMetadataRetriever.extractMetadata(9));
                                // only list tracks longer than five seconds
                                if (((int) (parseLong / 1000)) > 5) {
                                    activity.runOnUiThread(new AddAudioRunnable(activity, title, SongUtil.convertMillieToHMmSsNew(parseLong), path, audioUri));
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            } finally {
                                // The retriever is released for every track, even when reading it
                                // failed. Errors from release are only printed, so the scan moves
                                // on to the next row.
                                try {
                                    mediaMetadataRetriever.release();
                                } catch (Exception e2) {
                                    e2.printStackTrace();
                                }
                            }
                        } while (query.moveToNext());
                    }
                    query.close();
                }
                // This is posted even when the query returned null or no rows. Because it is
                // queued after every AddAudioRunnable, the empty check sees all the rows that were
                // added.
                activity.runOnUiThread(new TaskRunnable2(0, activity));
                return;
            default:
                zziy state = (zziy) target;
                state.zza = state.zzh;
                return;
        }
    }
}
