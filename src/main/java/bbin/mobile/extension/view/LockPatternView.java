/*
 * Touch events build the pattern list one cell at a time through hitCell and addCell, calling the
 * listener as cells join and when the finger lifts. onDraw paints the joined path and the nine
 * dots from the same list. The static helpers turn a pattern into keypad digits and back, so a
 * drawn pattern can be compared with a stored one. Cells come from a fixed 3x3 table, so a place
 * always maps to the same object.
 */
package bbin.mobile.extension.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * A 3x3 pattern pad: the finger joins cells; on lift the listener gets the joined cells. Cells are
 * kept one per place, so two patterns are equal when they join the same cells in the same order.
 */
public class LockPatternView extends View {

    public interface OnPatternListener {
        void onPatternStart();

        void onPatternCleared();

        void onPatternCellAdded(List<Cell> pattern);

        void onPatternDetected(List<Cell> pattern);
    }

    public enum DisplayMode { Correct, Wrong }

    public static final class Cell {
        /**
         * Built once, and of hands out these shared instances. A row or column outside 0-2 throws
         * ArrayIndexOutOfBoundsException.
         */
        private static final Cell[][] CELLS = new Cell[3][3];

        static {
            for (int r = 0; r < 3; r++) {
                for (int c = 0; c < 3; c++) {
                    CELLS[r][c] = new Cell(r, c);
                }
            }
        }

        public final int row;
        public final int column;

        private Cell(int row, int column) {
            this.row = row;
            this.column = column;
        }

        public static Cell of(int row, int column) {
            return CELLS[row][column];
        }

        @Override
        public String toString() {
            return "(row=" + row + ",clmn=" + column + ")";
        }
    }

    /**
     * Each cell as its keypad number 1-9 (row * 3 + column + 1), in the order joined, e.g. "1235";
     * the same text the pattern is bound with, so a drawn pattern and a bound one compare equal.
     */
    public static String patternToString(List<Cell> pattern) {
        return patternToPassword(pattern);
    }

    public static List<Cell> stringToPattern(String string) {
        List<Cell> result = new ArrayList<>();
        if (string == null) return result;
        for (int i = 0; i < string.length(); i++) {
            // Characters other than '1' to '9' are skipped. For example, "1a5" gives (0,0) and
            // (1,1), since '5' - '1' = 4 gives row 4 / 3 = 1 and column 4 % 3 = 1.
            int n = string.charAt(i) - '1';
            if (n >= 0 && n < 9) result.add(Cell.of(n / 3, n % 3));
        }
        return result;
    }

    /** The keypad numbers 1-9 of the joined cells, as sent to the server when a pattern is bound. */
    public static String patternToPassword(List<Cell> pattern) {
        // A null pattern yields no digits, the same as an empty list.
        if (pattern == null) return "";
        StringBuilder sb = new StringBuilder();
        for (Cell cell : pattern) {
            // Cell (2,1) gives 2 * 3 + 1 + 1 = 8.
            sb.append(cell.row * 3 + cell.column + 1);
        }
        return sb.toString();
    }

    private final List<Cell> pattern = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnPatternListener listener;
    private DisplayMode displayMode = DisplayMode.Correct;
    private boolean isMember;
    private int pathColor = Color.rgb(0x2E, 0x7D, 0xD2);
    /**
     * A value of -1 means no finger is moving, so onDraw draws no trailing line to the touch
     * point.
     */
    private float touchX = -1;
    private float touchY = -1;

    public LockPatternView(Context context) {
        this(context, null);
    }

    public LockPatternView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnPatternListener(OnPatternListener listener) {
        this.listener = listener;
    }

    public DisplayMode getDisplayMode() {
        return displayMode;
    }

    public void setDisplayMode(DisplayMode mode) {
        displayMode = mode;
        invalidate();
    }

    public int getPathColor() {
        return pathColor;
    }

    public void setPathColor(int color) {
        pathColor = color;
        invalidate();
    }

    /** Members see the pad in the member colours. */
    public void setIsMember(boolean member) {
        isMember = member;
        invalidate();
    }

    public void clearPattern() {
        pattern.clear();
        displayMode = DisplayMode.Correct;
        touchX = touchY = -1;
        invalidate();
    }

    /**
     * Returns a copy, so callers cannot change the view's own list.
     */
    public List<Cell> getPattern() {
        return new ArrayList<>(pattern);
    }

