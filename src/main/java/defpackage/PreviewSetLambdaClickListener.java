/*
 * Shared stateless click handler that passes each click to the preview screen's static
 * ignoreClickOne method.
 */
package defpackage;

import android.view.View;

import com.beltavel.colorcallerscreen.iosdialpad.activites.AM_PreviewSetActivity;

public final class PreviewSetLambdaClickListener implements View.OnClickListener {
    public static final PreviewSetLambdaClickListener INSTANCE = new PreviewSetLambdaClickListener();

    public final void onClick(View view) {
        AM_PreviewSetActivity.ignoreClickOne(view);
    }
}
