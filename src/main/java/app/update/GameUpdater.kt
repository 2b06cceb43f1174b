/*
 * Downloads a game's file_list.json and reads the version, zip name and size from its "app"
 * object. It then downloads that zip, unzips it into a folder named after the version and removes
 * other version folders. The companion holds one shared instance, the cache directory, the
 * listener, two thread pools and two lists of busy keys, so init must run before instance or any
 * path helper. updateVersion fetches the list first, because install and many helpers read the
 * local copy. A gameType_gameUtype key is refused while it sits in either busy list, and each
 * stage is reported to the listener from pool threads.
 */
package app.update

import android.content.Context
import android.content.ContextWrapper
import app.gamecore.FileDownloader
import app.gamecore.GameUtils
import app.gamecore.Unzipper
import com.rd3.wvgamesdk.exception.RD3GameSDKException
import game.config.VersionControlGameConfig
import game.config.GameInstallState
import game.config.GameVersionState
import game.config.util.ErrorTextFormatter
import org.json.JSONException
import java.io.File
import java.io.FileOutputStream
import java.net.MalformedURLException
import java.net.URL
import java.util.Collections
import java.util.concurrent.Executor
import java.util.concurrent.Executors

/**
 *
 *   遊戲的下載、解壓縮
1.下載 file_list.json
2.從 file_list.json 中，抓到正確的版本、檔名
3.下載壓縮過的 .zip
4.解壓縮  .zip
5.清理掉舊的遊戲檔案
 */
class GameUpdater {

    /**
     * Static state shared by every caller of instance(); cacheDir stays null until init runs.
     */
    companion object {
        private var instance: GameUpdater? = null
        private var cacheDir: File? = null
        private var listener: UpdateListener? = null

        /**
         * 網路下載（版本檢查）用的執行緒池
         */
        private val updateExecutor: Executor = Executors.newCachedThreadPool()

        /**
         * 安裝用的執行緒池
         */
        private val installExecutor: Executor = Executors.newCachedThreadPool()

        /**
         * 使用關鍵字 = gameType_gameUtype 來命名待辦的事物
         */
        private var checkingTasks: MutableList<String> = Collections.synchronizedList(ArrayList())
        /**
         * Keys are added by install or updateVersion before the task is queued and removed in the
         * task's finally block, so a key stays listed from submission until its runnable ends,
         * whether it succeeded or failed.
         */
        private var installingTasks: MutableList<String> = Collections.synchronizedList(ArrayList())

        /**
         * 如果沒有 GameUpdater ，就產生一個新的，並建立暫存檔資料夾。
         * synchronized 確保只允許一個執行緒執行這個方法。
         */

        @Synchronized
        fun init(context: Context) {
            // Later calls, even with another context, keep the first instance and directory.
            if (instance == null) {
                instance = GameUpdater()
                // getDir returns a private app directory and creates it if needed, so mkdir below
                // only has to create the single nested rd3GameAssets level.
                val dir = ContextWrapper(context).getDir("rd3GameAssets", Context.MODE_PRIVATE)
                cacheDir = File(dir, "rd3GameAssets")
                if (!cacheDir!!.exists()) {
                    cacheDir!!.mkdir()
                }

            }
        }


        /**
         * 檢查有沒有 GameUpdater，沒有就丟錯誤
         */
        @Synchronized
        fun instance(): GameUpdater {
            if (instance == null) {
                throw RD3GameSDKException("Your need call init() before instance().")
            }
            return instance as GameUpdater
        }
    }

    /**
     * 設定更新狀態的監聽者
     */
    fun setListener(listener: UpdateListener) {
        GameUpdater.listener = listener
    }

    /**
     * 產生遊戲下載資料夾
     */
    fun getGameDir(gameName: String, gameType: String): File {
        // Example: gameName "a" and gameType "b" give cacheDir/a_b; the version folders, zip and
        // file_list.json for that game all live directly in it.
        return File(cacheDir, gameName + "_" + gameType)
    }

    private fun childOf(dir: File, name: String): File {
        val file = File(dir, name)
        // Rejects any name whose canonical path does not sit directly in dir, for example "../x"
        // or "sub/x", while a plain version like "1.2" passes; version and zip names read from
        // file_list.json go through this check.
        if (file.canonicalFile.parentFile != dir.canonicalFile) {
            throw RD3GameSDKException("Invalid name: $name")
        }
        return file
    }

    /**
     * Parents are made first because createNewFile does not create missing directories; an
     * existing file is left as it is.
     */
    fun createFile(file: File) {
        val parent = file.parentFile
        if (parent != null && !parent.exists()) {
            parent.mkdirs()
        }
        file.createNewFile()
    }

    fun log(type: String, action: String, content: String) {
    }


