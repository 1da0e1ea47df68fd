/*
 * Reacts to touches on the contact list's letter sidebar: touching a letter scrolls the list to
 * that section and gives a short vibration. The last handled position is stored in the activity's
 * lastPos, so sliding a finger within one letter scrolls and vibrates only once. A pos of -1 is
 * ignored and leaves lastPos unchanged.
 */
package com.beltavel.colorcallerscreen.iosdialpad.activites;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.os.Vibrator;

import lb.library.scroller.EasyRecyclerViewSidebar;
import lb.library.scroller.EasySection;

public final class AM_FavActivity$2 implements EasyRecyclerViewSidebar.OnTouchSectionListener {
	public final AM_FavActivity activity;

	public AM_FavActivity$2(AM_FavActivity favActivity) {
		this.activity = favActivity;
	}

	@Override // lb.library.scroller.EasyRecyclerViewSidebar.OnTouchSectionListener
	public final void onTouchImageSection() {
	}

	@Override // lb.library.scroller.EasyRecyclerViewSidebar.OnTouchSectionListener
	@SuppressLint("MissingPermission")
	public final void onTouchLetterSection(EasySection easySection) {
		if (easySection.pos != -1) {
			if (this.activity.lastPos != easySection.pos) {
				this.activity.rv_contacts.setSelection(this.activity.ICallContactAdapter.getPositionForSection(easySection.pos));
				Vibrator vibrator = (Vibrator) this.activity.getSystemService(Context.VIBRATOR_SERVICE);
				// API 26 and later use a VibrationEffect; older releases use the plain 50 ms
				// vibrate call.
				if (Build.VERSION.SDK_INT >= 26) {
					vibrator.vibrate(AM_FavActivity$2$$ExternalSyntheticApiModelOutline0.createOneShotVibration());
				} else {
					vibrator.vibrate(50);
				}
			}
			this.activity.lastPos = easySection.pos;
		}
	}
}
