/*
 * Forwards a click to the contact list activity's clear-search handler and passes the clicked view
 * through unchanged.
 */
package defpackage;

import android.view.View;

import com.beltavel.colorcallerscreen.iosdialpad.activites.AM_ContactListActivity;

public final class ContactListClickListener implements android.view.View.OnClickListener
{
    public final AM_ContactListActivity activity;

    public ContactListClickListener(AM_ContactListActivity aMContactListActivity)
    {
        activity = aMContactListActivity;
    }

    public final void onClick(View view)
    {
        activity.onClearSearchClick(view);
    }
}
