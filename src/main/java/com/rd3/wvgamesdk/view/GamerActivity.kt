/*
 * Hosts one or two web views that load a local HTML file named in the WebViewConfig from the
 * intent. onCreate reads the config and defers web view creation with a post on the main layout,
 * so its measured size is known. postCreateWebViews then builds the views, stacking two halves in
 * split mode. It either restores each view from saved state or loads the file, with the second
 * view loading 1.5 seconds late. The shared callback reports load and exit to GameManager, toasts
 * the time since the views were created, and finishes the activity on exit.
 */
package com.rd3.wvgamesdk.view

import android.os.Bundle
import android.os.Handler
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import app.webview.WebViewCallback
import app.webview.WebViewHelper
import game.config.GameInstallState
import game.config.GameManager
import game.config.R
import game.config.WebViewConfig

class GamerActivity : AppCompatActivity() {

    /**
     * Read from the "config" extra; if the extra is absent, the cast to the non-null type throws.
     */
    lateinit var config: WebViewConfig
    /**
     * Reset at the end of postCreateWebViews, so the toasted load time counts from web view
     * creation, not from activity start.
     */
    private var startTime: Long = System.currentTimeMillis()

    lateinit var webViewListener: WebViewCallback
    /**
     * A view's position in this list is the suffix of its saved-state key, and index 1 is the view
     * whose load is delayed.
     */
    val webViews: ArrayList<WebView> = ArrayList()
    private var savedState: Bundle? = null
    /**
     * Holds the delayed load of the second web view.
     */
    private val delayHandler = Handler()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_gamer)

        // Hide the status bar.
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_FULLSCREEN
        // Hide the action bar as well.
        supportActionBar?.hide()

        this.config = intent.getSerializableExtra("config") as WebViewConfig
        this.webViewListener = createWebViewListener()


        //是否已存在WebViews
        if (webViews.size == 0) {
            //获取主布局，创建一个Runnable目的是等待主布局尺寸计算完毕(实际还是在主线程中)
            val mainLayout = findViewById<ConstraintLayout>(R.id.main_layout)
            val postExecution = object : Runnable {
                override fun run() {
                    postCreateWebViews()
                }
            }
            // The post runs after the layout pass, so mainLayout.width and height are measured
            // values rather than 0.
            mainLayout.post(postExecution)
        }

        if (savedInstanceState != null) {
            // Restored in postCreateWebViews, once the web views exist.
            this.savedState = savedInstanceState
        }
    }

    override fun onDestroy() {
        // Cancels a pending delayed load first so it cannot call loadUrl on a web view destroyed
        // below.
        delayHandler.removeCallbacksAndMessages(null)
        for (webView in webViews) {
            // Each view is detached from its parent and emptied before destroy, which comes last
            // because a destroyed WebView must not be used.
            if (webView != null) {
                (webView.parent as ViewGroup).removeView(webView)
                webView.loadUrl("about:blank")
                webView.clearCache(true)
                webView.clearHistory()
                webView.removeAllViews()
                webView.destroy()
            }
        }
        super.onDestroy()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Keys run "webViewState0", "webViewState1", matching the lookup in postCreateWebViews.
        for ((i, webView) in webViews.withIndex()) {
            val bundle = Bundle()
            webView.saveState(bundle)
            // Read back under the same key in postCreateWebViews.
            outState.putBundle("webViewState$i", bundle)
        }
    }

    private fun postCreateWebViews() {
        //创建WebViews
        val url = "file://" + config.htmlPth
        val mainLayout = findViewById<ConstraintLayout>(R.id.main_layout)
        // Split mode stacks two equal halves: a 1000 px tall layout gives two views 500 px high,
        // the second at y = 500. With an odd height such as 1001, integer division leaves one
        // pixel row uncovered.
        if (config.splitScreenNumber == 2) {
            webViews.add(
                WebViewHelper.createWebView(
                    webViewListener,
                    5f,
                    this,
                    0f,
                    0f,
                    mainLayout.width,
                    (mainLayout.height / 2)
                )
            )
            webViews.add(
                WebViewHelper.createWebView(
                    webViewListener,
                    5f,
                    this,
                    0f,
                    (mainLayout.height / 2).toFloat(),
                    mainLayout.width,
                    (mainLayout.height / 2)
                )
            )
            webViews[0].id = R.id.sdk_wv_1
            webViews[1].id = R.id.sdk_wv_2
        } else {
            // Single mode passes -1 for width and height instead of the measured layout size.
            webViews.add(
                WebViewHelper.createWebView(
                    webViewListener,
                    5f,
                    this,
                    0f,
                    0f,
                    -1,
                    -1
                )
            )
            webViews[0].id = R.id.sdk_wv_1
        }

        //批量载入url
        for ((i, webView) in webViews.withIndex()) {
            // Add the webview to the Layout
            mainLayout.addView(webView)

            val state = savedState?.getBundle("webViewState$i")
            // restoreState returns null when it cannot restore, so the loop then falls through to
            // a fresh load; a successful restore skips loading.
            if (state != null && webView.restoreState(state) != null) {
                continue
            }

            //wv2延时载入
            if (i == 1) {
                // Force a 1.5sec delay for the second webview
                delayHandler.postDelayed({ webView.loadUrl(url) }, 1500)
            } else {
                // The first or only view loads at once; only index 1 goes through delayHandler.
                webView.loadUrl(url)
            }
        }
        this.startTime = System.currentTimeMillis()
    }

    private fun createWebViewListener(): WebViewCallback {
        return object : WebViewCallback {
            /**
             * Reports the load to GameManager on the UI thread and toasts the seconds since
             * startTime; for example, 2345 ms shows as "2.345 s".
             */
            override fun onLoaded() {

                runOnUiThread {
                    GameManager.requireInstance()
                        .onActionState("", GameInstallState.ONLOAD, "")
                }

                //计算运行时间
                val endTime = System.currentTimeMillis() - startTime

                // Show the loading time to the screen
                Toast.makeText(this@GamerActivity, "${endTime / 1000.0} s", Toast.LENGTH_LONG).show()
            }


            override fun onExit() {
                runOnUiThread {
                    GameManager.requireInstance()
                        .onActionState("", GameInstallState.EXIT, "")
                }

                // finish is called right after the exit notification is queued; onDestroy then
                // tears down the web views.
                finish()
            }
        }
    }


}
