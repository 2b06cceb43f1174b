/*
 * Turns app navigation, promotion, game, login and payment events into Firebase Analytics screens
 * and events, and tags Crashlytics with user details. Hosts push shared state in first: the
 * application context, the current activity, the order config, the default game data, the ISP, and
 * a tab for each bottom-navigation id. Public track methods build "/"-joined location ids from
 * that state and pass them to trackScreen, trackGeneralScreen, trackSelectItem and the promotion
 * helpers. Every event ends in the private logEvent. The category last opened on the home tab is
 * kept, so showTab and retryPendingNavigation can replay it. trackHomeTab and trackTabPromotion
 * read it for their location ids.
 */
package app.analytics

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.net.Uri
import android.os.Bundle
import androidx.core.os.bundleOf
import bbin.mobile.data.api.home.config.ConfigData
import bbin.mobile.data.api.lobby.ActivityListResponse
import bbin.mobile.data.source.local.config.MiddleMenuEntity
import bbin.mobile.data.source.local.config.SideMenuEntity
import bbin.mobile.data.source.local.defaultData.DefaultDataEntity
import bbin.mobile.extension.analytics.WebViewException
import app.common.GameTab
import app.common.HomeTab
import app.common.NavigationPage
import app.dispensing.dialog.PaymentMethod
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import timber.log.Timber
import java.lang.ref.WeakReference
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * A single process-wide holder, so the state set by one screen is seen by the track calls made
 * from any other screen.
 */
object AnalyticsTracker {

    /**
     * trackLoginMethod maps each value both to a screen name and to a sub-menu number from 1 to 3.
     */
    enum class LoginMethod { Gesture, Password, QrCode, }

    // Build flavor; analytics only fires by default when it is "esb"
    private const val ANALYTICS_FLAVOR = "@@@"

    /**
     * Read only by trackScreen, which does nothing while this is null. clearActivity resets it.
     */
    private var currentActivity: Activity? = null
    /**
     * Needed by logEvent and setUserProperties, which return silently while it is null.
     */
    private var appContext: Context? = null
    /**
     * Set by setUserProperties and sent as the currency of deposit and withdraw events. The
     * trackTransfer parameter of the same name shadows it.
     */
    private var currency: String = ""
    /**
     * Only goes into the message that trackWebViewError records.
     */
    private var isp: String? = null


    fun setContext(contextRef: WeakReference<Context>) {
        // Keeps the object the reference holds at this moment, or null if it has already been
        // cleared.
        this.appContext = contextRef.get()
    }

    /**
     * Set by openCategory and cleared by clearCategory. showTab, retryPendingNavigation,
     * trackHomeTab and trackTabPromotion read it.
     */
    private var currentCategory: String? = null
    private var currentIndex: Int? = null

    /**
     * Re-sends the screen of the last opened home category without a general-screen event. It does
     * nothing until openCategory has run at least once.
     */
    fun retryPendingNavigation() {
        val position = currentIndex
        val category = currentCategory
        if (position == null || category == null) return
        openCategory(position, category, trackGeneral = false)
    }

    /**
     * Both order and defaultData must be set before resolveGameCategory, trackHomeGameClick or
     * trackPromoteGameClick report anything; until then they return "" or skip.
     */
    private var order: ConfigData.Order? = null
    private var defaultData: List<DefaultDataEntity>? = null

    fun setOrder(order: ConfigData.Order?) {
        this.order = order
    }

    fun setDefaultData(data: List<DefaultDataEntity>?) {
        this.defaultData = data
        // Only the first entry with kind "fishing" is changed, in place. Afterwards
        // getDefaultCategoryKey("fishing") returns "fishing_games" instead of falling back to
        // nameEn.
        if (data != null) {
            val fishing = data.firstOrNull { it.gameKind == "fishing" }
            fishing?.categoryKey = "fishing_games"
        }
    }

    fun setActivity(activityRef: WeakReference<Activity>) {
        this.currentActivity = activityRef.get()
    }

    fun setIsp(isp: String?) {
        this.isp = isp
    }

    /**
     * position holds the sort number (tab position + 5), not the raw tab position.
     */
    private data class BottomNavItem(val position: Int, val id: Int, val title: String)

    /**
     * Keyed by navigation id, not by position. showTab fills it and getTabName reads it.
     */
    private var tabs = mutableMapOf<Int, BottomNavItem>()

    fun clearActivity() {
        currentActivity = null
    }

    fun clearCategory() {
        currentCategory = null
    }

    /**
     * Maps a game group name to its analytics category key
     */
    private fun toCategoryKey(name: String): String {
        // An unknown name gives "". openCategory treats that as "do not track".
        return when (name) {
            "FISHING" -> "fishing"
            "CHESS" -> "card_game"
            "SPORT" -> "sports"
            "VIDEO" -> "live"
            "PROMOTE" -> "hottest_game"
            "LOTTERY" -> "lottery"
            "CASINO" -> "casino"
            else -> ""
        }
    }

    private fun toSnakeCase(raw: String): String =
        raw.lowercase(Locale.US).replace(" ", "_")

    /**
     * Looks the argument up as a navigation id and returns that tab's sort number as text. If
     * showTab has not yet recorded that id, the result is the literal string "null".
     */
    private fun getTabName(position: Int): String {
        val item = tabs[position]
        return item?.position.toString()
    }

