/*
 * Builds and shows call-related pop-ups: a plain alert, a conference manager, quick-reply and
 * reminder sheets, an option picker, a SIM picker and an audio route sheet. Each static method
 * inflates its layout and fills rows from the data it is given. It then attaches click listeners
 * that receive the dialog and the caller's callback or service, and shows the dialog. The pickers
 * report a choice through GetPositionListener as a zero-based row index. No state is kept between
 * calls, so every call builds a fresh dialog.
 */
package com.beltavel.colorcallerscreen.iosdialpad.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.DialogInterface;
import android.telecom.Call;
import android.telecom.CallAudioState;
import android.telephony.SubscriptionInfo;
import android.util.Log;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.beltavel.colorcallerscreen.CallerId.main.ParentCallActivity;
import com.beltavel.colorcallerscreen.CallerId.service.CallService;
import com.beltavel.colorcallerscreen.R;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.textview.MaterialTextView;

import de.hdodenhof.circleimageview.CircleImageView;

import defpackage.AudioRouteSheetListener;
import defpackage.AudioRouteSheetListener2;
import defpackage.AudioRouteSheetSpeakerListener;
import defpackage.BottomSheetCancelListener;
import defpackage.BottomSheetDismissListener;
import defpackage.BottomSheetItemClickListener;
import defpackage.BottomSheetItemClickListener2;
import defpackage.CallContactRunnable;
import defpackage.CancelClickListener;
import defpackage.ConferenceClickListener3;
import defpackage.ConferenceDismissListener;
import defpackage.DialogCancelClickListener;
import defpackage.DismissDialogClickListener;
import defpackage.HangUpClickListener;
import defpackage.PositionClickListener;
import defpackage.PositionDialogClickListener;
import defpackage.ReminderCancelClickListener;
import defpackage.SpeakerItemClickListener;
import defpackage.SplitCallClickListener;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

@SuppressLint("WrongConstant")
public final class DialogUtils {

    /**
     * Shows a themed alert whose positive button wraps the caller's View.OnClickListener. A
     * negative button is added only when negativebtn is non-null. Because the dialog is
     * cancelable, a back press also closes it.
     */
    public static void openAlertDialog(Activity context, String msg, final String positivebtn, final String negativebtn, final View.OnClickListener onClickListener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(new ContextThemeWrapper(context, R.style.AlertDialogCustom));
        builder.setMessage(msg).setCancelable(true).setPositiveButton(positivebtn, new DialogCancelClickListener(onClickListener));
        if (negativebtn != null) {
            builder.setNegativeButton(negativebtn, CancelClickListener.INSTANCE);
        }

        // The dialog's buttons are only set up once it is shown, so all button styling has to come
        // after show().
        final AlertDialog alert = builder.create();
        alert.show();
        alert.getButton(DialogInterface.BUTTON_POSITIVE).setAllCaps(false);
        alert.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(context.getResources().getColor(R.color.colorAccent, null));
        // The null check is repeated here because getButton returns null for a button that was
        // never added, and styling that button would throw.
        if (negativebtn != null) {
            alert.getButton(DialogInterface.BUTTON_NEGATIVE).setAllCaps(false);
            alert.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(context.getResources().getColor(R.color.colorAccent, null));
        }

    }

    /**
     * Receives the zero-based index of the row the user picked: entry i of the list given to a
     * picker is reported as i.
     */
    public interface GetPositionListener {
        void onPosition(int position);
    }

    public interface GetStringInterface {
        void onString(String str);
    }