    /**
     * 產生遊戲類型 的 關鍵字
     */
    fun makeKey(gameType: String, gameUtype: String): String {
        return gameType + "_" + gameUtype
    }

    /**
     * 讀出  file_list.json  size
     */
    fun readSize(jsonFile: File): Int? {
        // A missing "app" object makes the call on app throw, which is caught and rethrown as
        // RD3GameSDKException; a missing "size" key yields 0, which installRunnable handles the
        // same way as no size.
        try {
            val json = GameUtils.readJsonFile(jsonFile)!!
            val app = json.optJSONObject("app")
            return app.optInt("size")
        } catch (e: Exception) {
            log("d", "getSizeFromJsonFile", e.toString())
            throw RD3GameSDKException("getSizeFromJsonFile Error.\n" + ErrorTextFormatter.format(e))
        }
    }

    /**
     * 讀出  file_list.json  version
     */
    fun readVersion(jsonFile: File): String? {
        // Every read or parse failure surfaces as RD3GameSDKException, so callers get an exception
        // rather than null despite the nullable return type.
        try {
            val json = GameUtils.readJsonFile(jsonFile)!!
            val app = json.optJSONObject("app")
            return app.optString("version")
        } catch (e: Exception) {
            log("d", "getVersionFromJsonFile", e.toString())
            throw RD3GameSDKException("getVersionFromJsonFile Error.\n" + ErrorTextFormatter.format(e))
        }
    }

    /**
     * 讀出  file_list.json  zip
     */

    fun readZipName(jsonFile: File): String {
        try {
            val json = GameUtils.readJsonFile(jsonFile)!!
            val app = json.optJSONObject("app")
            val zipName = app.optString("file")
            log("d", "getZipNameFromJsonFile", zipName)
            return zipName
        } catch (e: Exception) {
            log("d", "getZipNameFromJsonFile", e.toString())
            throw RD3GameSDKException("getZipNameFromJsonFile Error.\n" + ErrorTextFormatter.format(e))
        }
    }

    /**
     * 遊戲是否正常安裝中
     */
    fun isInstalling(gameType: String, gameUtype: String): Boolean {
        return installingTasks.indexOf(makeKey(gameType, gameUtype)) != -1
    }


    /**
     * 遊戲是否正在檢查中
     */
    fun isChecking(gameType: String, gameUtype: String): Boolean {
        return checkingTasks.indexOf(makeKey(gameType, gameUtype)) != -1
    }

    fun checkRunnable(config: VersionControlGameConfig): Runnable {
        // Runs on updateExecutor: it downloads the list to a .new file, swaps it in, recomputes
        // the version state and reports CHECK_FINISH, or reports CHECK_FAIL on any exception.
        return Runnable {
            val fileListFile = getFileListFile(config)
            // The list is fetched beside the old one, which it replaces only once it has arrived.
            val newListFile = File(fileListFile.path + ".new")

            // A leftover .new from an earlier failed or interrupted check is removed so the
            // download starts from an empty file.
            if (newListFile.exists() && newListFile.isFile) {
                newListFile.delete()
            }

            createFile(newListFile)

            try {
                val progressListener: ((progress: Long, total: Long) -> Unit) = { progress: Long, total: Long ->
                    listener?.onDownloadProgress(config.gameType, progress, total, config.gameUtype)
                }

                FileDownloader.instance.downloadFile(
                    getFileListUrl(config),
                    FileOutputStream(newListFile),
                    progressListener,-1.0
                )
                // Reached only when downloadFile returned without throwing, so a failed fetch
                // leaves the previous file_list.json in place.
                newListFile.renameTo(fileListFile)

                // getVersionStatus also deletes every version folder not matching the new list's
                // version, so a check alone can remove an older installed game and still report
                // OLD.
                val state = getVersionStatus(config)
                listener?.onUpdateStatus(config.gameType, state,config.gameUtype)
                listener?.onProgressState(config.gameType, GameInstallState.CHECK_FINISH,config.gameUtype)


            } catch (e: Exception) {
                log("e", "CheckVersionRunnable", "$config.gameType check version fail ${ErrorTextFormatter.format(e)}")
                newListFile.delete()
                listener?.onProgressState(config.gameType, GameInstallState.CHECK_FAIL,config.gameUtype)

            } finally {
                checkingTasks.remove(makeKey(config.gameType, config.gameUtype))
            }


        }
    }

    /**
     * 1. 下載遊戲壓縮檔
     * 2. 解壓縮
     * 3. 砍掉舊遊戲
     */

