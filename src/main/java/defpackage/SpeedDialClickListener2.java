package defpackage;

import android.content.Intent;
import android.view.View;

import com.beltavel.colorcallerscreen.iosdialpad.activites.AM_FavActivity;
import com.beltavel.colorcallerscreen.iosdialpad.controller.KeypadController;

public final class SpeedDialClickListener2 implements View.OnClickListener {
    public final String contactNumber;
    public final KeypadController keypadController;

    public SpeedDialClickListener2(KeypadController keypadController2, String str) {
        this.keypadController = keypadController2;
        this.contactNumber = str;
    }

    /**
     * Opens the favourites screen with "from" set to "fromSpeedDial", the mode in which it returns
     * the tapped contact's id. The result goes to SpeedDialSaveListener with the number given at
     * construction. The view is unused, so a null view is accepted.
     */
    public final void onClick(View view) {
        KeypadController keypadController2 = this.keypadController;
        keypadController2.getClass();
        Intent intent = new Intent(keypadController2.activity, AM_FavActivity.class);
        intent.putExtra("from", "fromSpeedDial");
        keypadController2.activityLauncher.launch(intent, new SpeedDialSaveListener(keypadController2, this.contactNumber));
    }
}
