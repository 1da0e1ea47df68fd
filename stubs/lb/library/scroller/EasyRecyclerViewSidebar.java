// Replacement for the A-Z side bar of the pinned-header list library (lb.library.scroller), which no registry serves.
package lb.library.scroller;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

/**
 * Replacement for the side bar library's A-Z index bar: draws the titles of the sections it is
 * given from top to bottom and, while it is touched or dragged, reports the section under the
 * finger to its {@link OnTouchSectionListener}.
 */
public class EasyRecyclerViewSidebar extends View {

    /** Told which section the finger is on. */
    public interface OnTouchSectionListener {
        /** For a section drawn as an image; this bar draws titles only, so it does not call it. */
        void onTouchImageSection();

        void onTouchLetterSection(EasySection section);
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private String[] titles = new String[0];
    private OnTouchSectionListener listener;
    private int touchedIndex = -1;

    public EasyRecyclerViewSidebar(Context context) {
        this(context, null);
    }

    public EasyRecyclerViewSidebar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EasyRecyclerViewSidebar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setFakeBoldText(true);
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 11,
                getResources().getDisplayMetrics()));
    }

    /** Each section is shown by its {@code toString()}. */
    public void setSections(Object[] sections) {
        titles = new String[sections == null ? 0 : sections.length];
        for (int i = 0; i < titles.length; i++) {
            titles[i] = String.valueOf(sections[i]);
        }
        touchedIndex = -1;
        invalidate();
    }

    public void setOnTouchSectionListener(OnTouchSectionListener listener) {
        this.listener = listener;
    }

    private float rowHeight() {
        int height = getHeight() - getPaddingTop() - getPaddingBottom();
        // The rows share the bar's height evenly.
        return titles.length == 0 ? 0 : (float) height / titles.length;
    }

    private float top() {
        int height = getHeight() - getPaddingTop() - getPaddingBottom();
        return getPaddingTop() + (height - rowHeight() * titles.length) / 2;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float row = rowHeight();
        float x = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) / 2f;
        float y = top();
        Paint.FontMetrics fm = paint.getFontMetrics();
        for (int i = 0; i < titles.length; i++) {
            paint.setColor(i == touchedIndex ? Color.DKGRAY : Color.rgb(0, 122, 255));
            canvas.drawText(titles[i], x, y + row * i + (row - fm.ascent - fm.descent) / 2, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                getParent().requestDisallowInterceptTouchEvent(true);
                float row = rowHeight();
                int index = row <= 0 ? -1 : (int) ((event.getY() - top()) / row);
                if (index < 0 || index >= titles.length) {
                    index = -1;
                }
                if (index != touchedIndex) {
                    touchedIndex = index;
                    invalidate();
                }
                if (listener != null) {
                    listener.onTouchLetterSection(new EasySection(index == -1 ? null : titles[index], index));
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                touchedIndex = -1;
                invalidate();
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
