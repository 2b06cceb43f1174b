/*
 * Shows the hall's table list and moves the player on from it. Before any view exists, the init
 * block subscribes to uiReady and the session json: it can open a table by id, open a random table
 * of one game type or mark the hall for exit, and it shows one return dialog. onCreateView starts
 * or reports the session and calls bindViews. bindViews assigns the view fields and routes the
 * disconnect, no-table, maintenance, payout and credit streams into views and dialogs, and
 * onDestroyView clears those subscriptions and the view cache. The fragment also follows the app's
 * process lifecycle to mute sound in the background and restart music on return, and exitHall
 * leaves the screen and resets the shared managers.
 */
package activity

import CustomClass.XbbTextView
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.game.GameState
import app.roadmap.core.UIState_game
import app.roadmap.core.UIStateHall
import app.roadmap.core.TableStateHolder
import app.taldator.OfflineEndDialog
import app.room.BuildEnvironment
import bbin.mobile.xbb.application.mvvm.room.DisposableStore
import app.room.RoomState
import app.room.RoomManager
import app.bet.state.BetStore
import app.tier.TableTierManager
import bbin.mobile.xbb.application.mvvm.views.video.FireBaseWebView
import app.table.bet.TableAction
import com.airbnb.lottie.LottieAnimationView
import com.rd7.xbb_game.R
import app.session.LiveSession
import app.audio.Bgm
import app.audio.SoundManager
import app.game.GameType
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.Observables
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import msg.ServerCloseMsg
import notification.util.NotificationHelper
import brinevo.mvvm.lobby.loadAnim.LoadingAnimView
import brinevo.mvvm.lobby.xbbHallRecycleView.XbbNewHallRecycleView
import app.tables.model.TableUseCaseAdapter
import protocol.CloseReason
import app.protocol.GameManager
import protocol.MaintainType
import protocol.SessionRequest
import app.sort.ItemOrderComparator
import app.tabledata.TableData
import usecase.GameUseCase
import app.table.SessionRepository
import app.table.TableGroupManager
import app.animation.NumberFormatUtils
import java.util.HashMap
import util.StringUtils

/**
 * The sessionID decides how onCreateView starts the session: an empty value calls
 * LiveSession.login, and any other value is sent by reportSession. The subscriptions in init are
 * made once, at construction. The ones in bindViews are made again for each new view.
 */
class XBBNewHallFragment(private var sessionID: String) : Fragment(), LifecycleObserver {

    /**
     * Set by the uiReady subscription when RoomManager.types.hall is false. onResume then calls
     * exitHall, so the hall closes itself on the next resume.
     */
    private var shouldExit: Boolean = false

    /**
     * Assigned in bindViews. The init subscriptions and the refresh listener also use it, so they
     * depend on uiReady not emitting true before onCreateView has run.
     */
    private lateinit var rvXbbHall: XbbNewHallRecycleView // List

    private lateinit var productsRefreshLayout: SwipeRefreshLayout
    /**
     * A pull to refresh fetches nothing. It copies the current UIStateHall enabled flag into the
     * adapter's sortEnabled, redraws the whole list and stops the spinner at once. The !! throws
     * if enabled has no value yet, and the cast needs the adapter to be a TableUseCaseAdapter.
     */
    private val refreshListener: SwipeRefreshLayout.OnRefreshListener = SwipeRefreshLayout.OnRefreshListener {
        (rvXbbHall.adapter as TableUseCaseAdapter).sortEnabled = UIStateHall.instance.enabled.value!!
        rvXbbHall.adapter?.notifyDataSetChanged()
        productsRefreshLayout.isRefreshing = false
    }
    private lateinit var loadingAnimation: LoadingAnimView
    lateinit var root: View
    private lateinit var maintainView: ConstraintLayout
    private lateinit var maintainTime: TextView
    /**
     * Holds the subscriptions made in init. It comes from the shared DisposableStore, which is
     * handed to DisposableStore.clearInstance in releaseResources rather than cleared in
     * onDestroyView.
     */
    private val disposables: CompositeDisposable = DisposableStore.get()
    /**
     * Holds the subscriptions made in bindViews. onDestroyView clears it so that a recreated view
     * does not stack a second set of dialogs and updates.
     */
    private val viewDisposables: CompositeDisposable = CompositeDisposable()
    /**
     * Created lazily by findCachedView and emptied in onDestroyView, so views from a destroyed
     * layout are not handed out again.
     */
    private var viewCache: HashMap<Int, View?>? = null // 緩存 View 避免重複呼叫 findViewById

