package defpackage;

import android.view.View;
import android.widget.TextView;

import com.beltavel.colorcallerscreen.iosdialpad.adapter.AM_RecentAdapter;
import com.beltavel.colorcallerscreen.iosdialpad.controller.KeypadController;
import com.beltavel.colorcallerscreen.iosdialpad.model.ContactHistoryBean;
import com.beltavel.colorcallerscreen.iosdialpad.utils.PhoneBookUtils;

// Calls the typed number; with an empty field it fills in the most recent number instead.
public final class KeypadCallListener implements View.OnClickListener {
    public final KeypadController controller;
    public KeypadCallListener(KeypadController keypadController) {
        this.controller = keypadController;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        KeypadController keypadController = this.controller;
        // The shape view is hidden before either branch runs.
        keypadController.shapeView.setVisibility(View.GONE);
        TextView textView = keypadController.textViewPhoneNumber;
        String charSequence = textView.getText().toString();
        // Any non-empty text, even just spaces, is dialed exactly as typed.
        if (!charSequence.equals("")) {
            PhoneBookUtils.makeCall(keypadController.activity, charSequence);
            return;
        }
        AM_RecentAdapter aM_RecentAdapter = keypadController.recentController.recentAllAdapter;
        // With no adapter or an empty list, the field stays empty and no call is placed.
        if (aM_RecentAdapter == null || aM_RecentAdapter.getItemCount() <= 0) {
            return;
        }
        // Item 0 is taken as the most recent number. It is filled in and searched but not dialed,
        // so a second press calls it.
        String str = ((ContactHistoryBean) keypadController.recentController.recentAllAdapter.historyBeanList.get(0)).phoneNumber;
        textView.setText(str);
        keypadController.search(str);
        // The clear button and contact name appear now that the field has
        // text.
        if (keypadController.loutClear.getVisibility() == View.GONE) {
            keypadController.loutClear.setVisibility(View.VISIBLE);
            keypadController.txtDialContactName.setVisibility(View.VISIBLE);
        }
    }
}
