/*
 * Tracks each game's data status in a map shared by all instances and keyed by game type plus
 * utype. It fetches per-game settings from a server config endpoint and drives GameUpdater for
 * version checks and installs. checkGameVersion blocks on the config fetch, records a GameInfo,
 * then either asks the updater to compare versions or reports CHECK_FINISH for OpenH5 games. The
 * updater's callbacks turn version results into statuses, and enterGame acts on the stored status
 * by installing, launching or re-checking. Events reach the single registered GameListener on the
 * main thread, and init must run before any relay works.
 */
package game.config

import android.content.Context
import app.gamecore.GameType
import app.gamecore.GameUtils
import app.update.GameUpdater
import app.update.UpdateListener
import com.rd3.wvgamesdk.exception.RD3GameSDKException
import game.config.util.ErrorTextFormatter
import org.json.JSONObject
import java.io.BufferedInputStream
import java.net.URL
import java.util.concurrent.Callable
import java.util.concurrent.Executors

/**
 * Implements GameListener itself so it can sit between GameUpdater and the app's listener, adding
 * status side effects before re-posting events.
 */
class GameManager constructor(private val context: Context):GameListener {


    companion object {
        /**
         * One listener is shared across instances; while it is null, events are dropped because
         * each relay uses a safe call.
         */
        private var listener: GameListener? = null

        //record game download information we need
        private val games = mutableMapOf<String, GameInfo>()
        var instance: GameManager? = null

        /**
         * Repeated calls keep the first instance, and only the application context is passed on,
         * so an Activity given here is not held.
         */
        @Synchronized
        internal fun init(context: Context) {
            if (instance == null) {
                instance = GameManager(context.applicationContext)
            }
        }

        @Synchronized
        fun requireInstance(): GameManager {
            return instance ?: throw RD3GameSDKException("Your need call init() before getInstance().")
        }
    }

    /**
     * Constructing the manager initializes GameUpdater and points its callbacks at this manager.
     */
    init {
        GameUpdater.init(context)
        GameUpdater.instance().setListener(createCallback())
    }

    fun clearListener() {
        listener = null
    }

    /**
     * Maps version results onto statuses: NEW becomes LocalReady, NONE becomes UnInstall, OLD
     * becomes NeedUpdate, and JSON_ERROR or FILE_MISSING becomes UnCheck, so the next enterGame
     * checks again.
     */
    fun createCallback(): UpdateListener {
        return object : UpdateListener {
            override fun onUpdateStatus(gameType: String, state: GameVersionState, utype: String) {
                when (state) {
                    GameVersionState.NEW -> {
                        setGameStatus(gameType, utype, GameDataStatus.LocalReady)
                    }

                    GameVersionState.NONE -> {
                        //First entry
                        setGameStatus(gameType, utype, GameDataStatus.UnInstall)
                    }

                    GameVersionState.OLD -> {
                        //need update
                        setGameStatus(gameType, utype, GameDataStatus.NeedUpdate)
                    }

                    GameVersionState.JSON_ERROR, GameVersionState.FILE_MISSING -> {
                        setGameStatus(gameType, utype, GameDataStatus.UnCheck)
                    }
                }
            }
            override fun onDownloadProgress(gameType: String, total: Long, current: Long, utype: String) {
                // Routed through the singleton rather than this object, so events go to the
                // instance that init created.
                requireInstance().onProgress(gameType, total, current, utype)
            }

            override fun onProgressState(gameType: String, state: GameInstallState, utype: String) {
                requireInstance().onActionState(gameType, state, utype)
            }
        }
    }

    /**
     * Returns without emitting any event while the updater is already checking or installing this
     * game.
     */
    fun checkGameVersion(actionGameConfig: ActionGameConfig) {
        if (GameUpdater.instance().isChecking(actionGameConfig.gameType, actionGameConfig.utype) ||
                                                GameUpdater.instance().isInstalling(actionGameConfig.gameType, actionGameConfig.utype)) {
            log("d", "Action Check", "${actionGameConfig.gameType} is busy!!")
            return
        }

        // If the config fetch fails, addGameConfig has already set OpenH5 and emitted
        // CALL_API_FAIL before throwing, and the catch below adds CHECK_FAIL, so the listener sees
        // CHECKING, CALL_API_FAIL, CHECK_FAIL.
        try {
            onActionState(actionGameConfig.gameType, GameInstallState.CHECKING, actionGameConfig.utype)


            addGameConfig(actionGameConfig.gameType, actionGameConfig.domain, actionGameConfig.utype, actionGameConfig.hallId)
            // addGameConfig sets UnCheck when the server's Sdk flag is "1" and OpenH5 otherwise,
            // so only SDK games reach the updater, whose outcome arrives later through
            // createCallback.
            if (getGameState(actionGameConfig.gameType, actionGameConfig.utype)
                != GameDataStatus.OpenH5
            ) {
                val config = createGameConfig(actionGameConfig.gameType, actionGameConfig.utype)
                GameUpdater.instance().updateVersion(config)
            } else {
                onActionState(actionGameConfig.gameType, GameInstallState.CHECK_FINISH, actionGameConfig.utype)
            }
        } catch (e: Exception) {
            onActionState(actionGameConfig.gameType, GameInstallState.CHECK_FAIL, actionGameConfig.utype)
            log("e", "checkGameVersion", ErrorTextFormatter.format(e))
        }
    }

