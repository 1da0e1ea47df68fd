package com.beltavel.colorcallerscreen.iosdialpad.services;

import android.database.ContentObserver;

public final class ContactsChangeObserver extends ContentObserver {

    public final ContactChangeListener contactChangeListener;

    /**
     * Creates a content observer.
     *
     * @param contactChangeListener The listener notified whenever the observed content changes.
     */
    public ContactsChangeObserver(ContactChangeListener contactChangeListener) {
        // With no Handler, onChange runs on whatever thread delivers the notification, not
        // necessarily the main thread.
        super(null);
        this.contactChangeListener = contactChangeListener;
    }

    @Override
    public void onChange(boolean selfChange) {
        super.onChange(selfChange);
        // Every change is reported with the fixed status "contact", which tells it apart from the
        // call log observer's "call".
        contactChangeListener.onChange("contact");
    }

    public interface ContactChangeListener {
        void onChange(String status);
    }

}
