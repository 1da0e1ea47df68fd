/*
 * Forwards each click to the music picker activity's onBackClick, passing the clicked view.
 */
package defpackage;

import android.view.View;

import com.beltavel.colorcallerscreen.iosdialpad.activites.AM_MusicPickerActivity;

public final class MusicPickerClickListener implements View.OnClickListener {
   public final AM_MusicPickerActivity activity;


   public MusicPickerClickListener(AM_MusicPickerActivity activity) {
      this.activity = activity;
   }


   public final void onClick(View view) {
      this.activity.onBackClick(view);
   }
}
