package defpackage;

import android.util.TypedValue;

import com.beltavel.colorcallerscreen.iosdialpad.activites.AM_CallHistoryDetailActivity;
import com.google.android.material.appbar.AppBarLayout;

// Shrinks the contact name and fades the header avatar out while the app bar collapses.
public final class AppBarOffsetListener implements AppBarLayout.OnOffsetChangedListener {
    public final AM_CallHistoryDetailActivity activity;
    // Text sizes in pixels as laid out with the bar fully expanded.
    public final float nameTextSize;
    public final float avatarTextSize;

    public AppBarOffsetListener(AM_CallHistoryDetailActivity activity, float nameTextSize, float avatarTextSize) {
        this.activity = activity;
        this.nameTextSize = nameTextSize;
        this.avatarTextSize = avatarTextSize;
    }

    @Override // com.google.android.material.appbar.AppBarLayout.OnOffsetChangedListener
    public final void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        int range = appBarLayout.getTotalScrollRange();
        if (range == 0) {
            return;
        }
        // 0 when expanded, 1 when fully collapsed; the offset is zero or negative.
        float collapsed = Math.abs(verticalOffset) / (float) range;
        // The name keeps at least 70% of its size; the avatar's initial and circle fade away.
        activity.txt_contact_details_contact_name.setTextSize(TypedValue.COMPLEX_UNIT_PX, nameTextSize * (1.0f - 0.3f * collapsed));
        activity.img_contact_details_contact.getTextView().setTextSize(TypedValue.COMPLEX_UNIT_PX, avatarTextSize * (1.0f - 0.5f * collapsed));
        activity.img_contact_details_contact.setAlpha(1.0f - collapsed);
    }
}
