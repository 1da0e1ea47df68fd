/*
 * Saves a contact picked for a speed-dial slot. After a result code of -1 with data, it looks up
 * the name and number for the returned contact_id and stores them as a SpeedDialModel in the
 * controller's tinyDB.
 */
package defpackage;

import android.app.Activity;
import android.content.Intent;

import androidx.activity.result.ActivityResult;

import com.beltavel.colorcallerscreen.iosdialpad.activityResult.BetterActivityResult;
import com.beltavel.colorcallerscreen.iosdialpad.controller.KeypadController;
import com.beltavel.colorcallerscreen.iosdialpad.model.SpeedDialModel;
import com.beltavel.colorcallerscreen.iosdialpad.utils.PhoneBookUtils;

public final class SpeedDialSaveListener implements BetterActivityResult.OnActivityResult {
   public final KeypadController controller;
   public final String speedDialKey;


   public SpeedDialSaveListener(KeypadController controller, String speedDialKey) {
      this.controller = controller;
      this.speedDialKey = speedDialKey;
   }


   public final void onActivityResult(Object resultObject) {
      ActivityResult result = (ActivityResult)resultObject;
      KeypadController controller = this.controller;
      if(result.getResultCode() == -1) {
         Intent data = result.getData();
         if(data != null) {
            String contactId = data.getStringExtra("contact_id");
            Activity activity = controller.activity;
            // The name and the number come from two separate PhoneBookUtils lookups on the same
            // contact id.
            SpeedDialModel model = new SpeedDialModel(PhoneBookUtils.getDisplayNameByID(activity, contactId), PhoneBookUtils.getNumberByID(activity, contactId));
            // The storage key joins the prefix with the slot, so slot "2" is saved under
            // "speedDial_2" and each slot has its own key.
            StringBuilder key = new StringBuilder("speedDial_");
            key.append(this.speedDialKey);
            controller.tinyDB.putObject(model, key.toString());
         }
      }

   }
}
