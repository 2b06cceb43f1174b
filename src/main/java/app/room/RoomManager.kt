/*
 * Holds process-wide state for one open game room. open() resets the phase flags, stores the
 * environment, normalized vendor config, portal, host and listener, and returns a new hall
 * fragment that it keeps; destroy() releases that fragment and drops the reference.
 */
package app.room

import activity.XBBNewHallFragment
import android.annotation.SuppressLint
import app.game.GameVendorConfig
import app.table.bet.DisplayMode

object RoomManager {
    val version = "V1.16.18"
    @SuppressLint("StaticFieldLeak")
    var fragment: XBBNewHallFragment? = null
        private set
    var platform: DisplayMode = DisplayMode.Aio
        private set
    var types: GameVendorConfig = GameVendorConfig("", platform)
        private set
    var sid: String = ""
        private set
    var listener: ErrorListener? = null
    var environment: BuildEnvironment = BuildEnvironment.PROD
        private set
    var isReady = false
    var state: RoomState = RoomState.Non

    var isCloud: Boolean = false
        private set

    /** Whether the system's "don't keep activities" setting is on. */
    var alwaysFinishActivities = false

    fun getInstance() = this

    /** The quick table change inside a table brings the room back to the game. */
    fun refresh() {
        state = RoomState.GAME
    }

    /**
     * 释放大厅页面
     */
    fun destroy() {
        fragment?.releaseResources()
        fragment?.onDestroy()
        fragment = null
    }

    /**
     * 打开游戏
     */
    fun open(
        _env: BuildEnvironment,
        sid: String,
        types: GameVendorConfig,
        delegate: ErrorListener
    ): XBBNewHallFragment {
        this.state = RoomState.Non
        this.isReady = false
        this.environment = _env
        // normalize() changes the passed config itself and returns it, so the caller's object also
        // loses hall when a direct-to-table target is set.
        this.types = types.normalize()

        // 判断是否云原生大厅
        val web = "is_cloud=1"
        this.isCloud = this.types.webGameURL.contains(web)

        this.platform = this.types.portal
        this.sid = this.types.webGameURL.host()
        this.listener = delegate
        val fragment = XBBNewHallFragment(sid)
        this.fragment = fragment
        return fragment
    }
}
