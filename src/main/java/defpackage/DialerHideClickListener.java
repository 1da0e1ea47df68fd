/*
 * Hides the dial pad that ShowDialerClickListener slides in, using the same 200 ms duration.
 */
package defpackage;

import android.view.View;

import com.beltavel.colorcallerscreen.CallerId.main.DialerController;
import com.beltavel.colorcallerscreen.CallerId.main.DialerController$1;
import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;

// Slides the in-call dial pad out.
public final class DialerHideClickListener implements View.OnClickListener {
    public final DialerController dialerController;
    public DialerHideClickListener(DialerController dialerController) {
        this.dialerController = dialerController;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        DialerController dialerController = this.dialerController;
        // Without a dial pad view the click does nothing, so no animation runs on a null target.
        if (dialerController.dialerView != null) {
            // The DialerController$1 listener receives the animation's events, so any work after
            // the slide-out belongs to it.
            YoYo.with(Techniques.SlideOutDown).withListener(new DialerController$1(dialerController)).duration(200L).playOn(dialerController.dialerView);
        }
    }
}
