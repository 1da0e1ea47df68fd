/*
 * Runs when the asynchronous contact load finishes and builds the favourites screen's contact
 * list. It first wires the list view's empty view, side index bar and pinned header. It then
 * creates an AM_ContactAdapter over the loaded contacts, styles the adapter's pinned headers and
 * attaches it. Finally it hands the adapter's sections to the sidebar. The adapter has to exist
 * before setAdapter, setOnScrollListener and getSections are called, which is why it is created
 * partway through.
 */
package defpackage;

import android.graphics.Color;
import android.view.LayoutInflater;

import com.beltavel.colorcallerscreen.R;
import com.beltavel.colorcallerscreen.iosdialpad.activites.AM_FavActivity;
import com.beltavel.colorcallerscreen.iosdialpad.activites.AM_FavActivity$2;
import com.beltavel.colorcallerscreen.iosdialpad.adapter.AM_ContactAdapter;
import com.beltavel.colorcallerscreen.iosdialpad.observer.AllContactAsyncObserver;
import com.beltavel.colorcallerscreen.iosdialpad.utils.Utils;

import java.util.ArrayList;

public final class ContactLoadListener implements AllContactAsyncObserver.AllContactAsyncObserverListener {
    public final AM_FavActivity activity;

    public ContactLoadListener(AM_FavActivity favActivity) {
        this.activity = favActivity;
    }

    @Override // com.beltavel.colorcallerscreen.iosdialpad.observer.AllContactAsyncObserver.AllContactAsyncObserverListener
    public final void onDone(ArrayList contacts, ArrayList otherContacts) {
        AM_FavActivity favActivity = this.activity;
        favActivity.rv_contacts.setEmptyView(favActivity.contactEmptyLayout);
        favActivity.rv_contacts.setSideBarView(favActivity.section_sidebar);
        // The header is inflated against rv_contacts with attachToRoot false. Its layout params
        // therefore come from the list, but the header is not added as a child of the list.
        favActivity.rv_contacts.setPinnedHeaderView(LayoutInflater.from(favActivity).inflate(R.layout.pinned_header_listview_side_header, favActivity.rv_contacts, false));
        favActivity.rv_contacts.setEnableHeaderTransparencyChanges(false);
        // The adapter receives a FavContactListener bound to the same activity, and the new
        // adapter is kept on the activity for the later steps.
        favActivity.ICallContactAdapter = new AM_ContactAdapter(favActivity, contacts, new FavContactListener(favActivity));
        AM_ContactAdapter contactAdapter = favActivity.ICallContactAdapter;
        // Both header colours are set on the adapter's fields after it is built and before it is
        // attached to the list.
        contactAdapter._pinnedHeaderBackgroundColor = Utils.getColorWrapper(favActivity.getApplicationContext(), R.color.contact_header_color);
        favActivity.ICallContactAdapter._pinnedHeaderTextColor = Color.parseColor("#959191");
        favActivity.rv_contacts.setAdapter(favActivity.ICallContactAdapter);
        // The adapter also serves as the list's scroll listener.
        favActivity.rv_contacts.setOnScrollListener(favActivity.ICallContactAdapter);
        favActivity.rv_contacts.setEnableHeaderTransparencyChanges(false);
        // The sidebar's sections come from the adapter, so this step must follow the adapter's
        // creation. Touches on a section go to an AM_FavActivity$2 bound to the activity.
        favActivity.section_sidebar.setSections(favActivity.ICallContactAdapter.getSections());
        favActivity.section_sidebar.setOnTouchSectionListener(new AM_FavActivity$2(favActivity));
    }
}