    // 使用者屬性
    // referrer:推薦人 ID
    // level:使用者等級
    // currency:使用者幣別
    fun setUserProperties(userID: String, currency: String, referrer: String?, level: String?) {
        // The whole call is gated on the flavor, so neither Firebase Analytics nor Crashlytics
        // receives user data otherwise.
        if (ANALYTICS_FLAVOR != "esb") return

        val context = appContext ?: return
        val firebaseAnalytics = FirebaseAnalytics.getInstance(context)

        // 使用者 ID ＊
        val base24UserId = userID.toInt().toString(24)
        firebaseAnalytics.setUserId(base24UserId)
        // 推薦人 ID
        firebaseAnalytics.setUserProperty("referrer", referrer)
        // 使用者等級
        firebaseAnalytics.setUserProperty("level", level)
        // 使用者幣別
        firebaseAnalytics.setUserProperty("currency", currency)

        // 閃退：使用者 ID ＊
        FirebaseCrashlytics.getInstance().setUserId(userID)
        // 閃退：紀錄日期 ＊
        FirebaseCrashlytics.getInstance().setCustomKey("Date", Date().toString())

        // Stored only after the Firebase calls, so trackDepositConfirm and trackWithdraw send ""
        // until this runs.
        this.currency = currency
        Timber.d("setUserProperty userID=$base24UserId currency=$currency referrer=$referrer level=$level ")
    }

    fun trackSignupScreen() {
        trackScreen("signup")
        // Produces the general location "2-signup".
        trackGeneralScreen("2", "signup")
    }

    fun trackDepositMethod(thirdKey: String) {
        trackBankMenu("deposit", thirdKey)
    }

    fun trackWithdrawMethod(dispensingMethodKey: PaymentMethod) {
        // Every branch yields a non-empty string, so the check below always passes. Crypto and
        // GouBauPay both report "GBpay_withdraw".
        val thirdMenu = when (dispensingMethodKey) {
            PaymentMethod.Crypto -> "GBpay_withdraw"
            PaymentMethod.EPoints -> "EPoint_withdraw"
            PaymentMethod.CGPay -> "CGpay_withdraw"
            PaymentMethod.Bank -> "online_banking_withdraw"
            PaymentMethod.GouBauPay -> "GBpay_withdraw"
        }

        if (thirdMenu.isNotEmpty()) {
            trackBankMenu("withdraw", thirdMenu)
        }
    }

    /**
     * The first matching group wins, checked in the order casino, chess, video, sport, lottery. An
     * unlisted kind, or missing config, gives "".
     */
    private fun resolveGameCategory(gameKind: String): String {
        val order = order ?: return ""
        if (defaultData.isNullOrEmpty()) return ""
        return when {
            order.CASINO.order.contains(gameKind) -> toCategoryKey("CASINO")
            order.CHESS.contains(gameKind) -> toCategoryKey("CHESS")
            order.VIDEO.order.contains(gameKind) -> toCategoryKey("VIDEO")
            order.SPORT.contains(gameKind) -> toCategoryKey("SPORT")
            order.LOTTERY.contains(gameKind) -> toCategoryKey("LOTTERY")
            else -> ""
        }
    }

    fun trackRecommendTab(position: Int) {
        // Position 0 and any unlisted position both report "recommend".
        val subMenu = when (position) {
            1 -> "event"
            2 -> "coming_soon"
            else -> "recommend"
        }
        trackScreen("recommend/$subMenu")
        trackGeneralScreen(mainMenu = "recommend", subMenu = subMenu)
    }

    fun trackAuditMethod(dispensingMethodKey: PaymentMethod) {
        val thirdMenu = when (dispensingMethodKey) {
            PaymentMethod.Crypto -> "Crypto_audit"
            PaymentMethod.EPoints -> "Epoint_audit"
            PaymentMethod.CGPay -> "CGpay_audit"
            PaymentMethod.Bank -> "online_banking_audit"
            PaymentMethod.GouBauPay -> "GBpay_audit"
        }

        if (thirdMenu.isNotEmpty()) {
            // Audit screens are filed under the withdraw sub menu, next to the withdraw methods.
            trackBankMenu("withdraw", thirdMenu)
        }
    }

    fun trackTransCreditMethod(thirdKey: String) {
        trackBankMenu("trans_credit", thirdKey)
    }

    /**
     * Example: ("deposit", "card") tracks the screen "bank_menu/deposit/card". An empty thirdMenu
     * leaves the location at "bank_menu/deposit".
     */
    private fun trackBankMenu(subMenu: String, thirdMenu: String) {
        var menu = "bank_menu"

        if (subMenu.isNotEmpty()) menu += "/$subMenu"

        var locationId = menu

        if (thirdMenu.isNotEmpty()) locationId += "/$thirdMenu"

        val bundle = bundleOf(
            "main_menu" to "bank_menu",
            "sub_menu" to subMenu,
            "third_menu" to thirdMenu,
            "location_id" to locationId,
        )
        trackScreen(locationId)
        logEvent(AnalyticsKey.BANK_SCREEN, bundle)
    }

    fun trackEventView(title: String, creativeName: String?) {
        // The title is used as both the promotion id and the promotion name.
        trackPromotionView(
            title,
            title,
            creativeName.orEmpty(),
            "recommend/event"
        )
    }

