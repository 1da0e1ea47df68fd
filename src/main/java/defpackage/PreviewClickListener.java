/*
 * The activity is fixed at construction, so one listener instance can serve several views of that
 * activity, each click passing its own view through.
 */
package defpackage;

import android.view.View;

import com.beltavel.colorcallerscreen.iosdialpad.activites.AM_IndividualPreviewActivity;

/**
 * Forwards every click to the preview activity's back handler.
 */
public final class PreviewClickListener implements View.OnClickListener {
   public final AM_IndividualPreviewActivity activity;


   public PreviewClickListener(AM_IndividualPreviewActivity activity) {
      this.activity = activity;
   }


   public final void onClick(View view) {
      this.activity.onBackClick(view);
   }
}
