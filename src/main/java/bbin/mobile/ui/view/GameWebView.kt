/*
 * Hosts game and payment web pages in a WebView and turns page events into calls on a host
 * listener. Construction registers the JavaScript bridges and sets up the clients and settings;
 * the host then sets a callback and calls loadGame, which normalizes and checks the URL, stores
 * the config, installs cookies for the root domain and loads the page. Page scripts post JSON
 * messages to the MyHandler bridge, which dispatches them by event name to GameWebViewCallback.
 * After each page load, links with target _blank are rewritten to a newtab: prefix, and URL
 * overriding sends them back to the host through openPage. For uploads, the chooser's callback is
 * kept in mUploadCallBack while a chooser activity is started from the fragment; the host parses
 * the result with parseChooserResult and must hand it back through that callback.
 */
package bbin.mobile.ui.view

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.net.Uri
import android.net.http.SslError
import android.os.Build
import android.os.Environment
import android.os.Message
import android.provider.MediaStore
import android.util.AttributeSet
import android.util.Patterns
import android.webkit.CookieManager
import android.webkit.CookieSyncManager
import android.webkit.JavascriptInterface
import android.webkit.JsResult
import android.webkit.SslErrorHandler
import android.webkit.URLUtil
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Toast

import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment

import app.analytics.AnalyticsTracker
import app.core.common.analytics.AnalyticsWebInterface
import app.common.ApiMethodType
import app.common.ShortcutRoute
import app.di.AppConfig

import bbin.mobile.data.model.GameConfig

import com.blankj.utilcode.util.Utils
import com.game6.`in`.r1.R
import timber.log.Timber

import java.io.File
import java.lang.ref.WeakReference
import java.net.URL

import org.json.JSONObject

/**
 * 公用WebView
 */
class GameWebView(context: Context, attrs: AttributeSet) : WebView(context, attrs) {
    /**
     * Host listener; null until setCallback and again after clearCallback or detach, and every
     * dispatch goes through ?. so events are dropped while it is unset.
     */
    private var callback: GameWebViewCallback? = null

    // 上传回调
    var mUploadCallBack: ValueCallback<Array<Uri>>? = null
    /**
     * Fragment used to start the chooser activity; if unset or collected, openFileChooser launches
     * nothing and mUploadCallBack keeps its pending callback.
     */
    var fragment: WeakReference<Fragment>? = null

    /**
     * Kotlin runs init blocks and property initializers in declaration order, so config is still
     * null while configureWebView runs here, and the settings block takes its non-gameKind-1
     * branch at construction.
     */
    init {
        initJsBridge()
        configureWebView()
    }

    /**
     * Config from the last loadGame call that passed validation; read by the bridge for titleName,
     * by onPageFinished for gameKind and by loadConfiguredUrl.
     */
    private var config: GameConfig? = null

    fun setCallback(callback: GameWebViewCallback) {
        this.callback = callback
    }

    private fun setupCookie(config: GameConfig) {
        val cookieManager = CookieManager.getInstance()
        cookieManager.setAcceptCookie(true)
        CookieManager.getInstance().acceptCookie()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            CookieManager.getInstance().setAcceptThirdPartyCookies(this, true);
        }

        val cookieDomain = getCookieDomain(config)
        CookieManager.setAcceptFileSchemeCookies(true)