    fun trackEventSelect(title: String, creativeName: String?) {
        trackSelectPromotion(
            title,
            title,
            creativeName.orEmpty(),
            "recommend/event"
        )
    }

    /**
     * An empty name is sent as "Null". Only the last path segment of the creative name is kept, so
     * "a/b/c.png" becomes "c.png".
     */
    private fun trackPromotionView(
        promotionID: String,
        promotionName: String,
        creativeName: String,
        locationId: String
    ) {
        var reportedName = promotionName

        if (promotionName.isEmpty()) reportedName = "Null"

        val bundle = bundleOf(
            "promotion_id" to promotionID,
            "promotion_name" to reportedName,
            "creative_name" to creativeName.substringAfterLast("/"),
            "location_id" to locationId,
        )
        logEvent(AnalyticsKey.VIEW_PROMOTION, bundle)
    }

    /**
     * Builds the same bundle as trackPromotionView but logs a select event instead of a view
     * event.
     */
    private fun trackSelectPromotion(
        promotionID: String,
        promotionName: String,
        creativeName: String,
        locationId: String
    ) {
        var reportedName = promotionName

        if (promotionName.isEmpty()) reportedName = "Null"

        val bundle = bundleOf(
            "promotion_id" to promotionID,
            "promotion_name" to reportedName,
            "creative_name" to creativeName.substringAfterLast("/"),
            "location_id" to locationId,
        )
        logEvent(AnalyticsKey.SELECT_PROMOTION, bundle)
    }

    fun trackLoginMethod(method: LoginMethod) {
        val subMenu = when (method) {
            LoginMethod.Gesture -> "pattern"
            LoginMethod.Password -> "account"
            LoginMethod.QrCode -> "qrcode"
        }
        val number = "1"
        val loginTabIndex = when (method) {
            LoginMethod.Gesture -> "1"
            LoginMethod.Password -> "2"
            LoginMethod.QrCode -> "3"
        }
        // Example: Password gives "1.2". The screen is "login/account" and the general location is
        // "1-login/1.2-account".
        val locationId = "${number}.${loginTabIndex}"

        trackScreen("login/$subMenu")
        trackGeneralScreen(number, "login", locationId, subMenu)
    }

    fun trackPatternSetting() {
        // A fresh bundle comes back from each call, so apply only adds the method key to this
        // event's copy.
        val dateTimeBundle = buildDateTimeBundle()
        val bundle = dateTimeBundle.apply {
            putString("method", "set_pattern")
        }
        logEvent(AnalyticsKey.PATTERN_SETTING, bundle)
    }

    fun trackSideBarScreen() {
        val path = "side_bar"
        val parent = "3"
        trackScreen(path)
        trackGeneralScreen(parent, path)
    }

    /**
     * @param 你要記錄的商品資訊
     * @param game_id:游戏 ID
     * @param game_name:游戏名称
     * @param game_kind：游戏类别,例如：捕魚機、賓果
     * @param location_id：紀錄顯示的彈窗 ID
     */
    fun trackFishingGame(gameId: String, gameName: String, gameKind: String) {
        // Always "home/fishing", whatever the game kind.
        val locationId = "home/${toCategoryKey("FISHING")}"
        trackSelectItem(gameId, gameName, gameKind, locationId)
    }

    fun trackLobbyGame(
        gameId: String,
        gameName: String?,
        gameKind: String,
        parentTabKey: String,
        subTabKey: String?
    ) {
        // With no config the category and kind parts are empty, so the id starts with "/".
        // Example: "" + "/" + "" gives "/".
        val lobbyGameCategory =
            resolveGameCategory(gameKind) + "/" + getDefaultCategoryKey(gameKind)
        val parentTab = findTabLabel(parentTabKey)
        val subTab = resolveLobbyKey(parentTabKey, subTabKey)
        val locationId = "$lobbyGameCategory/$parentTab"
        val fullUrl = locationId + if (subTab.isNotEmpty()) "/$subTab" else ""

        // The game id is sent as both the promotion id and name. The game name takes the creative
        // slot and is cut to its last path segment.
        trackPromotionView(gameId, gameId, gameName.orEmpty(), fullUrl)
    }

    /**
     * A lobby tab shown: the screen "<category>/<kind>/<tab>[/<sub>]"; the activity heading the tab
     * (productCode), if any, is reported as viewed there.
     */
    fun trackLobbyEntry(
        gameKind: String,
        tab: String,
        subTab: String? = null,
        productCode: ActivityListResponse.ActivityEntity? = null
    ) {
        val locationId = resolveGameCategory(gameKind) + "/" + getDefaultCategoryKey(gameKind) + "/" + findTabLabel(tab)
        val sub = resolveLobbyKey(tab, subTab)
        val fullUrl = locationId + if (sub.isNotEmpty()) "/$sub" else ""
        trackScreen(fullUrl)
        productCode?.let { trackPromotionView(it.link, it.name, it.name, fullUrl) }
    }

    fun trackTransfer(
        method: String,
        action: String,
        amount: String,
        currency: String
    ) {
        var transferAmount = amount

        // An empty amount is reported as "Null", the same convention the promotion helpers use for
        // names.
        if (amount.isEmpty()) transferAmount = "Null"

        val bundle = bundleOf(
            "transfer_method" to method,
            "transfer_action" to action,
            "transfer_amount" to transferAmount,
            "transfer_currency" to currency
        )
        logEvent(AnalyticsKey.TRANSFER, bundle)
    }

