/*
 * Copies a picked contact's name, number and thumbnail into the fake-caller controller after a
 * result code of -1 with data. Name and number are stored on the controller and shown in both edit
 * texts.
 */
package defpackage;

import android.content.Intent;
import android.view.View;

import androidx.activity.result.ActivityResult;

import com.beltavel.colorcallerscreen.iosdialpad.activityResult.BetterActivityResult;
import com.beltavel.colorcallerscreen.iosdialpad.controller.FakeCallerInfoController;

public final class FakeCallerPickResultListener implements BetterActivityResult.OnActivityResult {
   public final FakeCallerInfoController controller;


   public FakeCallerPickResultListener(FakeCallerInfoController controller) {
      this.controller = controller;
   }


   public final void onActivityResult(Object resultObject) {
      ActivityResult result = (ActivityResult)resultObject;
      FakeCallerInfoController controller = this.controller;
      Intent data = result.getData();
      if(result.getResultCode() == -1 && data != null) {
         controller.lbl_name = data.getStringExtra("name");
         controller.lbl_number = data.getStringExtra("number");
         String thumb = data.getStringExtra("thumb");
         boolean hasPhoto;
         // A non-null thumb extra is the only thing that marks the contact as having a photo.
         if(thumb != null) {
            hasPhoto = true;
         } else {
            hasPhoto = false;
         }

         controller.hasPhoto = hasPhoto;
         controller.edt_name.setText(controller.lbl_name);
         controller.edt_number.setText(controller.lbl_number);
         if(controller.hasPhoto) {
            // The thumbnail is loaded on its own thread; without a photo the previous bitmap is
            // cleared and the delete button is hidden.
            Thread loaderThread = new Thread(new FakeCallerThumbLoader(controller, thumb));
            loaderThread.start();
         } else {
            controller.thumbBitmap = null;
            controller.btn_delete.setVisibility(View.GONE);
         }
      }

   }
}