    /**
     * Shows each call of a conference as its own row with split and hang-up icons, in callList
     * order; an empty list gives a sheet with no rows. The dismiss listener wraps
     * onConferenceClickListener, so it runs however the sheet is closed.
     */
    @SuppressLint({"InflateParams", "WrongConstant"})
    public static void openConferenceDialog(ParentCallActivity context, List<Call> callList, ConferenceClickListener3 onConferenceClickListener) {
        View bottomSheetLayout = context.getLayoutInflater().inflate(R.layout.fragment_bottom_sheet_conference, null, false);

        BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(context);
        bottomSheetDialog.setContentView(bottomSheetLayout);

        ImageView imageView_close = bottomSheetDialog.findViewById(R.id.image_close);
        LinearLayout conference_layout = bottomSheetDialog.findViewById(R.id.lout_conference_call);


        // If the layout lacks the close icon or the row container, nothing is wired and the sheet
        // is never shown.
        if (imageView_close != null && conference_layout != null) {
            imageView_close.setOnClickListener(new BottomSheetDismissListener(bottomSheetDialog));
            // Clearing the container first means it holds exactly one row per call, whatever the
            // layout declared.
            conference_layout.removeAllViews();
            for (int i = 0; i < callList.size(); i++) {
                final Call call = callList.get(i);
                View conference_view = context.getLayoutInflater().inflate(R.layout.item_manage_conference, null);
                conference_layout.addView(conference_view);
                final CircleImageView circleImageView = conference_view.findViewById(R.id.image_caller);
                final MaterialTextView text_contact_name_or_number = conference_view.findViewById(R.id.text_contact_name_or_number);
                AppCompatImageView image_split_call = conference_view.findViewById(R.id.image_split_call);
                AppCompatImageView image_end_call = conference_view.findViewById(R.id.image_end_call);

                // 4096: the call can be separated from the conference
                if (call.getDetails().can(4096)) {
                    image_split_call.setVisibility(View.VISIBLE);
                } else {
                    image_split_call.setVisibility(View.GONE);
                }
                // Both row icons get that row's own Call plus the sheet. The split listener is
                // attached even when its icon is hidden.
                image_split_call.setOnClickListener(new SplitCallClickListener(call, bottomSheetDialog));
                image_end_call.setOnClickListener(new HangUpClickListener(call, bottomSheetDialog));

                // Each row starts its own thread, handed the call and that row's name and photo
                // views, so showing the sheet does not wait on that work.
                new Thread(new CallContactRunnable(call, context, text_contact_name_or_number, circleImageView, 0)).start();
            }

            bottomSheetDialog.setOnDismissListener(new ConferenceDismissListener(onConferenceClickListener));
            bottomSheetDialog.show();
        }
    }

    /**
     * Quick-reply sheet: msgList entries become list rows in array order, and a row tap reports
     * its index through getPositionListener. The customize text gets a listener carrying the same
     * callback, while the ignore text's listener gets only the sheet.
     */
    @SuppressLint({"InflateParams"})
    public static void openMsgDialog(AppCompatActivity context, String[] msgList, GetPositionListener getPositionListener) {
        View bottomSheetLayout = context.getLayoutInflater().inflate(R.layout.incoming_msg_bottom_sheet, null, false);

        BottomSheetDialog dialog = new BottomSheetDialog(context);
        dialog.setContentView(bottomSheetLayout);
        ListView listView = dialog.findViewById(R.id.listView);
        TextView txtCustomizeSms = dialog.findViewById(R.id.txtCustomizeSms);
        TextView txtIgnoreCancel = dialog.findViewById(R.id.txtIgnoreCancel);

        // All three views must be found, or nothing is wired and the sheet is not shown.
        if (listView != null && txtCustomizeSms != null && txtIgnoreCancel != null) {
            // Each entry's text is placed in R.id.itemTextView inside the custom row layout; an
            // empty array gives an empty list.
            ArrayAdapter<String> adapter = new ArrayAdapter(context, R.layout.custom_msg_list_view, R.id.itemTextView, msgList);
            listView.setAdapter(adapter);
            listView.setOnItemClickListener(new BottomSheetItemClickListener2(dialog, getPositionListener));
            txtCustomizeSms.setOnClickListener(new BottomSheetCancelListener(dialog, getPositionListener));
            txtIgnoreCancel.setOnClickListener(new BottomSheetDismissListener(dialog));
            dialog.show();
        }

    }

    /**
     * Picker titled headerName with one row per optionList entry; tapping row i reports i, so the
     * third entry reports 2. Back press and outside taps close it, and this method sets no cancel
     * callback of its own.
     */
    @SuppressLint({"InflateParams", "ResourceType"})
    public static void openOptionDialog(Activity activity, String headerName, ArrayList<String> optionList, GetPositionListener getPositionListener) {
        MaterialDialog.Builder md = new MaterialDialog.Builder(activity);
        md.customView(R.layout.dialog_phone_account_choose, false);
        md.cancelable(true);
        md.canceledOnTouchOutside(true);
        MaterialDialog dialog = md.build();
        // The transparent window background lets the custom layout's own background show instead
        // of the default dialog frame.
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.show();
        // These views are looked up after show(), and neither lookup is null-checked, so the
        // custom layout must contain both ids.
        TextView textView = (TextView) dialog.findViewById(R.id.label_header);
        LinearLayout option_layout = (LinearLayout) dialog.findViewById(R.id.layout_option);
        textView.setText(headerName);
        option_layout.removeAllViews();
        for (int i = 0; i < optionList.size(); i++) {
            View view = activity.getLayoutInflater().inflate(R.layout.item_phone_account_list, null);
            option_layout.addView(view);
            MaterialTextView text = view.findViewById(R.id.textView);
            text.setText(optionList.get(i));
            view.setOnClickListener(new PositionDialogClickListener(getPositionListener, i, dialog));
        }
    }