    /**
     * @param 你要記錄的商品資訊
     * @param game_id:游戏 ID
     * @param game_name:游戏名称
     * @param game_kind：游戏类别,例如：捕魚機、賓果
     * @param location_id：紀錄顯示的彈窗 ID
     */
    private fun trackSelectItem(gameId: String, gameName: String, gameKind: String, locationId: String) {
        val bundle = bundleOf(
            "item_id" to gameId,
            "item_name" to gameName,
            "item_category" to gameKind,
            "location_id" to locationId,
        )
        logEvent(AnalyticsKey.SELECT_ITEM, bundle)
    }

    fun trackSearch(searchTerm: String, gameKind: String) {
        // Blank searches are dropped before any lookup.
        if (searchTerm.isEmpty()) return
        val gameCategory = resolveGameCategory(gameKind)
        val gameKindKey = getDefaultCategoryKey(gameKind)
        // The tab part is GameTab.ALL's key written twice, so the id has the form
        // "<category>/<kind>/<all>/<all>".
        val tabKey = GameTab.ALL.key + "/" + GameTab.ALL.key
        val locationId = "$gameCategory/$gameKindKey/$tabKey"
        val bundle = bundleOf(
            "search_term" to searchTerm,
            "location_id" to locationId,
        )
        logEvent("search", bundle)
    }

    fun trackBalanceScreen() {
        trackScreen("balance")
        trackGeneralScreen("4", "balance")
    }

    fun trackHomeTabScreen(position: Int, title: String) {
        // The menu number depends on showTab having recorded the Home tab; before that it is
        // "null".
        val menuId = getTabName(NavigationPage.Home.ordinal)
        val menu = NavigationPage.Home.path
        val subMenu: String
        val subMenuId: String
        // Positions 0 and 1 have fixed names. Others use the snake-cased title and number position
        // + 11. Example: position 3 "Live Casino" gives "live_casino" and "<menu>.14".
        when (position) {
            0 -> {
                subMenuId = "$menuId.11"
                subMenu = "selected_for_you"
            }

            1 -> {
                subMenuId = "$menuId.12"
                subMenu = "recently_played"
            }

            else -> {
                subMenu = toSnakeCase(title)
                subMenuId = "$menuId.${position + 11}"
            }
        }
        trackScreen("$menu/$subMenu")
        trackGeneralScreen(menuId, menu, subMenuId, subMenu)
    }

    fun trackMiddleMenu(position: Int, entity: MiddleMenuEntity) {
        val menuId = getTabName(NavigationPage.Home.ordinal)
        val menu = NavigationPage.Home.path
        val subMenuId = "$menuId.${position + 1}"
        // Custom entries (isCustom "Y") report their display title, and others report their item
        // key. The same rule applies in trackSideMenu.
        val subMenu = if (entity.isCustom == "Y") entity.title else entity.item
        trackScreen("$menu/$subMenu")
        trackGeneralScreen(menuId, menu, subMenuId, subMenu)
    }

    fun trackSideMenu(position: Int, entity: SideMenuEntity) {
        val parent = "3"
        val path = "side_bar"
        val subMenuId = "$parent.${position + 1}"
        val subMenu = if (entity.isCustom == "Y") entity.title else entity.item
        // Unlike the general event, the screen name is the bare sub menu, without a "side_bar/"
        // prefix.
        trackScreen(subMenu)
        trackGeneralScreen(parent, path, subMenuId, subMenu)
    }

    // A category tab of the bottom game drawer, numbered from 1 like the side bar's items
    fun trackMenuTab(position: Int, title: String) {
        trackScreen("bottom_drawer/$title")
        trackGeneralScreen(mainMenu = "bottom_drawer", subMenuSortNum = "${position + 1}", subMenu = title)
    }

    fun trackRecommendTabView(
        recommendTabType: HomeTab,
        gameId: String,
        gameName: String,
        gameKind: String
    ) {
        // The category key is appended to the path, so a Recommend tab game of kind K is located
        // at "recommend/recommend/<key of K>".
        val path = when (recommendTabType) {
            HomeTab.AllActivity -> "recommend/event"
            HomeTab.PreActivity -> "recommend/pre_activity"
            HomeTab.Recommend -> "recommend/recommend"
        }
        val categoryKey = getDefaultCategoryKey(gameKind)
        trackSelectItem(gameId, gameName, categoryKey, "$path/$categoryKey")
    }

    fun trackGameFromTab(
        gameId: String,
        gameName: String,
        gameKind: String,
        position: Int,
        tabTitle: String
    ) {
        // The same position-to-path rule as trackHomeTabScreen, so a selected game matches the
        // screen that tab reported.
        val path = when (position) {
            0 -> "home/selected_for_you"
            1 -> "home/recently_played"
            else -> "home/" + toSnakeCase(tabTitle)
        }

        trackSelectItem(gameId, gameName, getDefaultCategoryKey(gameKind), path)
    }

    fun trackLogin(method: String) {
        val bundle = buildDateTimeBundle().apply {
            putString("method", method)
        }
        // Passing true skips the flavor gate, so login is sent whenever a context is set.
        logEvent(AnalyticsKey.LOGIN, bundle, true)
    }

    fun trackLogout(method: String) {
        val bundle = buildDateTimeBundle().apply {
            putString("method", method)
        }
        logEvent(AnalyticsKey.LOGOUT, bundle)
    }

