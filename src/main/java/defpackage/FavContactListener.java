/*
 * Handles a tap on a contact in the favourites picker and picks the action from the activity's
 * from string. The contact is added as a favourite, blocked on a background thread, or sent back
 * as an activity result for a fake caller or a speed dial slot. Any other from value just goes
 * back.
 */
package defpackage;

import android.content.Intent;

import com.beltavel.colorcallerscreen.iosdialpad.activites.AM_FavActivity;
import com.beltavel.colorcallerscreen.iosdialpad.adapter.AM_ContactAdapter;
import com.beltavel.colorcallerscreen.iosdialpad.model.ContactBean;
import com.beltavel.colorcallerscreen.iosdialpad.observer.AddBlockAsyncObserver;
import com.beltavel.colorcallerscreen.iosdialpad.observer.AddBlockAsyncObserver$1;
import com.beltavel.colorcallerscreen.iosdialpad.utils.PhoneBookUtils;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

public final class FavContactListener implements AM_ContactAdapter.ContactListener {
    public final AM_FavActivity activity;

    public FavContactListener(AM_FavActivity aM_FavActivity) {
        this.activity = aM_FavActivity;
    }

    @Override
    public final void onViewClick(ContactBean contactBean) {
        AM_FavActivity aM_FavActivity = this.activity;
        // from must not be null, since equals is called on it directly.
        if (aM_FavActivity.from.equals("fromFav")) {
            PhoneBookUtils.addRemoveFavById(aM_FavActivity, contactBean.contactId, 1);
            aM_FavActivity.onBackPressed();
        } else if (aM_FavActivity.from.equals("fromBLock")) {
            AddBlockAsyncObserver observer = new AddBlockAsyncObserver(aM_FavActivity, contactBean.contactId);
            // Observable.just("") only seeds the chain, so the mapper runs once; blocking runs on
            // the io scheduler, and the result is observed on the main thread.
            Observable.just("").flatMap(new ContactBlockMapper(observer)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new AddBlockAsyncObserver$1(new AddBlockActivityHolder(aM_FavActivity)));
        } else if (aM_FavActivity.from.equals("fromFakeCaller")) {
            // The incoming intent is reused as the result, so any extras it already carried are
            // returned along with name, number and thumb.
            Intent intent = aM_FavActivity.getIntent();
            intent.putExtra("name", contactBean.displayName);
            intent.putExtra("number", contactBean.phoneNumber);
            intent.putExtra("thumb", contactBean.photoId);
            // -1 is Activity.RESULT_OK.
            aM_FavActivity.setResult(-1, intent);
            aM_FavActivity.finish();
        } else if (aM_FavActivity.from.equals("fromSpeedDial")) {
            // Speed dial gets a new intent that carries only the contact id.
            Intent resultIntent = new Intent();
            resultIntent.putExtra("contact_id", contactBean.contactId);
            aM_FavActivity.setResult(-1, resultIntent);
            aM_FavActivity.finish();
        } else {
            aM_FavActivity.onBackPressed();
        }
    }
}
