/*
 * Clears the contact search when clicked: it resets the adapter's filter, empties the search
 * field, reverts the search animation, hides the keyboard and takes focus off the field.
 */
package defpackage;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Filter;

import com.beltavel.colorcallerscreen.iosdialpad.controller.ContactController;
import com.beltavel.colorcallerscreen.iosdialpad.views.KeyboardEditText;

import lb.library.SearchablePinnedHeaderListViewAdapter;

public final class ContactSearchClearListener implements View.OnClickListener {
   public final ContactController controller;


   public ContactSearchClearListener(ContactController controller) {
      this.controller = controller;
   }


   public final void onClick(View view) {
      ContactController controller = this.controller;
      SearchablePinnedHeaderListViewAdapter adapter = controller.ICallContactAdapter;
      // Nothing happens unless both the adapter and its filter exist, so clicks before the list is
      // set up are ignored.
      if(adapter != null) {
         Filter filter = adapter.mFilter;
         if(filter != null) {
            filter.filter("");
            KeyboardEditText searchField = controller.search_contact;
            searchField.setText("");
            controller.revertAnimation();
            InputMethodManager inputManager = (InputMethodManager)controller.activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            inputManager.hideSoftInputFromWindow(searchField.getWindowToken(), 0);
            // Turning focusable off makes the field lose focus; it is then turned back on,
            // including in touch mode, so a later tap can focus it again.
            searchField.setFocusable(false);
            searchField.setFocusable(true);
            searchField.setFocusableInTouchMode(true);
         }
      }

   }
}
