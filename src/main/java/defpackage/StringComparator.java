/*
 * Orders Strings by their natural order for sorting, through one shared instance.
 */
package defpackage;

import java.util.Comparator;

public final class StringComparator implements Comparator {
    public static final StringComparator INSTANCE = new StringComparator();

    @Override // java.util.Comparator
    public final int compare(Object obj, Object obj2) {
        String str = (String) obj;
        String str2 = (String) obj2;
        // Comparison is case-sensitive by UTF-16 value, so "B" sorts before "a"; non-String
        // arguments throw ClassCastException.
        return str.compareTo(str2);
    }
}
