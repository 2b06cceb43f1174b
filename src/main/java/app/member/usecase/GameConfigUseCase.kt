/*
 * Builds the configuration a web page needs for a given member URL key. It looks up the stored URL
 * for webKey and turns it into a GameConfig with an absolute URL, login parameters and a
 * return_url cookie. It then stamps the key and a matching toolbar type onto the config. The two
 * nested Function classes are applied in that order by getGameConfig.
 */
package app.member.usecase

import app.di.AppConfig
import app.common.GameRequestParams
import app.common.NavTarget
import app.login.LoginRepository
import app.member.MemberInteractor
import bbin.mobile.data.model.GameConfig
import bbin.mobile.data.model.SessionInfo
import bbin.mobile.data.model.ToolBarType
import bbin.mobile.data.source.local.basic.MemberUrlEntity
import io.reactivex.Observable
import io.reactivex.functions.Function

class GameConfigUseCase(
        private val userRepo: LoginRepository,
        private val memberInteractor: MemberInteractor
) {
    fun getGameConfig(titleName: String, webKey: String, suffix: String = ""): Observable<GameConfig> {
        // The session is read synchronously when getGameConfig is called, not when the stream is
        // subscribed. A stream built earlier therefore keeps the login parameters from that
        // moment.
        val info = userRepo.getSessionInfoDirectly()

        // GameConfigFactory must run first because WebViewKeyApplier works on the GameConfig it
        // produces.
        return memberInteractor.getMemberUrlInfo(webKey)
                .map(GameConfigFactory(suffix, info, titleName))
                .map(WebViewKeyApplier(webKey))
    }

    /**
     * Turns a stored member URL into a GameConfig, using the suffix, session and title captured at
     * construction.
     */
    class GameConfigFactory(val suffix: String, val info: SessionInfo, val titleName: String) : Function<MemberUrlEntity, GameConfig> {
        override fun apply(it: MemberUrlEntity): GameConfig {
            val fullUrl = if (it.url.startsWith("http://") || it.url.startsWith("https://")) {
                it.url + suffix
            } else {
                AppConfig.instance.getWebUrl() + it.url + suffix
            }

            val config = GameConfig(
                    fullUrl,
                    GameRequestParams.instance.getLoginParams(info),
                    false,
                    titleName = titleName
            )
            (config.cookies as MutableMap<String, String>)["return_url"] = AppConfig.instance.getPayUrl()
            return config
        }
    }

    class WebViewKeyApplier(val webKey: String) : Function<GameConfig, GameConfig> {
        override fun apply(it: GameConfig): GameConfig {
            // The incoming config is changed in place and then returned, so no copy is made.
            it.webViewKey = webKey
            // The key is matched against NavTarget names exactly. The deposit-style targets get
            // MEMBER_BACK_HOME_BALANCE, BankFirst gets MEMBER_BACK_HOME, and any other key falls
            // back to ONLY_BACK.
            it.toolBarType = when (webKey) {
                NavTarget.Deposit.name, NavTarget.PayFast.name,
                NavTarget.PayCompany.name, NavTarget.GouBauDeposit.name, NavTarget.CryptoDeposit.name,
                NavTarget.CGPay.name -> {
                    ToolBarType.MEMBER_BACK_HOME_BALANCE
                }
                NavTarget.BankFirst.name -> {
                    ToolBarType.MEMBER_BACK_HOME
                }
                else -> {
                    ToolBarType.ONLY_BACK
                }
            }
            return it
        }
    }
}
