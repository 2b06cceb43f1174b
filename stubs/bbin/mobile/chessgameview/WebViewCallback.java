// Stand-in for the chess game view SDK's WebViewCallback (not served by any registry).
package bbin.mobile.chessgameview;

import android.webkit.JsResult;
import android.webkit.WebView;

/** Told what the game page does. */
public interface WebViewCallback {
    void onPageStateChanged(PageType event);

    void onJsAlert(WebView view, String url, String message, JsResult result);

    void onClose();

    void onOpenUrl(String url);

    void onPageStarted();

    void onPageFinished();
}
