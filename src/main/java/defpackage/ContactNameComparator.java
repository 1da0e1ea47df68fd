/*
 * Orders ContactBeans by upper-cased display name and puts names that start with a letter before
 * all others, such as digits, symbols, empty or null names. Names in the same group are compared
 * lexicographically, so "bob" sorts before "#1" even though '#' is lower than 'B'.
 */
package defpackage;

import com.beltavel.colorcallerscreen.iosdialpad.model.ContactBean;

import java.util.Comparator;

public final class ContactNameComparator implements Comparator {
    public static final ContactNameComparator INSTANCE = new ContactNameComparator();

    @Override // java.util.Comparator
    public final int compare(Object obj, Object obj2) {
        ContactBean contactBean = (ContactBean) obj;
        ContactBean contactBean2 = (ContactBean) obj2;
        // A null name becomes "", which counts as a non-letter name and sorts among the symbols.
        String upperCase = contactBean.displayName == null ? "" : contactBean.displayName.toUpperCase();
        String upperCase2 = contactBean2.displayName == null ? "" : contactBean2.displayName.toUpperCase();
        boolean isLetter = !upperCase.isEmpty() && Character.isLetter(upperCase.charAt(0));
        boolean isLetter2 = !upperCase2.isEmpty() && Character.isLetter(upperCase2.charAt(0));
        if ((isLetter && isLetter2) || (!isLetter && !isLetter2)) {
            return upperCase.compareTo(upperCase2);
        }
        return isLetter ? -1 : 1;
    }
}
