/*
 * Fills a NotificationModel with a title, a description and a picture for a call, then posts a
 * CallNotificationRunnable built from that model onto the activity's UI thread. A conference call
 * gets a fixed title and the default drawable. Any other call has its handle's number looked up in
 * the phone book for a display name and contact photo, falling back to the raw number and the
 * default drawable. All lookups and bitmap decoding run inside run before the hop to the UI
 * thread, and the model is changed in place.
 */
package defpackage;

import android.content.ContentUris;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.ContactsContract;
import android.telecom.Call;

import com.beltavel.colorcallerscreen.CallerId.main.ParentCallActivity;
import com.beltavel.colorcallerscreen.CallerId.main.model.NotificationModel;
import com.beltavel.colorcallerscreen.CallerId.service.CallService;
import com.beltavel.colorcallerscreen.R;
import com.beltavel.colorcallerscreen.iosdialpad.utils.ImageCache;
import com.beltavel.colorcallerscreen.iosdialpad.utils.PhoneBookUtils;

import java.io.InputStream;

public final class CallInfoLoader implements Runnable {
    public final ParentCallActivity activity;
    public final Call call;
    public final boolean conference;
    public final NotificationModel model;
    public final CallService service;

    public CallInfoLoader(ParentCallActivity activity, Call call, boolean conference, NotificationModel model, CallService service) {
        this.activity = activity;
        this.call = call;
        this.conference = conference;
        this.model = model;
        this.service = service;
    }

    @Override
    public final void run() {
        ParentCallActivity activity = this.activity;
        activity.getClass();
        Call call = this.call;
        // Both tests must pass: a call with the conference property but a false flag falls through
        // to the number lookup below.
        boolean isConferenceCall = call.getDetails().hasProperty(Call.Details.PROPERTY_CONFERENCE) && this.conference;
        NotificationModel model = this.model;
        if (isConferenceCall) {
            model.titleName = "Conference Call";
            model.desc = "";
            model.bitmap = BitmapFactory.decodeResource(activity.getResources(), R.drawable.contdefault);
        } else {
            String schemeSpecificPart = null;
            try {
                // Any exception here, such as one from a missing handle, leaves schemeSpecificPart
                // null, so the lookup block is skipped and the values set in the catch stand.
                schemeSpecificPart = call.getDetails().getHandle().getSchemeSpecificPart();
            } catch (Exception e) {
                e.printStackTrace();
                // This is reached only after the first conference test failed, so "Conference
                // Call" shows here only when the call has the property but the flag was false.
                model.titleName = call.getDetails().hasProperty(Call.Details.PROPERTY_CONFERENCE) ? "Conference Call" : "Unknown";
                model.desc = "";
                model.bitmap = BitmapFactory.decodeResource(activity.getResources(), R.drawable.contdefault);
            }
            if (schemeSpecificPart != null) {
                String searchDisplayName = PhoneBookUtils.searchDisplayName(activity, schemeSpecificPart);
                // With a name found, the number moves to the description; with none, the number
                // itself is the title and the description is empty.
                if (searchDisplayName != null) {
                    model.titleName = searchDisplayName;
                    model.desc = schemeSpecificPart;
                } else {
                    model.titleName = schemeSpecificPart;
                    model.desc = "";
                }
                String contactId = PhoneBookUtils.getContactId(activity, schemeSpecificPart);
                if (contactId != null) {
                    try {
                        // Long.parseLong throws NumberFormatException on a non-numeric id, and the
                        // catch below then sets the default drawable.
                        Uri withAppendedId = ContentUris.withAppendedId(ContactsContract.Contacts.CONTENT_URI, Long.parseLong(contactId));
                        try (InputStream photoStream = ContactsContract.Contacts.openContactPhotoInputStream(activity.getContentResolver(), withAppendedId)) {
                            model.bitmap = BitmapFactory.decodeStream(photoStream);
                        }
                        // The circular crop runs after the stream is closed; a failure anywhere in
                        // this try leaves the uncropped default drawable instead.
                        model.bitmap = ImageCache.getCircularBitmap(model.bitmap);
                    } catch (Exception e) {
                        e.printStackTrace();
                        model.bitmap = BitmapFactory.decodeResource(activity.getResources(), R.drawable.contdefault);
                    }
                } else {
                    model.bitmap = BitmapFactory.decodeResource(activity.getResources(), R.drawable.contdefault);
                }
            }
        }
        // The conference flag is passed on unchanged along with the filled model.
        activity.runOnUiThread(new CallNotificationRunnable(call, model, this.service, this.conference));
    }
}
