/*
 * Runnable whose kind field picks one of two jobs. Kind 0 resolves a call's number to a contact
 * name and photo and then posts a view update to the UI thread. Any other kind passes two queues
 * to zzh on a zzc object, tagged "to" and "of".
 */
package defpackage;

import android.app.Activity;
import android.net.Uri;
import android.telecom.Call;

import com.beltavel.colorcallerscreen.iosdialpad.utils.PhoneBookUtils;
import com.google.android.gms.ads.nonagon.signalgeneration.zzc;
import com.google.android.gms.internal.ads.zzdwa;
import com.google.android.material.textview.MaterialTextView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayDeque;

public final class CallContactRunnable implements Runnable {
    /**
     * The kind is fixed at construction; 0 selects the contact lookup and any other value selects
     * the zzc branch.
     */
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;

    /**
     * The four objects are untyped and are cast in run according to kind, so the caller must pass
     * them in the order each branch expects.
     */
    public CallContactRunnable(Object obj, Object obj2, Object obj3, Object obj4, int i) {
        this.kind = i;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
        this.fourth = obj4;
    }

    public final void run() {
        int i = this.kind;
        Object fourth = this.fourth;
        Object third = this.third;
        Object second = this.second;
        Object first = this.first;
        switch (i) {
            case 0:
                Call call = (Call) first;
                Activity activity = (Activity) second;
                MaterialTextView materialTextView = (MaterialTextView) third;
                CircleImageView circleImageView = (CircleImageView) fourth;
                Uri handle = call.getDetails().getHandle();
                // A call with no handle, such as a withheld number, leaves the views unchanged.
                if (handle == null) {
                    return;
                }
                // For a handle such as "tel:+15551234" this yields "+15551234", which is the key
                // for both phone book lookups.
                String schemeSpecificPart = handle.getSchemeSpecificPart();
                // Both lookups run on whatever thread runs this runnable; only the view update is
                // posted to the UI thread.
                String displayImage = PhoneBookUtils.getDisplayImage(activity, schemeSpecificPart);
                if (schemeSpecificPart != null) {
                    // The name, number, photo and target views are bundled into one
                    // ContactViewUpdater, so the text and the image are updated in the same
                    // UI-thread pass.
                    activity.runOnUiThread(new ContactViewUpdater(PhoneBookUtils.searchDisplayName(activity, schemeSpecificPart), materialTextView, schemeSpecificPart, displayImage, activity, circleImageView));
                    return;
                }
                return;
            default:
                zzc signalGenerator = (zzc) first;
                zzdwa request = (zzdwa) second;
                // The third object is passed before the fourth, with labels "to" and then "of".
                signalGenerator.zzh(request, (ArrayDeque) third, "to");
                signalGenerator.zzh(request, (ArrayDeque) fourth, "of");
                return;
        }
    }
}