    fun installRunnable(config: VersionControlGameConfig): Runnable {
        return Runnable {
            // Stages are reported in order: INSTALLING, DOWNLOADING, UNZIPPING, then
            // INSTALL_FINISH, or INSTALL_FAIL from whichever step throws.
            listener?.onProgressState(config.gameType, GameInstallState.INSTALLING,config.gameUtype)
            // Set in the try, as reading file_list.json can fail, so that a failure still ends
            // the task and is reported.
            var zipFile: File? = null
            var versionFolder: File? = null
            try {
                // The zip is named after the version in file_list.json, so a missing or unreadable
                // list fails here before any download starts.
                zipFile = getZipFile(config)

                if (zipFile.exists()) {
                    zipFile.delete()
                }

                createFile(zipFile)

                val url = buildZipUrl(config)
                versionFolder = getVersionFolder(config)


                listener?.onProgressState(config.gameType, GameInstallState.DOWNLOADING,config.gameUtype)
                val progressListener: ((progress: Long, total: Long) -> Unit) = { progress: Long, total: Long ->
                    listener?.onDownloadProgress(config.gameType, progress, total,config.gameUtype)
                }

                // Example: "size": 5000 passes 5000.0 to downloadFile; 0, a negative value or a
                // missing key passes -1.0, the same value checkRunnable uses.
                val gameSize = readSize(getFileListFile(config))
                if((gameSize != null ) && (gameSize > 0) ){
                    FileDownloader.instance.downloadFile(
                        url,
                        FileOutputStream(zipFile),
                        progressListener, gameSize.toDouble()
                    )
                }else{
                    FileDownloader.instance.downloadFile(
                        url,
                        FileOutputStream(zipFile),
                        progressListener, -1.0
                    )
                }


                listener?.onProgressState(config.gameType, GameInstallState.UNZIPPING,config.gameUtype)

                // Unzip progress reuses onDownloadProgress, so listeners can tell it apart from
                // download progress only by the UNZIPPING state sent before it.
                val unzipper = Unzipper { progress: Long, total: Long ->
                    listener?.onDownloadProgress(config.gameType, progress, total,config.gameUtype)
                }


                unzipper.unzip(zipFile, versionFolder)
                // The zip is removed only after a full unzip; on failure the catch block removes
                // it instead.
                zipFile.delete()

                // Prunes version folders other than the one just unpacked and reports NEW when
                // that folder exists.
                val state = getVersionStatus(config)
                listener?.onUpdateStatus(config.gameType, state,config.gameUtype)
                listener?.onProgressState(config.gameType, GameInstallState.INSTALL_FINISH,config.gameUtype)

            } catch (e: Exception) {
                log("e", "InstallRunnable", ErrorTextFormatter.format(e))
                listener?.onProgressState(config.gameType, GameInstallState.INSTALL_FAIL,config.gameUtype)
                // Null when reading the list failed before the folder was resolved; otherwise the
                // whole version folder is removed, including any contents from an earlier install
                // of the same version.
                versionFolder?.deleteRecursively()
                zipFile?.delete()

            } finally {
                installingTasks.remove(makeKey(config.gameType, config.gameUtype))
            }
        }
    }

    /**
     * 尋找index.html，讓它成為訪問遊戲的入口
     */
    fun findIndexHtml(config: VersionControlGameConfig): String? {
        // Returns the first index.html met in walk's top-down order at any depth, or null when
        // none is found; getVersionFolder throws if file_list.json cannot be read.
        val root = getVersionFolder(config)
        for (file in root.walk()) {
            if (file.name == "index.html") {
                return file.absolutePath
            }
        }
        return null
    }

    /**
     * 產生 file_list.json 的下載網址
     */
    @Throws(MalformedURLException::class)
    fun getFileListUrl(config: VersionControlGameConfig): URL {
        // dataDomain is joined with a slash, so a trailing slash on it yields a doubled slash in
        // the URL.
        return URL(config.dataDomain + "/file_list.json")
    }

    /**
     * 製作出新版本的資料夾
     */
    fun getVersionFolder(config: VersionControlGameConfig): File {
        // readVersion throws rather than returning null on failure, so the version string read is
        // passed to childOf, which rejects names that leave the game directory.
        val newVersion = readVersion(getFileListFile(config))
        if (newVersion == null) {
            throw RD3GameSDKException("newVersion is null, please check version")
        } else {
            return childOf(getGameDir(config.gameName, config.gameType), newVersion)
        }
    }

