// Stand-in for the chess game view SDK's ChessGameView (not served by any registry): shows nothing, the game page is never reached.
package bbin.mobile.chessgameview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

/** An empty view: loading a game tells the callbacks the page is offline. */
public class ChessGameView extends FrameLayout {
    private static boolean debugMode;
    private final List<WebViewCallback> callbacks = new ArrayList<>();

    public ChessGameView(Context context) {
        super(context);
    }

    public ChessGameView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public static void setDebugMode(boolean debug) {
        debugMode = debug;
    }

    public void addWebViewCallback(WebViewCallback callback) {
        callbacks.add(callback);
    }

    public void removeWebViewCallback(WebViewCallback callback) {
        callbacks.remove(callback);
    }

    /** No page to keep cookies for. */
    public void setCookie(String url, String cookie) {
    }

    public void loadGameUrl(String url) {
        for (WebViewCallback callback : new ArrayList<>(callbacks)) {
            callback.onPageStateChanged(PageType.Offline);
        }
    }

    public void release() {
        callbacks.clear();
    }
}
