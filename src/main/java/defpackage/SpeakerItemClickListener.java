package defpackage;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothDevice;
import android.view.View;

import com.beltavel.colorcallerscreen.CallerId.service.CallService;
import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class SpeakerItemClickListener implements View.OnClickListener {
    public final CallService callService;
    public final BluetoothDevice device;
    public final BottomSheetDialog dialog;

    public SpeakerItemClickListener(CallService callService, BluetoothDevice device, BottomSheetDialog dialog) {
        this.callService = callService;
        this.device = device;
        this.dialog = dialog;
    }

    @SuppressLint("NewApi")
    @Override
    public final void onClick(View view) {
        // Device rows exist only from API 28, where the call audio can go to one chosen Bluetooth
        // device. The sheet closes right after the route is requested.
        callService.requestBluetoothAudio(device);
        dialog.dismiss();
    }
}