    /**
     * 檢查遊戲的版本狀態
     * 刪除不是新版本的舊版資料夾
     */
    fun getVersionStatus(config: VersionControlGameConfig): GameVersionState {
        // Compares the local list's version with the folders in the game directory. Example:
        // folders 1.0 and 1.1 with version 1.1 delete 1.0 and give NEW; only 1.0 deletes it and
        // gives OLD; no folders give NONE.
        var status: GameVersionState = GameVersionState.NONE
        var newVersion: String?
        try {
            // A read or parse failure returns JSON_ERROR before any folder is touched.
            val json = GameUtils.readJsonFile(getFileListFile(config))!!
            val app = json.optJSONObject("app")
            newVersion = app.optString("version")
        } catch (e: Exception) {
            log("d", "getVersionStatus", ErrorTextFormatter.format(e))
            return GameVersionState.JSON_ERROR
        }

        var oldVersionCount = 0
        val gameDir = getGameDir(config.gameName, config.gameType)
        // maxDepth(1) still yields gameDir itself, hence the path check; files such as
        // file_list.json and the zip are skipped by isDirectory.
        for (folder in gameDir.walk().maxDepth(1)) {
            if (folder.isDirectory && (folder.absolutePath != gameDir.absolutePath)) {
                // The count includes the matching folder and deleted ones, so it is nonzero
                // whenever any version folder was present.
                oldVersionCount++
                if (newVersion == folder.name) {
                    status = GameVersionState.NEW
                } else {
                    folder.deleteRecursively()
                }
            }
        }

        if ((status != GameVersionState.NEW) && (oldVersionCount != 0)) {
            status = GameVersionState.OLD
        }

        return status
    }

    /**
     * 製作出遊戲的zip path
     */
    fun getZipFile(config: VersionControlGameConfig): File {
        val newVersion = readVersion(getFileListFile(config)) ?: throw RD3GameSDKException("newVersion is null, please check version")

        // Example: version "1.1" gives gameDir/1.1.zip, beside the 1.1 folder it unpacks into.
        val zipFile = childOf(getGameDir(config.gameName, config.gameType), "$newVersion.zip")
        if (!zipFile.parentFile.exists()) {
            zipFile.parentFile.mkdirs()
        }

        return zipFile
    }


    /**
     * 產生遊戲壓縮檔的網址
     */
    fun buildZipUrl(config: VersionControlGameConfig): URL {
        val zipName = readZipName(getFileListFile(config))
        // The "file" value is appended to dataDomain as it is, so it may hold a relative path
        // below the domain.
        return URL(config.dataDomain + "/" + zipName)
    }

    /**
     * 安裝壓縮過的遊戲
     */
    fun install(config: VersionControlGameConfig) {
        if (!isChecking(config.gameType, config.gameUtype) && !isInstalling(config.gameType, config.gameUtype)) {
            // Adding the key before queuing makes isInstalling true at once, so a repeat call made
            // before the runnable starts is logged as busy and dropped.
            installingTasks.add(makeKey(config.gameType, config.gameUtype))
            installExecutor.execute(installRunnable(config))
        } else {
            log("d", "install", "${config.gameType} is busy!!")
        }
    }

    /**
     * 更新遊戲版本
     */
    fun updateVersion(config: VersionControlGameConfig) {
        if (!isChecking(config.gameType, config.gameUtype) && !isInstalling(config.gameType, config.gameUtype)) {
            checkingTasks.add(makeKey(config.gameType, config.gameUtype))
            updateExecutor.execute(checkRunnable(config))
        } else {
            log("d", "updateVersion", "${config.gameType} is busy!!")
        }
    }

    /**
     * 回傳遊戲的 file_list.json 路徑
     *
     * @return 遊戲的 file_list.json 路徑
     */
    fun getFileListFile(config: VersionControlGameConfig): File {
        // Creating the parent here means any helper that asks for the list path also creates the
        // game directory.
        val fileListFile = File(getGameDir(config.gameName, config.gameType), "file_list.json")
        if (!fileListFile.parentFile.exists()) {
            fileListFile.parentFile.mkdirs()
        }
        return fileListFile
    }




    /**
     * 檢查file_list.json中所有的 file 是否存在。
     * 回傳值
     * true => 檔案完整
     * false => 有缺漏
     */
    @Throws(JSONException::class)
    fun isFilesComplete(config: VersionControlGameConfig): Boolean {
        val json = GameUtils.readJsonFile(getFileListFile(config))!!
        val app = json.optJSONObject("app")
        val newVersion = app.optString("version")

        // Each "list" entry's "file" is a path relative to the version folder.
        val list = json.optJSONArray("list")
        val length = list.length()

        val fileNameList = ArrayList<String>()
        for (i in 0 until length) {
            val file = list.getJSONObject(i)
            val fileName = file.optString("file")
            fileNameList.add(fileName)
        }

        val gameDir = childOf(getGameDir(config.gameName, config.gameType), newVersion)

        for (fileName in fileNameList) {
            // Backslash separators are normalised before the lookup, e.g. img\a.png becomes
            // img/a.png.
            val path = fileName.replace("\\", "/")
            val file = File(gameDir, path)
            if (!file.exists()) {
                // The first missing file deletes the whole version folder, so a false result also
                // leaves no folder for this version.
                gameDir.deleteRecursively()
                return false
            }
        }
        return true
    }
}
