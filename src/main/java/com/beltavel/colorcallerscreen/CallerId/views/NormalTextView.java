/*
 * A TextView that, when inflated from layout attributes, loads the bundled fonts/ui_normal.otf
 * asset and applies it as its typeface.
 */
package com.beltavel.colorcallerscreen.CallerId.views;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.beltavel.colorcallerscreen.CallerId.application.ICallApplication;

public class NormalTextView extends AppCompatTextView {
    public NormalTextView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        // If the context is null, the application instance's assets are used instead. The font
        // file is read again for every view that is built.
        Typeface typeface = Typeface.createFromAsset(context != null ? context.getAssets() : ICallApplication.applicationInstance.getAssets(), "fonts/ui_normal.otf");
        setTypeface(typeface);
    }
}
