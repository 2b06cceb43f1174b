/*
 * Shows a web page in a dialog sized to 90% of the screen, with the page chosen by a numeric
 * category matching WebViewCategory. onCreateDialog restores category and tableId from saved
 * state, then inflates the layout and sets the title. It builds the URL from the session's
 * language and sid and a host picked by build environment, then loads it with JavaScript enabled.
 * For the Payment category it first copies session values into CookieManager cookies for the URL's
 * host. The close button emits on TableStateHolder's closeSubject through ExitClickListener, and
 * the dialog dismisses itself when that subject emits, with the subscription kept in disposables.
 */
package app.game.switchmap

import CustomClass.NestedScrollWebView

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.WebViewClient
import android.widget.Button
import android.widget.TextView
import android.widget.Toast

import androidx.fragment.app.DialogFragment

import app.animation.toUpperFirstWord
import app.roadmap.core.GameState
import app.roadmap.core.TableStateHolder
import app.room.BuildEnvironment
import app.room.RoomManager
import app.room.BagFactory.RxBags
import app.game.GameType
import app.table.SessionRepository
import app.table.TableManager
import app.table.TableState

import com.rd7.xbb_game.R

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers

/**
 * category and tableId are vars so onCreateDialog can overwrite them from saved state after the
 * framework recreates the fragment.
 */
