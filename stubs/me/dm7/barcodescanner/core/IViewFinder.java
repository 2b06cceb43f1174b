// Stand-in for me.dm7 barcodescanner's IViewFinder (not served by any registry).
package me.dm7.barcodescanner.core;

import android.graphics.Rect;

/** The frame drawn over the (absent) camera picture. */
public interface IViewFinder {
    /** Works out the frame for the current size and redraws. */
    void setupViewFinder();

    /** The frame, or null before it was worked out. */
    Rect getFramingRect();
}
