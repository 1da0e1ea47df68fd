/*
 * Plays the tone for key 8 through the shared DialerController on each click. The listener holds
 * nothing but that controller.
 */
package defpackage;

import android.view.View;

import com.beltavel.colorcallerscreen.CallerId.main.DialerController;

public final class Tone8ClickListener implements android.view.View.OnClickListener
{
    public final DialerController dialerController;

    public Tone8ClickListener(DialerController dialercontroller)
    {
        dialerController = dialercontroller;
    }

    public final void onClick(View view)
    {
        dialerController.playTone('8');
    }
}
