package defpackage;

import android.text.TextUtils;
import android.view.View;

import com.beltavel.colorcallerscreen.R;
import com.beltavel.colorcallerscreen.iosdialpad.controller.FakeCallerInfoController;
import com.beltavel.colorcallerscreen.iosdialpad.utils.Utils;

import java.util.Locale;

/**
 * Removes the fake caller's photo: the avatar goes back to the name's initial and the delete
 * button hides. The stored photo is cleared when the settings are saved.
 */
public final class DeleteButtonClickListener implements View.OnClickListener {
    public final FakeCallerInfoController controller;

    public DeleteButtonClickListener(FakeCallerInfoController fakeCallerInfoController) {
        this.controller = fakeCallerInfoController;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        FakeCallerInfoController controller = this.controller;
        controller.thumbBitmap = null;
        controller.hasPhoto = false;
        controller.btn_delete.setVisibility(View.GONE);
        // Same initial and colours as the controller draws when no photo is stored.
        String name = controller.lbl_name;
        controller.iv_photo.setTextAndBackgroundColor(TextUtils.isEmpty(name) ? "" : name.substring(0, 1).toUpperCase(Locale.getDefault()),
                Utils.getColorWrapper(controller.activity, R.color.colorPrimary), Utils.getColorWrapper(controller.activity, R.color.white));
    }
}
