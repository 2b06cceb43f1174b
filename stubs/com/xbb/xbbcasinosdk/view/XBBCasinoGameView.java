// Stand-in for the casino game SDK's XBBCasinoGameView (not served by any registry): shows nothing, every game fails to start.
package com.xbb.xbbcasinosdk.view;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.xbb.xbbcasinosdk.XBBCasinoGameConfig;
import com.xbb.xbbcasinosdk.callback.XBBCasinoGameListener;

import java.util.ArrayList;
import java.util.List;

/** An empty view: with no game engine here, activateGame tells the listeners the game failed. */
public class XBBCasinoGameView extends FrameLayout {
    private final List<XBBCasinoGameListener> listeners = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());

    public XBBCasinoGameView(Context context) {
        super(context);
    }

    public XBBCasinoGameView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void addGameListener(XBBCasinoGameListener listener) {
        listeners.add(listener);
    }

    public void removeGameListener(XBBCasinoGameListener listener) {
        listeners.remove(listener);
    }

    public void activateGame(final XBBCasinoGameConfig config) {
        handler.post(() -> {
            Throwable failure = new IllegalStateException("casino game SDK not available");
            for (XBBCasinoGameListener listener : new ArrayList<>(listeners)) {
                listener.onGameFail(failure);
            }
        });
    }

    public void forceDestroy() {
        handler.removeCallbacksAndMessages(null);
        listeners.clear();
    }
}
