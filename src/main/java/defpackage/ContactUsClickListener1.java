/*
 * Routes a click to the contact-us activity's send handler, passing the tapped view along; the
 * listener holds nothing but the activity reference.
 */
package defpackage;

import android.view.View;

import com.beltavel.colorcallerscreen.iosdialpad.activites.AM_ContactUsActivity;

public final class ContactUsClickListener1 implements View.OnClickListener {
    public final AM_ContactUsActivity activity;

    public ContactUsClickListener1(AM_ContactUsActivity contactUsActivity) {
        this.activity = contactUsActivity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.onSendClick(view);
    }
}
