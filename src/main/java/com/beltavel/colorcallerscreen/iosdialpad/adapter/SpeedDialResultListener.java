/*
 * Receives the contact picker's result for one speed-dial row and, on success, fills that row's
 * slot in AM_SpeedDialAdapter. It reads contact_id from the returned intent and resolves it to a
 * display name and number with PhoneBookUtils. It then replaces the list entry, saves it in tinyDB
 * under the slot's 1-based key, and rebinds the row.
 */
package com.beltavel.colorcallerscreen.iosdialpad.adapter;

import android.content.Intent;

import androidx.activity.result.ActivityResult;

import com.beltavel.colorcallerscreen.iosdialpad.activityResult.BetterActivityResult;
import com.beltavel.colorcallerscreen.iosdialpad.model.SpeedDialModel;
import com.beltavel.colorcallerscreen.iosdialpad.utils.PhoneBookUtils;

public final class SpeedDialResultListener implements BetterActivityResult.OnActivityResult<ActivityResult> {
    private final AM_SpeedDialAdapter adapter;
    /**
     * The holder is kept instead of a fixed position, so the slot is read when the result arrives.
     */
    private final AM_SpeedDialAdapter.FilterViewHolder filterHolder;

    public SpeedDialResultListener(AM_SpeedDialAdapter adapter, AM_SpeedDialAdapter.FilterViewHolder filterHolder) {
        this.adapter = adapter;
        this.filterHolder = filterHolder;
    }

    @Override
    public void onActivityResult(ActivityResult activityResult) {
        Intent data;
        // -1 is Activity.RESULT_OK; a cancelled pick or a missing intent leaves the slot
        // unchanged.
        if (activityResult.getResultCode() == -1 && (data = activityResult.getData()) != null) {
            String stringExtra = data.getStringExtra("contact_id");
            SpeedDialModel speedDialModel = new SpeedDialModel(PhoneBookUtils.getDisplayNameByID(this.adapter.activity, stringExtra), PhoneBookUtils.getNumberByID(this.adapter.activity, stringExtra));
            this.adapter.speedDialModels.set(this.filterHolder.getAbsoluteAdapterPosition(), speedDialModel);
            this.adapter.tinyDB.putObject(speedDialModel, "speedDial_" + (this.filterHolder.getAbsoluteAdapterPosition() + 1));
            this.adapter.notifyItemChanged(this.filterHolder.getAbsoluteAdapterPosition());
        }
    }
}
