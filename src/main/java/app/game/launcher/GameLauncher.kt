/*
 * Turns a game selection into a GameConfig that holds the URL, cookie parameters and metadata
 * needed to open that game. getCheckedGame is the entry point: it reads the session, checks
 * maintenance, transfers the wallet, reads the session again and then routes the game kind to one
 * builder. Builders that need a link get it from getGameUrl or from the lobby repository's game
 * link call. The live and lottery builders zip that link with a one-time session token from
 * getOneTimeSessionUrl. URL parts come from the app config, device and language helpers, and from
 * the open method that getOpenMethod reads from stored default data.
 */
package app.game.launcher

import android.content.Context
import android.net.Uri
import app.common.GameRequestParams
import app.common.formatTo
import app.common.toDate
import app.deposit.api.DepositRepository
import app.di.AppConfig
import app.lobby.LobbyRepository
import app.login.LoginRepository
import bbin.mobile.data.api.deposit.TranserWalletRequest
import bbin.mobile.data.api.home.banner.BannerRotate
import bbin.mobile.data.api.lobby.GameBusinessSidResponse
import bbin.mobile.data.api.lobby.GameLinkRequest
import bbin.mobile.data.api.lobby.OneTimeSessionRequest
import bbin.mobile.data.api.lobby.SpSportRequest
import bbin.mobile.data.model.GameConfig
import bbin.mobile.data.model.SessionInfo
import bbin.mobile.extension.exception.MaintainException
import bbin.mobile.extension.utils.AppCtrlUtils
import com.blankj.utilcode.util.EncodeUtils
import com.game6.`in`.r1.R
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.rxkotlin.Singles
import java.util.Date

/**
 * Keeps no state of its own beyond the injected context and repositories; session info is fetched
 * again on each call rather than cached.
 */