    fun trackSignUp() {
        val bundle = buildDateTimeBundle().apply {
            putString("method", "esb_signup")
        }
        logEvent(AnalyticsKey.SIGN_UP, bundle)
    }

    fun trackDepositConfirm(method: String, amount: String) {
        val bundle = bundleOf(
            "deposit_method" to method,
            "deposit_action" to "comfirm_deposit",
            "deposit_amount" to amount,
            "deposit_currency" to currency
        )
        logEvent(AnalyticsKey.DEPOSIT, bundle)
    }

    fun trackWithdraw(dispensingMethodKey: PaymentMethod, amount: String) {
        // Crypto maps to "", so crypto withdrawals and any empty amount send nothing.
        val withdrawMethod = when (dispensingMethodKey) {
            PaymentMethod.EPoints -> "EPoint_withdraw"
            PaymentMethod.Bank -> "online_banking_withdraw"
            PaymentMethod.CGPay -> "CGpay_withdraw"
            PaymentMethod.GouBauPay -> "GBpay_withdraw"
            PaymentMethod.Crypto -> ""
        }
        if (withdrawMethod.isEmpty() || amount.isEmpty()) return
        val bundle = bundleOf(
            "withdraw_method" to withdrawMethod,
            "withdraw_action" to "comfirm_withdraw",
            "withdraw_amount" to amount,
            "withdraw_currency" to currency
        )
        logEvent(AnalyticsKey.WITHDRAW, bundle)
    }

    fun trackBasicInfo(subKey: String = "", thirdKey: String = "") {
        trackProfileScreen("basic_info", subKey, thirdKey)
    }

    fun trackProfileScreen(
        mainKey: String = "",
        subKey: String = "",
        thirdKey: String = "",
        isApi: Boolean = false
    ) {
        // Example: ("basic_info", "phone", "") gives the screen "basic_info/phone". The third part
        // is added only when non-empty.
        var combined: String = mainKey

        if (subKey.isNotEmpty()) {
            combined += "/$subKey"
        }

        if (thirdKey.isNotEmpty()) {
            combined += "/$thirdKey"
        }

        val bundle = bundleOf(
            "main_menu" to if (isApi) "api_$mainKey" else mainKey,
            "sub_menu" to subKey,
            "third_menu" to thirdKey,
            "location_id" to combined,
        )

        trackScreen(combined)
        // API profile screens bypass the flavor gate through isApi true. Others use logEvent's
        // default gate.
        if (isApi)
            logEvent(AnalyticsKey.PROFILE_SCREEN, bundle, true)
        else logEvent(AnalyticsKey.PROFILE_SCREEN, bundle)
    }

    fun trackProfileAction(
        mainKey: String = "",
        action: String = "",
        selector: String = ""
    ) {
        val bundle = bundleOf(
            "location_id" to "basic_info/$mainKey",
            "profile_action" to action,
            "action_selector" to selector
        )
        logEvent(AnalyticsKey.PROFILE_ACTION, bundle)
    }

    fun trackWebViewError(description: String, errorCode: Int, requestUrl: Uri) {
        // Recorded as a non-fatal Crashlytics exception. The message carries whatever isp setIsp
        // last stored, or "null".
        val log = WebViewException(
            "[description: $description, error_code: $errorCode, isp: $isp, request_url: $requestUrl]"
        )
        FirebaseCrashlytics.getInstance().recordException(log)
    }

    /**
     * Example: ("5", "home", "5.4", "casino") gives "5-home/5.4-casino". Empty parts are left out,
     * so ("2", "signup") gives "2-signup". The location is sent as a String.
     */
    private fun trackGeneralScreen(
        mainMenuSortNum: String = "",
        mainMenu: String = "",
        subMenuSortNum: String = "",
        subMenu: String = ""
    ) {
        val locationId = StringBuilder().apply {
            if (mainMenuSortNum.isNotEmpty()) append("$mainMenuSortNum-")
            if (mainMenu.isNotEmpty()) append(mainMenu)
            val subMenuId = buildString {
                if (subMenuSortNum.isNotEmpty()) append("$subMenuSortNum-")
                if (subMenu.isNotEmpty()) append(subMenu)
            }
            if (subMenuId.isNotEmpty()) append("/$subMenuId")
        }

        val bundle = bundleOf(
            "main_menu_sort_num" to mainMenuSortNum,
            "main_menu" to mainMenu,
            "sub_menu_sort_num" to subMenuSortNum,
            "sub_menu" to subMenu,
            "location_id" to locationId.toString(),
        )
        logEvent(AnalyticsKey.GENERAL_SCREEN, bundle)
    }

    private fun trackGameScreen(
        gameMenu: String,
        lobbyName: String,
        lobbyCategory: String,
        lobbySubCategory: String
    ) {
        // Joins only the non-empty parts with "/". Example: ("casino", "", "hot", "") gives
        // "casino/hot", with no doubled or leading slash.
        val locationId = StringBuilder()
        if (gameMenu.isNotEmpty()) locationId.append(gameMenu)
        if (lobbyName.isNotEmpty()) {
            if (locationId.isNotEmpty()) locationId.append("/")
            locationId.append(lobbyName)
        }
        if (lobbyCategory.isNotEmpty()) {
            if (locationId.isNotEmpty()) locationId.append("/")
            locationId.append(lobbyCategory)
        }
        if (lobbySubCategory.isNotEmpty()) {
            if (locationId.isNotEmpty()) locationId.append("/")
            locationId.append(lobbySubCategory)
        }

        val bundle = bundleOf(
            "game_menu" to gameMenu,
            "lobby_name" to lobbyName,
            "lobby_category" to lobbyCategory,
            "lobby_sub_category" to lobbySubCategory,
            "location_id" to locationId.toString(),
        )
        logEvent(AnalyticsKey.GAME_SCREEN, bundle)
    }

