package defpackage;

import android.view.View;

import com.beltavel.colorcallerscreen.iosdialpad.customGallery.ImagesSelectorActivity;

public final class ImagesSelectorClickListener implements View.OnClickListener {
    public final ImagesSelectorActivity activity;

    public ImagesSelectorClickListener(ImagesSelectorActivity imagesSelectorActivity) {
        this.activity = imagesSelectorActivity;
    }

    /**
     * Forwards the click, with its view, to the selector activity's onCreate handler number 0.
     */
    @Override
    public final void onClick(View view) {
        this.activity._lambda$onCreate$0(view);
    }
}
