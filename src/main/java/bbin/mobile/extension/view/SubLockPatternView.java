/*
 * Draws a 3x3 grid of dots: the cells in the held pattern are filled blue, or red in Wrong mode,
 * and the rest light gray. setPattern replaces the cells and mode and redraws, reseatView empties
 * them and goes back to Correct, and getPattern hands out a copy.
 */
package bbin.mobile.extension.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * The small 3x3 preview beside the pattern pad: it shows the first pattern drawn while the member
 * repeats it.
 */
public class SubLockPatternView extends View {

    public enum DisplayMode { Correct, Wrong }

    /**
     * Uses LockPatternView's parser, so the preview reads patterns in the same string form as the
     * pad.
     */
    public static List<LockPatternView.Cell> stringToPattern(String string) {
        return LockPatternView.stringToPattern(string);
    }

    private final List<LockPatternView.Cell> pattern = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private DisplayMode displayMode = DisplayMode.Correct;

    public SubLockPatternView(Context context) {
        this(context, null);
    }

    public SubLockPatternView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Null cells leave the preview empty. The caller's list is copied, so later changes to it
     * don't reach the drawing.
     */
    public void setPattern(DisplayMode mode, List<LockPatternView.Cell> cells) {
        displayMode = mode;
        pattern.clear();
        if (cells != null) pattern.addAll(cells);
        invalidate();
    }

    public List<LockPatternView.Cell> getPattern() {
        // A copy, so callers can change what is drawn only through setPattern.
        return new ArrayList<>(pattern);
    }

    /** Empties the preview. */
    public void reseatView() {
        pattern.clear();
        displayMode = DisplayMode.Correct;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Each cell is a third of the view. For a 300x240 view, cells are 100x80, the radius is
        // 20, and the dot of row 2, column 1 is centred at (150, 200).
        float w = getWidth() / 3f;
        float h = getHeight() / 3f;
        float radius = Math.min(w, h) * 0.25f;
        int on = displayMode == DisplayMode.Wrong ? Color.RED : Color.rgb(0x2E, 0x7D, 0xD2);
        for (int r = 0; r < 3; r++) {
            for (int c = 0; c < 3; c++) {
                // The order of the pattern is not drawn; a cell only counts as in or out.
                paint.setColor(pattern.contains(LockPatternView.Cell.of(r, c)) ? on : Color.LTGRAY);
                canvas.drawCircle(w * c + w / 2f, h * r + h / 2f, radius, paint);
            }
        }
    }
}
