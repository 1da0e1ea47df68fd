/*
 * Holds the fake caller controller and the image pick handler together for a permission result. It
 * stores the two references and defines no methods of its own here.
 */
package defpackage;

import com.beltavel.colorcallerscreen.iosdialpad.activityResult.BetterActivityResult;
import com.beltavel.colorcallerscreen.iosdialpad.controller.FakeCallerInfoController;
import com.beltavel.colorcallerscreen.iosdialpad.utils.OnPermissionInterface;

public final class PermissionResultListener implements OnPermissionInterface {
    public final FakeCallerInfoController controller;
    public final BetterActivityResult.OnActivityResult resultCallback;

    public PermissionResultListener(FakeCallerInfoController fakeCallerInfoController, FakeCallerImagePickHandler fakeCallerImagePickHandler) {
        this.controller = fakeCallerInfoController;
        // The handler is kept by its BetterActivityResult.OnActivityResult type, so
        // FakeCallerImagePickHandler must implement that interface.
        this.resultCallback = fakeCallerImagePickHandler;
    }
}