    private float cellCenterX(int column) {
        // Each column is a third of the padded width. With width 300 and no padding, column 1
        // centres at 100 + 50 = 150.
        float w = (getWidth() - getPaddingLeft() - getPaddingRight()) / 3f;
        return getPaddingLeft() + w * column + w / 2f;
    }

    private float cellCenterY(int row) {
        float h = (getHeight() - getPaddingTop() - getPaddingBottom()) / 3f;
        return getPaddingTop() + h * row + h / 2f;
    }

    private Cell hitCell(float x, float y) {
        float w = (getWidth() - getPaddingLeft() - getPaddingRight()) / 3f;
        float h = (getHeight() - getPaddingTop() - getPaddingBottom()) / 3f;
        // A view not yet laid out has zero-size cells and hits nothing.
        if (w <= 0 || h <= 0) return null;
        int column = (int) ((x - getPaddingLeft()) / w);
        int row = (int) ((y - getPaddingTop()) / h);
        // Touches past the grid fall outside 0-2. One just inside the left or top padding
        // truncates to 0 but then fails the radius test.
        if (row < 0 || row > 2 || column < 0 || column > 2) return null;
        // Only the inner part of a cell counts, so a diagonal stroke does not catch its neighbours.
        float radius = Math.min(w, h) * 0.35f;
        float dx = x - cellCenterX(column);
        float dy = y - cellCenterY(row);
        // With 100 px cells the hit radius is 35. A touch at (150, 40) lies 10 px from centre
        // (150, 50) and hits cell (0,1).
        return dx * dx + dy * dy <= radius * radius ? Cell.of(row, column) : null;
    }

    private void addCell(Cell cell) {
        // A cell joins at most once, so passing back over it leaves the pattern unchanged.
        if (cell == null || pattern.contains(cell)) return;
        pattern.add(cell);
        if (listener != null) listener.onPatternCellAdded(new ArrayList<>(pattern));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) return false;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // A new touch drops the previous pattern and Wrong mode before the first cell is
                // tested.
                clearPattern();
                if (listener != null) listener.onPatternCleared();
                if (listener != null) listener.onPatternStart();
                addCell(hitCell(event.getX(), event.getY()));
                break;
            case MotionEvent.ACTION_MOVE:
                touchX = event.getX();
                touchY = event.getY();
                addCell(hitCell(touchX, touchY));
                break;
            case MotionEvent.ACTION_UP:
                touchX = touchY = -1;
                // A lift that joined no cell reports nothing to the listener.
                if (!pattern.isEmpty() && listener != null) listener.onPatternDetected(new ArrayList<>(pattern));
                break;
            case MotionEvent.ACTION_CANCEL:
                clearPattern();
                if (listener != null) listener.onPatternCleared();
                break;
            default:
                // Other actions are not consumed and cause no redraw.
                return false;
        }
        invalidate();
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float w = (getWidth() - getPaddingLeft() - getPaddingRight()) / 3f;
        float h = (getHeight() - getPaddingTop() - getPaddingBottom()) / 3f;
        // Dots take 15% of the smaller cell side as radius, and the line is half as thick: 100 px
        // cells give 15 px dots and a 7.5 px line.
        float radius = Math.min(w, h) * 0.15f;
        // Wrong mode turns everything red whatever else is set. Otherwise members get the fixed
        // member colour and everyone else gets pathColor.
        int on = displayMode == DisplayMode.Wrong ? Color.RED : (isMember ? Color.rgb(0xC8, 0x9B, 0x3C) : pathColor);
        paint.setStrokeWidth(radius / 2f);
        paint.setColor(on);
        for (int i = 1; i < pattern.size(); i++) {
            Cell a = pattern.get(i - 1);
            Cell b = pattern.get(i);
            canvas.drawLine(cellCenterX(a.column), cellCenterY(a.row), cellCenterX(b.column), cellCenterY(b.row), paint);
        }
        // The line to the finger is drawn only during a move. Down and up leave touchX at -1.
        if (!pattern.isEmpty() && touchX >= 0) {
            Cell last = pattern.get(pattern.size() - 1);
            canvas.drawLine(cellCenterX(last.column), cellCenterY(last.row), touchX, touchY, paint);
        }
        // Dots are drawn after the lines so they sit on top. Joined dots take the path colour and
        // the rest are light grey.
        for (int r = 0; r < 3; r++) {
            for (int c = 0; c < 3; c++) {
                paint.setColor(pattern.contains(Cell.of(r, c)) ? on : Color.LTGRAY);
                canvas.drawCircle(cellCenterX(c), cellCenterY(r), radius, paint);
            }
        }
    }
}
