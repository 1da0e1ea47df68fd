/*
 * Runnable whose kind field picks one of four jobs on two untyped objects. Kind 0 loads a folder's
 * images into the image selector's adapter. Kinds 1 and 2 act on fields named zzc, either putting
 * an item into a queue or passing a string to zza. Any other kind calls zzjy.zzo with a
 * ComponentName.
 */
package defpackage;

import android.content.ComponentName;

import com.beltavel.colorcallerscreen.iosdialpad.customGallery.ImageRecyclerViewAdapter;
import com.beltavel.colorcallerscreen.iosdialpad.customGallery.ImagesSelectorActivity;
import com.beltavel.colorcallerscreen.iosdialpad.customGallery.models.FolderItem;
import com.google.android.gms.internal.ads.zzapm;
import com.google.android.gms.internal.ads.zzaqa;
import com.google.android.gms.internal.ads.zzfny;
import com.google.android.gms.measurement.internal.zzjx;
import com.google.android.gms.measurement.internal.zzjy;

public final class MultiCaseRunnable implements Runnable {
    public final int kind;
    public final Object primary;
    public final Object secondary;

    public MultiCaseRunnable(int i, Object obj, Object obj2) {
        this.kind = i;
        this.primary = obj;
        this.secondary = obj2;
    }

    /**
     * This constructor takes its arguments in a different order: the Comparable goes to primary
     * and the first object to secondary, so run casts them the other way round from the first
     * constructor.
     */
    public MultiCaseRunnable(Object obj, Comparable comparable, int i) {
        this.kind = i;
        this.primary = comparable;
        this.secondary = obj;
    }

    public final void run() {
        int i = this.kind;
        Object secondary = this.secondary;
        Object primary = this.primary;
        switch (i) {
            case 0:
                ImagesSelectorActivity imagesSelectorActivity = (ImagesSelectorActivity) primary;
                FolderItem folderItem = (FolderItem) secondary;
                ImageRecyclerViewAdapter imageRecyclerViewAdapter = imagesSelectorActivity.imageRecyclerViewAdapter;
                // The adapter is replaced only while it is empty, so the first run fills it and
                // later runs posted for the same scan change nothing.
                if (imageRecyclerViewAdapter != null && imageRecyclerViewAdapter.getItemCount() == 0) {
                    ImageRecyclerViewAdapter imageRecyclerViewAdapter2 = imagesSelectorActivity.imageRecyclerViewAdapter;
                    // The adapter takes the folder's own list object, not a copy, and
                    // notifyDataSetChanged redraws the grid from it.
                    imageRecyclerViewAdapter2.mValues = folderItem.mImages;
                    imageRecyclerViewAdapter2.notifyDataSetChanged();
                    return;
                }
                return;
            case 1:
                try {
                    ((zzapm) secondary).zzc.put((zzaqa) primary);
                    return;
                } catch (InterruptedException e) {
                    // The interrupt flag is set again so code later on this thread can still see
                    // the interruption, and the item is not queued.
                    Thread.currentThread().interrupt();
                    return;
                }
            case 2:
                ((zzfny) primary).zzc.zza((String) secondary);
                return;
            default:
                // The secondary object's zza field and the primary ComponentName are passed to
                // zzjy.zzo.
                zzjy.zzo(((zzjx) secondary).zza, (ComponentName) primary);
                return;
        }
    }
}
