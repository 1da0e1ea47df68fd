/*
 * Runnable that fills a contact header. The title gets the name, or the fallback text when the
 * name is null. The round image gets the linked picture loaded by Glide with a circle crop, or the
 * default contact drawable when the link is null. It touches views, so run must happen on the UI
 * thread.
 */
package defpackage;

import android.app.Activity;

import com.bumptech.glide.Glide;
import com.beltavel.colorcallerscreen.R;
import com.google.android.material.textview.MaterialTextView;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ContactViewUpdater implements Runnable {
    public final Activity activity;
    public final String defaultText;
    public final String img_link;
    public final String name;
    public final CircleImageView photoImg;
    public final MaterialTextView title_contact;

    public ContactViewUpdater(String name, MaterialTextView materialTextView, String defaultText, String imgLink, Activity activity, CircleImageView circleImageView) {
        this.name = name;
        this.title_contact = materialTextView;
        this.defaultText = defaultText;
        this.img_link = imgLink;
        this.activity = activity;
        this.photoImg = circleImageView;
    }

    @Override // java.lang.Runnable
    public final void run() {
        String contactName = this.name;
        MaterialTextView materialTextView = this.title_contact;
        // Only null selects a fallback; any non-null name or link is used as given.
        if (contactName != null) {
            materialTextView.setText(contactName);
        } else {
            materialTextView.setText(this.defaultText);
        }
        String imgLink = this.img_link;
        CircleImageView circleImageView = this.photoImg;
        if (imgLink != null) {
            Activity activity = this.activity;
            // Glide.with(activity) ties the request to the activity's lifecycle, so the load stops
            // if the activity is destroyed first.
            Glide.with(activity).load(imgLink).circleCrop().into(circleImageView);
            return;
        }
        circleImageView.setImageResource(R.drawable.contdefault);
    }
}
