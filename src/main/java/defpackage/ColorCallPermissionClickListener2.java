/*
 * Forwards each click to the permission activity's onGeneralPermClick, passing the view; the
 * activity is held in a final field set once by the constructor.
 */
package defpackage;

import android.view.View;

import com.beltavel.colorcallerscreen.iosdialpad.activites.AM_ColorCallPermissionActivity;

public final class ColorCallPermissionClickListener2 implements View.OnClickListener {
   public final AM_ColorCallPermissionActivity activity;


   public ColorCallPermissionClickListener2(AM_ColorCallPermissionActivity activity) {
      this.activity = activity;
   }


   public final void onClick(View view) {
      this.activity.onGeneralPermClick(view);
   }
}
