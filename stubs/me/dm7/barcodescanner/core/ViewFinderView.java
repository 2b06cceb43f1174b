// Stand-in for me.dm7 barcodescanner's ViewFinderView (not served by any registry): a mask with a bordered frame.
package me.dm7.barcodescanner.core;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

/** Darkens the view outside a centred frame and draws the frame's border. */
public class ViewFinderView extends View implements IViewFinder {
    private final Paint maskPaint = new Paint();
    private final Paint borderPaint = new Paint();
    private Rect mFramingRect;
    private boolean squareViewFinder;

    public ViewFinderView(Context context) {
        super(context);
        maskPaint.setColor(0x60000000);
        borderPaint.setColor(Color.GREEN);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(4);
    }

    public void setSquareViewFinder(boolean square) {
        squareViewFinder = square;
    }

    public void setBorderColor(int color) {
        borderPaint.setColor(color);
    }

    public void setBorderStrokeWidth(int width) {
        borderPaint.setStrokeWidth(width);
    }

    public void setMaskColor(int color) {
        maskPaint.setColor(color);
    }

    @Override
    public void setupViewFinder() {
        updateFramingRect();
        invalidate();
    }

    @Override
    public Rect getFramingRect() {
        return mFramingRect;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        updateFramingRect();
    }

    /** A frame centred in the view: 5/8 of the width, square or 3/4 as high. */
    public void updateFramingRect() {
        int width = getWidth();
        int height = getHeight();
        // Only the width sets the frame size here, whereas the dm7 view switches to a frame sized
        // from the height in landscape.
        int frameWidth = width * 5 / 8;
        int frameHeight = squareViewFinder ? frameWidth : frameWidth * 3 / 4;
        if (frameHeight > height) frameHeight = height;
        int left = (width - frameWidth) / 2;
        int top = (height - frameHeight) / 2;
        mFramingRect = new Rect(left, top, left + frameWidth, top + frameHeight);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mFramingRect == null) return;
        drawViewFinderMask(canvas);
        drawViewFinderBorder(canvas);
    }

    public void drawViewFinderMask(Canvas canvas) {
        int width = canvas.getWidth();
        int height = canvas.getHeight();
        Rect frame = mFramingRect;
        canvas.drawRect(0, 0, width, frame.top, maskPaint);
        canvas.drawRect(0, frame.top, frame.left, frame.bottom, maskPaint);
        canvas.drawRect(frame.right, frame.top, width, frame.bottom, maskPaint);
        canvas.drawRect(0, frame.bottom, width, height, maskPaint);
    }

    public void drawViewFinderBorder(Canvas canvas) {
        // The whole frame is outlined here, whereas the dm7 view draws only the frame's corners
        // and adds a moving laser line.
        canvas.drawRect(mFramingRect, borderPaint);
    }
}