    fun trackScreen(screen: String?) {
        if (ANALYTICS_FLAVOR != "esb") return

        // Without a current activity the screen is dropped, not queued. The same string is passed
        // as both the screen name and the class override.
        currentActivity?.let {
            val firebaseAnalytics = FirebaseAnalytics.getInstance(it.applicationContext)
            firebaseAnalytics.setCurrentScreen(it, screen, screen)
            Timber.d("setCurrentScreen $screen")
        }
    }

    /** A page or menu opened, logged by its key; isRegister marks the ones reached on the way to registering. */
    fun logEvent(key: String, isRegister: Boolean = false) {
        // Goes through the private overload with its default gate, so flavor decides whether this
        // is sent.
        logEvent(key, bundleOf("location_id" to key, "is_register" to isRegister))
    }

    /**
     * Every event in this object passes through here. The default for isApi re-reads the flavor at
     * each call, and an explicit true overrides it.
     */
    private fun logEvent(key: String, bundle: Bundle, isApi: Boolean = ANALYTICS_FLAVOR == "esb") {
        if (isApi) {
            // A missing context drops the event silently, even when isApi is true.
            val context = appContext ?: return
            FirebaseAnalytics.getInstance(context).logEvent(key, bundle)
            Timber.d("logEvent key=$key bundle=$bundle")
        }
    }

    fun openCategory(position: Int, category: String, trackGeneral: Boolean = true) {
        // Stored before the empty-key check, so a later replay from showTab or
        // retryPendingNavigation sees even an unmapped category.
        currentCategory = category
        currentIndex = position
        val menu = getTabName(NavigationPage.Home.ordinal)
        val menuPath = NavigationPage.Home.path
        // Example: Home recorded at tab position 0 has sort "5", so category position 1 gives
        // "5.5". "CASINO" then gives the screen "home/casino".
        val menuSort = "$menu.${position + 4}"
        val itemPath = toCategoryKey(category)

        if (itemPath.isNotEmpty()) {
            trackScreen("$menuPath/$itemPath")
            if (trackGeneral) {
                trackGeneralScreen(menu, menuPath, menuSort, itemPath)
            }
        }
    }

    fun showTab(position: Int, id: Int, title: String = "", trackGeneral: Boolean = true) {
        // position + 5 is the sort number reused by getTabName, for example tab position 0 gives
        // "5". For the Home id, openCategory is replayed with the stored category index, and no
        // tab-level screen is tracked.
        tabs[id] = BottomNavItem(position + 5, id, title)

        if (id == NavigationPage.Home.ordinal) {
            val category = currentCategory
            if (!category.isNullOrEmpty()) {
                openCategory(currentIndex ?: position, category, trackGeneral)
            }
            return
        }

        // Deposit and Withdrawal share the menu "bank_menu" and carry their own paths as the sub
        // menu below. Any id not listed falls back to the title passed in.
        val menu = when (id) {
            NavigationPage.Home.ordinal -> {
                NavigationPage.Home.path
            }

            NavigationPage.Promotion.ordinal -> {
                NavigationPage.Promotion.path
            }

            NavigationPage.Service.ordinal -> {
                NavigationPage.Service.path
            }

            NavigationPage.Offer.ordinal -> {
                NavigationPage.Offer.path
            }

            NavigationPage.Mcenter.ordinal -> {
                NavigationPage.Mcenter.path
            }


            NavigationPage.Deposit.ordinal, NavigationPage.Withdrawal.ordinal -> {
                "bank_menu"
            }

            NavigationPage.Offer.ordinal -> {
                NavigationPage.Offer.path
            }

            NavigationPage.Payfast.ordinal -> {
                NavigationPage.Payfast.path
            }

            NavigationPage.MyRakeback.ordinal -> {
                NavigationPage.MyRakeback.path
            }

            NavigationPage.Interest.ordinal -> {
                NavigationPage.Interest.path
            }

            NavigationPage.MoneySwitch.ordinal -> {
                NavigationPage.MoneySwitch.path
            }

            NavigationPage.TaldaTor.ordinal -> {
                NavigationPage.TaldaTor.path
            }

            NavigationPage.CashRecord.ordinal -> {
                NavigationPage.CashRecord.path
            }

            NavigationPage.News.ordinal -> {
                NavigationPage.News.path
            }

            NavigationPage.UserMsg.ordinal -> {
                NavigationPage.UserMsg.path
            }

            NavigationPage.Loan.ordinal -> {
                NavigationPage.Loan.path
            }

            NavigationPage.Feedback.ordinal -> {
                NavigationPage.Feedback.path
            }

            NavigationPage.OfferCenter.ordinal -> {
                NavigationPage.OfferCenter.path
            }

            else -> {
                title
            }
        }.toString()

        val subMenu = when (id) {
            NavigationPage.Deposit.ordinal -> NavigationPage.Deposit.path

            NavigationPage.Withdrawal.ordinal -> NavigationPage.Withdrawal.path

            else -> ""
        }.toString()

        // Example: Deposit gives the screen "bank_menu/<Deposit path>". The general event then
        // uses sort number position + 5 with an empty sub-menu number.
        val itemPath = when {
            subMenu.isNotEmpty() -> "$menu/$subMenu"
            else -> menu
        }
        trackScreen(itemPath)

        if (trackGeneral) {
            trackGeneralScreen(
                (position + 5).toString(), menu, "", subMenu
            )
        }
    }

