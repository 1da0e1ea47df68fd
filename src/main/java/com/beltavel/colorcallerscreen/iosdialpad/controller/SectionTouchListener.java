/*
 * Scrolls the contact list to the section whose letter is touched on the sidebar, with a short
 * vibration each time the touched section changes. It shares lastPos with ContactController to
 * tell a new section from the one already shown.
 */
package com.beltavel.colorcallerscreen.iosdialpad.controller;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.os.Vibrator;

import com.beltavel.colorcallerscreen.iosdialpad.activites.AM_FavActivity$2$$ExternalSyntheticApiModelOutline0;

import lb.library.scroller.EasyRecyclerViewSidebar;
import lb.library.scroller.EasySection;

public final class SectionTouchListener implements EasyRecyclerViewSidebar.OnTouchSectionListener {
    private final ContactController contactController;

    public SectionTouchListener(ContactController contactController) {
        this.contactController = contactController;
    }

    @Override
    public void onTouchImageSection() {
    }

    @SuppressLint("MissingPermission")
    @Override
    public void onTouchLetterSection(EasySection section) {
        try {
            // A pos of -1 is ignored; dragging within one letter keeps lastPos equal, so the list
            // is neither moved nor vibrated again until a different letter is reached.
            if (section.pos != -1) {
                if (contactController.lastPos != section.pos) {
                    // The adapter maps the sidebar's section index to the list row where that
                    // section starts.
                    contactController.rv_contacts.setSelection(contactController.ICallContactAdapter.getPositionForSection(section.pos));
                    Vibrator v = (Vibrator) contactController.activity.getSystemService(Context.VIBRATOR_SERVICE);
                    // API 26 and up use the overload fed by createOneShotVibration(). Older
                    // versions vibrate for 50 ms.
                    if (Build.VERSION.SDK_INT >= 26) {
                        v.vibrate(AM_FavActivity$2$$ExternalSyntheticApiModelOutline0.createOneShotVibration());
                    } else {
                        v.vibrate(50);
                    }
                }
                contactController.lastPos = section.pos;
            }
        } catch (Exception e) {
        }
    }
}