    init {
        // Runs on the main thread for each true value from uiReady. It decides the hall's next
        // step: stay, mark for exit, open a table by id, or open a random table of one game type.
        GameUseCase.instance.uiReady
            .filter { it }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onNext = {
                tag
                if (RoomManager.types.hall) {
                    rvXbbHall.setHasFixedSize(true)
                } else {
                    shouldExit = true
                }
                if (!RoomManager.types.hallActionBar) {
                    (findCachedView(R.id.hall_actionbar) as ConstraintLayout).visibility = View.GONE
                }
                // 直接進入指定牌桌
                if (RoomManager.types.dirPlayById != null) {
                    // buildTableIntent returns null when no table has that id, and then nothing is
                    // started. In PROD an EnterTable event labelled android_direct is sent before
                    // the activity starts.
                    val intent = buildTableIntent(RoomManager.types.dirPlayById!!)
                    if (intent != null) {
                        if (RoomManager.environment == BuildEnvironment.PROD) {
                            (findCachedView(R.id.fireBaseWebView) as FireBaseWebView).sendEvent(
                                TableAction.EnterTable,
                                "android_direct",
                                SessionRepository.instance.prizeInfo.playerID
                            )
                        }
                        startActivity(intent)
                    }
                } else {
                    loadingAnimation.visibility = View.GONE
                }
                // 依遊戲類型隨機進入牌桌
                if (RoomManager.types.dirPlay != null) {
                    // The random intent always carries SiteType but carries TableID only when a
                    // non-maintained table of that type exists, so the presence of TableID decides
                    // the launch.
                    val randomIntent = buildRandomTableIntent(RoomManager.types.dirPlay!!)
                    if (randomIntent.hasExtra("TableID")) {
                        startActivity(randomIntent)
                    }
                } else {
                    loadingAnimation.visibility = View.GONE
                }
                loadingAnimation.visibility = View.GONE
            })
            .addTo(disposables)

