package app.di

import java.util.UUID

/**
 * The app's settings: the site's domain code (separator), the API, web and pay hosts that the
 * domain lookup fills in, the run mode (0 debug, 1 staging, 2 and up production) and the
 * backend switches. Callers read it in several forms (property, function, `instance`,
 * `current`), all of which read the same values.
 *
 * The setting `app.hosts` (a system property, for runs on this machine) names the lobby API's
 * address and the live-game server's, comma-separated (`http://127.0.0.1:8080,ws://127.0.0.1:8081`).
 * Given, the app runs in debug mode (0) with the first as its backup domain, its debug API and
 * web host and the live platform's host, and the second as the live-game server.
 */
object AppConfig {

    const val DEFAULT_SEPARATOR = "aio6"

    val instance: AppConfig get() = this
    val current: AppConfig get() = this

    @get:JvmName("separatorValue") @set:JvmName("separatorValue")
    var separator: String = DEFAULT_SEPARATOR
    /** The setting app.hosts, if given: the lobby API's address, then the live-game server's. */
    val hosts: List<String>? get() = System.getProperty("app.hosts")?.split(",")
    /** The debug API and web host: the setting's lobby API, or the debug server's. */
    val debugUrl: String get() = hosts?.first() ?: "https://debug-api.example"
    /** The setting's live-game server, if given. */
    val liveServerUrl: String? get() = hosts?.getOrNull(1)

    @get:JvmName("modeValue") @set:JvmName("modeValue")
    var mode: Int = 2
        get() = if (hosts != null) 0 else field
    @get:JvmName("selectedIndexValue") @set:JvmName("selectedIndexValue")
    var selectedIndex: Int = 0
    @get:JvmName("baseUrlValue") @set:JvmName("baseUrlValue")
    var baseUrl: String = "https://127.0.0.1/"
    @get:JvmName("webUrlValue") @set:JvmName("webUrlValue")
    var webUrl: String = "https://127.0.0.1"
    @get:JvmName("payUrlValue") @set:JvmName("payUrlValue")
    var payUrl: String = "https://127.0.0.1/"
    @get:JvmName("backupUrlsValue")
    var backupUrls: List<String> = listOf("https://127.0.0.1")
        get() = hosts?.take(1) ?: field
    @get:JvmName("deviceIdValue")
    var deviceId: String = UUID.randomUUID().toString()

    /** The build environment; production builds are 4 and up. */
    val environment: Int get() = mode + 2

    var payAllowed = true
    var withdrawAllowed = true
    var cashbackEnabled = false
    var loggedIn = false
    var audioEnabled = true
    var notified = false
    var subscribed = true
    val isSubscribed: Boolean get() = subscribed
    var newTheme = false
    var showGuide = true
    var blockchainInfoPath = "/m/blockchain/info"

    fun separator() = separator
    fun getSeparator() = separator
    fun setSeparator(value: String) { separator = value }
    fun hasCustomSeparator() = separator != DEFAULT_SEPARATOR
    fun getDomainCode() = separator
    fun getHallId() = separator
    fun getDefault() = separator
    fun getAccountSuffix() = separator
    fun mode() = mode
    fun getMode() = mode
    fun channel() = mode
    fun getSelectedIndex() = selectedIndex
    fun baseUrl() = baseUrl
    fun getBaseUrl() = baseUrl
    fun webUrl() = webUrl
    fun getWebUrl() = webUrl
    fun getDomain() = webUrl
    fun domainUrl() = webUrl
    fun payUrl() = payUrl
    fun getPayUrl() = payUrl
    fun backupUrls() = backupUrls
    fun deviceId() = deviceId
    fun blockchainInfoPath() = blockchainInfoPath
    fun getBlockChainInfoPath() = blockchainInfoPath
    fun isPayAllowed() = payAllowed
    fun isWithdrawAllowed() = withdrawAllowed
    fun isPromotionEnabled() = subscribed
    fun isWebContent() = cashbackEnabled
    fun isLoggedIn() = loggedIn
    fun isShowGuide() = showGuide
    fun isFixedTheme() = newTheme

    /** The home banner switch is not used by this app. */
    fun ignoreFlag(flag: Boolean) {}

    object AppSettings {
        fun isNewTheme() = newTheme
    }
}
