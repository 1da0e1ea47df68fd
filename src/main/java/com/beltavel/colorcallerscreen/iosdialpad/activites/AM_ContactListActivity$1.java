/*
 * Orders contacts by the first letter of the display name, ignoring case, with null or empty names
 * sorting as a space ahead of letters. Names with equal first letters fall back to a
 * case-sensitive comparison of the whole names.
 */
package com.beltavel.colorcallerscreen.iosdialpad.activites;

import android.text.TextUtils;

import com.beltavel.colorcallerscreen.iosdialpad.model.ContactBean;

import java.util.Comparator;

public final class AM_ContactListActivity$1 implements Comparator<ContactBean> {


    @Override
    public int compare( ContactBean contactBean, ContactBean contactBean2 ) {
        char c = ' ';
        char charAt = TextUtils.isEmpty( contactBean.getDisplayName() ) ? ' ' : contactBean.getDisplayName().charAt( 0 );
        if ( !TextUtils.isEmpty( contactBean2.getDisplayName() ) ) {
            c = contactBean2.getDisplayName().charAt( 0 );
        }
        // Example: "bob" against "Alice" gives 'B' - 'A' = 1, so "bob" sorts after "Alice".
        int toUpperCase = Character.toUpperCase( charAt ) - Character.toUpperCase( c );
        if ( toUpperCase == 0 ) {
            String name = contactBean.getDisplayName() == null ? "" : contactBean.getDisplayName();
            String name2 = contactBean2.getDisplayName() == null ? "" : contactBean2.getDisplayName();
            return name.compareTo( name2 );
        }
        return toUpperCase;
    }
}