    fun trackHomeTab(position: Int, title: String, category: String?, creativeName: String?) {
        // With no category open the location is "home". A category that toCategoryKey does not
        // know gives "home/".
        val locationId = currentCategory?.let {
            "home/${toCategoryKey(it)}"
        } ?: "home"

        // Example: (2, "slot") gives "2_slot". A null category is written into the template as
        // "2_null".
        val promotionId = "${position}_$category"

        trackPromotionView(promotionId, title, creativeName.orEmpty(), locationId)
    }

    fun trackTabPromotion(position: Int, title: String, category: String?, creativeName: String?) {
        val locationId = currentCategory?.let {
            "home/${toCategoryKey(it)}"
        } ?: "home"

        val promotionId = "${position}_$category"

        trackSelectPromotion(promotionId, title, creativeName.orEmpty(), locationId)
    }

    private fun shouldTrackTab(tabKey: String, parentKey: String?): Boolean {
        // Called with the sub tab key as parentKey. Without a sub tab every tab is tracked; with
        // one, the listed tab codes are skipped.
        if (parentKey.isNullOrEmpty()) return true
        return when (tabKey) {
            GameTab.HOT.code,
            GameTab.NEW.code,
            GameTab.FISHING.code,
            GameTab.RECOMMEND.code,
            GameTab.CARD.code,
            GameTab.CASINO.code,
            GameTab.MAHJONG.code,
            GameTab.BLOCKCHAIN.code,
            GameTab.ACTIVITY.code -> false

            else -> true
        }
    }

    fun trackLobbyTab(
        gameKind: String,
        tabKey: String,
        subTabKey: String? = "",
        entity: ActivityListResponse.ActivityEntity? = null
    ) {
        if (!shouldTrackTab(tabKey, subTabKey)) return
        val gameCategory = resolveGameCategory(gameKind)
        val categoryKey = getDefaultCategoryKey(gameKind)
        var locationId = "$gameCategory/$categoryKey"
        var tabLabel = ""
        var subTabLabel = ""

        // Fishing lobbies stay at "<category>/<kind>" and send empty tab labels to
        // trackGameScreen.
        if (gameKind != "fishing") {
            tabLabel = findTabLabel(tabKey)
            subTabLabel = resolveLobbyKey(tabKey, subTabKey)
            if (tabLabel.isNotEmpty()) locationId += "/$tabLabel"
            if (subTabLabel.isNotEmpty()) locationId += "/$subTabLabel"
        }
        trackScreen(locationId)
        trackGameScreen(gameCategory, categoryKey, tabLabel, subTabLabel)
        if (entity != null) {
            // The entity's name is used as the game id, and its start image value fills the
            // game-name argument that trackLobbyGame uses as the creative name.
            trackLobbyGame(entity.name, entity.start.image.cn, gameKind, tabKey, subTabKey)
        }
    }

    private fun findTabLabel(tabCode: String): String {
        // Maps a GameTab code to its key; an unknown code gives "".
        return GameTab.values().firstOrNull { it.code == tabCode }?.key ?: ""
    }

    private fun resolveLobbyKey(tabKey: String, subKey: String?): String {
        val subLabel = when {
            subKey.isNullOrEmpty() -> ""
            else -> findTabLabel(subKey)
        }
        // Only the ALL tab with no resolvable sub tab falls back to ALL's own key. Example: ALL
        // with null sub gives ALL's key, and HOT with null sub gives "".
        val oldValue = tabKey == GameTab.ALL.code && subLabel.isEmpty()
        return if (oldValue)
            findTabLabel(GameTab.ALL.code) else subLabel
    }

    fun trackGameSelection(
        gameId: String,
        gameName: String,
        gameKind: String,
        tabKey: String,
        subTabKey: String
    ) {
        val gameCategory =
            resolveGameCategory(gameKind) + "/" + getDefaultCategoryKey(gameKind)
        val isFishing = gameKind == "fishing"
        var locationId = gameCategory

        if (!isFishing) {
            val parentTab = findTabLabel(tabKey)
            locationId = "$gameCategory/$parentTab"

            // A sub tab is appended only under the ALL tab. It goes through findTabLabel directly,
            // so an unknown sub key leaves a trailing "/".
            if (tabKey == GameTab.ALL.code && subTabKey.isNotEmpty()) {
                val subTab = findTabLabel(subTabKey)
                locationId = "$locationId/$subTab"
            }
        }
        trackSelectItem(gameId, gameName, getDefaultCategoryKey(gameKind), locationId)
    }

