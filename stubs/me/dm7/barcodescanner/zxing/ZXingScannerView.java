// Stand-in for me.dm7 barcodescanner's ZXingScannerView (not served by any registry): shows the frame, no camera, no scans.
package me.dm7.barcodescanner.zxing;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.google.zxing.Result;

import me.dm7.barcodescanner.core.IViewFinder;
import me.dm7.barcodescanner.core.ViewFinderView;

/**
 * A scanner view without a camera: startCamera shows the view finder, and as no picture is read
 * the result handler is never called.
 */
public class ZXingScannerView extends FrameLayout {
    /** Gets what a scan read. */
    public interface ResultHandler {
        void handleResult(Result rawResult);
    }

    private IViewFinder viewFinder;
    private ResultHandler resultHandler;

    public ZXingScannerView(Context context) {
        super(context);
    }

    protected IViewFinder createViewFinderView(Context context) {
        return new ViewFinderView(context);
    }

    public void setResultHandler(ResultHandler handler) {
        resultHandler = handler;
    }

    public void setAutoFocus(boolean state) {
        // no camera to focus
    }

    public void startCamera() {
        if (viewFinder == null) {
            viewFinder = createViewFinderView(getContext());
            if (viewFinder instanceof View) {
                addView((View) viewFinder, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            }
        }
        viewFinder.setupViewFinder();
    }

    public void stopCamera() {
    }

    public void stopCameraPreview() {
    }

    public void resumeCameraPreview(ResultHandler handler) {
        resultHandler = handler;
    }
}