    /**
     * Blocks on the same config fetch with an empty hallid. For example, err "0" with no Link
     * gives true, err "0" with Link "" gives false, and any other err or a failed fetch gives
     * false.
     */
    fun isGameAvailable(gameType: String, domain: String, utype: String = ""): Boolean {
        val gameInfo = fetchGameConfig(gameType, domain, utype, "") ?: return false

        val err = gameInfo.optString("err")

        return when (err) {
            "0" -> !gameInfo.has("Link") || gameInfo.optString("Link") != ""
            else -> false
        }
    }

    /**
     * The request runs on a throwaway worker thread, but get() makes the caller wait for it, and
     * the executor is shut down whether or not the request succeeds.
     */
    private fun fetchGameConfig(gameType: String, domain: String, utype: String, hallId: String): JSONObject? {
        val url = "$domain/ipl/app/flash/pig/game/casinoH5/GameAPI/FxGameCfg_sdk.php?gtype=$gameType&utype=$utype&hallid=$hallId"

        val executor = Executors.newSingleThreadExecutor()
        return try { executor.submit(Callable {
            // Network and JSON errors are caught inside the task, so get() returns null instead of
            // throwing ExecutionException.
            try {
                val gameInfo = URL(url).openConnection()
                gameInfo.connect()
                val inputStream = BufferedInputStream(gameInfo.getInputStream())
                // The whole body is read, the stream closed, and the bytes decoded at once.
                val result = inputStream.use { String(it.readBytes()) }
                log("d", "callFxGameCfg", JSONObject(result).toString())

                JSONObject(result)
            } catch (e: Exception) {
                log("e", "callFxGameCfg", ErrorTextFormatter.format(e))
                null
            }
        }).get() } finally { executor.shutdown() }
    }


    /**
     * Throws NullPointerException when addGameConfig has stored no entry for this key; the callers
     * in checkGameVersion and the install branch catch it.
     */
    fun createGameConfig(gameType: String, gameUType: String): VersionControlGameConfig {
        val key = buildKey(gameType, gameUType)
        //create VersionControlGameConfig for upgrade
        return VersionControlGameConfig(games[key]!!.gameName, gameType, gameUType, games[key]!!.dataDomain)
    }

    /**
     * For example, type "abc" with utype "2" gives "abc_2", and an empty utype gives "abc_".
     */
    fun buildKey(gameType: String, gameUType: String): String {
        return "${gameType}_${gameUType}"
    }

    /**
     * On a null response, a non-"0" err, or a failure while building the entry, the game is marked
     * failed before the throw, so the status is OpenH5 and CALL_API_FAIL has been sent by the time
     * the caller sees the exception.
     */
    private fun addGameConfig(gameType: String, domain: String, utype: String, hallId: String) {
        val gameInfo = fetchGameConfig(gameType, domain, utype, hallId)

        if (gameInfo == null) {
            markGameFailed(gameType, utype)
            throw RD3GameSDKException("gameInfo is null")
        }

        val err = gameInfo.optString("err")

        if (err != "0") {
            markGameFailed(gameType, utype)
            throw RD3GameSDKException("addGameCfg err == $err")
        }

        try {
            val gameName = gameInfo.optString("Name")
            val gameStatus =
                if (gameInfo.optString("Sdk") == "1") GameDataStatus.UnCheck else GameDataStatus.OpenH5

            // The data domain is plain concatenation with no separator added: domain "d", Path
            // "/p/" and Name "g" give "d/p/g".
            val info = GameInfo(
                    gameType,
                    gameName,
                    gameInfo.optString("Link"),
                    domain + gameInfo.optString("Path") + gameName
            )
            val key = buildKey(gameType, utype)
            // Replacing the entry also replaces its status, so the setGameStatus below compares
            // against the new object's status rather than the previous one.
            games[key] = info

            setGameStatus(gameType, utype, gameStatus)
        } catch (e: Exception) {
            markGameFailed(gameType, utype)
            throw RD3GameSDKException("addGameCfg error . ${ErrorTextFormatter.format(e)}")
        }
    }

    /**
     * A placeholder entry with empty strings is stored first because setGameStatus ignores keys
     * absent from the map; without it, OpenH5 would not be recorded.
     */
    private fun markGameFailed(gameType: String, utype: String) {
        val key = buildKey(gameType, utype)
        games[key] = GameInfo(gameType, "", "", "")
        setGameStatus(gameType, utype, GameDataStatus.OpenH5)
        onActionState(gameType,GameInstallState.CALL_API_FAIL,utype)
    }


    /**
     * Unknown keys are ignored, and an event fires only on an actual change, so setting the same
     * status twice notifies once.
     */
    fun setGameStatus(gameType: String, utype: String, status: GameDataStatus) {
        val key = buildKey(gameType, utype)
        if (!games.containsKey(key)) {
            return
        }
        if (games[key]!!.gameDataStatus != status) {
            games[key]!!.gameDataStatus = status
            requireInstance().onGameState(gameType, games[key]!!.gameDataStatus!!, utype)
        }
    }

