/*
 * Hosts a GameWebView page chosen by a web key and acts as its callback, turning page events into
 * dialogs, navigation and logout. The key arrives through the newInstance arguments and is read in
 * onCreate. In onResume it drives the one-time loadEventOffer request and the toolbar and
 * bottom-drawer setup. The view model answers through configResult, whose observer loads the
 * returned configuration into the web view. The pendingLoad flag limits that request to once per
 * created view, and several callbacks are forwarded unchanged to a GameWebViewCallbackAdapter.
 */
package event.web

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import android.util.Base64
import android.view.View
import android.webkit.JsResult
import app.common.AppExtraKey
import app.core.ui.fragment.event.EventWebInjectableFragment
import app.common.EventObserver
import app.common.ImageUtils
import app.common.NavTarget
import app.common.ShortcutRoute
import app.di.AppConfig
import app.dialog2.WarningDialog
import app.ui.binding.WebViewBinding2
import bbin.mobile.data.model.ToolBarConfig
import bbin.mobile.data.model.ToolBarType
import bbin.mobile.ui.view.GameWebView
import bbin.mobile.viewmodel.event.EventOfferViewModel
import com.blankj.utilcode.util.Utils
import com.game6.`in`.r1.R
import java.lang.ref.WeakReference
import java.util.Locale

class EventWebFragment : EventWebInjectableFragment<WebViewBinding2, EventOfferViewModel>(), GameWebView.GameWebViewCallback {

    override val layoutId: Int
        get() = R.layout.fragment_event
    override val viewModelClass: Class<EventOfferViewModel>
        get() = EventOfferViewModel::class.java
    override val bindingVariableId: Int
        get() = 33

    private var webKey: String? = null
    /**
     * Receives the callbacks this fragment forwards without handling itself, from onClose through
     * onOpenXbbLive.
     */
    private val webHandler = GameWebView.GameWebViewCallbackAdapter()
    /**
     * Stays true until the first onResume of a view issues the load request, and onDestroyView
     * sets it again. Without it, every return to the fragment would request the offer again.
     */
    private var pendingLoad = true