class RecordWebDialog(
    private var category: Int,
    tableType: String,
    private var tableId: String
) : DialogFragment() {

    /**
     * Used when the fragment is recreated without arguments; the real values then come back from
     * the Bundle written in onSaveInstanceState.
     */
    constructor() : this(0, "", "")

    private lateinit var webView: NestedScrollWebView
    private lateinit var titleView: TextView
    private lateinit var exitButton: Button
    /**
     * Holds the closeSubject subscription; cleared before each new subscription and in onDestroy.
     */
    private val disposables = RxBags.create()

    companion object FACTORY {
        fun create(category: Int, tableType: String, tableId: String): RecordWebDialog {
            return RecordWebDialog(category, tableType, tableId)
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Must run before the category is read below, or a recreated dialog would fall back to
        // category 0 and an empty tableId.
        savedInstanceState?.let {
            category = it.getInt("category", category)
            tableId = it.getString("tableId", tableId)
        }
        val dialog = super.onCreateDialog(savedInstanceState)
        val view = View.inflate(context, R.layout.activity_xbb_setting_webview, null)
        webView = view.findViewById(R.id.webview)
        titleView = view.findViewById(R.id.tv_title)
        exitButton = view.findViewById(R.id.exitBtn)

        // Null when the fragment has no context, leaving the button with no text.
        val btnText = context?.resources?.getString(R.string.common_close)?.toUpperFirstWord()
        exitButton.text = btnText

        setupDialogLayout(view, dialog)

        // findByValue returns null for any value outside 0 to 4, so an unknown category throws
        // here.
        val webViewCategory = WebViewCategory.findByValue(category)!!
        setTitleFor(webViewCategory)

        val url = getUrlForCategory(WebViewCategory.findByValue(category)!!)
        val webViewClient = WebViewClient()
        val cookieManager = CookieManager.getInstance()
        // Looked up for every category although only the Payment branch uses it; throws if the
        // fragment has no context.
        val clipboard = context?.getSystemService(Context.CLIPBOARD_SERVICE)
            ?: throw (NullPointerException("null cannot be cast to non-null type android.content.ClipboardManager"))
        clipboard as ClipboardManager

        // Payment page: hand the session cookies over to the web view
        if (category == 4) {
            val webViewBaseUrl = extractBaseUrl(url)
            val cookie = "HTTP_AIO=${SessionRepository.getInstance().account.httpAio}"
            webViewBaseUrl?.let {
                cookieManager.setCookie(it, cookie)
            }
            val sessionId = extractSessionId(url)
            // An empty result means the URL carries no SESSION_ID parameter, so only the HTTP_AIO
            // cookie is set.
            if (sessionId != "") {
                webViewBaseUrl?.let {
                    cookieManager.setCookie(it, "SESSION_ID=$sessionId")
                }
            }

            // Long press on the title copies url and cookies for verification
            titleView.setOnLongClickListener {
                // Read at click time, so the copied text shows the cookies as they stand after the
                // page has loaded.
                val cookie = cookieManager.getCookie(url)
                val clip = ClipData.newPlainText(
                    "BCVerification",
                    "url: $url | cookies: $cookie"
                )
                clipboard.setPrimaryClip(clip)
                Toast.makeText(
                    context,
                    resources.getString(R.string.common_copied),
                    Toast.LENGTH_LONG
                ).show()
                true
            }
        }

        // A WebViewClient is set so links open inside this web view rather than in an outside
        // browser.
        webView.clearCache(true)
        webView.webViewClient = webViewClient
        val webSettings = webView.settings
        webSettings.javaScriptEnabled = true

        webView.loadUrl(url)

        exitButton.setOnClickListener(ExitClickListener)

        // Clearing before subscribing keeps a repeated onCreateDialog call from leaving an earlier
        // subscription alive.
        disposables.clear()

        // Any emission, true or false, dismisses; observeOn moves dismiss() onto the main thread.
        TableStateHolder.getInstance().closeSubject
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onNext = {
                dismiss()
            })
            .addTo(disposables)

        return dialog
    }

    /**
     * Ends the closeSubject subscription so a later emission cannot reach a destroyed fragment.
     */
    override fun onDestroy(){
        super.onDestroy()
        disposables.clear()
    }

    /**
     * Pairs with the restore at the top of onCreateDialog; the keys must match on both sides.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt("category", category)
        outState.putString("tableId", tableId)
    }

    private fun setupDialogLayout(view: View, dialog: Dialog) {
        dialog.setContentView(view)
        val layoutParams: ViewGroup.LayoutParams = view.layoutParams
        // On a 1080×1920 screen this gives a height of 1728 and a width of 972 pixels.
        val dialogHeight = (dialog.context.resources!!.displayMetrics.heightPixels * 0.9).toInt()
        val dialogWidth = (dialog.context.resources!!.displayMetrics.widthPixels * 0.9).toInt()
        layoutParams.height = dialogHeight
        layoutParams.width = dialogWidth
        view.layoutParams = layoutParams
        // ColorDrawable(0) is fully transparent, so only the inflated layout is visible.
        dialog.window?.setBackgroundDrawable(ColorDrawable(0))
    }

    /**
     * The when covers every enum constant, so each category gets exactly one title.
     */
    private fun setTitleFor(webViewCategory: WebViewCategory) {
        when (webViewCategory) {
            WebViewCategory.TaldaTor -> titleView.text =
                resources!!.getString(R.string.common_setting_inquire_bet_record)
            WebViewCategory.TransactionRecord -> titleView.text =
                resources!!.getString(R.string.common_setting_inquire_trans_record_app)
            WebViewCategory.GameRule -> titleView.text =
                resources!!.getString(R.string.common_setting_info_game_rule)
            WebViewCategory.HistoricalMarquee -> titleView.text =
                resources!!.getString(R.string.common_setting_info_msg_history)
            WebViewCategory.Payment -> titleView.text =
                resources!!.getString(R.string.common_deposit)
        }
    }

    /**
     * The integer values are the category numbers passed to create; value 4 is the one that
     * triggers the cookie branch in onCreateDialog.
     */
    enum class WebViewCategory(val value: Int) {
        HistoricalMarquee(0),
        TransactionRecord(1),
        TaldaTor(2),
        GameRule(3),
        Payment(4);

        companion object {
            /**
             * Cached once because values() returns a new array on every call.
             */
            private val VALUES = values()

            /**
             * Linear scan over five entries; returns null when no constant has the given value.
             */
            fun findByValue(value: Int): WebViewCategory? {
                for (e in VALUES) if (e.value == value) return e
                return null
            }
        }
    }


    /**
     * Every branch except Payment builds the URL from getGameHost() and the session language.
     */
    @SuppressLint("DefaultLocale")
    private fun getUrlForCategory(viewCategory: WebViewCategory): String {
        val lang = SessionRepository.getInstance().language
        return when (viewCategory) {
            WebViewCategory.TaldaTor ->
                buildTaldaTorUrl(lang)
            WebViewCategory.TransactionRecord ->
                "https://${getGameHost()}/TaldaTor/client/index.html?sid=${getSid()}&lang=${lang}&Limit=100&Sort=DESC&type=companytrans&pattern=AG"
            WebViewCategory.GameRule -> {
                // Requires a current table that is a TableState; otherwise the !! or the cast
                // throws.
                val gameType =
                    (GameState.getInstance().currentTable.value!! as TableState).gameType
                when (gameType) {
                    // Zenlarel side-bet variants share the plain Zenlarel rule page, and their
                    // blockchain forms share the BlockchainZenlarel page.
                    GameType.OddEvenZenlarel, GameType.DragonBaoZenlarel, GameType.SuitsZenlarel, GameType.MultiplePairZenlarel, GameType.SuperPairZenlarel -> {
                        "https://${getGameHost()}/game_rule/index.html?gameType=${GameType.Zenlarel.code}&lang=${lang}"
                    }
                    GameType.OddEvenBlockchainZenlarel, GameType.DragonBaoBlockchainZenlarel, GameType.SuitsBlockchainZenlarel, GameType.MultiplePairBlockchainZenlarel, GameType.SuperPairBlockchainZenlarel -> {
                        "https://${getGameHost()}/game_rule/index.html?gameType=${GameType.BlockchainZenlarel.code}&lang=${lang}"
                    }
                    else ->
                        "https://${getGameHost()}/game_rule/index.html?gameType=${gameType.code}&lang=$lang"
                }
            }
            WebViewCategory.HistoricalMarquee ->
                "https://${getGameHost()}/TaldaTor/client/marquee.php?sid=${getSid()}&lang=${lang}&tableID=${tableId}"
            WebViewCategory.Payment -> {
                // When the account has no payment URL this returns an empty string, which the web
                // view is still asked to load.
                val paymentUrl = SessionRepository.getInstance().account.paymentUrl
                paymentUrl ?: ""
            }
        }
    }
    
    private fun buildTaldaTorUrl(lang: String): String {

        // tableId must be a numeric string naming a known table; parseInt throws on non-numeric
        // text and !! throws when no table matches.
        val table = TableManager.getInstance().findTableById(Integer.parseInt(tableId))!!
        // isLoaded is used as the blockchain flag for choosing between the plain and blockchain
        // codes below.
        val isBlockchain = table.isLoaded
        val taldaTorType = table.currentType.let {
            when(it){
                // For a Zenlarel table the table's own tableType picks the variant code; any
                // tableType not listed falls back to the plain Zenlarel code.
                GameType.Zenlarel -> table.tableType.let{ zenlarelType ->
                    when(zenlarelType){
                        GameType.BlockchainZenlarel -> GameType.BlockchainZenlarel.code
                        GameType.InsuranceZenlarel -> GameType.InsuranceZenlarel.code
                        GameType.BcInsuranceZenlarel -> GameType.BcInsuranceZenlarel.code
                        GameType.SuperPairZenlarel -> GameType.SuperPairZenlarel.code
                        GameType.SuperPairBlockchainZenlarel -> GameType.SuperPairBlockchainZenlarel.code
                        GameType.MultiplePairZenlarel -> GameType.MultiplePairZenlarel.code
                        GameType.MultiplePairBlockchainZenlarel -> GameType.MultiplePairBlockchainZenlarel.code
                        GameType.DragonBaoZenlarel -> GameType.DragonBaoZenlarel.code
                        GameType.DragonBaoBlockchainZenlarel -> GameType.DragonBaoBlockchainZenlarel.code
                        GameType.OddEvenZenlarel -> GameType.OddEvenZenlarel.code
                        GameType.OddEvenBlockchainZenlarel -> GameType.OddEvenBlockchainZenlarel.code
                        GameType.SuitsZenlarel -> GameType.SuitsZenlarel.code
                        GameType.SuitsBlockchainZenlarel -> GameType.SuitsBlockchainZenlarel.code
                        else -> GameType.Zenlarel.code
                    }
                }
                // Each of these game types switches to its blockchain counterpart code when
                // isBlockchain is true, for example Roulette becomes BlockchainRoulette.
                GameType.DragonTiger -> {
                    if (isBlockchain) { GameType.BlockchainDragonTiger.code } else { GameType.DragonTiger.code }
                }
                GameType.Roulette -> {
                    if (isBlockchain) { GameType.BlockchainRoulette.code } else { GameType.Roulette.code }
                }
                GameType.Belsator -> {
                    if (isBlockchain) { GameType.BlockchainBelsator.code } else { GameType.Belsator.code }
                }
                GameType.Sedie -> {
                    if (isBlockchain) { GameType.BlockchainSedie.code } else { GameType.Sedie.code }
                }
                GameType.Fantan -> {
                    if (isBlockchain) { GameType.BlockChainFantan.code } else { GameType.Fantan.code }
                }
                GameType.FishPrawnCrab -> {
                    if (isBlockchain) { GameType.BlockChainFishPrawnCrab.code } else { GameType.FishPrawnCrab.code }
                }
                GameType.BullBull -> {
                    if (isBlockchain) { GameType.BlockChainBullBull.code } else { GameType.BullBull.code }
                }
                GameType.ThreeCard -> {
                    if (isBlockchain) { GameType.BlockChainThreeCard.code } else { GameType.ThreeCard.code }
                }
                GameType.ThreeFace -> {
                    if (isBlockchain) { GameType.BlockchainThreeFace.code } else { GameType.ThreeFace.code }
                }
                GameType.Fenrevex -> {
                    if (isBlockchain) { GameType.BlockchainFenrevex.code } else { GameType.Fenrevex.code }
                }
                else -> {
                    // Any other game type uses its own code unchanged.
                    it.code
                }
            }
        }

        // Same record page as TransactionRecord, but filtered by gameType and with type=taldator.
        return "https://${getGameHost()}/TaldaTor/client/index.html?sid=${getSid()}&lang=${lang}&gameType=${taldaTorType}&Limit=100&Sort=DESC&type=taldator&pattern=AG"
    }
    
    private fun getGameHost(): String{
        // The when covers all three environments; only PROD distinguishes cloud from non-cloud
        // hosts.
        return when (RoomManager.environment){
            BuildEnvironment.DEV -> "d-site.example"
            BuildEnvironment.QA -> "q-site.example"
            BuildEnvironment.PROD -> if (RoomManager.isCloud) "gsite.example" else "site.example"
        }
    }
    
    private fun getSid(): String{
        return SessionRepository.getInstance().account.sid
    }

    // "https://" plus the host part of the given url
    private fun extractBaseUrl(urlString: String?): String? {
        return if (urlString != "" && urlString != null) "https://" + urlString.split("//").toTypedArray()[1].split("/")
            .toTypedArray()[0] else null
    }

    // Value of the SESSION_ID query parameter, or "" if there is none
    private fun extractSessionId(urlString: String?): String {
        // The contains check skips the split for URLs without the name; after that, the value is
        // taken only from an &-separated piece whose key before "=" is exactly SESSION_ID.
        val isContain = urlString?.contains("SESSION_ID")
        if (!isContain!!) return ""
        for (s in urlString!!.split("&").toTypedArray()) {
            if (s.split("=").toTypedArray()[0] == "SESSION_ID") return s.split("=").toTypedArray()[1]
        }
        return ""
    }

}
