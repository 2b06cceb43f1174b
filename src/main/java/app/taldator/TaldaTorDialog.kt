/*
 * Shows one table's offline auto-bet records as a web page inside a bottom sheet. onCreateDialog
 * inflates the layout, builds a URL from the table's game type, the session id and a language
 * value, and loads it in a WebView with JavaScript on. Closing is routed through TableManager's
 * closeDialogSubject: the exit button emits on it, and the dialog's own subscription dismisses the
 * sheet on the main thread. The companion keeps one live instance, so each show call first
 * dismisses the previous sheet.
 */
package app.taldator

import CustomClass.NestedScrollWebView
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import android.annotation.SuppressLint
import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.webkit.WebViewClient
import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import app.ui.BaseBottomSheetFragment
import app.animation.TextUtils2
import app.game.GameType
import app.room.BuildEnvironment
import app.room.RoomManager
import app.session.SessionConfig
import app.room.BagFactory
import app.table.SessionRepository
import app.table.TableManager
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.rd7.xbb_game.R

/**
 * tableID must parse as an Int and match a table known to TableManager, because buildUrl parses it
 * and asserts that the lookup found a table.
 */
class TaldaTorDialog(private var tableID: String) : BaseBottomSheetFragment() {

    internal lateinit var webView: NestedScrollWebView
    internal lateinit var tvTitle: TextView
    lateinit var exitBtn: Button
    /**
     * Holds only the closeDialogSubject subscription. It is cleared before each new subscription
     * and again in onDestroy.
     */
    private val disposables = BagFactory.create()

    private fun buildUrl(lang: String): String {
        val table = TableManager.instance.findTableById(Integer.parseInt(tableID))!!
        // isLoaded is the flag that selects the blockchain variant for every game type except
        // Zenlarel.
        val isBlockchain = table.isLoaded
        var gameType = table.currentType

        // Zenlarel picks its variant from tableType, while the other games switch to their
        // blockchain variant only when isLoaded is set. Any other type is sent unchanged.
        gameType = when (gameType) {
            GameType.Zenlarel -> {
                val tableType = table.tableType
                when (tableType) {
                    GameType.BlockchainZenlarel -> GameType.BlockchainZenlarel
                    GameType.InsuranceZenlarel -> GameType.InsuranceZenlarel
                    GameType.BcInsuranceZenlarel -> GameType.BcInsuranceZenlarel
                    else -> GameType.Zenlarel
                }
            }
            GameType.DragonTiger -> if (isBlockchain) GameType.BlockchainDragonTiger else GameType.DragonTiger
            GameType.Roulette -> if (isBlockchain) GameType.BlockchainRoulette else GameType.Roulette
            GameType.Belsator -> if (isBlockchain) GameType.BlockchainBelsator else GameType.Belsator
            GameType.Sedie -> if (isBlockchain) GameType.BlockchainSedie else GameType.Sedie
            GameType.Fantan -> if (isBlockchain) GameType.BlockChainFantan else GameType.Fantan
            GameType.FishPrawnCrab -> if (isBlockchain) GameType.BlockChainFishPrawnCrab else GameType.FishPrawnCrab
            GameType.BullBull -> if (isBlockchain) GameType.BlockChainBullBull else GameType.BullBull
            GameType.ThreeCard -> if (isBlockchain) GameType.BlockChainThreeCard else GameType.ThreeCard
            else -> gameType
        }

        val url = StringBuilder()
                .append(SessionConfig.serverUrl?.removeSuffix("/") ?: "https://$host")
                .append("/TaldaTor/client/index.html")
                .append("?sid=")
                .append(sid)
                .append("&lang=")
                .append(lang)
                .append("&gameType=")
                .append(gameType.code)
                .append("&Limit=100&Sort=DESC&type=autobet&pattern=AG")
        return url.toString()
    }

    private val host: String
        get() = when (RoomManager.environment) {
            BuildEnvironment.DEV -> "dev.records.example"
            BuildEnvironment.QA -> "qa.records.example"
            BuildEnvironment.PROD -> if (RoomManager.isCloud) "alt.records.example" else "records.example"
        }

    private val sid: String
        get() {
            val repository = SessionRepository.instance
            return repository.loginInfo.sid
        }

    @SuppressLint("DefaultLocale")
    private fun buildDefaultUrl(): String {
        // The lang query parameter is filled from the repository's nameText.
        return buildUrl(SessionRepository.instance.nameText)
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog

        val rootView = View.inflate(context, R.layout.activity_xbb_setting_webview, null)
        webView = rootView.findViewById(R.id.webview) as NestedScrollWebView
        tvTitle = rootView.findViewById(R.id.tv_title) as TextView
        exitBtn = rootView.findViewById(R.id.exitBtn)
        exitBtn.text = context?.resources?.getString(R.string.common_close)?.let { TextUtils2.toUpperFirstWord(it) }

        setupBottomSheet(rootView, dialog)

        tvTitle.text = context!!.getString(R.string.video_auto_bet_offline_betting_result)
        val defUrl = buildDefaultUrl()

        val webViewClient = WebViewClient()

        // Clearing the WebView cache, including disk files, makes each opening fetch the records
        // again instead of reusing a cached page.
        webView.clearCache(true)
        webView.webViewClient = webViewClient
        webView.settings.javaScriptEnabled = true
        webView.loadUrl(defUrl)

        exitBtn.setOnClickListener(ExitClickListener)

        // Clearing first means a dialog created again drops any earlier subscription before it
        // adds a new one, so dismiss is not triggered twice per emission.
        disposables.clear()
        // Any value on the subject dismisses the dialog, whether true or false. Observing on the
        // main thread is needed because dismiss works with the fragment manager and views.
        val d = TableManager.instance.closeDialogSubject
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy { dismiss() }

        d.addTo(disposables)
        return dialog
    }

    override fun onDestroy() {
        super.onDestroy()
        disposables.clear()
        // Clear the static reference only if it still points here. A newer dialog created by show
        // must not lose its reference when an older one is destroyed later.
        if (instance === this) instance = null
    }

    ///////////////////////////////////////////////////////////////////////
    // Cache
    ///////////////////////////////////////////////////////////////////////

    private var cache: HashMap<*, *>? = null

    fun clearCache() {
        if (cache != null) {
            cache!!.clear()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearCache()
    }


    companion object {
        //线下记录
        private var instance: TaldaTorDialog? = null

        /**
         * Dismiss the previous dialog first so at most one is shown. For "0" the old one is only
         * dismissed; the reference is cleared when that dialog is destroyed.
         */
        fun show(tableID: String, manager: FragmentManager) {
            instance?.dismiss()
            if (tableID != "0") {
                instance = TaldaTorDialog(tableID)
                // The tag comes from FragmentComponent.OfflineRecord, so the shown sheet can be
                // found by that tag in the manager.
                instance!!.show(manager, FragmentComponent.OfflineRecord.value)
            }
        }
    }

    /**
     * The listener does not dismiss directly. It emits on the shared subject, and the close then
     * goes through the same subscription path as any other sender on that subject.
     */
    object ExitClickListener : View.OnClickListener {
        override fun onClick(v: View) {
            TableManager.instance.closeDialogSubject.onNext(true)
        }
    }
}