    companion object Factory {
        fun newInstance(webKey: String): EventWebFragment {
            return EventWebFragment().apply {
                arguments = Bundle().apply {
                    // The key is stored under the enum constant's name, and onCreate reads it back
                    // under that same name.
                    putString(AppExtraKey.WebViewKey.name, webKey)
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing argument leaves webKey null. In that case no offer is loaded, the drawer
        // closes and the toolbar falls back to the MAIN type.
        arguments?.getString(AppExtraKey.WebViewKey.name)?.let {
            webKey = it
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The web view gets the fragment as its callback directly and also through a weak
        // reference, so that reference alone does not keep the fragment alive.
        viewDataBinding.wvGame.setCallback(this)
        viewDataBinding.wvGame.fragment = WeakReference(this)
        setupObservers()
    }

    fun setupBottomDrawer(key: String?) {
        // Only these keys show the drawer, padded by its height, and every other key, including
        // null, closes it. This is called on each onResume because onPause always closes the
        // drawer.
        if (NavTarget.effectiveBetting.name== key ||
            NavTarget.betInfo.name == key ||
            NavTarget.taldaTor.name == key ||
            NavTarget.cashRecord.name == key ||
            NavTarget.gameNews.name == key ||
            NavTarget.BankData.name == key ||
            NavTarget.Rakeback.name == key ||
            NavTarget.Interest.name == key ||
            NavTarget.ProcessingDeposit.name == key ||
            NavTarget.ProcessingDeposit2.name == key ||
            NavTarget.ProcessingDeposit3.name == key ||
            NavTarget.MoneySwitch.name == key ||
            NavTarget.News.name == key ||
            NavTarget.UserMsg.name == key ||
            NavTarget.Loan.name == key ||
            NavTarget.Feedback.name == key){
            // Displays my drawer
            bottomDrawerViewModel.showDrawer(show = true, shouldPaddingByHeight = true)
        } else {
            bottomDrawerViewModel.closeDrawer()
        }
    }

    override fun onResume() {
        super.onResume()

        // The request goes out only on the first resume of a view. The answer comes back through
        // configResult, not as a return value.
        if(pendingLoad){
            webKey?.let {
                baseViewModel.loadEventOffer(webkey = it)
            }
            pendingLoad = false
        }

        setupBottomDrawer(webKey)

        // Each key maps to a title string and a toolbar type. Deposit, Withdraw and PayFast use
        // TITLE_BALANCE, and the other listed keys use ONLY_TITLE. Any other key, or null, gets
        // the MAIN type with no title set here.
        if (NavTarget.promotion.name == webKey) {
            val config = ToolBarConfig(
                title = getString(R.string.label_event),
                type = ToolBarType.ONLY_TITLE
            )
            setToolbarConfig(config)
        } else if (NavTarget.Rakeback.name == webKey) {
            val config = ToolBarConfig(
                title = getString(R.string.rakeback),
                type = ToolBarType.ONLY_TITLE
            )
            setToolbarConfig(config)
        } else if (NavTarget.Interest.name == webKey) {
            val config = ToolBarConfig(
                title = getString(R.string.label_interest),
                type = ToolBarType.ONLY_TITLE
            )
            setToolbarConfig(config)
        } else if (NavTarget.taldaTor.name == webKey) {
            val config = ToolBarConfig(
                title = getString(R.string.label_taldaTor),
                type = ToolBarType.ONLY_TITLE
            )
            setToolbarConfig(config)
        } else if (NavTarget.cashRecord.name == webKey) {
            val config = ToolBarConfig(
                title = getString(R.string.label_cashRecord),
                type = ToolBarType.ONLY_TITLE
            )
            setToolbarConfig(config)
        } else if (NavTarget.Deposit.name == webKey) {
            val config = ToolBarConfig(
                title = getString(R.string.label_online_deposit),
                type = ToolBarType.TITLE_BALANCE
            )
            setToolbarConfig(config)
        } else if (NavTarget.Withdraw.name == webKey) {
            val config = ToolBarConfig(
                title = getString(R.string.label_online_withdrawal),
                type = ToolBarType.TITLE_BALANCE
            )
            setToolbarConfig(config)
        } else if (NavTarget.PayFast.name == webKey) {
            val config = ToolBarConfig(
                title = getString(R.string.label_payfast),
                type = ToolBarType.TITLE_BALANCE
            )
            setToolbarConfig(config)
        } else if (NavTarget.Loan.name == webKey) {
            val config = ToolBarConfig(
                title = getString(R.string.loan),
                type = ToolBarType.ONLY_TITLE
            )
            setToolbarConfig(config)
        } else {
            val config = ToolBarConfig(type = ToolBarType.MAIN)
            setToolbarConfig(config)
        }
    }

    override fun onPause() {
        // The drawer is closed whenever the fragment leaves the foreground, which is why onResume
        // decides it again each time.
        bottomDrawerViewModel.closeDrawer()
        super.onPause()
    }

    override fun onDestroyView() {
        // The web view is torn down together with the view. Setting pendingLoad back to true means
        // the next view's onResume requests the offer again.
        viewDataBinding.wvGame.webChromeClient = null
        viewDataBinding.wvGame.removeAllViews()
        viewDataBinding.wvGame.destroy()
        pendingLoad = true
        super.onDestroyView()
    }

    private fun setupObservers() {

        baseViewModel.configResult.observe(viewLifecycleOwner, EventObserver {
            // Only a non-empty cookie map gets a theme entry. It is "7" when the new theme is on;
            // otherwise "v6" is lowercased and its "v" removed, giving "6". The map is cast and
            // written in place before the config reaches loadGame.
            if(it.cookies.isNotEmpty()){
                (it.cookies as MutableMap<String, String>)["theme"] = if(AppConfig.AppSettings.isNewTheme()) "7" else "v6".lowercase(Locale.US).replace("v", "")
            }

            viewDataBinding.wvGame.loadGame(it)
        })

        viewDataBinding.webSwipeRefresh.setOnRefreshListener {
            // Pull-to-refresh reloads the configured URL without a new loadEventOffer request. The
            // refresh spinner is stopped at once, not when the page finishes.
            viewDataBinding.wvGame.loadConfiguredUrl()
            viewDataBinding.webSwipeRefresh.isRefreshing = false
        }
    }

    private fun reloadPage() {
        // Calls onLogoutClicked on the main view model, posted to the UI thread so that callers on
        // any thread can use it.
        Utils.runOnUiThread {
            mainViewModel.onLogoutClicked()
        }
    }

    override fun onItalking() {
        // Opens the Service shortcut route with openBlank set, and with no link or title.
        mainViewModel.handleRoute(
            item = ShortcutRoute.Service.key,
            link = null,
            openBlank = true,
            title = null
        )
    }

    override fun openPage(
        route: String?,
        token: String?,
        autoRegisterAuto: Boolean?,
        txnAuto: String?
    ) {
        // Arguments are passed on by position: token becomes the link, autoRegisterAuto becomes
        // openBlank and txnAuto becomes the title.
        Utils.runOnUiThread {
            mainViewModel.handleRoute(
                item = route,
                link = token,
                openBlank = autoRegisterAuto,
                title = txnAuto
            )
        }

    }

    override fun onProgress(percent: Int) {
        // Every value other than 100 shows both the spinner and the bar, with the bar set to that
        // percent. Only exactly 100 hides them, so for example 99 keeps them visible.
        if (percent != 100) {
            viewDataBinding.progressBar.visibility = View.VISIBLE
            viewDataBinding.progressWebView.visibility = View.VISIBLE
            viewDataBinding.progressWebView.progress = percent

        } else {
            viewDataBinding.progressBar.visibility = View.GONE
            viewDataBinding.progressWebView.visibility = View.GONE

        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        var results: Array<Uri>? = null

        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            // Only request code 107 with RESULT_OK produces files. Any other code, or a cancel,
            // leaves results null.
            107 -> if (resultCode == Activity.RESULT_OK) {
                results = GameWebView.parseChooserResult(data, context)
            }
        }

        // The pending upload callback is answered in every case, with null when nothing was
        // picked, so the page's file chooser gets a reply.
        viewDataBinding.wvGame.mUploadCallBack?.onReceiveValue(results)

    }

    @SuppressLint("SourceLockedOrientationActivity")
    override fun onMessage(msgType: String?, msgData: String?) {
        // Every message forces portrait orientation first, whatever its type.
        activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT

        // SESSION_INVALIDATE shows a warning and logs out when it is dismissed, except on the
        // promotion page, where nothing happens. Any other message type logs out at once.
        if (msgType == "SESSION_INVALIDATE") {
            if (webKey != NavTarget.promotion.name) {
                // DO NOT LOGOUT ON PROMOTION PAGE
                WarningDialog(requireActivity()).apply {
                    setContent(getString(R.string.err50203))
                    bindDismissButtonWithCallback {
                        reloadPage()
                    }
                    createDialog()
                }
            }
        } else {
            reloadPage()
        }
    }

    override fun onDownload(image: String?) {
        image?.let {

            // Invalid Base64 becomes null instead of throwing. A null decode, an undecodable
            // bitmap or a false return from saveToGallery all lead to the failure dialog, and a
            // null image does nothing.
            val decodedString = try {
                Base64.decode(image, Base64.DEFAULT)
            } catch (e: IllegalArgumentException) {
                null
            }
            val decodedByte = decodedString?.let { d -> BitmapFactory.decodeByteArray(d, 0, d.size) }
            val activity = requireActivity()
            if( decodedByte != null && ImageUtils().saveToGallery(requireContext(), decodedByte)){
                // 成功
                WarningDialog(activity).apply {
                    setContent(getString(R.string.imageSave_success))
                    bindDismissButton()
                    createDialog()
                }
            } else {
                // 失敗
                WarningDialog(activity).apply {
                    setContent(getString(R.string.imageSave_failed))
                    bindDismissButton()
                    createDialog()
                }
            }

        }
    }

    override fun onJsAlert(message: String?, result: JsResult?) {
            // With a message, the dialog takes the place of the browser alert and confirms result
            // when it is dismissed. A null message shows no dialog.
            message?.let {
                WarningDialog(requireActivity()).apply {
                    setContent(it)
                    bindDismissButtonWithCallback {
                        result?.confirm()
                    }
                    createDialog()
                }
        }
    }

    override fun onClose() {
        // This override and the ones after it add no behaviour of their own and pass straight to
        // webHandler.
        webHandler.onClose()
    }

    override fun onPuzzleVerify(vCode: Int?, mcCode: String?, uid: String?, tkn: String?) {
        webHandler.onPuzzleVerify(vCode, mcCode, uid, tkn)
    }

    override fun onSlideRegister(
        vCode: String?,
        mcCode: String?,
        err: String?
    ) {
        webHandler.onSlideRegister(vCode, mcCode, err)
    }

    override fun onSlideLogin(
        vCode: String?,
        mcCode: String?,
        err: String?
    ) {
        webHandler.onSlideLogin(vCode, mcCode, err)
    }

    override fun onWebGlNotSupported() {
        webHandler.onWebGlNotSupported()
    }

    override fun onBankData() {
        webHandler.onBankData()
    }

    override fun onOpenXbbLive() {
        webHandler.onOpenXbbLive()
    }
}
