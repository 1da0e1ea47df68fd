/*
 * Forwards each click to the dark-mode activity's onDarkClick, passing the clicked view unchanged.
 */
package defpackage;

import android.view.View;

import com.beltavel.colorcallerscreen.iosdialpad.activites.AM_DarkModeActivity;

public final class DarkModeClickListener3 implements View.OnClickListener {
   public final AM_DarkModeActivity activity;


   public DarkModeClickListener3(AM_DarkModeActivity activity) {
      this.activity = activity;
   }


   public final void onClick(View view) {
      this.activity.onDarkClick(view);
   }
}