    /**
     * Null means either no entry yet or an entry whose status was never set; enterGame handles
     * both by starting a version check.
     */
    fun getGameState(gameType: String, utype: String): GameDataStatus? {
        val key = buildKey(gameType, utype)
        return if (games.containsKey(key)) {
            games[key]?.gameDataStatus
        } else null
    }

    fun setListener(listener: GameListener) {
        GameManager.listener = listener
    }

    override fun onGameState(gameType: String, state: GameDataStatus, utype: String) {
        // The listener is read when the posted block runs, so clearing it before then drops the
        // event.
        MainThreadRunner.runOnMainThread {
            listener?.onGameState(gameType, state, utype)
        }
    }

    override fun onProgress(gameType: String, total: Long, current: Long, utype: String) {
        MainThreadRunner.runOnMainThread {
            listener?.onProgress(gameType, total, current, utype)
        }
    }

    /**
     * Status side effects apply on the calling thread before the event is posted: CHECK_FAIL falls
     * back to OpenH5, while INSTALL_FAIL and ENTER_FAIL reset to UnCheck so the next enterGame
     * re-checks.
     */
    override fun onActionState(gameType: String, state: GameInstallState, utype: String) {
        if (state == GameInstallState.CHECK_FAIL){
           setGameStatus(gameType, utype, GameDataStatus.OpenH5)
        }else if(state == GameInstallState.INSTALL_FAIL || state == GameInstallState.ENTER_FAIL){
            setGameStatus(gameType, utype, GameDataStatus.UnCheck)
        }

        MainThreadRunner.runOnMainThread {
            listener?.onActionState(gameType, state, utype)
        }
    }



    /**
     * Returns a launch URL only when a LocalReady game's files are complete and an index page is
     * found, returns the text "Please Go H5" for OpenH5, and returns null otherwise.
     */
    fun enterGame(actionGameConfig: ActionGameConfig): String? {
        var launchUrl: String? = null
        when (getGameState(actionGameConfig.gameType, actionGameConfig.utype)) {
            GameDataStatus.OpenH5 -> {
                launchUrl = "Please Go H5"
            }

            // Starts an install whose progress and result come back through the updater callbacks,
            // not through the return value.
            GameDataStatus.UnInstall, GameDataStatus.NeedUpdate -> {
                try {
                    GameUpdater.instance()
                        .install(createGameConfig(actionGameConfig.gameType, actionGameConfig.utype))
                } catch (e: Exception) {
                    onActionState(actionGameConfig.gameType, GameInstallState.INSTALL_FAIL, actionGameConfig.utype)
                    log("e", "installGame", ErrorTextFormatter.format(e))
                }
            }

            GameDataStatus.LocalReady -> {
                val config = createGameConfig(actionGameConfig.gameType, actionGameConfig.utype)
                try {
                    // Missing files or a missing index page are reported as ENTER_FAIL, which
                    // resets the status to UnCheck.
                    if (!GameUpdater.instance().isFilesComplete(config)) {
                        throw RD3GameSDKException("File Missing")
                    }
                    val htmlPath = GameUpdater.instance().findIndexHtml(config)
                    if (htmlPath == null) {
                        throw Exception("${config.gameType} html null")
                    }
                    val url = buildLaunchUrl(htmlPath, actionGameConfig)
                    // After a successful launch the status drops back to UnCheck, so the next
                    // entry triggers a fresh version check.
                    setGameStatus(actionGameConfig.gameType, actionGameConfig.utype, GameDataStatus.UnCheck)
                    launchUrl = url
                } catch (e: Exception) {
                    log("e", "enterGame", ErrorTextFormatter.format(e))
                    onActionState(actionGameConfig.gameType, GameInstallState.ENTER_FAIL, actionGameConfig.utype)
                }
            }

            else -> {
                // Reached for UnCheck or when no entry exists, and blocks on the network config
                // fetch.
                checkGameVersion(actionGameConfig)
            }
        }
        return launchUrl
    }

    /**
     * Parameters keep insertion order because mutableMapOf builds a LinkedHashMap. For example,
     * htmlPath "p/index.html", domain "d", sid "s" and lang "en" give
     * "p/index.html?domain=d&sid=s&lang=en".
     */
    private fun buildLaunchUrl(htmlPath: String, actionGameConfig: ActionGameConfig): String {
        val args = mutableMapOf<String,String>().apply {
            put("domain",actionGameConfig.domain)
            put("sid",actionGameConfig.sessionId)
            put("lang",actionGameConfig.lang)
            // utype and tag are appended only for videoH5 games whose utype is "2".
            if (GameUtils.toGameType(actionGameConfig.gameType) == GameType.videoH5
                                                && actionGameConfig.utype == "2") {
                put("utype",actionGameConfig.utype)
                put("tag",actionGameConfig.tag)
            }
        }
        return "$htmlPath?${args.map { "${it.key}=${it.value}" }.joinToString("&")}"
    }

    private fun log(type: String, method: String, msg: String) {
    }
}