        // A null or empty map writes no cookies; the accept flags above are still applied.
        config.cookies?.takeIf { it.isNotEmpty() }?.forEach {
            CookieManager.getInstance().setCookie(cookieDomain, "${it.key}=${it.value}")
        }
    }

    /**
     * No-op implementation, so hosts override only the events they handle.
     */
    open class GameWebViewCallbackAdapter : GameWebViewCallback {
        override fun onClose() {}
        override fun onProgress(progress: Int) {}

        /// @value ret 校验码
        override fun onPuzzleVerify(ret: Int?, ticket: String?, appId: String?, randStr: String?) {
        }

        override fun onDownload(data: String?) {}

        override fun onJsAlert(message: String?, result: JsResult?) {}

        override fun onMessage(event: String?, title: String?) {}

        override fun openPage(
            page: String?,
            data: String?,
            openBrowser: Boolean?,
            titleName: String?
        ) {
        }

        override fun onSlideRegister(ncToken: String?, sessionId: String?, sig: String?) {}

        override fun onSlideLogin(ncToken: String?, sessionId: String?, sig: String?) {}

        override fun onWebGlNotSupported() {}

        override fun onBankData() {}

        override fun onOpenXbbLive() {}

        override fun onItalking() {}
    }

    /**
     * Bridge methods run on the WebView's JavaScript thread rather than the UI thread; only the
     * slide and puzzle events are posted to the UI thread, so the other bridge-driven callbacks
     * must switch threads themselves before touching views. onProgress and onJsAlert come from the
     * chrome client.
     */
    interface GameWebViewCallback {

        /**
         * onProgress
         * @param progress Int 控件自动执行回调
         */
        fun onProgress(progress: Int)

        /// @value ret 校验码
        fun onPuzzleVerify(ret: Int?, ticket: String?, appId: String?, randStr: String?)

        /// data 下载链接
        fun onDownload(data: String?)

        /// open javascript alert
        fun onJsAlert(message: String?, result: JsResult?)

        fun onMessage(event: String?, title: String?)

        fun onSlideRegister(ncToken: String?, sessionId: String?, sig: String?)

        fun onSlideLogin(ncToken: String?, sessionId: String?, sig: String?)

        fun onClose()
        fun onWebGlNotSupported()
        fun onBankData()
        fun onOpenXbbLive()

        fun onItalking()

        fun openPage(
            page: String?,
            data: String?,
            openBrowser: Boolean?,
            titleName: String?
        )
    }

    @SuppressLint("AddJavascriptInterface")
    private fun initJsBridge() {
        // Exposed to page scripts as MyHandler.JsToAppMessage(msg). msg must be a JSON object with
        // "event" and "data" keys; these two reads sit outside any try, so a message missing
        // either key throws before anything is dispatched.
        addJavascriptInterface(object {
            @JavascriptInterface
            fun JsToAppMessage(msg: String) {
                // For example {"event":"EVENT_OPEN_LOBBY","data":"lobby"} ends in
                // openPage("lobby", null, null, null).
                val event = JSONObject(msg).getString("event")
                val data = JSONObject(msg).getString("data")
                Timber.d("event: $event ,data: $data")
                // Event names match case-sensitively, which is why logout appears in two
                // spellings; unknown events reach else and are ignored.
                when (event) {
                    "logout", "LOGOUT", "SESSION_INVALIDATE" -> callback?.onMessage(
                        event,
                        config?.titleName
                    )

                    "EVENT_PAYFAST_CLOSE", "MAINTAINING", "CLOSE_WINDOW", "EXIT", "BOUND" -> callback?.onClose()
                    "EVENT_PAYFAST_DEPOSIT" -> callback?.openPage(ShortcutRoute.Deposit.key, null, null, null)
                    "EVENT_PAYFAST_RELOAD" -> Utils.runOnUiThread { reload() }
                    "EVENT_PAYFAST_ITALKING" -> callback?.onItalking()

                    "EVENT_OPEN_OFFER" -> callback?.openPage(
                        null,
                        data,
                        null,
                        context.getString(R.string.welfare)
                    )

                    "SLIDE_LOGIN" ->
                        try {
                            // For SLIDE_LOGIN, data is itself a JSON string with nc_token,
                            // sessionid and sig; if any key is missing, the exception is logged
                            // and no callback runs.
                            val obj = JSONObject(data)
                            val nc_token = obj.getString("nc_token")
                            val sessionid = obj.getString("sessionid")
                            val sig = obj.getString("sig")

                            // Posted to the main thread because this method runs on the bridge
                            // thread.
                            Utils.runOnUiThread {
                                callback?.onSlideLogin(nc_token, sessionid, sig)
                            }
                        } catch (e: Exception) {
                            Timber.d(e)
                        }

                    "SLIDE_REGISTER" ->
                        try {
                            // Same parsing as SLIDE_LOGIN, but the result goes to onSlideRegister.
                            val obj = JSONObject(data)
                            val nc_token = obj.getString("nc_token")
                            val sessionid = obj.getString("sessionid")
                            val sig = obj.getString("sig")

                            Utils.runOnUiThread {
                                callback?.onSlideRegister(nc_token, sessionid, sig)
                            }
                        } catch (e: Exception) {
                            Timber.d(e)
                        }

                    "OPEN_URL_OUTSIDE" -> callback?.openPage(null, data, true, null)
                    "EVENT_OPEN_LOBBY" -> callback?.openPage(data, null, null, null)
                    "EVENT_OPEN_GAME" -> callback?.openPage(
                        "EVENT_OPEN_GAME",
                        data,
                        null,
                        config?.titleName
                    )

                    "BB_LIVE_RELAY_OPEN_GAME" -> callback?.openPage(
                        "BB_LIVE_RELAY_OPEN_GAME",
                        data,
                        null,
                        config?.titleName
                    )

                    "DOWNLOAD" -> callback?.onDownload(data)

                    "PUZZLE" -> {
                        try {
                            val obj = JSONObject(data)
                            // getInt throws if ret is missing or not numeric, and the catch below
                            // then drops the whole event.
                            val ret = obj.getInt("ret")
                            val ticket = obj.getString("ticket")
                            val appId = obj.getString("appId")
                            val randStr = obj.getString("randStr")

                            Utils.runOnUiThread {
                                callback?.onPuzzleVerify(ret, ticket, appId, randStr)
                            }

                        } catch (e: Exception) {
                            Timber.d(e)
                        }

                    }

                    "OPEN_NEW_PAGE" -> {
                        callback?.openPage(null, data, null, null)
                    }

                    "OPEN_PAY_URL_OUTSIDE" -> {
                        // The order matters: the host first shows the processing-deposit page,
                        // then opens the payment URL with openBrowser true.
                        callback?.openPage(ShortcutRoute.ProcessingDeposit.key, null, null, null)
                        callback?.openPage(null, data, true, null)
                    }

                    "OPEN_PAY_URL_SELF" -> {
                        // Maps the payment method in data to a route; a value equal to
                        // ApiMethodType.Crypto.apiMethod picks ProcessingDeposit3, Company picks
                        // ProcessingDeposit2, and any other value, including null, picks
                        // ProcessingDeposit.
                        val nextPage =
                            when (data) {
                                // 線上支付
                                ApiMethodType.Crypto.apiMethod ->
                                    ShortcutRoute.ProcessingDeposit3
                                // 公司入款
                                ApiMethodType.Company.apiMethod ->
                                    ShortcutRoute.ProcessingDeposit2
                                else ->
                                    ShortcutRoute.ProcessingDeposit
                            }
                        callback?.openPage(nextPage.key, null, null, null)
                    }

                    "EVENT_WEBGL_NOTSUPPORT" -> {
                        callback?.onWebGlNotSupported()
                    }

                    "OPEN_XBB_LIVE_NATIVE" -> {
                        callback?.onOpenXbbLive()
                    }
                    "EVENT_RELOAD" -> {
                        // reload must run on the UI thread, and this method runs on the bridge
                        // thread.
                        Utils.runOnUiThread { reload() }
                    }

                    "EVENT_BANK_DATA" -> callback?.onBankData()
                    else -> {}
                }
            }
        }, "MyHandler")

        // Second bridge, visible to scripts as AnalyticsWebInterface.
        addJavascriptInterface(AnalyticsWebInterface(context), "AnalyticsWebInterface")
    }

    /**
     * Builds a chooser whose main choice is the gallery, with camera capture as an extra option.
     * The camera writes to tmpTake.jpg in the external cache dir, or the external storage root
     * when that is null. parseChooserResult rebuilds the same path, so the two must stay in step,
     * and the host must handle request code 107.
     */
    private fun openFileChooser() {
        // 图片库
        val imageOnly = Intent(Intent.ACTION_PICK, null)
        imageOnly.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*")
        // 相机
        val takeIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        val strImgPath =
            (context?.externalCacheDir ?: Environment.getExternalStorageDirectory()).absolutePath + File.separator + "tmpTake.jpg"
        val fileTake = File(strImgPath)
        // Removes any earlier capture, so that parseChooserResult only finds a file if the camera
        // wrote one during this pick.
        if (fileTake.exists()) fileTake.delete()
        // 支持7.0访问相机
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            val uriForFile = FileProvider.getUriForFile(
                context,
                "com.game6.in.r1.fileprovider",
                File(strImgPath)
            )
            takeIntent.putExtra(MediaStore.EXTRA_OUTPUT, uriForFile)
        } else {
            val uriFile = Uri.fromFile(File(strImgPath))
            takeIntent.putExtra(MediaStore.EXTRA_OUTPUT, uriFile)
        }

        val chooserIntent = Intent(Intent.ACTION_CHOOSER)
        chooserIntent.putExtra(Intent.EXTRA_TITLE, "File Chooser")
        chooserIntent.putExtra(Intent.EXTRA_INTENT, imageOnly)
        val intentsArray = arrayOf(takeIntent)
        chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, intentsArray)
        fragment?.get()?.startActivityForResult(chooserIntent, 107)
    }

    /**
     * Reapplies cookies and reloads the stored URL without the gameKind header that loadGame
     * sends; does nothing before a loadGame call has passed validation.
     */
    fun loadConfiguredUrl() {
        config?.let {
            setupCookie(it)
            loadUrl(it.url)
        }
    }

    /**
     * Clears the listener and clients, then calls destroy(), after which this instance cannot load
     * pages again, even if it is reattached.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        clearCallback()
        removeAllViews()
        webChromeClient = null
        webViewClient = null
        destroy()
    }

    fun clearCallback() {
        callback = null
    }

    // file 协议且带 domain= 参数的链接
    fun isFileDomainUrl(url: String): Boolean {
        return url.startsWith("file") && url.contains("domain=")
    }

    // 取得设置 cookie 用的域名，file 协议时取 domain= 参数中的地址
    fun getCookieDomain(config: GameConfig): String {
        val url = if (isFileDomainUrl(config.url)) {
            val domainIndex = config.url.indexOf("domain=")
            val domainUrl = config.url.substring(domainIndex).split("&")[0].replace("domain=", "")
            URL(domainUrl)
        } else {
            URL(config.url)
        }
        // An empty authority makes the domain "", and setupCookie then passes "" to setCookie.
        if (url.authority.isNullOrEmpty()) {
            Timber.d("url.authority isNullOrEmpty")
            return ""
        }
        return getRootDomain(url)
    }

    /**
     * Three checks in order: non-empty, accepted by URLUtil.isValidUrl, and either matching
     * Patterns.WEB_URL or a file URL with a domain= parameter. That last case lets local pages
     * that carry a domain pass.
     */
    fun isValidWebUrl(url: String): Boolean {
        if (url.isEmpty()) {
            Timber.d("$url isNullOrEmpty")
            return false
        }
        if (!URLUtil.isValidUrl(url)) {
            Timber.d("$url invalid")
            return false
        }
        if (!Patterns.WEB_URL.matcher(url).matches() && !isFileDomainUrl(url)) {
            Timber.d("$url not matches WEB_URL")
            return false
        }
        return true
    }

    // 配置WebView 如下
    @SuppressLint("SetJavaScriptEnabled", "AddJavascriptInterface", "JavascriptInterface")
    private fun configureWebView() {
        setScrollBarStyle(SCROLLBARS_INSIDE_OVERLAY)//滚动条在WebView内侧显示
        setScrollbarFadingEnabled(false)//滚动条渐现的属性

        webChromeClient = object : WebChromeClient() {
            // Forwards load progress (0 to 100) to the host, for example for a progress bar.
            override fun onProgressChanged(view: WebView?, newProgress: Int) {
                callback?.onProgress(newProgress)
                super.onProgressChanged(view, newProgress)
            }

            override fun onCreateWindow(
                view: WebView?,
                isDialog: Boolean,
                isUserGesture: Boolean,
                resultMsg: Message?
            ): Boolean {
                Timber.d("resultMsg:${resultMsg?.toString()}")
                return super.onCreateWindow(view, isDialog, isUserGesture, resultMsg)
            }

            // Returning true tells WebView the app will deliver the result, so the host must
            // eventually invoke mUploadCallBack (null on cancel). fileChooserParams is not read,
            // so the chooser always offers images and the camera.
            override fun onShowFileChooser(
                webView: WebView?,
                filePathCallback: ValueCallback<Array<Uri>>?,
                fileChooserParams: FileChooserParams?
            ): Boolean {
                mUploadCallBack = filePathCallback
                openFileChooser()
                return true
            }

            // Returning true suppresses WebView's own dialog, and the page stays blocked until the
            // host calls confirm() or cancel() on result.
            override fun onJsAlert(
                view: WebView?,
                url: String?,
                message: String?,
                result: JsResult?,
            ): Boolean {
                callback?.onJsAlert(message, result)
                return true
            }
        }

        webViewClient = object : WebViewClient() {
            // Runs after every page load: sets remote debugging to the app's debuggable flag,
            // reapplies the gameKind 1 layout, and rewrites _blank links.
            override fun onPageFinished(view: WebView, url: String?) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    WebView.setWebContentsDebuggingEnabled(0 != (context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE))
                }
                if ("1" == config?.gameKind) {
                    settings?.run {
                        this.useWideViewPort = false//设置此属性，可任意比例缩放
                        this.loadWithOverviewMode = false
                        this.domStorageEnabled = false
                    }
                    view.setPadding(0, 0, 0, 0)
                    // The scale is a percentage from integer division; a 1080x1920 view gives
                    // 1920*100/1080 = 177. A zero width would throw.
                    view.setInitialScale(
                        view.height * 100 / view.width
                    )
                }

                // Links present when the page finishes get href "newtab:"+href and target _self,
                // so clicking one reaches shouldOverrideUrlLoading, which hands it to the host
                // instead of opening a window. Links added later are not rewritten.
                view.loadUrl("javascript: var allLinks = document.getElementsByTagName('a'); if (allLinks) {var i;for (i=0; i<allLinks.length; i++) {var link = allLinks[i];var target = link.getAttribute('target'); if (target && target == '_blank') {link.href = 'newtab:'+link.href;link.setAttribute('target','_self');}}}")
                view.setLayerType(WebView.LAYER_TYPE_HARDWARE, null)
                super.onPageFinished(view, url)
            }

            override fun shouldOverrideUrlLoading(
                view: WebView,
                url: String
            ): Boolean {
                Timber.d("url:$url")
                return handleUrlOverride(view, url)
            }

            override fun onReceivedError(
                view: WebView?,
                request: WebResourceRequest?,
                error: WebResourceError?
            ) {
                // errorCode and description on WebResourceError need API 23, hence the version
                // checks.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    Timber.d("request:${request}, code: ${error?.errorCode}, description:${error?.description}, request: ${request?.url}")
                }
                super.onReceivedError(view, request, error)

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    // Only connection failures are sent to analytics; other errors are only
                    // logged.
                    if (error != null && error.errorCode == WebViewClient.ERROR_CONNECT) {
                        request?.url?.let {
                            AnalyticsTracker.trackWebViewError(
                                description = "${error.description}",
                                errorCode = error.errorCode,
                                requestUrl = it,
                            )
                        }
                    }
                }
            }

            override fun onReceivedSslError(
                view: WebView?,
                handler: SslErrorHandler?,
                error: SslError?
            ) {
                Timber.d("error:$error")
                // WebViewClient's default cancels the request, so the page does not load; the
                // toast only tells the user which URL failed.
                super.onReceivedSslError(view, handler, error)
                Toast.makeText(
                    context,
                    "SSL 凭证不安全 ${error?.url}",
                    Toast.LENGTH_SHORT
                )
                    .show()
            }
        }

        // Webview常用设置参数如下：
        settings.also {
            // 作用：提高网页渲染的兼容性
            // 场景：解决https和http的混合问题
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                // A later assignment in this block on the same API levels sets compatibility mode,
                // and that is the value left in effect.
                it.mixedContentMode = WebSettings.MIXED_CONTENT_ALWAYS_ALLOW
            }

            // 设置此属性，可任意比例缩放
            if (Build.VERSION.SDK_INT >= 11 && "1" == config?.gameKind) {
                it.useWideViewPort = false//设置此属性，可任意比例缩放
                it.loadWithOverviewMode = false
                it.domStorageEnabled = false
            } else {
                it.useWideViewPort = true//设置此属性，可任意比例缩放
                it.loadWithOverviewMode = true
                it.domStorageEnabled = true
            }

            //增加对Web SDK的标识
            var gameKind = if(AppConfig.hasCustomSeparator()) "4" else "3"
            // Appends portal and platform markers that the page or server can read; the portal is
            // "4" when a custom separator is configured, otherwise "3".
            it.userAgentString = "${it.userAgentString} game_portal/$gameKind game_platform/3"

            //设置此属性，支持JavaScript脚本
            it.javaScriptEnabled = true

            //设置此属性，系统支持通过JS打开新窗口
            it.javaScriptCanOpenWindowsAutomatically = true

            it.displayZoomControls = false
            it.builtInZoomControls = false

            //让WebView支持 http(s) / data 协议图片
            it.loadsImagesAutomatically = true
            it.setSupportZoom(true)
            // This overrides the false set above, so pinch zoom works while displayZoomControls
            // keeps the on-screen buttons hidden.
            it.builtInZoomControls = true
            it.allowFileAccess = true                // 允许访问文件
            it.allowContentAccess = true
            it.allowUniversalAccessFromFileURLs = false

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                it.allowFileAccessFromFileURLs = false
                it.allowUniversalAccessFromFileURLs = false
                it.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                it.allowFileAccessFromFileURLs = false
                it.allowUniversalAccessFromFileURLs = false
            }

            //默认缓存模式
            it.cacheMode = WebSettings.LOAD_DEFAULT

            //开启Application H5 Caches 功能
            it.databaseEnabled = true
            it.setAppCacheEnabled(true)
        }
    }

    private fun handleUrlOverride(view: WebView, url: String): Boolean {
        when {
            url.startsWith("newtab:") -> {
                val realUrl = url.replace("newtab:", "")
                val isPromotionLink =
                    realUrl.contains("${AppConfig.webUrl}/promotion/")
                callback?.openPage(null, realUrl, !isPromotionLink, null)
            }

            url.startsWith("http://") || url.startsWith("https://") ->
                if (view.url == url) {
                    view.reload()
                } else {
                    view.loadUrl(url)
                }

            else -> return false
        }
        return true
    }


    /**
     * A URL with no "http" anywhere is treated as a path, and webUrl is put in front of it; for
     * example "/game/1" becomes webUrl + "/game/1". An invalid result returns quietly, leaving the
     * previous config and page in place.
     */
    fun loadGame(config: GameConfig) {
        val url =
            if (!config.url.contains("http")) {
                GameConfig(
                    "${AppConfig.webUrl}${config.url}",
                    config.cookies,
                    config.isGame,
                    config.gameKind,
                    config.gameType,
                    isOpenOutSide = config.isOpenOutSide,
                    toolBarType = config.toolBarType,
                    titleName = config.titleName
                )
            } else {
                config
            }
        if (!isValidWebUrl(url.url)) return
        Timber.d(url.url)
        this.config = url
        setupCookie(url)
        // Only gameKind "1" sends the BB_APP header, and only on this first request; later
        // navigations do not carry it.
        if (config.gameKind == "1") {
            val header = HashMap<String, String>()
            val APP_VERSION = "a0001.2"
            header["BB_APP"] = APP_VERSION
            loadUrl(url.url, header)
        } else {
            loadUrl(url.url)
        }
    }

    companion object GameWebViewHelper {
        /**
         * Clears session cookies and then all stored cookies, and on Lollipop and later flushes
         * the store so the removal is persisted.
         */
        fun clearWebViewCookies() {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                Timber.d("run: WebViewClearCookies >=21 Start")
                CookieManager.getInstance().removeAllCookies { }
                CookieManager.getInstance().removeSessionCookies(null)
                CookieManager.getInstance().removeAllCookies(null) // 清除所有的 Cookie（包括持久性的 Cookie）
                CookieManager.getInstance().flush()
            } else {
                Timber.d("run: WebViewClearCookies <=20 Start")
                CookieManager.getInstance().removeSessionCookies(null)//清除session Cookie
                CookieManager.getInstance().removeAllCookies(null)//清除所有的 Cookie（包括持久性的 Cookie）
                CookieSyncManager.getInstance().sync()//立即同步
            }
        }

        /**
         * 将链接转换为某域名的所有子域名均可供分享
         */
        fun getRootDomain(url: URL): String {
            val host = url.host
            val tld = if (host.split(".").size > 2) {
                host.split(".").takeLast(2).joinToString(".")
            } else url.host
            return ".${tld}"
        }

        /**
         * A null intent is taken to be a camera capture, and the result is the tmpTake.jpg file
         * URI if that file exists, otherwise null. For a non-null intent, clipData items are
         * collected, but a non-null dataString replaces them with that single URI. A null result
         * means nothing was chosen and should still be passed to mUploadCallBack.
         */
        fun parseChooserResult(intent: Intent?, applicationContext: Context?): Array<Uri>? {
            var results: Array<Uri>? = null
            if (null == intent) {//判断是否是拍摄的照片
                val strImgPath = (applicationContext?.externalCacheDir
                    ?: Environment.getExternalStorageDirectory()).absolutePath + File.separator + "tmpTake.jpg"
                val file = File(strImgPath)
                if (file.exists()) {
                    val uri = Uri.fromFile(file)
                    results = arrayOf(uri)
                }
            } else {
                val dataString = intent.dataString
                val clipData = intent.clipData
                results = if (clipData != null) {
                    val clipDataCount = clipData.itemCount
                    Array(clipDataCount, { i ->
                        val uri = clipData.getItemAt(i).uri
                        uri
                    })
                } else {
                    null
                }
                if (dataString != null) {
                    results = arrayOf(Uri.parse(dataString))
                }
            }
            // Returns a fresh copy of the array, or null when nothing was found.
            return results?.toList()?.toTypedArray()
        }
    }
}
