package com.beltavel.colorcallerscreen.iosdialpad.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Outline;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;

import com.beltavel.colorcallerscreen.R;

/**
 * Round contact avatar: a photo, or an initial or the unknown-contact icon on a coloured circle.
 * The image lies over the text, and both are clipped to the circle, so a photo loaded straight into
 * getImageView() hides the initial below it.
 */
public class CircularContactView extends FrameLayout {
    private final ImageView imageView;
    private final TextView textView;
    private final GradientDrawable circle = new GradientDrawable();

    public CircularContactView(Context context) {
        this(context, null);
    }

    public CircularContactView(Context context, AttributeSet attrs) {
        super(context, attrs);
        circle.setShape(GradientDrawable.OVAL);
        textView = new TextView(context);
        textView.setGravity(Gravity.CENTER);
        textView.setBackground(circle);
        addView(textView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageView.setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                outline.setOval(0, 0, view.getWidth(), view.getHeight());
            }
        });
        imageView.setClipToOutline(true);
        addView(imageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public ImageView getImageView() {
        return imageView;
    }

    public TextView getTextView() {
        return textView;
    }

    public void setImageBitmap(Bitmap bitmap) {
        textView.setText("");
        imageView.setImageBitmap(bitmap);
    }

    // The unknown-contact icon in iconColor on a backgroundColor circle.
    public void setImageResource(int backgroundColor, int iconColor) {
        textView.setText("");
        circle.setColor(backgroundColor);
        Drawable icon = AppCompatResources.getDrawable(getContext(), R.drawable.ic_contact_unknown);
        if (icon != null) {
            // Tinted on a copy, so the tint stays off any image loaded into the view later.
            icon = icon.mutate();
            icon.setTint(iconColor);
        }
        imageView.setImageDrawable(icon);
    }

    // The text, usually one initial, in textColor on a backgroundColor circle.
    public void setTextAndBackgroundColor(String text, int backgroundColor, int textColor) {
        imageView.setImageDrawable(null);
        circle.setColor(backgroundColor);
        textView.setTextColor(textColor);
        textView.setText(text);
    }

    // Size in sp.
    public void setTextSize(float size) {
        textView.setTextSize(size);
    }
}
