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
        ContactBean contactBean = (ContactBean) obj;
        return contactBean.contactId.equals(contactId);
    }
}
