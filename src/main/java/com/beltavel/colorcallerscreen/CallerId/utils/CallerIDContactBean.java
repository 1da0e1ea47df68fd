/*
 * A Serializable holder for a contact's display name and phone number, compared by value.
 */
package com.beltavel.colorcallerscreen.CallerId.utils;

import java.io.Serializable;
import java.util.Objects;

public final class CallerIDContactBean implements Serializable {
    public String displayName;
    public String phoneNumber;


    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof CallerIDContactBean)) {
            return false;
        }
        CallerIDContactBean other = (CallerIDContactBean) obj;
        // Objects.equals tolerates null fields, so two beans with both fields null are equal and
        // hash alike.
        return Objects.equals(displayName, other.displayName) && Objects.equals(phoneNumber, other.phoneNumber);
    }

    @Override
    public final int hashCode() {
        return Objects.hash(displayName, phoneNumber);
    }
}
