/*
 * Offers video-calling apps for the current call's contact in a bottom sheet. On click it checks
 * the call, finds the contact name for the dialed number, records two video-call IDs on the
 * controller, and counts which of the first three packages in Constant.videoCallList are
 * installed. It then either shows a toast when none are installed or fills the sheet with one icon
 * and label per installed app. Each icon's click goes to a StringDialogClickListener that holds
 * one shared CallDisconnectStringListener, the package name and the dialog.
 */
package defpackage;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.telecom.Call;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.beltavel.colorcallerscreen.CallerId.application.ICallApplication;
import com.beltavel.colorcallerscreen.CallerId.main.ParentCallActivity;
import com.beltavel.colorcallerscreen.CallerId.main.outgoing_call.OutgoingCallController;
import com.beltavel.colorcallerscreen.CallerId.utils.Constant;
import com.beltavel.colorcallerscreen.R;
import com.beltavel.colorcallerscreen.iosdialpad.utils.PhoneBookUtils;
import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class VideoCallClickListener implements View.OnClickListener {
   public final OutgoingCallController controller;


   public VideoCallClickListener(OutgoingCallController controller) {
      this.controller = controller;
   }


   public final void onClick(View view) {
      OutgoingCallController controller = this.controller;
      Call call = controller.call;
      // A conference call, a call without a number, or no call at all, gets no video option.
      if(call != null && !call.getDetails().hasProperty(Call.Details.PROPERTY_CONFERENCE) && call.getDetails().getHandle() != null) {
         String number = controller.call.getDetails().getHandle().getSchemeSpecificPart();
         ParentCallActivity activity = controller.activity;
         // If no contact name matches the number, the click does nothing at all.
         String displayName = PhoneBookUtils.searchDisplayName(activity, number);
         if(displayName != null) {
            String mimeType = "vnd.android.cursor.item/vnd.com.whatsapp.video.call";
            // Both IDs are looked up by contact name under two different MIME types and stored
            // before any app check, so they are set even when no app is installed.
            controller.videoCallIDForWA = PhoneBookUtils.getVideoCallID(activity, displayName, mimeType);
            mimeType = "vnd.android.cursor.item/vnd.com.whatsapp.w4b.video.call";
            controller.videoCallIDForWAB = PhoneBookUtils.getVideoCallID(activity, displayName, mimeType);
            CallDisconnectStringListener callListener = new CallDisconnectStringListener(controller);
            String[] videoCallList = Constant.videoCallList;
            int installedCount = 0;

            // Only indexes 0 to 2 are read, so videoCallList needs at least three entries; a
            // NameNotFoundException from getApplicationInfo marks a package as missing.
            for(int index = 0; index < 3; ++index) {
               String packageName = videoCallList[index];

               boolean installed;
               try {
                  activity.getPackageManager().getApplicationInfo(packageName, 0);
                  installed = true;
               } catch (PackageManager.NameNotFoundException e) {
                  e.printStackTrace();
                  installed = false;
               }

               if(installed) {
                  ++installedCount;
               }
            }

            // installedCount also divides the screen width below, so it must be positive before
            // any item is sized.
            if(installedCount == 0) {
               Toast.makeText(activity, activity.getString(R.string.no_app_video_call), Toast.LENGTH_SHORT).show();
            } else {
               LayoutInflater inflater = activity.getLayoutInflater();
               View dialogView = inflater.inflate(R.layout.video_call_dialog, null, false);
               BottomSheetDialog dialog = new BottomSheetDialog(activity);
               dialog.setContentView(dialogView);
               // If the layout lacks lout_video_call, the dialog is never shown.
               LinearLayout container = (LinearLayout)dialog.findViewById(R.id.lout_video_call);
               if(container != null) {
                  // Clearing the container first removes any views the layout inflated into it.
                  container.removeAllViews();
                  videoCallList = Constant.videoCallList;
                  int index = 0;

                  while(true) {
                     // The sheet is shown only after all three packages have been checked.
                     if(index >= 3) {
                        dialog.show();
                        return;
                     }

                     String packageName = videoCallList[index];

                     boolean installed;
                     try {
                        activity.getPackageManager().getApplicationInfo(packageName, 0);
                        installed = true;
                     } catch (PackageManager.NameNotFoundException e) {
                        e.printStackTrace();
                        installed = false;
                     }

                     if(installed) {
                        PackageInfo packageInfo;
                        try {
                           // A package that disappears between the install check and this lookup
                           // is skipped.
                           packageInfo = activity.getPackageManager().getPackageInfo(packageName, 0);
                        } catch (PackageManager.NameNotFoundException e) {
                           e.printStackTrace();
                           ++index;
                           continue;
                        }

                        int widthPixels = ICallApplication.applicationInstance.getApplicationContext().getResources().getDisplayMetrics().widthPixels;
                        View itemView = activity.getLayoutInflater().inflate(R.layout.item_video_call, null);
                        // Each item gets an equal share of the screen width; with a 1080-pixel
                        // screen and two installed apps, each item is 540 pixels wide.
                        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(widthPixels / installedCount, -2);
                        container.addView(itemView, params);
                        ImageView iconView = (ImageView)itemView.findViewById(R.id.imageView);
                        TextView titleView = (TextView)itemView.findViewById(R.id.tv_title);

                        // If loading the icon or label fails, the error is logged and the item
                        // keeps whatever its layout shows, still clickable.
                        try {
                           iconView.setImageDrawable(packageInfo.applicationInfo.loadIcon(activity.getPackageManager()));
                           titleView.setText(packageInfo.applicationInfo.loadLabel(activity.getPackageManager()));
                        } catch (Exception e) {
                           e.printStackTrace();
                        }

                        iconView.setOnClickListener(new StringDialogClickListener(callListener, packageName, dialog));
                     }

                     ++index;
                  }
               }
            }
         }
      }

   }
}
