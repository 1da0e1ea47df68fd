/*
 * Applies looked-up caller details to the in-call screen: the SIM icon, the name, a second line
 * built from the account label, and the contact photo. When no name was found, the number takes
 * the name's place and the second line shows only the account label.
 */
package defpackage;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.beltavel.colorcallerscreen.CallerId.main.ParentCallActivity;
import com.beltavel.colorcallerscreen.R;

public final class UpdateCallerInfoRunnable implements Runnable
{
    public final ParentCallActivity activity;
    public final String imageUrl;
    public final String name;
    public final String number;

    public UpdateCallerInfoRunnable(ParentCallActivity parentcallactivity, String contactName, String contactNumber, String displayImage)
    {
        activity = parentcallactivity;
        name = contactName;
        number = contactNumber;
        imageUrl = displayImage;
    }

    public final void run()
    {
        if(activity.isInterrupted)
        {
            activity.setConfName();
            return;
        }
        activity.image_phone_account.setImageDrawable(activity.simImage);
        if(name != null)
            activity.tv_contactName.setText(name);
        else
            activity.tv_contactName.setText(number);
        String s = number;
        if(name != null)
        {
            // With a name, the second line joins the account label and the number around a spaced
            // dot character. For example, label SIM1 and number 5550100 give the label, the
            // separator, then the number.
            activity.tv_contactNumber.setText((new StringBuilder()).append(activity.simName).append(" ").append('\u2981').append(" ").append(s).toString());
        } else
        {
            activity.tv_contactNumber.setText(activity.simName);
        }
        String image = imageUrl;
        if(image != null)
        {
            // Glide loads the image string and crops it to a circle. Without an image string, the
            // default contact drawable is shown instead.
            RequestBuilder requestbuilder = (RequestBuilder)Glide.with(activity.getApplicationContext()).load(image).circleCrop();
            requestbuilder.into(activity.user_img);
        } else
        {
            activity.user_img.setImageResource(R.drawable.contdefault);
        }
        if(activity.isInterrupted)
            activity.setConfName();
    }
}
