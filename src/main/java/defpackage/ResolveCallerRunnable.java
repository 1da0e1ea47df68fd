/*
 * Gathers caller details for the in-call screen. It looks up the display name and photo for the
 * number in the phone book, and the label and icon of the phone account carrying the call, then
 * hands the results to the UI thread through UpdateCallerInfoRunnable. If the activity's
 * isInterrupted flag is set before or after the lookups, setConfName is called instead and no
 * update is posted.
 */
package defpackage;

import android.content.Context;
import android.telecom.Call;
import android.telecom.PhoneAccount;
import android.telecom.PhoneAccountHandle;
import android.telecom.TelecomManager;

import com.beltavel.colorcallerscreen.CallerId.main.ParentCallActivity;
import com.beltavel.colorcallerscreen.CallerId.utils.CallManager;
import com.beltavel.colorcallerscreen.iosdialpad.utils.PhoneBookUtils;

import java.util.List;

public final class ResolveCallerRunnable implements Runnable
{
    public final ParentCallActivity activity;
    public final Call call;
    public final String number;

    public ResolveCallerRunnable(ParentCallActivity parentcallactivity, String phoneNumber, Call currentCall)
    {
        activity = parentcallactivity;
        number = phoneNumber;
        call = currentCall;
    }

    public final void run()
    {
        ParentCallActivity parentcallactivity = activity;
        if(parentcallactivity.isInterrupted)
        {
            parentcallactivity.setConfName();
            return;
        }
        String displayName = PhoneBookUtils.searchDisplayName(parentcallactivity, number);
        PhoneAccountHandle accounthandle = call.getDetails().getAccountHandle();
        PhoneAccount phoneaccount;
        try
        {
            // The account is looked up only when at least one call-capable account exists. A null
            // or empty list leaves it null.
            List list = CallManager.getCallCapablePhoneAccounts(parentcallactivity);
            if(list == null || list.isEmpty())
            {
                phoneaccount = null;
            } else
            {
                TelecomManager telecommanager = (TelecomManager)parentcallactivity.getSystemService(Context.TELECOM_SERVICE);
                if(telecommanager != null)
                    phoneaccount = telecommanager.getPhoneAccount(accounthandle);
                else
                    phoneaccount = null;
            }
        }
        catch(SecurityException securityexception)
        {
            securityexception.printStackTrace();
            phoneaccount = null;
        }
        // An account without a label is discarded, so any non-null account below always has a
        // label to convert.
        if(phoneaccount != null && phoneaccount.getLabel() == null)
            phoneaccount = null;
        if(phoneaccount != null)
        {
            // simName and simImage change only when an account is found; an account without an
            // icon clears the SIM image.
            parentcallactivity.simName = phoneaccount.getLabel().toString();
            parentcallactivity.simImage = phoneaccount.getIcon() != null ? phoneaccount.getIcon().loadDrawable(parentcallactivity) : null;
        }
        String displayImage = PhoneBookUtils.getDisplayImage(parentcallactivity, number);
        // Checked again after the lookups, so an interruption noticed at this point still skips
        // the UI update.
        if(parentcallactivity.isInterrupted)
        {
            parentcallactivity.setConfName();
            return;
        } else
        {
            parentcallactivity.runOnUiThread(new UpdateCallerInfoRunnable(parentcallactivity, displayName, number, displayImage));
            return;
        }
    }
}
