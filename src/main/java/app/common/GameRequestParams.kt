/*
 * Builds ordered string parameter maps for login, lottery, hall, trend, lobby, game, live and
 * quick-login pages from a SessionInfo, the language from AppCtrlUtils and settings in AppConfig.
 * Each getter stores its map in sessionParams, fills it in a fixed key order and returns it, and
 * LinkedHashMap keeps that insertion order. No getter depends on another having run first. Several
 * getters repeat the same language value under m_lang, lang and langx.
 */
package app.common

import app.di.AppConfig
import bbin.mobile.data.model.SessionInfo
import bbin.mobile.extension.utils.AppCtrlUtils

object GameRequestParams {
    /** The object itself, for callers that reach it as GameRequestParams.instance. */
    val instance: GameRequestParams get() = this

    /**
     * Every getter starts a new map here and returns it. Keys set by an earlier call (e.g. LOGINCHK,
     * return_url) do not carry over, and a map already returned is not changed by later calls.
     */
    private var sessionParams: LinkedHashMap<String, String> = linkedMapOf()

    /** 登入 */
    fun getLoginParams(sessionInfo: SessionInfo): LinkedHashMap<String, String> {
        sessionParams = linkedMapOf()
        // An empty hallID falls back to AppConfig.selectedIndex, e.g. "" with index 2 gives
        // HTTP_AIO "2".
        val hallId = sessionInfo.hallID.ifEmpty {
            AppConfig.selectedIndex.toString()
        }
        // An empty sid is sent as the literal guest.
        val sid = sessionInfo.sid.ifEmpty { "guest" }
        val language = AppCtrlUtils.appCtrlGetLanguage()

        sessionParams["SESSION_ID"] = sid
        sessionParams["m_lang"] = language
        sessionParams["lang"] = language
        sessionParams["langx"] = language
        sessionParams["HTTP_AIO"] = hallId
        sessionParams["HTTP_BB_APP"] = "a0010.1"
        sessionParams["LOGINCHK"] = "Y"
        // Only this getter adds return_url, taken from AppConfig.payUrl.
        sessionParams["return_url"] = AppConfig.payUrl

        return sessionParams
    }

    /** 打開彩票外接頁 */
    fun getBBAppParams(sessionInfo: SessionInfo): LinkedHashMap<String, String> {
        sessionParams = linkedMapOf()
        sessionParams["SESSION_ID"] = sessionInfo.sid
        // charset uses the lottery-specific language getter, not appCtrlGetLanguage.
        sessionParams["charset"] = AppCtrlUtils.appCtrlGetLanguageForBBLottery()
        sessionParams["IS_BB_APP"] = "true"
        sessionParams["HTTP_BB_APP"] = "a0010.1"
        // game_portal is "4" when AppConfig.hasCustomSeparator() is true, else "3"; game_platform
        // is always "3".
        sessionParams["game_portal"] = if (AppConfig.hasCustomSeparator()) "4" else "3"
        sessionParams["game_platform"] = "3"

        return sessionParams
    }

    /** 進入子廳 */
    fun getHallParams(sessionInfo: SessionInfo): LinkedHashMap<String, String> {
        sessionParams = linkedMapOf()
        val language = AppCtrlUtils.appCtrlGetLanguage()
        // Unlike the login getters, sid and hallID are passed through as they are, with no guest
        // or selectedIndex fallback.
        sessionParams["SESSION_ID"] = sessionInfo.sid
        sessionParams["m_lang"] = language
        sessionParams["lang"] = language
        sessionParams["HTTP_AIO"] = sessionInfo.hallID
        sessionParams["game_portal"] = if (AppConfig.hasCustomSeparator()) "4" else "3"
        sessionParams["game_platform"] = "3"
        sessionParams["HTTP_BB_APP"] = "a0010.1"

        return sessionParams
    }

    /** 走勢圖 */
    fun getTrendLotteryParams(sessionInfo: SessionInfo): LinkedHashMap<String, String> {
        sessionParams = linkedMapOf()
        // Trend pages take their language from a separate getter; the four keys match
        // getLangParams.
        val language = AppCtrlUtils.appCtrlGetLanguageForBBTrendLottery()
        sessionParams["SESSION_ID"] = sessionInfo.sid
        sessionParams["m_lang"] = language
        sessionParams["lang"] = language
        sessionParams["langx"] = language

        return sessionParams
    }

    fun getLangParams(sessionInfo: SessionInfo): LinkedHashMap<String, String> {
        sessionParams = linkedMapOf()
        // Same keys as getTrendLotteryParams, but with the general app language.
        val language = AppCtrlUtils.appCtrlGetLanguage()
        sessionParams["SESSION_ID"] = sessionInfo.sid
        sessionParams["m_lang"] = language
        sessionParams["lang"] = language
        sessionParams["langx"] = language

        return sessionParams
    }

    /** 遊戲大廳 */
    fun getLobbyParams(sessionInfo: SessionInfo): LinkedHashMap<String, String> {
        sessionParams = linkedMapOf()
        // The lobby gets only lang, without m_lang or langx.
        sessionParams["SESSION_ID"] = sessionInfo.sid
        sessionParams["lang"] = AppCtrlUtils.appCtrlGetLanguage()
        sessionParams["HTTP_AIO"] = sessionInfo.hallID

        return sessionParams
    }

    fun getGameKindParams(sessionInfo: SessionInfo, gameKind: String = ""): LinkedHashMap<String, String> {
        sessionParams = linkedMapOf()
        // gameKind, empty by default, is handed to the language getter and is not itself stored in
        // the map.
        val language = AppCtrlUtils.appCtrlGetLanguageForBBGames(gameKind)
        sessionParams["SESSION_ID"] = sessionInfo.sid
        sessionParams["m_lang"] = language
        sessionParams["lang"] = language
        sessionParams["langx"] = language

        return sessionParams
    }

    /** 視訊 */
    fun getLiveParams(domain: String, sessionInfo: SessionInfo): LinkedHashMap<String, String> {
        sessionParams = linkedMapOf()
        val language = AppCtrlUtils.appCtrlGetLanguageForBBLive()
        sessionParams["SESSION_ID"] = sessionInfo.sid
        sessionParams["m_lang"] = language
        sessionParams["lang"] = language
        // The slash is appended unconditionally: "live" becomes "live/", and a domain already
        // ending in a slash gets a second one.
        sessionParams["domain"] = "$domain/" //記得加上結尾的斜線

        return sessionParams
    }

    /** 快速登入 */
    fun getLoginCheckParams(sessionInfo: SessionInfo): LinkedHashMap<String, String> {
        // Same as getLoginParams, including the guest and selectedIndex fallbacks, but without
        // langx and return_url.
        sessionParams = linkedMapOf()
        val hallId = sessionInfo.hallID.ifEmpty {
            AppConfig.selectedIndex.toString()
        }
        val sid = sessionInfo.sid.ifEmpty { "guest" }
        val language = AppCtrlUtils.appCtrlGetLanguage()

        sessionParams["SESSION_ID"] = sid
        sessionParams["m_lang"] = language
        sessionParams["lang"] = language
        sessionParams["HTTP_AIO"] = hallId
        sessionParams["HTTP_BB_APP"] = "a0010.1"
        sessionParams["LOGINCHK"] = "Y"

        return sessionParams
    }
}
