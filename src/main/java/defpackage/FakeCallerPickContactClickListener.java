/*
 * Opens the AM_FavActivity contact screen so the user can pick a fake caller. The screen's result
 * is routed back to the same FakeCallerInfoController.
 */
package defpackage;

import android.content.Intent;
import android.view.View;

import com.beltavel.colorcallerscreen.iosdialpad.activites.AM_FavActivity;
import com.beltavel.colorcallerscreen.iosdialpad.controller.FakeCallerInfoController;

public final class FakeCallerPickContactClickListener implements View.OnClickListener {
    public final FakeCallerInfoController controller;

    public FakeCallerPickContactClickListener(FakeCallerInfoController fakeCallerInfoController) {
        this.controller = fakeCallerInfoController;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View it) {
        FakeCallerInfoController fakeCallerInfoController = this.controller;
        Intent intent = new Intent(fakeCallerInfoController.activity, AM_FavActivity.class);
        intent.putExtra("from", "fromFakeCaller");
        FakeCallerPickResultListener fakeCallerPickResultListener = new FakeCallerPickResultListener(fakeCallerInfoController);
        // The controller's activityLauncher starts the screen and passes its result to a
        // FakeCallerPickResultListener bound to this controller. A new listener is created on each
        // tap.
        fakeCallerInfoController.activityLauncher.launch(intent, fakeCallerPickResultListener);
    }
}
