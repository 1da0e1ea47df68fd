/*
 * Handles the result of an image pick for the fake caller and launches a crop of the chosen
 * picture. When the pick returns data, the selector_results extra is parsed as a URI and a temp
 * file in the app's files directory is prepared as the crop output. CropImageActivity is then
 * started through the controller's activityLauncher, with a CropResultCallback receiving the
 * cropped result. If the extra holds no image address, a toast is shown instead.
 */
package defpackage;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;

import com.beltavel.colorcallerscreen.R;
import com.beltavel.colorcallerscreen.iosdialpad.activityResult.BetterActivityResult;
import com.beltavel.colorcallerscreen.iosdialpad.controller.FakeCallerInfoController;
import com.theartofdev.edmodo.cropper.CropImageActivity;
import com.theartofdev.edmodo.cropper.CropImageOptions;
import com.theartofdev.edmodo.cropper.CropImageView;

import java.io.File;
import java.io.IOException;

public final class FakeCallerImagePickHandler implements BetterActivityResult.OnActivityResult {
   public final FakeCallerInfoController controller;


   public FakeCallerImagePickHandler(FakeCallerInfoController controller) {
      this.controller = controller;
   }


   public final void onActivityResult(Object resultObject) {
      ActivityResult result = (ActivityResult)resultObject;
      FakeCallerInfoController controller = this.controller;
      // Only a result code of -1 with non-null data continues; any other result is dropped
      // silently.
      if(result.getResultCode() == -1) {
         Intent data = result.getData();
         if(data != null) {
            String selectedImage = data.getStringExtra("selector_results");
            Context context = controller.activity;
            if(selectedImage != null) {
               try {
                  File imageFile = new File(context.getFilesDir(), "fake_call_image_temp.jpg");
                  // createNewFile leaves an existing file in place, so every crop writes to the
                  // same fixed file name; an IOException here is printed and the crop is skipped.
                  imageFile.createNewFile();
                  BetterActivityResult launcher = controller.activityLauncher;
                  Uri sourceUri = Uri.parse(selectedImage);
                  CropImageOptions options = new CropImageOptions();
                  options.aspectRatioX = 1;
                  options.aspectRatioY = 1;
                  options.fixAspectRatio = true;
                  options.guidelines = CropImageView.Guidelines.ON;
                  options.cropShape = CropImageView.CropShape.OVAL;
                  options.outputUri = Uri.fromFile(imageFile);
                  // The options are fully set to a fixed 1:1 oval crop with guidelines before
                  // validate() runs and before they are put in the bundle.
                  options.validate();
                  Intent cropIntent = new Intent();
                  cropIntent.setClass(context, CropImageActivity.class);
                  Bundle bundle = new Bundle();
                  bundle.putParcelable("CROP_IMAGE_EXTRA_SOURCE", sourceUri);
                  bundle.putParcelable("CROP_IMAGE_EXTRA_OPTIONS", options);
                  cropIntent.putExtra("CROP_IMAGE_EXTRA_BUNDLE", bundle);
                  launcher.launch(cropIntent, new CropResultCallback(controller));
               } catch (IOException e) {
                  e.printStackTrace();
                  return;
               }
            } else {
               Toast.makeText(context, context.getString(R.string.no_image), Toast.LENGTH_SHORT).show();
            }
         }
      }

   }
}
