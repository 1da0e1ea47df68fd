/*
 * Receives the text entered in a DialogUtils input dialog and adds it to the quick response
 * adapter held by AM_QuickResponseActivity. The in-memory list, the RecyclerView and the stored
 * copy are updated together.
 */
package defpackage;

import com.beltavel.colorcallerscreen.iosdialpad.activites.AM_QuickResponseActivity;
import com.beltavel.colorcallerscreen.iosdialpad.adapter.AM_QuickResponseAdapter;
import com.beltavel.colorcallerscreen.iosdialpad.model.QuickResponseModel;
import com.beltavel.colorcallerscreen.iosdialpad.utils.DialogUtils;

import java.util.ArrayList;

// Appends the entered text as a new quick response and persists the list.
public final class QuickResponseStringCallback implements DialogUtils.GetStringInterface {
    public final AM_QuickResponseActivity activity;
    public QuickResponseStringCallback(AM_QuickResponseActivity activity) {
        this.activity = activity;
    }

    @Override // com.beltavel.colorcallerscreen.iosdialpad.utils.DialogUtils.GetStringInterface
    public final void onString(String str) {
        AM_QuickResponseActivity activity = this.activity;
        AM_QuickResponseAdapter aM_QuickResponseAdapter = activity.ICallQuickResponseAdapter;
        // With no adapter yet the entered text is dropped.
        if (aM_QuickResponseAdapter != null) {
            // The text is stored as given; no check for empty or duplicate entries is made here.
            QuickResponseModel quickResponseModel = new QuickResponseModel(str, true);
            ArrayList arrayList = aM_QuickResponseAdapter.quickResponseModels;
            arrayList.add(quickResponseModel);
            int size = arrayList.size() - 1;
            // The new item is at the end, so with 3 items the list grows to 4 and position 3 is
            // reported.
            aM_QuickResponseAdapter.notifyItemInserted(size);
            // The whole list is written after every addition, keeping the stored copy equal to the
            // adapter's list.
            aM_QuickResponseAdapter.tinyDB.putListObject(arrayList);
        }
    }
}
