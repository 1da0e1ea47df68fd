/*
 * Mutable contact record whose identity rests only on contactId. Equals and hashCode ignore the
 * names, number and photo, so two beans with the same id are equal, as are two with null ids.
 * Changing contactId while a bean is a HashSet or map key strands it in the wrong bucket.
 */
package com.beltavel.colorcallerscreen.iosdialpad.model;

import java.io.Serializable;

public final class ContactBean implements Serializable {

    public String contactId;
    public String displayName;
    public String originalName;
    public String phoneNumber;
    public String type;
    public String photoId;

    public String getDisplayName() {
        return displayName;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }


    @Override
    public boolean equals(final Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof ContactBean)) return false;
        ContactBean contactBean = (ContactBean) obj;
        return contactId == null ? contactBean.contactId == null : contactId.equals(contactBean.contactId);
    }

    @Override
    public int hashCode() {
        return contactId == null ? 0 : contactId.hashCode();
    }
}
