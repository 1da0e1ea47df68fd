/*
 * Lets the user pick a fake-caller picture. If storage permission is already granted, it opens
 * ImagesSelectorActivity at once; otherwise it first asks for permission through Dexter. Both
 * paths share one FakeCallerImagePickHandler: as the launcher's result callback on one path, and
 * wrapped in the PermissionResultListener on the other.
 */
package defpackage;

import android.content.Intent;
import android.os.Build;
import android.view.View;

import com.beltavel.colorcallerscreen.iosdialpad.activites.AM_FakeCallSettingActivity;
import com.beltavel.colorcallerscreen.iosdialpad.controller.FakeCallerInfoController;
import com.beltavel.colorcallerscreen.iosdialpad.customGallery.ImagesSelectorActivity;
import com.beltavel.colorcallerscreen.iosdialpad.utils.MultiplePermissionsCheckListener;
import com.karumi.dexter.Dexter;

public final class ImagePickClickListener implements View.OnClickListener {
    public final FakeCallerInfoController controller;

    public ImagePickClickListener(FakeCallerInfoController fakeCallerInfoController) {
        this.controller = fakeCallerInfoController;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View it) {
        FakeCallerInfoController fakeCallerInfoController = this.controller;
        // The handler is created before the permission check so that the same object serves both
        // paths.
        FakeCallerImagePickHandler fakeCallerImagePickHandler = new FakeCallerImagePickHandler(fakeCallerInfoController);
        PermissionResultListener permissionResultListener = new PermissionResultListener(fakeCallerInfoController, fakeCallerImagePickHandler);
        String[] permissions;
        // From API 29 only read access is requested; older releases request read and write
        // together. This matches the grant check below.
        if (Build.VERSION.SDK_INT >= 29) {
            permissions = new String[]{"android.permission.READ_EXTERNAL_STORAGE"};
        } else {
            permissions = new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};
        }
        AM_FakeCallSettingActivity activity = fakeCallerInfoController.activity;
        // Ask for storage access first when it is not granted yet
        if (Build.VERSION.SDK_INT >= 29 ? !(activity.checkSelfPermission("android.permission.READ_EXTERNAL_STORAGE") == 0) : !(activity.checkSelfPermission("android.permission.READ_EXTERNAL_STORAGE") == 0 && activity.checkSelfPermission("android.permission.WRITE_EXTERNAL_STORAGE") == 0)) {
            // Permission results go to a MultiplePermissionsCheckListener built with the activity
            // and permissionResultListener, and Dexter errors go to MediaUtils.INSTANCE. This tap
            // does not open the picker.
            Dexter.withContext(activity).withPermissions(permissions).withListener(new MultiplePermissionsCheckListener(activity, permissionResultListener)).withErrorListener(MediaUtils.INSTANCE).check();
            return;
        }
        // Reached only when every needed permission is already granted. The picker's result comes
        // back to fakeCallerImagePickHandler.
        Intent intent = new Intent(fakeCallerInfoController.activity, ImagesSelectorActivity.class);
        fakeCallerInfoController.activityLauncher.launch(intent, fakeCallerImagePickHandler);
    }
}