    /**
     * Follows the same flow as openMsgDialog, but on the reminder layout with reminder listeners.
     * Row taps and the customize text report through getPositionListener; the ignore text's
     * listener gets only the sheet.
     */
    @SuppressLint({"InflateParams"})
    public static void openReminderDialog(AppCompatActivity context, String[] msgList, GetPositionListener getPositionListener) {
        View bottomSheetLayout = context.getLayoutInflater().inflate(R.layout.incoming_reminder_bottom_sheet, null, false);

        BottomSheetDialog dialog = new BottomSheetDialog(context);
        dialog.setContentView(bottomSheetLayout);
        ListView listView = dialog.findViewById(R.id.listView);
        TextView txtCustomizeSms = dialog.findViewById(R.id.txtCustomizeSms);
        TextView txtIgnoreCancel = dialog.findViewById(R.id.txtIgnoreCancel);

        // A missing view leaves the sheet unshown and unwired.
        if (listView != null && txtCustomizeSms != null && txtIgnoreCancel != null) {
            ArrayAdapter<String> adapter = new ArrayAdapter(context, R.layout.custom_msg_list_view, R.id.itemTextView, msgList);
            listView.setAdapter(adapter);
            listView.setOnItemClickListener(new BottomSheetItemClickListener(dialog, getPositionListener));
            txtCustomizeSms.setOnClickListener(new ReminderCancelClickListener(dialog, getPositionListener));
            txtIgnoreCancel.setOnClickListener(new DismissDialogClickListener(dialog));
            dialog.show();
        }

    }

    /**
     * Lists the SIMs from PhoneBookUtils.getSimList with their names and icons. The reported
     * position is an index into that same list, so the caller must read it in the same order to
     * map a choice back. An empty list shows a dialog with no rows.
     */
    @SuppressLint({"InflateParams", "ResourceType"})
    public static void openSimDialog(Context context, GetPositionListener getPositionListener) {
        MaterialDialog.Builder md = new MaterialDialog.Builder(context);
        md.customView(R.layout.dialog_sim, false);
        md.cancelable(true);
        md.canceledOnTouchOutside(true);
        MaterialDialog dialog = md.build();
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.show();
        LinearLayout option_layout = (LinearLayout) dialog.findViewById(R.id.layout_option);
        option_layout.removeAllViews();
        List<SubscriptionInfo> itemList = PhoneBookUtils.getSimList(context);
        for (int i = 0; i < itemList.size(); i++) {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View view = inflater.inflate(R.layout.sim_list, null);
            option_layout.addView(view);
            AppCompatImageView image_phone_account = view.findViewById(R.id.image_phone_account);
            TextView text_phone_account = view.findViewById(R.id.text_phone_account);
            text_phone_account.setText(itemList.get(i).getDisplayName());
            // createIconBitmap draws the subscription's own icon using the given context.
            image_phone_account.setImageBitmap(itemList.get(i).createIconBitmap(context));

            view.setOnClickListener(new PositionClickListener(getPositionListener, i, dialog));
        }
    }

