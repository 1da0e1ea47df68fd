// Replacement for the pinned-header list library (lb.library), which no registry serves.
package lb.library;

import android.widget.SectionIndexer;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Locale;

/**
 * Replacement for the pinned-header list library's alphabet indexer: builds one section per
 * leading letter of an already sorted array of names. A name that starts with anything but a
 * letter falls into the "#" section.
 */
public class StringArrayAlphabetIndexer implements SectionIndexer {

    /** One section of the index: its title and the position of its first name. */
    public static class AlphaBetSection {
        public final String name;
        final int startPos;

        AlphaBetSection(String name, int startPos) {
            this.name = name;
            this.startPos = startPos;
        }

        @Override
        public String toString() {
            return name;
        }
    }

    private final AlphaBetSection[] sections;
    private final int[] sectionOfPosition;

    public StringArrayAlphabetIndexer(String[] names) {
        LinkedHashMap<String, Integer> indexOfTitle = new LinkedHashMap<>();
        ArrayList<AlphaBetSection> list = new ArrayList<>();
        sectionOfPosition = new int[names.length];
        for (int i = 0; i < names.length; i++) {
            String title = titleOf(names[i]);
            Integer index = indexOfTitle.get(title);
            if (index == null) {
                index = list.size();
                indexOfTitle.put(title, index);
                list.add(new AlphaBetSection(title, i));
            }
            sectionOfPosition[i] = index;
        }
        sections = list.toArray(new AlphaBetSection[0]);
    }

    private static String titleOf(String name) {
        if (name == null || name.trim().isEmpty()) {
            return "#";
        }
        char c = name.trim().charAt(0);
        return Character.isLetter(c) ? String.valueOf(c).toUpperCase(Locale.getDefault()) : "#";
    }

    @Override
    public Object[] getSections() {
        return sections;
    }

    @Override
    public int getPositionForSection(int section) {
        if (sections.length == 0) {
            return 0;
        }
        return sections[Math.max(0, Math.min(section, sections.length - 1))].startPos;
    }

    @Override
    public int getSectionForPosition(int position) {
        if (sectionOfPosition.length == 0) {
            return 0;
        }
        return sectionOfPosition[Math.max(0, Math.min(position, sectionOfPosition.length - 1))];
    }
}
