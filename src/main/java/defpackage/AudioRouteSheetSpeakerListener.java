/*
 * Click handler for the loudspeaker option of an audio-route bottom sheet. It keeps the in-call
 * service and the sheet passed to its constructor, and every tap uses both.
 */
package defpackage;

import android.telecom.CallAudioState;
import android.telecom.InCallService;
import android.view.View;

import com.beltavel.colorcallerscreen.CallerId.service.CallService;
import com.google.android.material.bottomsheet.BottomSheetDialog;

/**
 * The switch to the speaker is requested before the sheet closes and
 * reported later via onCallAudioStateChanged.
 */
public final class AudioRouteSheetSpeakerListener implements View.OnClickListener {
    /**
     * The field is typed as the framework InCallService, but the constructor only accepts the
     * app's CallService.
     */
    public final InCallService $service;
    public final BottomSheetDialog $sheet;

    public AudioRouteSheetSpeakerListener(CallService callService, BottomSheetDialog bottomSheetDialog) {
        this.$service = callService;
        this.$sheet = bottomSheetDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View it) {
        InCallService inCallService = this.$service;
        inCallService.setAudioRoute(CallAudioState.ROUTE_SPEAKER);
        this.$sheet.dismiss();
    }
}