        // Acts only on the first pair where uiReady is true, and take(1) ends the stream after it.
        // A json with a nonzero TableID opens OfflineEndDialog with that json. A missing or zero
        // TableID, which optInt reads as 0, shows the welcome back alert instead.
        Observables.combineLatest(GameUseCase.instance.uiReady, SessionRepository.instance.jsonStream)
            .filter { it.first }
            .take(1)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onNext = {
                if (it.second.optInt("TableID", 0) != 0) {
                    // fragmentManager!! throws if the fragment is no longer attached when the pair
                    // arrives.
                    OfflineEndDialog.show(this.fragmentManager!!, it.second)
                } else {
                    // The welcome back alert is built only while an activity is attached, and it
                    // can only be closed with OK.
                    activity?.let { activity ->
                        AlertDialog.Builder(activity)
                            .setMessage(context?.getString(R.string.video_auto_bet_welcome_back2)?.let { text -> StringUtils.format(text) })
                            .setCancelable(false)
                            .setPositiveButton(R.string.common_ok) { dialog, _ -> dialog.dismiss() }
                            .create().show()
                    }
                }
            })
            .addTo(disposables)

        UIStateHall.instance.pageState
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe { }
            .addTo(disposables)

        // Forwards each message string as the label of an EnterTable event. ProdModeFilter drops
        // every message outside the PROD environment.
        UIStateHall.instance.messageEvents
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .filter(ProdModeFilter)
            .subscribe {
                (findCachedView(R.id.fireBaseWebView) as FireBaseWebView).sendEvent(
                    TableAction.EnterTable,
                    it,
                    SessionRepository.instance.prizeInfo.playerID
                )
            }
            .addTo(disposables)
    }

    /**
     * Seeds pageState with Lobby first. The payout subscription in bindViews reads
     * pageState.value!!.first, so a value must exist before any payout arrives.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        UIStateHall.instance.pageState.onNext(Pair(GameState.Lobby, GameState.StartUp))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        savedInstanceState?.also {
            root = inflater.inflate(R.layout.fragment_xbb_newhall, container, false)
        }
        root = inflater.inflate(R.layout.fragment_xbb_newhall, container, false)

        // With an empty sessionID login is started; otherwise the given id is sent through
        // GameManager.
        if (sessionID == "") {
            tag
            LiveSession.login()
        } else {
            tag
            reportSession(sessionID)
        }

        // bindViews must run before the lines below, because they use the lateinit fields it
        // assigns.
        bindViews(root)

        // The back button runs exitHall, which leaves the screen and also tears down the shared
        // game state.
        root.findViewById<ImageView>(R.id.hall_back_ib).setOnClickListener {
            exitHall()
        }


        // The tab bar is rechecked on every scroll event. INVISIBLE keeps the tab bar's layout
        // space.
        rvXbbHall.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                findCachedView(R.id.tabBar)!!.visibility = if (shouldShowTabBar(recyclerView)) View.VISIBLE else View.INVISIBLE
            }
        })

        //刷新效果做法
        productsRefreshLayout.setProgressViewOffset(true, 50, 100)
        // The offsets passed above place the spinner's start and end positions in pixels, and true
        // lets it scale as it appears.
        productsRefreshLayout.setSize(SwipeRefreshLayout.LARGE)
        productsRefreshLayout.isEnabled = true
        // The listener only re-sorts and redraws the list; see refreshListener.
        productsRefreshLayout.setOnRefreshListener(refreshListener)

        // 檢查是否開啟「強制關閉背景程式」
        if (Settings.Global.getInt(context?.contentResolver, "always_finish_activities", 0) == 1) {
            // Follows the developer option always_finish_activities, where 1 means on. onDestroy
            // reads this flag to decide whether to release sounds.
            RoomManager.alwaysFinishActivities = true
        } else {
            RoomManager.alwaysFinishActivities = false
        }


        return root
    }

    /**
     * Calls onBackPressed first and then releaseResources. It runs from the back button and from
     * onResume when shouldExit is set.
     */
    fun exitHall() {
        this.activity?.onBackPressed()
        // 清除 Hall 資源
        releaseResources()
    } // end exitHall()


    /**
     * Empties the list adapter, disconnects GameManager, then calls clearInstance or release on
     * each shared manager and store. viewDisposables is cleared directly, while the init
     * subscriptions go out with DisposableStore.clearInstance.
     */
    fun releaseResources() {
        // SoundManager.init is called with the context for each sound step. With no context
        // attached, sound is left running while the rest is still torn down.
        context?.let { SoundManager.init(it)?.stopBgm() }
        context?.let { SoundManager.init(it)?.stopAllSounds() }

        rvXbbHall.clearAdapter()
        GameManager.instance.disconnectAll()
        GameManager.clearInstance()
        GameUseCase.clearInstance()
        TableGroupManager.clear()
        DisposableStore.clearInstance()
        viewDisposables.clear()
        UIStateHall.clearInstance()
        TableStateHolder.clearInstance()
        UIState_game.clearInstance()
        SessionRepository.clearInstance()
        BetStore.clearInstance()
        SoundManager.release()
        TableTierManager.release()
    }

    override fun onResume() {
        super.onResume()
        // Marks the room as LOBBY on every resume. onDestroy later compares this state with GAME.
        RoomManager.state = RoomState.LOBBY
        if (shouldExit) {
            exitHall()
        }
    }

    override fun onDestroy() {
        // Sounds are released here only when the developer option forces activities to finish and
        // the room is not in GAME; with state GAME the release is skipped.
        if (RoomManager.alwaysFinishActivities && RoomManager.state != RoomState.GAME) {
            SoundManager.release()
        }
        super.onDestroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Removes the process observer that bindViews added, so each view holds one registration.
        // viewDisposables is cleared rather than disposed, so the next bindViews can add to it
        // again.
        ProcessLifecycleOwner.get().lifecycle.removeObserver(this)
        viewDisposables.clear()
        clearViewCache()
    }

    /**
     * ProcessLifecycleOwner sends ON_PAUSE when the whole app leaves the foreground, not when this
     * fragment pauses. Sound is then muted and all playing sounds are stopped.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun onAppBackgrounded() {
        context?.let { SoundManager.init(it)?.setMuted(true) }
        context?.let { SoundManager.init(it)?.stopBgm() }
        context?.let { SoundManager.init(it)?.stopAllSounds() }
    }

    /**
     * On ON_START, when the app returns, sound is unmuted and random music starts only if
     * isBgmPlaying is exactly false. A null from SoundManager.init skips both steps.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onAppForegrounded() {
        context?.let {
            if (SoundManager.init(it)?.isBgmPlaying() == false) {
                SoundManager.init(it)?.setMuted(false)
                SoundManager.init(it)?.playBgm(Bgm.Random)
            }
        }
    }

    /**
     * Builds a SessionRequest for the current environment, sets the id on it and sends it through
     * GameManager.
     */
    fun reportSession(sessionID: String) {
        GameManager.instance.send(SessionRequest(RoomManager.environment).also { it.setSessionId(sessionID) })
    } // end reportSession(sessionID: String)

    /**
     * Looks a view up once and reuses it. Returns null while the fragment has no view. A null
     * result is stored, but because null counts as a miss, the next call searches again.
     */
    fun findCachedView(id: Int): View? {
        if (viewCache == null) {
            viewCache = HashMap()
        }

        var view = viewCache?.get(id)
        if (view == null) {
            val rootView = this.view ?: return null
            view = rootView.findViewById(id)
            viewCache?.put(id, view)
        }
        return view
    }

    fun clearViewCache() {
        viewCache?.clear()
    }

    /**
     * Returns false only when hideTabBarOnTop is set and the first visible row is 0. So at
     * position 0 the bar hides, at position 3 it shows, and with the flag off it always shows. The
     * cast throws for any layout manager that is not a LinearLayoutManager.
     */
    fun shouldShowTabBar(recyclerView: RecyclerView): Boolean {
        val findFirstVisibleItemPosition =
            (recyclerView.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
        return !RoomManager.types.hideTabBarOnTop || findFirstVisibleItemPosition != 0
    }

    /**
     * Returns null when findTableById finds no table. Otherwise the intent carries the table id,
     * the site type and the table's type code as an Int.
     */
    private fun buildTableIntent(tableId: Int): Intent? {
        val intent = Intent(context, XBBActivity::class.java)
        return GameUseCase.instance.findTableById(tableId)?.let { data ->
            intent.putExtra("TableID", data.tableId)
            intent.putExtra("SiteType", TableGroupManager.instance.siteType)
            intent.putExtra("TableType", data.currentType.code.toInt())
            intent
        }
    }

    /**
     * Only Zenlarel, DragonTiger and Belsator load tables and set TableType. Any other type leaves
     * the list empty.
     */
    private fun buildRandomTableIntent(tier: GameType): Intent {
        val intent = Intent(context, XBBActivity::class.java)
        var allTableDataList = listOf<TableData>()
        val noMaintainCaseList = mutableListOf<TableData>()

        when (tier) {
            GameType.Zenlarel -> {
                allTableDataList = GameUseCase.instance.findSortedTablesByType(GameType.Zenlarel, ItemOrderComparator())
                intent.putExtra("TableType", GameType.Zenlarel.code.toInt())
            }

            GameType.DragonTiger -> {
                allTableDataList = GameUseCase.instance.findSortedTablesByType(GameType.DragonTiger, ItemOrderComparator())
                intent.putExtra("TableType", GameType.DragonTiger.code.toInt())
            }

            GameType.Belsator -> {
                allTableDataList = GameUseCase.instance.findSortedTablesByType(GameType.Belsator, ItemOrderComparator())
                intent.putExtra("TableType", GameType.Belsator.code.toInt())
            }
            else -> {
            }
        }

        // 篩選未維護的牌桌
        allTableDataList.forEach {
            // A table qualifies only when both activeStream and vipStream hold false. A null value
            // fails the == false check and excludes the table.
            if (it.activeStream.value == false && it.vipStream.value == false) {
                noMaintainCaseList.add(it)
            }
        }

        // 從 noMaintainCaseList 裡面隨機挑選牌桌
        if (noMaintainCaseList.isNotEmpty()) {
            // Picks a uniform index in 0 until size; with 3 candidates it is 0, 1 or 2.
            val randomNumBer = (0 until noMaintainCaseList.size).random()
            intent.putExtra("TableID", noMaintainCaseList[randomNumBer].tableId)
        }
        // SiteType is always added, so callers test for TableID to know whether a table was found.
        intent.putExtra("SiteType", TableGroupManager.instance.siteType)

        return intent
    }

    // 伺服器維護
    private fun showMaintainView(msg: String) {
        // INVISIBLE keeps the list's space while the maintenance overlay shows the server's
        // message. Nothing in this fragment makes the list visible again.
        rvXbbHall.visibility = View.INVISIBLE
        maintainView.visibility = View.VISIBLE
        maintainTime.text = msg
    }

    /**
     * Assigns the lateinit view fields, registers the process observer and subscribes the per-view
     * streams into viewDisposables; onDestroyView undoes the observer and the subscriptions. The
     * credit label is redrawn whenever countStream emits while uiReady is true, as the currency's
     * flag followed by the formatted amount. The !! there throws if the prizeInfo currency is
     * missing from SessionRepository.map.
     */
    fun bindViews(root: View) {
        maintainView = root.findViewById<ConstraintLayout>(R.id.maintain_view)
        val findViewById = root.findViewById<LottieAnimationView>(R.id.maintain_animation)
        maintainTime = root.findViewById<TextView>(R.id.maintain_time)
        rvXbbHall = root.findViewById(R.id.xbb_hall_rv)
        productsRefreshLayout = root.findViewById<SwipeRefreshLayout>(R.id.productsRefreshLayout)
        loadingAnimation = root.findViewById<LoadingAnimView>(R.id.loading_animation)
        //註冊app activity 生命週期
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)

        // 伺服器斷線提示
        GameUseCase.instance.disconnectReason.hide()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .filter(ServerCloseFilter)
            .subscribeBy(onNext = {
                var codeText = it.first
                if (codeText != "") {
                    // Wraps a nonempty code for display, so 123 becomes " (123)", while an empty
                    // code adds nothing. closeReasonCode keeps the raw code for the message
                    // lookup.
                    codeText = " ($codeText)"
                }
                val closeReasonCode = it.first
                UIStateHall.instance.closeEvents.onNext(true)
                when (it.second) {
                    // closeEvents has already received true before either dialog is built. For
                    // DueToMaintain the dialog shows message_maintain plus the code, but OK passes
                    // the text looked up from the close code to RoomManager.listener.
                    CloseReason.DueToMaintain -> {
                        // context!! throws if the fragment has detached by the time the close
                        // reason arrives.
                        val builder = AlertDialog.Builder(context!!)
                        builder.setTitle(R.string.text_system_hint)
                        builder.setMessage(getString(R.string.message_maintain) + codeText)
                        builder.setCancelable(false)
                        builder.setPositiveButton("OK") { dialog, _ ->
                            RoomManager.listener?.onError(
                                StringUtils.format(getString(ServerCloseMsg.closeReason(closeReasonCode))) + codeText
                            )
                            dialog.dismiss()
                        }.create().show()
                    }
                    else -> {
                        val builder = AlertDialog.Builder(context!!)
                        builder.setTitle(R.string.text_system_hint)
                        // For code 1689209 the code suffix is left off both the dialog text and
                        // the error sent on OK. Every other code has it appended.
                        if (closeReasonCode == "1689209") {
                            builder.setMessage(StringUtils.format(getString(ServerCloseMsg.closeReason(closeReasonCode))))
                        } else {
                            builder.setMessage(StringUtils.format(getString(ServerCloseMsg.closeReason(closeReasonCode))) + codeText)
                        }
                        builder.setCancelable(false)
                        builder.setPositiveButton("OK") { dialog, _ ->
                            if (closeReasonCode == "1689209") {
                                RoomManager.listener?.onError(
                                    StringUtils.format(getString(ServerCloseMsg.closeReason(closeReasonCode)))
                                )
                            } else {
                                RoomManager.listener?.onError(
                                    StringUtils.format(getString(ServerCloseMsg.closeReason(closeReasonCode))) + codeText
                                )
                            }
                            dialog.dismiss()
                        }.create().show()
                    }
                }
            })
            .addTo(viewDisposables)

        // 沒有可用牌桌
        GameUseCase.instance.noTableAvailable
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onNext = {
                val builder = AlertDialog.Builder(context!!)
                UIStateHall.instance.closeEvents.onNext(true)
                builder.setTitle(R.string.text_system_hint)
                builder.setMessage(getString(R.string.message_no_table_available))
                builder.setCancelable(false)
                builder.setPositiveButton("OK") { dialog, _ ->
                    RoomManager.listener?.onError(getString(R.string.message_no_table_available))
                    // The error reaches RoomManager.listener before the dialog closes, and
                    // closeEvents received true before the dialog was built.
                    dialog.dismiss()
                }.create().show()
            })
            .addTo(viewDisposables)

        // 維護狀態
        GameUseCase.instance.gameMaintain
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onNext = {
                val message = it.second
                when (it.first) {
                    // All three maintenance types show the overlay with the server's message. Any
                    // other type is ignored, and the list stays as it is.
                    MaintainType.MaintainAll -> showMaintainView(message)
                    MaintainType.MaintainCompany -> showMaintainView(message)
                    MaintainType.MaintainGame -> showMaintainView(message)
                    else -> {
                    }
                }
            })
            .addTo(viewDisposables)

        // 在大廳時顯示派彩通知
        GameUseCase.instance.gameWin
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onNext = {
                val table = it.first
                if (UIStateHall.instance.pageState.value!!.first == GameState.Lobby && it.second > 0) {
                    // Payouts notify only while pageState's first entry is Lobby and the amount is
                    // above zero. With title T, description D and amount 50, the text is T D, then
                    // the common_win string, then ¥50.
                    val message = table.title + " " + table.description.value.toString() + " " +
                            getString(R.string.common_win) + " \u00a5" + it.second
                    NotificationHelper.show(context, "", message)
                }
            })
            .addTo(viewDisposables)

        // 信用額度
        Observables.combineLatest(SessionRepository.instance.countStream, GameUseCase.instance.uiReady)
            .filter(BooleanPairFilter)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onNext = {
                (findCachedView(R.id.credit_tv) as XbbTextView).text =
                    SessionRepository.instance.map[SessionRepository.instance.prizeInfo.currency]!!.flag +
                            NumberFormatUtils.formatDecimal(it.first, true)
            })
            .addTo(viewDisposables)
    }
}
