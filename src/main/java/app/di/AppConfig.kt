package app.di

import java.util.UUID

/**
 * The app's settings: the site's domain code (separator), the API, web and pay hosts that the
 * domain lookup fills in, the run mode (0 debug, 1 staging, 2 and up production) and the
 * backend switches. Callers read it in several forms (property, function, `instance`,
 * `current`), all of which read the same values.
 */
object AppConfig {

    const val DEFAULT_SEPARATOR = "aio6"

    val instance: AppConfig get() = this
    val current: AppConfig get() = this

    @get:JvmName("separatorValue") @set:JvmName("separatorValue")
    var separator: String = DEFAULT_SEPARATOR
    @get:JvmName("modeValue") @set:JvmName("modeValue")
    var mode: Int = 2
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
