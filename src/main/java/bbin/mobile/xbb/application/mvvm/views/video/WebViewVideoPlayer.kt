/*
 * Wraps a WebView that loads a bundled HTML player page and controls it through JavaScript calls
 * to window.play and window.stop. The page load is reported through pageLoaded on the client's
 * subject. Touches go only to a gesture detector, where a double tap zooms to three times around
 * the tapped point and a second one restores normal size.
 */
package bbin.mobile.xbb.application.mvvm.views.video

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.webkit.JavascriptInterface
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.core.view.GestureDetectorCompat
import io.reactivex.subjects.BehaviorSubject

class WebViewVideoPlayer @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : WebView(context, attrs, defStyleAttr) {

    private lateinit var gestureListener: PlayerGestureListener

    override fun onFinishInflate() {
        super.onFinishInflate()

        setBackgroundColor(Color.BLACK)

        settings.javaScriptEnabled = true
        settings.javaScriptCanOpenWindowsAutomatically = true
        settings.allowUniversalAccessFromFileURLs = true

        webViewClient = PlayerWebViewClient()
        // The player's JavaScript functions exist only after this page loads, which pageLoaded
        // reports.
        loadUrl("file:///android_asset/BroadwayPlayer/index.html")

        gestureListener = PlayerGestureListener(this, false)
        setOnTouchListener(object : View.OnTouchListener {
            private val detector: GestureDetectorCompat = GestureDetectorCompat(this@WebViewVideoPlayer.context, gestureListener)
            override fun onTouch(view: View?, event: MotionEvent?): Boolean {
                // The detector's result is returned, so touches it consumes never reach the
                // WebView's own handling.
                return detector.onTouchEvent(event)
            }
        })
    }

    /**
     * Unlike loadPlayerPage, this leaves the view on a blank page with no player loaded.
     */
    fun resetPage() {
        clearCache(true)
        clearHistory()
        loadUrl("about:blank")
        reload()
    }

    fun playVideo(mVideoPath: String, roomID: Int) {
        // Escape the path so it cannot break out of the JavaScript string literal
        val escapedPath = mVideoPath.replace("\\", "\\\\").replace("'", "\\'")
        // Room 5 gets two extra arguments, true and '15'; all other rooms pass false.
        if (roomID == 5) {
            evaluateJavascript("javascript:window.play('${escapedPath}',true,'15')") { }
        } else {
            evaluateJavascript("javascript:window.play('${escapedPath}',false)") { }
        }
    }

    fun loadPlayerPage() {
        clearCache(true)
        clearHistory()
        loadUrl("about:blank")
        loadUrl("file:///android_asset/BroadwayPlayer/index.html")
        reload()
    }

    fun stopPlayback() {
        evaluateJavascript("javascript:window.stop()") { }
    }

    abstract class JsBridge {
        @JavascriptInterface
        abstract fun streamingFinishLoading()
    }

    inner class PlayerWebViewClient : WebViewClient() {
        override fun onPageFinished(view: WebView?, url: String?) {
            super.onPageFinished(view, url)

            // Clears the black background set in onFinishInflate, which stays visible only until
            // the page finishes loading.
            view?.setBackgroundColor(0)

            pageLoaded.onNext(true)
        }

        /**
         * Starts at false, and because it is a BehaviorSubject every new subscriber receives the
         * latest load state at once.
         */
        val pageLoaded = BehaviorSubject.createDefault(false)
    }

    inner class PlayerGestureListener(
        var videoView: WebView,
        var zoomed: Boolean
    ) : GestureDetector.SimpleOnGestureListener() {

        override fun onDown(event: MotionEvent?): Boolean {
            // Returning true here is needed for GestureDetector to go on tracking the gesture and
            // report double taps.
            return true
        }

        override fun onDoubleTap(event: MotionEvent?): Boolean {
            if (!zoomed) {
                videoView.pivotX = event!!.x
                videoView.pivotY = event.y
                // The pivot was set to the tap point, so the 500 ms zoom enlarges the area around
                // the finger.
                videoView.animate().scaleX(3f).scaleY(3f).duration = 500
            } else {
                videoView.animate().scaleX(1f).scaleY(1f).duration = 500
            }
            zoomed = !zoomed
            return true
        }

    }
}
