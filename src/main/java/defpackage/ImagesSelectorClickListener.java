package defpackage;

import android.view.View;

import com.beltavel.colorcallerscreen.iosdialpad.customGallery.ImagesSelectorActivity;

public final class ImagesSelectorClickListener implements View.OnClickListener {
    public final ImagesSelectorActivity activity;

    public ImagesSelectorClickListener(ImagesSelectorActivity imagesSelectorActivity) {
        this.activity = imagesSelectorActivity;
    }

    /**
     * Forwards the click, with its view, to the selector activity's back handler.
     */
    @Override
    public final void onClick(View view) {
        this.activity.onBackClick(view);
    }
}