    /**
     * Audio route sheet: the label for the current route is highlighted, and the earpiece label
     * reads Wired Headset when isWiredHeadset is true. Bluetooth appears either as one generic
     * label, when devices is null, or as one row per device. Any exception while building or
     * showing the sheet is logged and swallowed.
     */
    @SuppressLint({"SetTextI18n", "MissingPermission"})
    public static void openSpeakerOption(ParentCallActivity context, Collection<BluetoothDevice> devices, boolean isWiredHeadset,
                                         CallService service, int audioLevel, BluetoothDevice selectedDevice) {
        try {
            View bottomSheetLayout = context.getLayoutInflater().inflate(R.layout.speaker_option_dialog, null, false);

            BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(context);
            bottomSheetDialog.setContentView(bottomSheetLayout);
            LinearLayout speaker_layout = bottomSheetDialog.findViewById(R.id.lout_speakers);
            MaterialTextView tv_bluetooth = bottomSheetDialog.findViewById(R.id.tv_bluetooth);
            MaterialTextView tv_speaker = bottomSheetDialog.findViewById(R.id.tv_speaker);
            MaterialTextView tv_ear = bottomSheetDialog.findViewById(R.id.tv_ear);

            if (speaker_layout != null && tv_bluetooth != null && tv_speaker != null && tv_ear != null) {

                if (isWiredHeadset) {
                    tv_ear.setText("Wired Headset");
                }
                tv_bluetooth.setOnClickListener(new AudioRouteSheetListener2(service, bottomSheetDialog));
                tv_speaker.setOnClickListener(new AudioRouteSheetSpeakerListener(service, bottomSheetDialog));
                tv_ear.setOnClickListener(new AudioRouteSheetListener(service, bottomSheetDialog));

                // audioLevel is compared with ==, not as a bit mask. ROUTE_BLUETOOTH (2) and
                // ROUTE_SPEAKER (8) each highlight their own label, while ROUTE_EARPIECE (1),
                // ROUTE_WIRED_HEADSET (4) and ROUTE_WIRED_OR_EARPIECE (5) highlight the ear label.
                // Any other value, such as 3, matches none of these and keeps the layout's default
                // colors.
                if (audioLevel == CallAudioState.ROUTE_BLUETOOTH) {
                    tv_bluetooth.setTextColor(context.getResources().getColor(R.color.simple_blue, null));
                    tv_speaker.setTextColor(context.getResources().getColor(R.color.onlyBlack, null));
                    tv_ear.setTextColor(context.getResources().getColor(R.color.onlyBlack, null));
                }
                if (audioLevel == CallAudioState.ROUTE_SPEAKER) {
                    tv_bluetooth.setTextColor(context.getResources().getColor(R.color.onlyBlack, null));
                    tv_speaker.setTextColor(context.getResources().getColor(R.color.simple_blue, null));
                    tv_ear.setTextColor(context.getResources().getColor(R.color.onlyBlack, null));
                }
                if (audioLevel == CallAudioState.ROUTE_EARPIECE || audioLevel == CallAudioState.ROUTE_WIRED_OR_EARPIECE ||
                        audioLevel == CallAudioState.ROUTE_WIRED_HEADSET) {
                    tv_bluetooth.setTextColor(context.getResources().getColor(R.color.onlyBlack, null));
                    tv_speaker.setTextColor(context.getResources().getColor(R.color.onlyBlack, null));
                    tv_ear.setTextColor(context.getResources().getColor(R.color.simple_blue, null));
                }

                speaker_layout.removeAllViews();
                // A non-null collection, even an empty one, hides the generic Bluetooth label and
                // shows the per-device container instead.
                if (devices != null) {
                    tv_bluetooth.setVisibility(View.GONE);
                    speaker_layout.setVisibility(View.VISIBLE);
                    for (BluetoothDevice device : devices) {
                        View speaker_item = context.getLayoutInflater().inflate(R.layout.item_speaker_option, null);
                        speaker_layout.addView(speaker_item);
                        ImageView iv_icon = speaker_item.findViewById(R.id.iv_icon);
                        TextView tv_name = speaker_item.findViewById(R.id.tv_name);
                        tv_name.setText(device.getName());
                        // BluetoothDevice.equals compares hardware addresses, so the selected
                        // device is matched even when it is a different object from the one in
                        // devices.
                        if (selectedDevice != null && selectedDevice.equals(device)) {
                            tv_name.setTextColor(context.getResources().getColor(R.color.simple_blue, null));
                            iv_icon.setColorFilter(context.getResources().getColor(R.color.simple_blue, null));
                        } else {
                            tv_name.setTextColor(context.getResources().getColor(R.color.onlyBlack, null));
                            iv_icon.setColorFilter(context.getResources().getColor(R.color.onlyBlack, null));
                        }
                        // Each row's listener is given the service and that specific device, so a
                        // tap is tied to that device.
                        speaker_item.setOnClickListener(new SpeakerItemClickListener(service, device, bottomSheetDialog));
                    }
                } else {
                    speaker_layout.setVisibility(View.GONE);
                    tv_bluetooth.setVisibility(View.VISIBLE);
                }
                bottomSheetDialog.show();
            }
        } catch (Exception e) {
            Log.e("DialogUtils", "Unable to show the audio route sheet", e);
        }

    }
}
