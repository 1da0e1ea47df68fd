/*
 * Immutable quick-response message text with a flag telling whether it may be deleted.
 */
package com.beltavel.colorcallerscreen.iosdialpad.model;

import java.io.Serializable;

public final class QuickResponseModel implements Serializable {
    public final String msg;
    public final boolean canDelete;

    public QuickResponseModel(String msg, boolean canDelete) {
        this.msg = msg;
        this.canDelete = canDelete;
    }

}
