/*
 * Groups a contact's call-log entries under one record that carries the contact's identity,
 * number, label, sort key and SIM with its display color. Every field but historyDetails is final.
 * The detail list is the caller's own list, stored without copying, and may be null.
 * getDisplayName substitutes "Unknown" for a null or empty name, while toString prints the raw
 * fields.
 */
package com.beltavel.colorcallerscreen.iosdialpad.model;

import androidx.annotation.ColorInt;

import java.io.Serializable;
import java.util.ArrayList;

public final class ContactHistoryBean implements Serializable {
    public final String contactId;
    public final String originalName;
    public final String sort;
    public final int simColor;
    public final String displayName;
    public final String phoneNumber;
    public final String numberLabel;
    public final String photoId;
    public final String sim;
    public final String simIndex;
    public final String lookUpKey;
    /**
     * The constructor always replaces this null, so the list is null only when the caller passes
     * null.
     */
    public ArrayList<HistoryDetailBean> historyDetails = null;

    public ContactHistoryBean(String contactId, String displayName, String originalName, String photoId,
                              String phoneNumber, ArrayList<HistoryDetailBean> list,
                              String numberLabel, String sort, String sim,
                              String simIndex, @ColorInt int simColor, String lookUpKey) {
        this.contactId = contactId;
        this.displayName = displayName;
        this.originalName = originalName;
        this.photoId = photoId;
        this.phoneNumber = phoneNumber;
        this.historyDetails = list;
        this.numberLabel = numberLabel;
        this.sort = sort;
        this.sim = sim;
        this.simIndex = simIndex;
        this.simColor = simColor;
        this.lookUpKey = lookUpKey;
    }

    public String getDisplayName() {
        // A name made only of spaces is not empty, so it is returned as is.
        return displayName == null || displayName.equals("") ? "Unknown" : displayName;
    }

    @Override
    public String toString() {
        // The history list is printed under the key a, and a null list prints as null.
        return "ContactHistoryBean{" +
                "a=" + historyDetails +
                ", contactId='" + contactId + '\'' +
                ", displayName='" + displayName + '\'' +
                ", lookUpKey='" + lookUpKey + '\'' +
                ", numberLabel='" + numberLabel + '\'' +
                ", originalName='" + originalName + '\'' +
                ", phoneNumber='" + phoneNumber + '\'' +
                ", photoId='" + photoId + '\'' +
                ", sim='" + sim + '\'' +
                ", simColor=" + simColor +
                ", simIndex='" + simIndex + '\'' +
                ", sort='" + sort + '\'' +
                '}';
    }
}
