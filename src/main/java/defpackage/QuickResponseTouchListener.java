package defpackage;

import android.view.MotionEvent;
import android.view.View;

import com.beltavel.colorcallerscreen.iosdialpad.activites.AM_QuickResponseActivity;

public final class QuickResponseTouchListener implements View.OnTouchListener {
   public final AM_QuickResponseActivity activity;


   public QuickResponseTouchListener(AM_QuickResponseActivity activity) {
      this.activity = activity;
   }


   /**
    * Dims text_add to 30% on ACTION_DOWN and restores it on ACTION_UP or ACTION_CANCEL. Returning
    * false lets the normal click handling still run.
    */
   public final boolean onTouch(View view, MotionEvent event) {
      AM_QuickResponseActivity activity = this.activity;
      if(event.getAction() == MotionEvent.ACTION_DOWN) {
         activity.text_add.setAlpha(0.3F);
      } else if(event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
         activity.text_add.setAlpha(1.0F);
      }
      return false;
   }
}
