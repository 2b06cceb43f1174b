// Stand-in for com.iambedant OutlineTextView (not served by any registry): text with a dark outline.
package com.iambedant.text;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/** Draws its text twice: first stroked in a dark outline, then filled in the text colour. */
public class OutlineTextView extends AppCompatTextView {
    private boolean drawing;

    public OutlineTextView(Context context) {
        super(context);
    }

    public OutlineTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public OutlineTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        ColorStateList colors = getTextColors();
        Paint paint = getPaint();
        drawing = true;
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
        setTextColor(Color.BLACK);
        super.onDraw(canvas);
        paint.setStyle(Paint.Style.FILL);
        setTextColor(colors);
        super.onDraw(canvas);
        drawing = false;
    }

    @Override
    public void invalidate() {
        // setTextColor inside onDraw asks for a redraw; that one is not needed
        if (!drawing) super.invalidate();
    }
}
