// Replacement for the A-Z side bar of the pinned-header list library (lb.library.scroller), which no registry serves.
package lb.library.scroller;

/**
 * Replacement for the side bar library's section record: the letter touched on an
 * {@link EasyRecyclerViewSidebar} and its index in the bar's sections ({@code pos}, -1 for none).
 */
public class EasySection {
    public final String letter;
    public final int pos;

    public EasySection(String letter, int pos) {
        this.letter = letter;
        this.pos = pos;
    }
}