class GameLauncher(
    private val context: Context,
    private val userRepo: LoginRepository,
    private val lobbyInteractor: LobbyRepository,
    private val depositInteractor: DepositRepository
) {
    /**
     * Emits one config for kind "1", built from the web URL and hall cookies, without any network
     * request.
     */
    private fun getMainLobbyGame(info: SessionInfo, title: String): Observable<GameConfig> {
        return Observable.create<GameConfig> {
            it.onNext(
                GameConfig(
                    cookies = GameRequestParams.instance.getHallParams(info),
                    url = "${AppConfig.getWebUrl()}/m/main",
                    gameKind = "1",
                    titleName = title
                )
            )
        }
    }

    /**
     * Used for kinds "30", "38" and "5": the link comes from getGameUrl with openMethod "2", and
     * query parameters are then appended to it. Game types "38001" and "38002" get only the sid
     * and cookies scoped to the game kind. Every other type also gets the domain, platform, mua,
     * dtp and BB_APP parameters.
     */
    private fun getIndependentGameConfig(
        gameKind: String,
        gameType: String,
        info: SessionInfo,
        title: String
    ): Observable<GameConfig> {
        return getGameUrl(
            gameKind = gameKind,
            gameType = gameType,
            lang = AppCtrlUtils.appCtrlGetLanguageForBBGames(gameKind),
            subGame = null
        ).map {
            val params: HashMap<String, String>
            val url: String = if (gameType == "38001" || gameType == "38002") {
                params = GameRequestParams.instance.getGameKindParams(info, gameKind)
                "${it}&sid=${info.sid}"
            } else {
                params = GameRequestParams.instance.getGameKindParams(info)
                // The phone flag inside mua is true only when the device string is "anfone", and
                // the same device string is sent as dtp.
                val device = AppCtrlUtils.appCtrlGetDevice(context)
                "${it}${
                    "&domain=${AppConfig.getBaseUrl()}/&platform=AIO&mua=${
                        "${if ("@@@" == "@@@") "aio:${AppCtrlUtils.appCtrlGetBundleVersion()}" else "aios:${AppCtrlUtils.appCtrlGetBundleVersion()}"},phone:${
                            device == "anfone"
                        }"
                    }&dtp=${device}&BB_APP=a0001.2&sid=${info.sid}"
                }"
            }

            GameConfig(
                url = url,
                cookies = params,
                gameKind = gameKind,
                gameType = gameType,
                titleName = title
            )
        }.toObservable()
    }

    /**
     * Used for kind "12": the link and a one-time session are fetched in parallel, and both must
     * succeed. The URL is link + "&bbots=" + token + "&casino_url=" + the Base64 of the web URL.
     * Because getGameUrl returns the banner path link when subGame.second is set, the token is
     * appended to that link as well.
     */
    private fun getTypedGame(
        gameKind: String,
        info: SessionInfo,
        subGame: Pair<BannerRotate.SubGameId, String>?,
        title: String
    ): Observable<GameConfig> {
        return Singles.zip(
            getGameUrl(
                gameKind = gameKind,
                gameType = null,
                lang = AppCtrlUtils.appCtrlGetLanguageForBBLottery(),
                subGame = subGame
            ),
            getOneTimeSessionUrl(path = AppCtrlUtils.appCtrlGetLanguageForBBLottery())
        ).map { (link, oneTimeSession) ->
            GameConfig(
                url = "${link}${"&bbots="}${oneTimeSession}${"&casino_url="}${
                    EncodeUtils.base64Encode2String(
                        AppConfig.getWebUrl()
                            .toByteArray()
                    )
                }",
                cookies = GameRequestParams.instance.getBBAppParams(info),
                gameKind = gameKind,
                titleName = title
            )
        }.toObservable()
    }

    // empty extra opens the livequick type, otherwise live1440 with game type and tag
    private fun getLiveGame(
        gameKind: String,
        info: SessionInfo,
        gameType: String,
        extra: String,
        title: String
    ): Observable<GameConfig> {
        // The transform runs on the finished live link, so the type swap and the added parameters
        // come after openMode. Example: extra "abc" with gameType "3001" adds
        // "&gametype=3001&tag=abc" and sets ?type=live1440.
        return getBBLiveGame(
            gameKind = gameKind,
            gameType = gameType,
            extra = extra,
            info = info,
            title = title
        ) {
            if (extra.isEmpty())
                replaceTypeParam(it, "livequick")
            else
                replaceTypeParam("$it&gametype=$gameType&tag=$extra", "live1440")
        }
    }

    // subGame: first supplies gametype and gamecode, second the type param
    private fun getGameWithTypeUrl(
        gameKind: String,
        info: SessionInfo,
        title: String,
        subGame: Pair<BannerRotate.SubGameId, String>
    ): Observable<GameConfig> {
        // The sub-game's gameType and gameCode are stored on the config even when the m_livetop
        // branch leaves the URL unchanged.
        return getBBLiveGame(
            gameKind = gameKind,
            gameType = subGame.first.gameType,
            gameCode = subGame.first.gameCode,
            info = info,
            title = title
        ) {
            var result = it
            if (subGame.second == "m_livetop") {
                // m_livetop keeps the link as it is
            } else {
                // Empty values are skipped rather than appended as blank parameters. The type is
                // then replaced with the stripped second value, e.g. "x_abc" gives ?type=abc.
                if (subGame.first.gameType.isNotEmpty())
                    result += "&gametype=${subGame.first.gameType}"

                if (subGame.first.gameCode.isNotEmpty())
                    result += "&gamecode=${subGame.first.gameCode}"

                if (!subGame.second.isNullOrEmpty())
                    result = replaceTypeParam(result, stripUnderscores(subGame.second))
            }
            result
        }
    }

    private fun getNewBBGame(info: SessionInfo, title: String): Observable<GameConfig> {
        return lobbyInteractor.getNewBBInfo(info.userID, info.sid)
            .map { newBBResponse ->
                lobbyInteractor.getBatchUrl(newBBResponse.link.domainList).map { batchUrl ->
                    GameConfig(
                        cookies = mapOf<String, String>(),
                        url = "https://${batchUrl}${newBBResponse.link.url.default.url}",
                        gameKind = "31",
                        titleName = title
                    )
                }
            }.concatMap {
                it.toObservable()
            }
    }

    // e-sport
    private fun getESportGame(info: SessionInfo, title: String): Observable<GameConfig> {
        // The first entry of domainList is used as the host, so an empty list makes the index
        // throw and errors the stream.
        return lobbyInteractor.getESSport(info.userID, info.sid).map {
            GameConfig(
                cookies = GameRequestParams.instance.getLobbyParams(info),
                url = "https://${it.domainList[0]}${"${it.url.default.url}"}",
                gameKind = "31_1",
                titleName = title
            )
        }
    }

    // VR lottery
    private fun getVRLotteryGame(info: SessionInfo, title: String): Observable<GameConfig> {
        // The returned URL is used as is, with empty cookies.
        return lobbyInteractor.getVRLottery(info.userID, info.sid).map {
            GameConfig(
                cookies = mapOf<String, String>(),
                url = it.url,
                gameKind = "45",
                titleName = title
            )
        }
    }

    // SP sport
    private fun getSpSportGame(info: SessionInfo, title: String): Observable<GameConfig> {
        // The request carries the app language and base URL, and the returned string becomes the
        // game URL unchanged.
        return lobbyInteractor.getSpSportUrl(
            info.userID, info.sid,
            SpSportRequest(
                lang = AppCtrlUtils.appCtrlGetLanguage(),
                webSiteUrl = AppConfig.getBaseUrl()
            )
        ).map {
            GameConfig(
                cookies = mapOf<String, String>(),
                url = it,
                gameKind = "4",
                titleName = title
            )
        }
    }

    /**
     * Shared builder for the kind "3" live paths. It always requests the link with gameType null,
     * so gameType, gameCode and extra only reach the config fields or urlTransform. The same lang
     * is used as the link target and as the one-time session path.
     */
    private fun getBBLiveGame(
        gameKind: String,
        gameType: String,
        gameCode: String? = null,
        extra: String? = null,
        info: SessionInfo,
        title: String,
        urlTransform: ((String) -> String)? = null
    ): Observable<GameConfig> {
        val lang = AppCtrlUtils.appCtrlGetLanguageForBBLive()
        return Singles.zip(
            getGameUrl(gameKind = gameKind, gameType = null, lang = lang, subGame = null),
            getOneTimeSessionUrl(path = lang)
        ).map { (link, oneTimeSession) ->
            val device = AppCtrlUtils.appCtrlGetDevice(context)
            val app =
                "${if ("@@@" == "@@@") "aio:${AppCtrlUtils.appCtrlGetBundleVersion()}" else "aios:${AppCtrlUtils.appCtrlGetBundleVersion()}"},phone:${
                    device == "anfone"
                }"
            val domain = AppConfig.getBaseUrl().replace("mobapi.", "")
            // Webview = web page, SDK = native
            val openMode: String
            // Open method "3" selects SDK. Any other value selects Webview, including null when no
            // default entry matches the kind.
            openMode = if (getOpenMethod(gameKind) == "3")
                "&openMode=SDK"
            else
                "&openMode=Webview"

            // The one-time session string is appended right after the link with no separator of
            // its own, followed by the domain, platform, mua, dtp and openMode parameters.
            val newlink = "${link}${oneTimeSession}" +
                    "${"&domain=${domain}/&platform=AIO&mua=${app}&dtp=${device}"}${openMode}"

            GameConfig(
                url = if (urlTransform != null) urlTransform.invoke(newlink) else newlink,
                cookies = GameRequestParams.instance.getLiveParams(domain, info),
                gameKind = gameKind,
                gameType = gameType,
                gameCode = gameCode,
                extra = extra,
                titleName = title
            )
        }
            .toObservable()
    }

    /**
     * gameKind selects the builder, while gameType and externalID pass through to the config.
     * extra and subGame choose among the live variants for kind "3" and alter links for kinds "12"
     * and "66". Example: "fishing" with gameType "123456" gives code "123"; a gameType shorter
     * than three characters makes substring throw before any request is made.
     */
    fun getCheckedGame(
        gameKind: String, gameType: String, externalID: String,
        extra: String? = null, titleName: String,
        subGame: Pair<BannerRotate.SubGameId, String>? = null
    ): Observable<GameConfig> {
        // fishing games take the kind from the game type without its last three characters
        val code =
            if (gameKind == "fishing") gameType.substring(0, gameType.length - 3) else gameKind

        // check maintenance, refresh the session, transfer the wallet, then build the game config
        return userRepo.getSessionInfo()
            .flatMapObservable {
                // The maintenance lookup needs a number: "106_1" and "31_1" map to 106 and 31, and
                // any other code is parsed as is. A non-numeric code therefore throws
                // NumberFormatException and errors the stream.
                lobbyInteractor.getMaintainInfo(
                    it.userID,
                    it.sid, when (code) {
                        "106_1" -> "106".toInt()
                        "31_1" -> "31".toInt()
                        else -> code.toInt()
                    }
                )
            }.map {
                // Whitelisted users pass even during maintenance. The throw inside map becomes an
                // onError carrying MaintainException, so the wallet transfer and game building
                // never run.
                if (!it.inWhitelist && it.isMaintaining) {
                    val msg = it.msg
                    val fmtBJTime = "yyyy-MM-dd HH:mm:ss"
                    val fmtEST = "yyyy-MM-dd HH:mm:ss"
                    val beijing = "yyyy-MM-dd'T'HH:mm:ss"
                    val est = "yyyy-MM-dd'T'HH:mm:ss"
                    // Each time is parsed with the pattern containing 'T' and formatted with the
                    // space-separated one. The EST values subtract the shift from the parsed epoch
                    // millis before formatting.
                    val beginBJTime = it.beginAt.toDate(beijing, "").formatTo(fmtBJTime, "")
                    val endBJTime = it.endAt.toDate(beijing, "").formatTo(fmtBJTime, "")
                    // EST is shown twelve hours behind the Beijing time
                    val beginESTTime =
                        Date(it.beginAt.toDate(est, "").time - 43200000).formatTo(fmtEST, "")
                    val endESTTime =
                        Date(it.endAt.toDate(est, "").time - 43200000).formatTo(fmtEST, "")
                    val beijingTimeStr = "${context.getString(R.string.maintain_time_beijing)
                    }${beginBJTime} ~ ${endBJTime}"
                    val estTimeStr = "${context.getString(R.string.maintain_time_est)
                    }${beginESTTime} ~ ${endESTTime}"
                    // For non-fishing kinds, code equals gameKind, so the product is the base kind
                    // for the two suffixed codes and the derived numeric kind for fishing.
                    val productName = when (code) {
                        "106_1" -> "106"
                        "31_1" -> "31"
                        else -> if (gameKind == "fishing") code else gameKind
                    }
                    throw MaintainException.create(
                        gameCode = productName,
                        bydefault = msg,
                        bjtime = beijingTimeStr,
                        esttime = estTimeStr
                    )
                }
                // The maintenance result is passed on but not used; the next step fetches session
                // info again instead.
                return@map it
            }.concatMap { userRepo.getSessionInfo().toObservable() }
            .concatMap {
                // Transfer category: every listed code shares category 1, "106_1" uses 106, and
                // other codes are parsed as numbers. Example: "66" gives 1 and "134" gives 134.
                depositInteractor.transferWallet(
                    userID = it.userID, sid = it.sid, request = TranserWalletRequest(
                        category = when (code) {
                            "3", "5", "12", "31", "38", "43", "66", "31_1" -> 1
                            "106_1" -> "106".toInt()
                            else -> code.toInt()
                        }
                    )
                )
            }
            .concatMap { userRepo.getSessionInfo().toObservable() }
            .concatMap {
                // Kinds with dedicated endpoints get their own builder. "3" picks getLiveGame when
                // extra is given, getGameWithTypeUrl when subGame is given, and the plain live
                // link otherwise. All other codes, fishing included, go to getGameLink.
                when (code) {
                    "4" -> getSpSportGame(it, titleName)
                    "45" -> getVRLotteryGame(it, titleName)
                    "31" -> getNewBBGame(it, titleName)
                    "31_1" -> getESportGame(it, titleName)
                    "12" -> getTypedGame(code, it, subGame, titleName)
                    "30", "38", "5" -> getIndependentGameConfig(code, gameType, it, titleName)
                    "1" -> getMainLobbyGame(it, titleName)
                    "3" ->
                        if (extra != null)
                            getLiveGame(code, it, gameType, extra, titleName)
                        else if (subGame != null)
                            getGameWithTypeUrl(
                                code,
                                it,
                                titleName,
                                subGame
                            )
                        else
                            getBBLiveGame(
                                gameKind = code,
                                gameType = gameType,
                                info = it,
                                title = titleName
                            )
                    else -> getGameLink(code, gameType, externalID, it, titleName, subGame)
                }
            }
    }

    /**
     * Generic builder through the lobby game link call. An empty gameCode defaults to "106001" for
     * "106_1" and to kind + "001" otherwise, e.g. "66" gives "66001". The config still stores the
     * original gameCode, which stays empty in that case.
     */
    private fun getGameLink(
        gameKind: String, gameCode: String, externalId: String, info: SessionInfo,
        title: String, subGame: Pair<BannerRotate.SubGameId, String>?
    ): Observable<GameConfig> {
        val gameType =
            gameCode.ifEmpty { if (gameKind == "106_1") "106001" else "${gameKind}001" }
        // Only kind "134" uses the trend-lottery language.
        val lang = if (gameKind == "134") AppCtrlUtils.appCtrlGetLanguageForBBTrendLottery()
        else
            AppCtrlUtils.appCtrlGetLanguage()

        return lobbyInteractor.getGameLink(
            info.userID, info.sid,
            GameLinkRequest(
                home = AppConfig.getWebUrl(),
                target = lang,
                category = gameKind,
                gameType = gameType,
            )
        ).map {
            // A banner path starting with "/" replaces the API link entirely with web URL + path.
            var link = if (subGame?.second?.startsWith("/") == true) {
                // relative path, prepend the web host
                "${AppConfig.getWebUrl()}${subGame.second}"
            } else it

            // The swap below works on the API link it. A null subGame fails the gameType test, so
            // the link stays as returned.
            if (gameKind == "66") {
                val charArr = subGame?.second?.toCharArray()
                // no slash in the banner link and a sub game type given
                if (null == charArr?.firstOrNull { it.toString() == "/" }
                    && subGame?.first?.gameType.isNullOrEmpty().not()) {
                    link = it.replace("66001", "${subGame?.first?.gameType}")
                }
            }

            // In the next step, open method "2" appends the sid. Otherwise kind "76" appends
            // web_query with pageOption=1 encoded as pageOption%3D1, while a kind "76" whose open
            // method is "2" gets only the sid.
            link
        }.map { link ->
            val newlink = if (getOpenMethod(gameKind) == "2") {
                "$link&sid=${info.sid}"
            } else if (gameKind == "76")
                "$link&web_query=${Uri.encode("pageOption=1")}"
            else link

            // needH9Port is false only for kinds 73, 75, 76, 91 and 92.
            val h9fixed = when (gameKind) {
                "73", "75", "76", "91", "92" -> false
                else -> true
            }

            // Kind "134" gets trend-lottery cookies, and every other kind gets the language
            // cookies.
            val params =
                when (gameKind) {
                    "134" -> GameRequestParams.instance.getTrendLotteryParams(info)
                    else ->
                        GameRequestParams.instance.getLangParams(info)
                }

            GameConfig(
                url = newlink,
                cookies = params,
                gameKind = gameKind,
                gameType = gameCode,
                externalID = externalId,
                needH9Port = h9fixed,
                titleName = title
            )
        }.toObservable()
    }

    /**
     * path is sent as the request's url field, and callers pass a language value there. The
     * session is fetched first, so the current sid goes into both the call and the request body.
     */
    private fun getOneTimeSessionUrl(path: String): Single<String> {
        return userRepo.getSessionInfo().flatMap {
            lobbyInteractor.getOneTimeSession(
                it.userID,
                it.sid,
                OneTimeSessionRequest(
                    sid = it.sid,
                    url = path
                )
            )
        }
    }

    fun getGameUrl(
        gameKind: String,
        gameType: String?,
        lang: String,
        subGame: Pair<BannerRotate.SubGameId, String>?
    ): Single<String> {
        return when (gameKind) {
            "5", "30", "38" ->
                userRepo.getSessionInfo().flatMap {
                    lobbyInteractor.getGameLink(
                        it.userID, it.sid,
                        GameLinkRequest(
                            home = AppConfig.getWebUrl(),
                            target = lang,
                            category = gameKind,
                            gameType = gameType,
                            openMethod = "2",
                        )
                    )
                }

            // independent domain, a banner link is appended to it directly
            "12" ->
                Singles.zip(
                    userRepo.getSessionInfo(),
                    lobbyInteractor.getIndependent(gameKind)
                ).flatMap {
                    val info = it.first
                    val independent = it.second

                    if (subGame?.second == null)
                        lobbyInteractor.getGameLink(
                            info.userID, info.sid,
                            GameLinkRequest(
                                home = "https://${independent.domain}", // independent host name
                                target = lang,
                                category = gameKind,
                            )
                        )
                    else
                        Single.just("https://${independent.domain}${subGame.second}")
                }

            // independent domain
            "3" ->
                Singles.zip(
                    userRepo.getSessionInfo(),
                    lobbyInteractor.getIndependent(gameKind)
                ).flatMap {
                    val info = it.first
                    val independent = it.second

                    // Unlike "12", kind "3" ignores subGame and gameType here; the live builders
                    // add those to the URL afterwards.
                    lobbyInteractor.getGameLink(
                        info.userID, info.sid,
                        GameLinkRequest(
                            home = "https://${independent.domain}", // independent host name
                            target = lang,
                            category = gameKind,
                        )
                    )
                }

            else ->
                Single.just("")
        }
    }

    /**
     * Reads the stored default data synchronously and returns the open_method of the first entry
     * with a matching kind. It returns null when no entry matches, and null elements are skipped
     * by the safe call.
     */
    fun getOpenMethod(gameKind: String): String? {
        val entities = userRepo.getDefaultDataDirectly()
        val entity = entities.firstOrNull { it?.gameKind == gameKind }
        return entity?.let { it.open_method }
    }

    /**
     * Drops everything before the first underscore and then removes all underscores. Examples:
     * "m_livetop" gives "livetop", "a_b_c" gives "bc", and a string without "_" comes back
     * unchanged.
     */
    private fun stripUnderscores(string: String): String {
        return string.replaceBefore("_", "").replace("_", "")
    }

    /**
     * Replaces a type value only when it directly follows "?" and is followed by "&". Example:
     * "h?type=old&x=1" with "livequick" gives "h?type=livequick&x=1". A URL ending in "?type=old",
     * or one using "&type=", is left as is.
     */
    private fun replaceTypeParam(url: String, type: String): String {
        val regex = "\\Q${"?type="}\\E[^&=]*+\\Q${"&"}\\E"
        return url.replace(Regex(regex), "?type=$type&")
    }

    /**
     * Looks up a business sid for an existing config using the current session. gameKind must be
     * set, because the !! throws on null.
     */
    fun getBusinessSid(gameConfig: GameConfig): Single<GameBusinessSidResponse> {
        return userRepo.getSessionInfo().flatMap {
            lobbyInteractor.getGameBusinessSid(
                it.userID, it.sid,
                gameConfig.gameKind!!,
                gameConfig.gameType
            )
        }
    }
}