    fun trackTabGame(
        title: String,
        gameName: String?,
        gameKind: String,
        tabKey: String,
        subTabKey: String?
    ) {
        val gameCategory =
            resolveGameCategory(gameKind) + "/" + getDefaultCategoryKey(gameKind)
        val parentTab = findTabLabel(tabKey)
        var locationId = "$gameCategory/$parentTab"

        // Unlike trackGameSelection, this goes through resolveLobbyKey, with the same ALL-only
        // condition.
        if (tabKey == GameTab.ALL.code && !subTabKey.isNullOrEmpty()) {
            val subTab = resolveLobbyKey(tabKey, subTabKey)
            locationId = "$locationId/$subTab"
        }
        trackSelectPromotion(title, title, gameName.orEmpty(), locationId)
    }

    fun trackHomeGameClick(gameKind: String) {
        val data = order ?: return
        if (defaultData.isNullOrEmpty()) return
        if (gameKind == "recommend") return

        // Casino and chess kinds are skipped here and in trackPromoteGameClick, as is "recommend".
        val isCasino = data.CASINO.order.contains(gameKind)
        val isChess = data.CHESS.contains(gameKind)
        if (isCasino || isChess) return

        // The location is "home/" plus the resolved group. Fishing or unlisted kinds give "home/".
        val locationId = "home/" + resolveGameCategory(gameKind)
        val defaultItem = getDefaultCategoryKey(gameKind)
        trackSelectItem(
            gameId = gameKind,
            gameName = defaultItem,
            gameKind = defaultItem,
            locationId = locationId,
        )
    }

    fun trackPromoteGameClick(gameKind: String) {
        val data = order ?: return
        if (defaultData.isNullOrEmpty()) return
        if (gameKind == "recommend") return

        val isCasino = data.CASINO.order.contains(gameKind)
        val isChess = data.CHESS.contains(gameKind)

        if (isCasino || isChess) return

        val defaultCategory = toCategoryKey("PROMOTE")
        val category = "home"
        val defaultItem = getDefaultCategoryKey(gameKind)
        // Always "home/hottest_game", whatever the kind.
        val locationId = "$category/$defaultCategory"

        trackSelectItem(
            gameId = gameKind,
            gameName = defaultItem,
            gameKind = defaultItem,
            locationId = locationId,
        )
    }

    private fun getDefaultCategoryKey(gameKind: String): String {
        if (defaultData.isNullOrEmpty()) return ""
        val matchedItem = defaultData?.firstOrNull { it.gameKind == gameKind }
        val categoryKey = matchedItem?.categoryKey.orEmpty()
        // An empty categoryKey falls back to nameEn. An unmatched kind or no data gives "".
        return categoryKey.ifEmpty { matchedItem?.nameEn.orEmpty() }
    }


    @SuppressLint("SimpleDateFormat")
    private fun buildDateTimeBundle(): Bundle {
        val calendar = Calendar.getInstance()

        val sdfDayOfWeek = SimpleDateFormat("EEEE", Locale.US)
        val dayOfWeek = sdfDayOfWeek.format(calendar.time)

        // These formatters use the default locale, unlike the day-of-week formatter, which is
        // pinned to US English. The splits below expect three date parts and two time parts.
        val sdfDate = SimpleDateFormat("yyyy-MM-dd")
        val date = sdfDate.format(calendar.time)
        val (year, month, day) = date.split("-")

        val sdfTime = SimpleDateFormat("HH:mm")
        val time = sdfTime.format(calendar.time)
        val (hour, minute) = time.split(":")

        val sdfTimeZone = SimpleDateFormat("z", Locale.getDefault())
        // Keeps the text before the first colon. Example: zone id "Asia/Taipei" with a short name
        // of "GMT+08:00" gives "Asia/Taipei/GMT+08".
        val timeZoneShort = sdfTimeZone.format(calendar.time).substringBefore(":")
        val timeZone = TimeZone.getDefault().id + "/" + timeZoneShort

        return bundleOf(
            "day_of_week" to dayOfWeek,           // Day of week
            "date" to date,                       // Date
            "year" to year,                       // Year
            "month" to month,                     // Month
            "day" to day,                         // Day
            "time" to time,                       // Time
            "hour" to hour,                       // Hour
            "minute" to minute,                   // Minute
            "time_zone" to timeZone,              // Time zone
        )
    }

}

/**
 * Holds the event names passed to logEvent. Search is logged as the literal "search" and is not
 * listed here.
 */
interface AnalyticsKey {
    companion object {
        const val LOGIN = "LOGIN"
        const val LOGOUT = "LOGOUT"
        const val SIGN_UP = "SIGN_UP"
        const val VIEW_PROMOTION = "VIEW_PROMOTION" // 彈窗檢視
        const val SELECT_PROMOTION = "SELECT_PROMOTION" // 彈窗點擊
        const val SELECT_ITEM = "SELECT_ITEM" // 道具點擊
        const val DEPOSIT = "DEPOSIT"
        const val WITHDRAW = "WITHDRAW"
        const val TRANSFER = "TRANSFER" // 額度轉換
        const val GENERAL_SCREEN = "GENERAL_SCREEN" // 共通螢幕分類
        const val PROFILE_SCREEN = "PROFILE_SCREEN" // 個資螢幕
        const val PROFILE_ACTION = "PROFILE_ACTION" // 個資編輯
        const val GAME_SCREEN = "GAME_SCREEN" // 遊戲螢幕
        const val PATTERN_SETTING = "PATTERN_SETTING" // 設定圖形密碼
        const val BANK_SCREEN = "BANK_SCREEN" // 出入款螢幕
    }
}
