/*
 * Copies the search view's current width and height into the ContactController. If it runs before
 * the view's first layout pass, both values are stored as 0.
 */
package defpackage;

import android.view.View;

import com.beltavel.colorcallerscreen.iosdialpad.controller.ContactController;

public final class SearchBarMeasureRunnable implements Runnable {
    public final ContactController contactController;

    public SearchBarMeasureRunnable(ContactController contactController) {
        this.contactController = contactController;
    }

    @Override // java.lang.Runnable
    public final void run() {
        ContactController contactController = this.contactController;
        View view = contactController.search_contact;
        contactController.searchBarWidth = view.getWidth();
        contactController.searchBarHeight = view.getHeight();
    }
}
