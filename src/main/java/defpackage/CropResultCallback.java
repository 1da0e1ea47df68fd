/*
 * Receives the crop screen's result. On success it decodes the cropped image file into the
 * caller-info controller's photo and shows both the photo and the delete button.
 */
package defpackage;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;

import androidx.activity.result.ActivityResult;

import com.beltavel.colorcallerscreen.iosdialpad.activityResult.BetterActivityResult;
import com.beltavel.colorcallerscreen.iosdialpad.controller.FakeCallerInfoController;
import com.theartofdev.edmodo.cropper.CropImage;

public final class CropResultCallback implements BetterActivityResult.OnActivityResult {
    public final FakeCallerInfoController controller;

    public CropResultCallback(FakeCallerInfoController controller) {
        this.controller = controller;
    }

    @Override
    public final void onActivityResult(Object obj) {
        ActivityResult result = (ActivityResult) obj;
        // -1 is Activity.RESULT_OK; cancelled or failed crops change nothing.
        if (result.getResultCode() == -1) {
            Intent data = result.getData();
            if (data != null) {
                // The crop result is read from the "CROP_IMAGE_EXTRA_RESULT" extra, and the path
                // of its Uri is decoded as a local file.
                Bitmap bitmap = BitmapFactory.decodeFile(((CropImage.ActivityResult) data.getParcelableExtra("CROP_IMAGE_EXTRA_RESULT")).mUri
                        .getPath());
                // The field is assigned before the null check, so a file that fails to decode
                // clears any earlier thumbnail while the image view keeps showing it.
                controller.thumbBitmap = bitmap;
                if (bitmap != null) {
                    controller.iv_photo.setImageBitmap(bitmap);
                    controller.btn_delete.setVisibility(View.VISIBLE);
                    controller.hasPhoto = true;
                }
            }
        }
    }
}
