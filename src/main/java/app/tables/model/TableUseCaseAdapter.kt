/*
 * Feeds a RecyclerView of lobby rows: an ad banner, a header bar, and table rows for twelve game
 * kinds, each in a large or a grid-sized layout. The constructor's list is copied into displayList
 * and sorted in place with HallItemComparator while sortEnabled is true; every count, view type,
 * bind and tap reads that copy. onCreateViewHolder picks a layout from the row's GameType code and
 * from the list mode in UIStateHall. It gives table holders a tap handler that throttles through
 * the shared lastClickTime, posts a lobby event and starts XBBActivity. onBindViewHolder casts
 * each payload and passes it to the holder's bindItem.
 */
package app.tables.model

import activity.XBBActivity
import android.annotation.TargetApi
import android.content.Intent
import android.content.res.Resources
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.RequiresApi
import androidx.recyclerview.widget.RecyclerView
import app.animation.ClickBinder
import app.animation.fadeInAnimationHallRv
import app.banner.BannerLoaderFactory
import app.hall.AdBanner
import app.game.GameType as TableGameType
import app.room.BagFactory
import app.room.HallSettingsHolder
import app.roadmap.core.UIStateHall
import app.sort.HallItemComparator
import bbin.mobile.xbb.application.mvvm.views.hallcountdown.HallNewCountDownView
import bbin.mobile.xbb.application.mvvm.views.halldealer.HallNewDealerView
import bbin.mobile.xbb.application.mvvm.views.roadmap.ZenlarelHallRoadMapView
import bbin.mobile.xbb.application.mvvm.views.roadmap.ZenlarelSmallHallRoadMapView
import bbin.mobile.xbb.application.mvvm.views.roadmap.FishPrawnCrabHallRoadMapView
import bbin.mobile.xbb.application.mvvm.views.roadmap.FishPrawnCrabSmallHallRoadMapView
import bbin.mobile.xbb.application.mvvm.views.roadmap.HallBullBullRoadMapView
import bbin.mobile.xbb.application.mvvm.views.roadmap.HallFantanFullRoadMapView
import bbin.mobile.xbb.application.mvvm.views.roadmap.HallNewRouletteRoadMapView
import bbin.mobile.xbb.application.mvvm.views.roadmap.HallNewSmallRouletteRoadMapView
import bbin.mobile.xbb.application.mvvm.views.roadmap.HallFenrevexRoadMapView
import bbin.mobile.xbb.application.mvvm.views.roadmap.HallSedieFullRoadMapView
import bbin.mobile.xbb.application.mvvm.views.roadmap.HallSmallBullBullRoadMapView
import bbin.mobile.xbb.application.mvvm.views.roadmap.HallSmallFenrevexRoadMapView
import bbin.mobile.xbb.application.mvvm.views.roadmap.BelsatorHallRoadMapView
import bbin.mobile.xbb.application.mvvm.views.roadmap.ThaiFishPrawnCrabHallRoadMapView
import bbin.mobile.xbb.application.mvvm.views.roadmap.ThaiFishPrawnCrabSmallHallRoadMapView
import bbin.mobile.xbb.application.mvvm.views.roadmap.ThreeCardHallRoadMapView
import bbin.mobile.xbb.application.mvvm.views.roadmap.ThreeCardSmallHallRoadMapView
import bbin.mobile.xbb.application.mvvm.views.roadmap_threeface.HallSmallThreeFaceRoadMapView
import bbin.mobile.xbb.application.mvvm.views.roadmap_threeface.HallThreeFaceRoadMapView
import bbin.mobile.xbb.application.mvvm.views.statistic.HallStatisticalAreaView
import com.ms.banner.Banner
import com.rd7.xbb_game.R
import platformUsecase.TableUseCase
import brinevo.mvvm.lobby.xbbHallRecycleView.XbbHallPromotionView
import java.util.Collections
import io.reactivex.disposables.CompositeDisposable

/**
 * TableUseCaseAdapter
 * 
 * 表格用例适配器，处理列表显示和交互
 * 
 * 包含功能：
 * 1. 支持多种游戏类型显示
 * 2. 处理点击事件和布局切换
 * 3. 负责表格数据排序和显示
 * 4. 支持普通和网格两种布局模式
 */
class TableUseCaseAdapter(xbbHallRvDatalist: ArrayList<ListItem>) : 
    RecyclerView.Adapter<TableUseCaseAdapter.XbbBaseViewHolder<*>>() {

    /**
     * Holds the list given to the constructor or to replaceData, by reference, and is itself never
     * sorted. displayList is rebuilt as a toMutableList copy of it in init, in the sortEnabled
     * setter and in replaceData, so sorting never reorders the caller's list. Because only the
     * reference is kept, later edits a caller makes to that ArrayList reach the rows only when one
     * of those two rebuild paths runs.
     */
    private var sourceList: ArrayList<ListItem> = xbbHallRvDatalist

    /**
     * Assigning this, even to its current value, rebuilds displayList from sourceList: true gives
     * comparator order, false gives the plain order of sourceList. The initializer here sets the
     * backing field directly without running the setter, and it runs before the init block, so the
     * first sort in init already sees true. The setter does not notify the adapter, so the
     * RecyclerView has to be told about the new order separately.
     */
    var sortEnabled = true
        set(value) {
            field = value
            displayList = sourceList.toMutableList()
            // Sorts the fresh copy in place; the value sortIfEnabled returns is the same list
            // object, so ignoring it loses nothing.
            sortIfEnabled(displayList)
        }

    /**
     * Bag created by BagFactory. It is public, and whatever ends up in it is cleared by
     * onDetachedFromRecyclerView.
     */
    val disposables: CompositeDisposable = BagFactory.createBag()

    /**
     * Time of the last tap the throttle recorded, shared by every table holder this adapter
     * builds, so a tap on one table also throttles taps on any other table in both layouts.
     * elapsedRealtime counts from boot and does not jump when the wall clock is changed. Starting
     * it at construction drops taps in the first second: with the adapter built at 5000 ms, a
     * zenlarel tap at 5400 ms is ignored and one at 6000 ms opens the table, since 6000 - 5000 is
     * not below 1000.
     */
    var lastClickTime: Long = SystemClock.elapsedRealtime()

    /**
     * Working copy that getItemCount, getItemViewType, both bind methods and buildTableIntent
     * index. It is a MutableList behind a read-only List type, which lets Collections.sort reorder
     * it in place.
     */
    private lateinit var displayList: List<ListItem>

    init {
        // Without this first assignment the lateinit property would throw
        // UninitializedPropertyAccessException on the first getItemCount call.
        displayList = sourceList.toMutableList()
        sortIfEnabled(displayList)
    }

    /**
     * typeCode is what getItemViewType returns and what onCreateViewHolder compares viewType with,
     * so the codes must stay unique. Each of the fourteen entries has its own branch there; an
     * entry added without one lands in the IllegalArgumentException at the end. These codes are
     * separate from app.game.GameType, imported as TableGameType, whose code strings become the
     * TableType extra.
     */
    enum class GameType(val typeCode: Int) {
        AD_BANNER_TYPE(0),// 廣播
        HEADER_ITEM_TYPE(1),// 表頭
        FishPrawnCrab_TYPE(2),// 魚蝦蟹
        BullBull_TYPE(3),// 牛牛
        ZENLAREL_TYPE(4),// 百家
        DRAGON_TIGER_TYPE(5),// 龍虎
        SEDIE_TYPE(6),// 色碟
        FANTAN_TYPE(7),// 番攤
        ThreeCard_TYPE(8),// 三公
        ROULETTE_TYPE(9),// 輪盤
        BELSATOR_TYPE(10),// 骰寶
        THREEFACE_TYPE(11),
        FENREVEX_TYPE(12),// 牌九
        THAI_FishPrawnCrab_TYPE(13),// 泰國魚蝦蟹
    }

    /**
     * Only Grid is tested in onCreateViewHolder; Normal and an unset mode both lead to the large
     * layouts.
     */
    enum class LayoutMode(value: Int) {
        Normal(0),
        Grid(1)
    }

    /**
     * Counts displayList, not sourceList, so rows appear or vanish only after displayList is
     * rebuilt.
     */
    override fun getItemCount(): Int = displayList.size

    /**
     * RecyclerView passes this code as viewType to onCreateViewHolder and pools holders by it, so
     * a holder built for one code is only reused for rows with the same code.
     */
    override fun getItemViewType(position: Int): Int {
        return displayList[position].itemType.typeCode
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        // In RxJava, clear() disposes every disposable in the bag but, unlike dispose(), leaves
        // the bag usable, so the adapter can be attached to a RecyclerView again and the bag can
        // take new entries.
        disposables.clear()
        super.onDetachedFromRecyclerView(recyclerView)

    }

    /**
     * 用於創建特定類型的 ViewHolder 以顯示元素
     */
    @TargetApi(16)
    @RequiresApi(16)
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): XbbBaseViewHolder<*> {
        // Grid 模式使用小版面，其餘（含未設定）使用預設版面
        val layoutMode = UIStateHall.instance.listMode.value as LayoutMode?

        return if(viewType == GameType.AD_BANNER_TYPE.typeCode){
            // Inflating with parent and attachToRoot false gives the view layout params of the
            // parent's type, which the next lines edit before the holder is built.
            val view = LayoutInflater.from(parent.context).inflate(R.layout.xbb_hall_rv_new_ad_banner, parent, false)
            // region LayoutParams 根據螢幕寬度設定
            val layoutParams = view.layoutParams
            // Height follows the full screen width at 132 / 375, taken from system display
            // metrics, not from the parent's width. On a 1080-pixel-wide screen, 1080 * 132 =
            // 142560, and 142560 / 375 is 380 after integer division. Multiplying first keeps
            // precision; dividing first would give 1080 / 375 = 2 and then 264.
            val height = Resources.getSystem().displayMetrics.widthPixels * 132 / 375
            layoutParams.height = height
            // endregion
            BannerViewHolder(view)
        } else if(viewType == GameType.HEADER_ITEM_TYPE.typeCode) {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.hall_tab_bar, parent, false)
            // The header row gets no tap handler; its visibility is set in
            // TitleViewHolder.bindItem.
            TitleViewHolder(view)
        } else if (viewType == GameType.ZENLAREL_TYPE.typeCode) {
            // Each table kind has two holder classes, chosen here by mode and read once per holder
            // creation. The view type is the same in both modes, and RecyclerView's pool keys
            // holders by view type only, so a pooled holder inflated under one mode can be bound
            // again after the mode changes.
            if (layoutMode == LayoutMode.Grid){
                val view = LayoutInflater.from(parent.context).inflate(R.layout.xbb_hall_rv_zenlarel_small, parent, false)
                val holder = ZenlarelSmallViewHolder(view)
                // The lambda closes over parent, view and viewType from this call, so each tap
                // builds its intent from this holder's own item view and the type fixed at
                // creation; the position passed in is the only per-tap input. A position of -1,
                // the value RecyclerView uses for NO_POSITION, is dropped before displayList is
                // indexed.
                ClickBinder.onItemClick(holder) { position, _ ->
                    if (position == -1) return@onItemClick
                    // For zenlarel and dragon tiger, a dropped tap leaves lastClickTime alone, so
                    // the window counts from the last tap that opened a table. With an accepted
                    // tap at 0 ms, a tap at 600 ms is dropped and a tap at 1200 ms opens a table.
                    if (SystemClock.elapsedRealtime() - lastClickTime < 1000) return@onItemClick
                    // Recorded before the intent is built, so even if building or starting the
                    // activity throws, the next second of taps is still dropped.
                    lastClickTime = SystemClock.elapsedRealtime()
                    // Grid handlers post android_lobby_small and large handlers post
                    // android_lobby_large on the hall's message event stream, in each case before
                    // the activity is started.
                    UIStateHall.instance.messageEvents.onNext("android_lobby_small")
                    // With the ?. operator the argument is evaluated only for a non-null context,
                    // so buildTableIntent and its displayList[position] lookup run only when
                    // startActivity will be called. position must index displayList as it stands
                    // now.
                    parent.context?.startActivity(buildTableIntent(viewType, view, position))
                }
                holder
            } else {
                // Large zenlarel row; ZenlarelViewHolder finds its road map under R.id.roadmapAsk
                // rather than R.id.roadmap.
                val view = LayoutInflater.from(parent.context).inflate(R.layout.xbb_hall_rv_zenlarel, parent, false)
                val holder = ZenlarelViewHolder(view)
                ClickBinder.onItemClick(holder) { position, _ ->
                    if (position == -1) return@onItemClick
                    if (SystemClock.elapsedRealtime() - lastClickTime < 1000) return@onItemClick
                    lastClickTime = SystemClock.elapsedRealtime()
                    // Same throttle as the grid branch above: a dropped tap here leaves
                    // lastClickTime alone.
                    UIStateHall.instance.messageEvents.onNext("android_lobby_large")
                    parent.context?.startActivity(buildTableIntent(viewType, view, position))
                }
                holder
            }
        } else if (viewType == GameType.DRAGON_TIGER_TYPE.typeCode) {
            if (layoutMode == LayoutMode.Grid){
                // Dragon tiger grid rows are bound by DragonTigerSmallViewHolder, which reuses the
                // zenlarel small road map class.
                val view = LayoutInflater.from(parent.context).inflate(R.layout.xbb_hall_rv_dragon_tiger_small, parent, false)
                val holder = DragonTigerSmallViewHolder(view)
                ClickBinder.onItemClick(holder) { position, _ ->
                    if (position == -1) return@onItemClick
                    // As for zenlarel, a dropped tap leaves lastClickTime unchanged, so the window
                    // counts from the last opened table.
                    if (SystemClock.elapsedRealtime() - lastClickTime < 1000) return@onItemClick
                    lastClickTime = SystemClock.elapsedRealtime()
                    UIStateHall.instance.messageEvents.onNext("android_lobby_small")
                    // buildTableIntent's dragon tiger branch sends TableGameType.DragonTiger's
                    // code as TableType with the row's tableId.
                    parent.context?.startActivity(buildTableIntent(viewType, view, position))
                }
                holder
            } else {
                // Large dragon tiger row; its holder also looks under R.id.roadmapAsk, with the
                // zenlarel road map class.
                val view = LayoutInflater.from(parent.context).inflate(R.layout.xbb_hall_rv_dragon_tiger, parent, false)
                val holder = DragonTigerViewHolder(view)
                ClickBinder.onItemClick(holder) { position, _ ->
                    if (position == -1) return@onItemClick
                    if (SystemClock.elapsedRealtime() - lastClickTime < 1000) return@onItemClick
                    lastClickTime = SystemClock.elapsedRealtime()
                    UIStateHall.instance.messageEvents.onNext("android_lobby_large")
                    parent.context?.startActivity(buildTableIntent(viewType, view, position))
                }
                holder
            }
        } else if (viewType == GameType.BELSATOR_TYPE.typeCode) {
            if (layoutMode == LayoutMode.Grid){
                // Both belsator layouts use BelsatorHallRoadMapView under R.id.roadmap.
                val view = LayoutInflater.from(parent.context).inflate(R.layout.xbb_hall_rv_belsator_small, parent, false)
                val holder = BelsatorSmallViewHolder(view)
                ClickBinder.onItemClick(holder) { position, _ ->
                    if (position == -1) return@onItemClick
                    // For belsator and every game type below it, a dropped tap also moves
                    // lastClickTime, so the one-second window restarts on each tap. With an
                    // accepted tap at 0 ms, taps at 600 and 1200 ms are both dropped (1200 - 600 <
                    // 1000), and the next tap that opens a table is at 2300 ms or later. Tapping
                    // steadily faster than once a second never gets through.
                    if (SystemClock.elapsedRealtime() - lastClickTime < 1000) {
                        // The zenlarel and dragon tiger branches read the same field, so a dropped
                        // tap here also delays them. With an accepted tap at 0 ms and a dropped
                        // belsator tap at 900 ms, a zenlarel tap at 1500 ms is dropped, because
                        // 1500 - 900 = 600.
                        lastClickTime = SystemClock.elapsedRealtime()
                        return@onItemClick
                    }
                    // Reached only when at least 1000 ms have passed since the last recorded tap,
                    // accepted or dropped.
                    lastClickTime = SystemClock.elapsedRealtime()
                    UIStateHall.instance.messageEvents.onNext("android_lobby_small")
                    // Taps on belsator rows end in the branch of buildTableIntent that sends
                    // TableGameType.Belsator's code.
                    parent.context?.startActivity(buildTableIntent(viewType, view, position))
                }
                holder
            } else {
                // Large belsator row, with the same throttle that restarts the window on every
                // dropped tap.
                val view = LayoutInflater.from(parent.context).inflate(R.layout.xbb_hall_rv_belsator, parent, false)
                val holder = BelsatorViewHolder(view)
                ClickBinder.onItemClick(holder) { position, _ ->
                    if (position == -1) return@onItemClick
                    if (SystemClock.elapsedRealtime() - lastClickTime < 1000) {
                        lastClickTime = SystemClock.elapsedRealtime()
                        return@onItemClick
                    }
                    lastClickTime = SystemClock.elapsedRealtime()
                    UIStateHall.instance.messageEvents.onNext("android_lobby_large")
                    parent.context?.startActivity(buildTableIntent(viewType, view, position))
                }
                holder
            }
        } else if (viewType == GameType.ROULETTE_TYPE.typeCode) {
            if (layoutMode == LayoutMode.Grid){
                // Grid roulette rows use HallNewSmallRouletteRoadMapView; the large ones use
                // HallNewRouletteRoadMapView, both under R.id.roadmap.
                val view = LayoutInflater.from(parent.context).inflate(R.layout.xbb_hall_rv_roulette_small, parent, false)
                val holder = RouletteSmallViewHolder(view)
                ClickBinder.onItemClick(holder) { position, _ ->
                    if (position == -1) return@onItemClick
                    // The window is shared across kinds: with an accepted tap at 0 ms, a roulette
                    // tap at 400 ms and a sedie tap at 1300 ms are both dropped (1300 - 400 =
                    // 900), and the sedie tap moves the window start to 1300 ms.
                    if (SystemClock.elapsedRealtime() - lastClickTime < 1000) {
                        lastClickTime = SystemClock.elapsedRealtime()
                        return@onItemClick
                    }
                    lastClickTime = SystemClock.elapsedRealtime()
                    UIStateHall.instance.messageEvents.onNext("android_lobby_small")
                    // The roulette branch of buildTableIntent supplies TableGameType.Roulette's
                    // code and the row's tableId.
                    parent.context?.startActivity(buildTableIntent(viewType, view, position))
                }
                holder
            } else {
                // Large roulette row; its tap posts android_lobby_large before starting the
                // activity.
                val view = LayoutInflater.from(parent.context).inflate(R.layout.xbb_hall_rv_roulette, parent, false)
                val holder = RouletteViewHolder(view)
                ClickBinder.onItemClick(holder) { position, _ ->
                    if (position == -1) return@onItemClick
                    if (SystemClock.elapsedRealtime() - lastClickTime < 1000) {
                        lastClickTime = SystemClock.elapsedRealtime()
                        return@onItemClick
                    }
                    lastClickTime = SystemClock.elapsedRealtime()
                    UIStateHall.instance.messageEvents.onNext("android_lobby_large")
                    parent.context?.startActivity(buildTableIntent(viewType, view, position))
                }
                holder
            }
        } else if (viewType == GameType.SEDIE_TYPE.typeCode) {
            if (layoutMode == LayoutMode.Grid){
                // Sedie grid taps post android_lobby_small and send the sedie TableType; a dropped
                // tap restarts the window as in the belsator branch.
                val view = LayoutInflater.from(parent.context).inflate(R.layout.xbb_hall_rv_sedie_small, parent, false)
                val holder = SedieSmallViewHolder(view)
                ClickBinder.onItemClick(holder) { position, _ ->
                    if (position == -1) return@onItemClick
                    if (SystemClock.elapsedRealtime() - lastClickTime < 1000) {
                        lastClickTime = SystemClock.elapsedRealtime()
                        return@onItemClick
                    }
                    lastClickTime = SystemClock.elapsedRealtime()
                    UIStateHall.instance.messageEvents.onNext("android_lobby_small")
                    parent.context?.startActivity(buildTableIntent(viewType, view, position))
                }
                holder
            } else {
                // Large sedie row; SedieViewHolder binds a HallSedieFullRoadMapView under
                // R.id.roadmap.
                val view = LayoutInflater.from(parent.context).inflate(R.layout.xbb_hall_rv_sedie, parent, false)
                val holder = SedieViewHolder(view)
                ClickBinder.onItemClick(holder) { position, _ ->
                    if (position == -1) return@onItemClick
                    if (SystemClock.elapsedRealtime() - lastClickTime < 1000) {
                        lastClickTime = SystemClock.elapsedRealtime()
                        return@onItemClick
                    }
                    lastClickTime = SystemClock.elapsedRealtime()
                    UIStateHall.instance.messageEvents.onNext("android_lobby_large")
                    parent.context.startActivity(buildTableIntent(viewType, view, position))
                }
                holder
            }
        } else if (viewType == GameType.BullBull_TYPE.typeCode) {
            if (layoutMode == LayoutMode.Grid){
                // Bull bull grid rows use HallSmallBullBullRoadMapView, the large ones
                // HallBullBullRoadMapView.
                val view = LayoutInflater.from(parent.context).inflate(R.layout.xbb_hall_rv_bullbull_small, parent, false)
                val holder = BullBullSmallViewHolder(view)
                ClickBinder.onItemClick(holder) { position, _ ->
                    if (position == -1) return@onItemClick
                    // The comparison and the stored value come from separate elapsedRealtime
                    // reads, so the stored time can be a little later than the one compared; that
                    // gap is far below the 1000 ms window.
                    if (SystemClock.elapsedRealtime() - lastClickTime < 1000) {
                        lastClickTime = SystemClock.elapsedRealtime()
                        return@onItemClick
                    }
                    lastClickTime = SystemClock.elapsedRealtime()
                    UIStateHall.instance.messageEvents.onNext("android_lobby_small")
                    parent.context.startActivity(buildTableIntent(viewType, view, position))
                }
                holder
            } else {
                // Large bull bull row; its tap sends TableGameType.BullBull's code as TableType.
                val view = LayoutInflater.from(parent.context).inflate(R.layout.xbb_hall_rv_bullbull, parent, false)
                val holder = BullBullViewHolder(view)
                ClickBinder.onItemClick(holder) { position, _ ->
                    if (position == -1) return@onItemClick
                    if (SystemClock.elapsedRealtime() - lastClickTime < 1000) {
                        lastClickTime = SystemClock.elapsedRealtime()
                        return@onItemClick
                    }
                    lastClickTime = SystemClock.elapsedRealtime()
                    UIStateHall.instance.messageEvents.onNext("android_lobby_large")
                    parent.context.startActivity(buildTableIntent(viewType, view, position))
                }
                holder
            }
        } else if (viewType == GameType.FANTAN_TYPE.typeCode) {
            if (layoutMode == LayoutMode.Grid){
                // Fantan grid rows are bound by FantanSmallViewHolder, which looks for the
                // zenlarel small road map class.
                val view = LayoutInflater.from(parent.context).inflate(R.layout.xbb_hall_rv_fantan_small, parent, false)
                val holder = FantanSmallViewHolder(view)
                ClickBinder.onItemClick(holder) { position, _ ->
                    if (position == -1) return@onItemClick
                    // The test is strictly below 1000: a tap exactly 1000 ms after the recorded
                    // time opens a table, while one at 999 ms is dropped and becomes the new start
                    // of the window.
                    if (SystemClock.elapsedRealtime() - lastClickTime < 1000) {
                        lastClickTime = SystemClock.elapsedRealtime()
                        return@onItemClick
                    }
                    lastClickTime = SystemClock.elapsedRealtime()
                    UIStateHall.instance.messageEvents.onNext("android_lobby_small")
                    parent.context.startActivity(buildTableIntent(viewType, view, position))
                }
                holder
            } else {
                // Large fantan row with HallFantanFullRoadMapView under R.id.roadmap.
                val view = LayoutInflater.from(parent.context).inflate(R.layout.xbb_hall_rv_fantan, parent, false)
                val holder = FantanViewHolder(view)
                ClickBinder.onItemClick(holder) { position, _ ->
                    if (position == -1) return@onItemClick
                    if (SystemClock.elapsedRealtime() - lastClickTime < 1000) {
                        lastClickTime = SystemClock.elapsedRealtime()
                        return@onItemClick
                    }
                    lastClickTime = SystemClock.elapsedRealtime()
                    UIStateHall.instance.messageEvents.onNext("android_lobby_large")
                    parent.context.startActivity(buildTableIntent(viewType, view, position))
                }
                holder
            }
        } else if (viewType == GameType.THAI_FishPrawnCrab_TYPE.typeCode) {
            if (layoutMode == LayoutMode.Grid){
                // Thai fish prawn crab grid row; its holder uses
                // ThaiFishPrawnCrabSmallHallRoadMapView.
                val view = LayoutInflater.from(parent.context).inflate(R.layout.xbb_hall_rv_thailand_fishprawncrab_small, parent, false)
                val holder = ThaiFishPrawnCrabSmallViewHolder(view)
                ClickBinder.onItemClick(holder) { position, _ ->
                    if (position == -1) return@onItemClick
                    // For the first tap after the adapter was built at time C, a table opens only
                    // if at least 1000 ms have passed since C; a tap sooner than that moves the
                    // start forward to the tap's time.
                    if (SystemClock.elapsedRealtime() - lastClickTime < 1000) {
                        lastClickTime = SystemClock.elapsedRealtime()
                        return@onItemClick
                    }
                    lastClickTime = SystemClock.elapsedRealtime()
                    UIStateHall.instance.messageEvents.onNext("android_lobby_small")
                    parent.context.startActivity(buildTableIntent(viewType, view, position))
                }
                holder
            } else {
                // Large Thai fish prawn crab row; the tap sends TableGameType.ThaiFishPrawnCrab's
                // code.
                val view = LayoutInflater.from(parent.context).inflate(R.layout.xbb_hall_rv_thailand_fishprawncrab, parent, false)
                val holder = ThaiFishPrawnCrabViewHolder(view)
                ClickBinder.onItemClick(holder) { position, _ ->
                    if (position == -1) return@onItemClick
                    if (SystemClock.elapsedRealtime() - lastClickTime < 1000) {
                        lastClickTime = SystemClock.elapsedRealtime()
                        return@onItemClick
                    }
                    lastClickTime = SystemClock.elapsedRealtime()
                    UIStateHall.instance.messageEvents.onNext("android_lobby_large")
                    parent.context.startActivity(buildTableIntent(viewType, view, position))
                }
                holder
            }
        } else if (viewType == GameType.FishPrawnCrab_TYPE.typeCode) {
            if (layoutMode == LayoutMode.Grid){
                // Fish prawn crab grid row, separate from the Thai variant in layout, holder and
                // TableType.
                val view = LayoutInflater.from(parent.context).inflate(R.layout.xbb_hall_rv_fishprawncrab_small, parent, false)
                val holder = FishPrawnCrabSmallViewHolder(view)
                ClickBinder.onItemClick(holder) { position, _ ->
                    if (position == -1) return@onItemClick
                    // elapsedRealtime keeps counting while the device sleeps, so time spent asleep
                    // counts toward the window.
                    if (SystemClock.elapsedRealtime() - lastClickTime < 1000) {
                        lastClickTime = SystemClock.elapsedRealtime()
                        return@onItemClick
                    }
                    lastClickTime = SystemClock.elapsedRealtime()
                    UIStateHall.instance.messageEvents.onNext("android_lobby_small")
                    parent.context.startActivity(buildTableIntent(viewType, view, position))
                }
                holder
            } else {
                // Large fish prawn crab row with FishPrawnCrabHallRoadMapView.
                val view = LayoutInflater.from(parent.context).inflate(R.layout.xbb_hall_rv_fishprawncrab, parent, false)
                val holder = FishPrawnCrabViewHolder(view)
                ClickBinder.onItemClick(holder) { position, _ ->
                    if (position == -1) return@onItemClick
                    if (SystemClock.elapsedRealtime() - lastClickTime < 1000) {
                        lastClickTime = SystemClock.elapsedRealtime()
                        return@onItemClick
                    }
                    lastClickTime = SystemClock.elapsedRealtime()
                    UIStateHall.instance.messageEvents.onNext("android_lobby_large")
                    parent.context.startActivity(buildTableIntent(viewType, view, position))
                }
                holder
            }
        } else if (viewType == GameType.ThreeCard_TYPE.typeCode) {
            if (layoutMode == LayoutMode.Grid){
                // Three card grid row using ThreeCardSmallHallRoadMapView under R.id.roadmap.
                val view = LayoutInflater.from(parent.context).inflate(R.layout.xbb_hall_rv_three_card_small, parent, false)
                val holder = ThreeCardSmallViewHolder(view)
                ClickBinder.onItemClick(holder) { position, _ ->
                    if (position == -1) return@onItemClick
                    // Grid and large holders write the same field, so a dropped tap in a grid row
                    // also delays a large-row tap in the same list.
                    if (SystemClock.elapsedRealtime() - lastClickTime < 1000) {
                        lastClickTime = SystemClock.elapsedRealtime()
                        return@onItemClick
                    }
                    lastClickTime = SystemClock.elapsedRealtime()
                    UIStateHall.instance.messageEvents.onNext("android_lobby_small")
                    parent.context.startActivity(buildTableIntent(viewType, view, position))
                }
                holder
            } else {
                // Large three card row; unlike the grid row, its holder finds the road map under
                // R.id.roadmapAsk.
                val view = LayoutInflater.from(parent.context).inflate(R.layout.xbb_hall_rv_three_card, parent, false)
                val holder = ThreeCardViewHolder(view)
                ClickBinder.onItemClick(holder) { position, _ ->
                    if (position == -1) return@onItemClick
                    if (SystemClock.elapsedRealtime() - lastClickTime < 1000) {
                        lastClickTime = SystemClock.elapsedRealtime()
                        return@onItemClick
                    }
                    lastClickTime = SystemClock.elapsedRealtime()
                    UIStateHall.instance.messageEvents.onNext("android_lobby_large")
                    parent.context.startActivity(buildTableIntent(viewType, view, position))
                }
                holder
            }
        } else if (viewType == GameType.THREEFACE_TYPE.typeCode) {
            if (layoutMode == LayoutMode.Grid){
                // Three face grid row with HallSmallThreeFaceRoadMapView.
                val view = LayoutInflater.from(parent.context).inflate(R.layout.xbb_hall_rv_three_face_small, parent, false)
                val holder = ThreeFaceSmallViewHolder(view)
                ClickBinder.onItemClick(holder) { position, _ ->
                    if (position == -1) return@onItemClick
                    // Taps at a steady 900 ms apart are all dropped here, because each one resets
                    // the start 900 ms before the next.
                    if (SystemClock.elapsedRealtime() - lastClickTime < 1000) {
                        lastClickTime = SystemClock.elapsedRealtime()
                        return@onItemClick
                    }
                    lastClickTime = SystemClock.elapsedRealtime()
                    UIStateHall.instance.messageEvents.onNext("android_lobby_small")
                    parent.context.startActivity(buildTableIntent(viewType, view, position))
                }
                holder
            } else {
                // Large three face row; the tap sends TableGameType.ThreeFace's code as TableType.
                val view = LayoutInflater.from(parent.context).inflate(R.layout.xbb_hall_rv_three_face, parent, false)
                val holder = ThreeFaceViewHolder(view)
                ClickBinder.onItemClick(holder) { position, _ ->
                    if (position == -1) return@onItemClick
                    if (SystemClock.elapsedRealtime() - lastClickTime < 1000) {
                        lastClickTime = SystemClock.elapsedRealtime()
                        return@onItemClick
                    }
                    lastClickTime = SystemClock.elapsedRealtime()
                    UIStateHall.instance.messageEvents.onNext("android_lobby_large")
                    parent.context.startActivity(buildTableIntent(viewType, view, position))
                }
                holder
            }
        } else if(viewType == GameType.FENREVEX_TYPE.typeCode) { // 牌九
            if (layoutMode == LayoutMode.Grid){
                // Fenrevex grid row; FenrevexSmallViewHolder finds its road map under
                // R.id.roadmap_fenrevex.
                val view = LayoutInflater.from(parent.context).inflate(R.layout.xbb_hall_rv_fenrevex_small, parent, false)
                val holder = FenrevexSmallViewHolder(view)
                ClickBinder.onItemClick(holder) { position, _ ->
                    if (position == -1) return@onItemClick
                    if (SystemClock.elapsedRealtime() - lastClickTime < 1000) {
                        lastClickTime = SystemClock.elapsedRealtime()
                        return@onItemClick
                    }
                    lastClickTime = SystemClock.elapsedRealtime()
                    UIStateHall.instance.messageEvents.onNext("android_lobby_small")
                    parent.context.startActivity(buildTableIntent(viewType, view, position))
                }
                holder
            } else {
                // Large fenrevex row with HallFenrevexRoadMapView under R.id.roadmap.
                val view = LayoutInflater.from(parent.context).inflate(R.layout.xbb_hall_rv_fenrevex, parent, false)
                val holder = FenrevexViewHolder(view)
                ClickBinder.onItemClick(holder) { position, _ ->
                    if (position == -1) return@onItemClick
                    if (SystemClock.elapsedRealtime() - lastClickTime < 1000) {
                        lastClickTime = SystemClock.elapsedRealtime() // 如果和上一次按的時間沒差超過1000毫秒 return不做動作
                        return@onItemClick
                    }
                    lastClickTime = SystemClock.elapsedRealtime()
                    UIStateHall.instance.messageEvents.onNext("android_lobby_large")
                    parent.context.startActivity(buildTableIntent(viewType, view, position))
                }
                holder
            }
        } else {
            // Reached only for a viewType matching no branch above; since getItemViewType returns
            // codes from GameType, that happens only for an enum entry that has no branch here.
            throw IllegalArgumentException()
        }
    }
    /**
     * Builds the XBBActivity intent for a tapped table row. TableName comes from the row's own
     * tv_table_name text, that is whatever the holder last bound, while TableID comes from
     * displayList[position]; the two agree only while position still points at the row shown in
     * that view. TableType is the code of the matching app.game.GameType turned into an int by
     * Integer.parseInt, which throws NumberFormatException if that string is not a decimal
     * integer. For banner or header codes the intent would carry only TableName, but no tap
     * handler is attached to those rows.
     */
    fun buildTableIntent(viewType: Int, view: View, position: Int): Intent {
        var intent = Intent(view.context, XBBActivity::class.java)
        val tv_MiniRoad = view.findViewById<TextView?>(R.id.secondText)
        // The result is used without a null check, so an item layout lacking tv_table_name throws
        // NullPointerException on the next line.
        val tv_table_name = view.findViewById<TextView>(R.id.tv_table_name)
        intent.putExtra("TableName", tv_table_name.text)
        if (viewType == GameType.ZENLAREL_TYPE.typeCode) {
            //region 百家樂TableID
            val data = displayList[position].payload as TableItem
            // The payload is cast to TableItem, so a zenlarel row carrying another payload class
            // throws ClassCastException here.
            intent.putExtra("TableID", data.tableUseCase.tableId)
            // The extra is the parsed app.game.GameType code, not the adapter's own typeCode 4.
            intent.putExtra("TableType", Integer.parseInt(TableGameType.Zenlarel.code))
            //endregion
        } else if (viewType == GameType.DRAGON_TIGER_TYPE.typeCode) {
            //region 龍虎TableID
            val data = displayList[position].payload as TableItem
            // Intent extras are stored by key, so putting TableType before TableID here, unlike
            // the zenlarel branch, makes no difference.
            intent.putExtra("TableType", Integer.parseInt(TableGameType.DragonTiger.code))
            intent.putExtra("TableID", data.tableUseCase.tableId)
            //endregion
        } else if (viewType == GameType.BELSATOR_TYPE.typeCode) {
            // 骰寶
            val data = displayList[position].payload as TableItem
            // Belsator tables send TableGameType.Belsator's parsed code.
            intent.putExtra("TableType", Integer.parseInt(TableGameType.Belsator.code))
            intent.putExtra("TableID", data.tableUseCase.tableId)
        } else if (viewType == GameType.ROULETTE_TYPE.typeCode) {
            // 輪盤
            val data = displayList[position].payload as TableItem
            // Roulette tables send TableGameType.Roulette's parsed code with the row's tableId.
            intent.putExtra("TableType", Integer.parseInt(TableGameType.Roulette.code))
            intent.putExtra("TableID", data.tableUseCase.tableId)
        } else if (viewType == GameType.SEDIE_TYPE.typeCode) {
            // 色碟
            val data = displayList[position].payload as TableItem
            // Sedie tables send TableGameType.Sedie's parsed code.
            intent.putExtra("TableType", Integer.parseInt(TableGameType.Sedie.code))
            intent.putExtra("TableID", data.tableUseCase.tableId)
        } else if (viewType == GameType.BullBull_TYPE.typeCode) {
            // 牛牛
            val data = displayList[position].payload as TableItem
            // Bull bull tables send TableGameType.BullBull's parsed code.
            intent.putExtra("TableType", Integer.parseInt(TableGameType.BullBull.code))
            intent.putExtra("TableID", data.tableUseCase.tableId)
        }  else if (viewType == GameType.FANTAN_TYPE.typeCode) {
            // 番攤
            val data = displayList[position].payload as TableItem
            // Fantan tables send TableGameType.Fantan's parsed code.
            intent.putExtra("TableType", Integer.parseInt(TableGameType.Fantan.code))
            intent.putExtra("TableID", data.tableUseCase.tableId)
        } else if (viewType == GameType.FishPrawnCrab_TYPE.typeCode) {
            // 魚蝦蟹
            val data = displayList[position].payload as TableItem
            // Fish prawn crab and the Thai variant below send different TableType values although
            // their rows look alike.
            intent.putExtra("TableType", Integer.parseInt(TableGameType.FishPrawnCrab.code))
            intent.putExtra("TableID", data.tableUseCase.tableId)
        } else if (viewType == GameType.THAI_FishPrawnCrab_TYPE.typeCode) {
            // 泰國魚蝦蟹
            val data = displayList[position].payload as TableItem
            // Thai fish prawn crab tables send TableGameType.ThaiFishPrawnCrab's parsed code.
            intent.putExtra("TableType", Integer.parseInt(TableGameType.ThaiFishPrawnCrab.code))
            intent.putExtra("TableID", data.tableUseCase.tableId)
        } else if (viewType == GameType.ThreeCard_TYPE.typeCode) {
            //region 三公TableID
            val data = displayList[position].payload as TableItem
            // Three card tables send TableGameType.ThreeCard's parsed code; TableID follows after
            // the region marker.
            intent.putExtra("TableType", Integer.parseInt(TableGameType.ThreeCard.code))
            //endregion
            intent.putExtra("TableID", data.tableUseCase.tableId)

        } else if (viewType == GameType.THREEFACE_TYPE.typeCode) {
            //region ThreeFace TableID
            val data = displayList[position].payload as TableItem
            // Three face tables send TableGameType.ThreeFace's parsed code.
            intent.putExtra("TableType", Integer.parseInt(TableGameType.ThreeFace.code))
            //endregion
            intent.putExtra("TableID", data.tableUseCase.tableId)

        } else if (viewType == GameType.FENREVEX_TYPE.typeCode) {
            //region 牌九TableID
            val data = displayList[position].payload as TableItem
            // Fenrevex tables send TableGameType.Fenrevex's parsed code.
            intent.putExtra("TableType", Integer.parseInt(TableGameType.Fenrevex.code))
            //endregion
            intent.putExtra("TableID", data.tableUseCase.tableId)
        }
        // Every path returns the same Intent object that the branches filled in; nothing is added
        // after the type-specific extras.
        return intent
    }

    /**
     * Calls the fade-in on every bind at position 2 or later, so positions 0 and 1 appear without
     * it while lower rows run it again each time they are rebound. It then casts the row's payload
     * to what the holder's bindItem takes: BannerList, HeaderItem, or TableItem for the table
     * holders. A payload whose class does not match the holder throws ClassCastException, and a
     * holder class with no branch throws IllegalArgumentException.
     */
    override fun onBindViewHolder(holder: XbbBaseViewHolder<*>, position: Int) {
        if(position > 1) {
            holder.itemView.fadeInAnimationHallRv()
        }
        // position comes from RecyclerView and indexes displayList directly, so displayList must
        // match what the adapter last reported; a position past its end throws
        // IndexOutOfBoundsException.
        val data = displayList[position].payload
        when (holder) {
            is BannerViewHolder -> {
                holder.bindItem(data as BannerList, position)
                // A holder marked non-recyclable is not returned to RecyclerView's pool, so a
                // banner holder is not handed to another banner row when it scrolls off.
                holder.setIsRecyclable(false)
            }
            is TitleViewHolder -> {
                holder.bindItem(data as HeaderItem, position)
            }
            is ZenlarelViewHolder -> {
                holder.bindItem(data as TableItem, position)
            }
            is ZenlarelSmallViewHolder -> {
                holder.bindItem(data as TableItem, position)
            }
            is FenrevexFallbackHolderA -> {
                holder.bindItem(data as TableItem, position)
            }
            is FenrevexFallbackHolderB -> {
                holder.bindItem(data as TableItem, position)
            }
            is FenrevexFallbackHolderC -> {
                holder.bindItem(data as TableItem, position)
            }
            is FenrevexFallbackHolderD -> {
                holder.bindItem(data as TableItem, position)
            }
            is FenrevexFallbackHolderE -> {
                holder.bindItem(data as TableItem, position)
            }
            is FenrevexFallbackHolderF -> {
                holder.bindItem(data as TableItem, position)
            }
            is FenrevexFallbackHolderG -> {
                holder.bindItem(data as TableItem, position)
            }
            is FenrevexFallbackHolderH -> {
                holder.bindItem(data as TableItem, position)
            }
            is FenrevexFallbackHolderI -> {
                holder.bindItem(data as TableItem, position)
            }
            is FenrevexFallbackHolderJ -> {
                holder.bindItem(data as TableItem, position)
            }
            is DragonTigerViewHolder -> {
                holder.bindItem(data as TableItem, position)
            }
            is DragonTigerSmallViewHolder -> {
                holder.bindItem(data as TableItem, position)
            }
            is BelsatorViewHolder -> {
                holder.bindItem(data as TableItem, position)
            }
            is BelsatorSmallViewHolder -> {
                holder.bindItem(data as TableItem, position)
            }
            is RouletteViewHolder -> {
                holder.bindItem(data as TableItem, position)
            }
            is RouletteSmallViewHolder -> {
                holder.bindItem(data as TableItem, position)
            }
            is SedieViewHolder -> {
                holder.bindItem(data as TableItem, position)
            }
            is SedieSmallViewHolder -> {
                holder.bindItem(data as TableItem, position)
            }
            is BullBullViewHolder -> {
                holder.bindItem(data as TableItem, position)
            }
            is BullBullSmallViewHolder -> {
                holder.bindItem(data as TableItem, position)
            }
            is FantanViewHolder -> {
                holder.bindItem(data as TableItem, position)
            }
            is FantanSmallViewHolder -> {
                holder.bindItem(data as TableItem, position)
            }
            is ThaiFishPrawnCrabViewHolder -> {
                holder.bindItem(data as TableItem, position)
            }
            is ThaiFishPrawnCrabSmallViewHolder -> {
                holder.bindItem(data as TableItem, position)
            }
            is FishPrawnCrabViewHolder -> {
                holder.bindItem(data as TableItem, position)
            }
            is FishPrawnCrabSmallViewHolder -> {
                holder.bindItem(data as TableItem, position)
            }
            is ThreeCardViewHolder -> {
                holder.bindItem(data as TableItem, position)
            }
            is ThreeCardSmallViewHolder -> {
                holder.bindItem(data as TableItem, position)
            }
            is ThreeFaceViewHolder -> {
                holder.bindItem(data as TableItem, position)
            }
            is ThreeFaceSmallViewHolder -> {
                holder.bindItem(data as TableItem, position)
            }
            is FenrevexViewHolder -> {
                holder.bindItem(data as TableItem, position)
            }
            is FenrevexSmallViewHolder -> {
                holder.bindItem(data as TableItem, position)
            }
            else -> {
                throw IllegalArgumentException()
            }
        }
    }

    /**
     * When RecyclerView supplies payloads for a partial update, this override returns without
     * rebinding the holder. Only a bind with an empty payload list reaches the superclass, which
     * forwards to the two-argument onBindViewHolder for a full bind. So notifyItemChanged with a
     * payload leaves the row's widgets as they were, while notifyItemChanged without one rebinds
     * them.
     */
    override fun onBindViewHolder(holder: XbbBaseViewHolder<*>, position: Int, payloads: MutableList<Any>) {
        displayList[position].payload
        if (payloads.isNotEmpty()) {
            payloads[0]
        } else {
            super.onBindViewHolder(holder, position, payloads)
        }
    }

    /**
     * Swaps in a new source list by reference and rebuilds the sorted copy. It does not notify the
     * adapter, so the caller must call a notify method afterwards; until then item count and
     * positions already differ from what the RecyclerView believes it shows.
     */
    fun replaceData(newList: ArrayList<ListItem>) {
        sourceList = newList
        displayList = sourceList.toMutableList()
        sortIfEnabled(displayList)
    }

    /**
     * Sorts the given list in place with a new HallItemComparator while sortEnabled is true and
     * returns the same list either way. The argument must be mutable at runtime, since
     * Collections.sort on a read-only list throws UnsupportedOperationException; each caller here
     * passes a toMutableList copy. Collections.sort is stable, so rows the comparator ranks equal
     * keep their sourceList order.
     */
    fun sortIfEnabled(xbbHallRvDataList: List<ListItem>): List<ListItem> {
        return if (sortEnabled) {
            Collections.sort(xbbHallRvDataList, HallItemComparator())
            xbbHallRvDataList
        } else {
            xbbHallRvDataList
        }
    }

    /**
     * Common supertype RecyclerView sees for every holder. T names the payload type a subclass's
     * bindItem takes, but the class does not use it, so onBindViewHolder still casts each payload
     * itself.
     */
    abstract class XbbBaseViewHolder<T>(itemView: View) : RecyclerView.ViewHolder(itemView)

    /**
     * Holds the ad carousel for the banner row, the only holder that onBindViewHolder marks
     * non-recyclable.
     */
    inner class BannerViewHolder(view: View) : XbbBaseViewHolder<BannerList>(view) {
        val banner: Banner = itemView.findViewById(R.id.ad_banner)
        /**
         * One AdBanner per holder, created with it and passed to setPages on every bind of this
         * row.
         */
        private val bannerAdapter: AdBanner = AdBanner()
        /**
         * Reconfigures and restarts the carousel on each bind, whatever it held before. The page
         * count handed to AdBanner comes from calcPageCount before setPages gives it the banner
         * list.
         */
        fun bindItem(item: BannerList, position: Int) {
            if (item.banners.size == 0) {                                   //如果廣播個數等於0
                // With no banners, the carousel shrinks to a 1-pixel-high strip instead of being
                // hidden, so the row keeps its place in the list. The replacement is a plain
                // ViewGroup.LayoutParams, so it carries no margins from the layout.
                banner.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1)
            }
            banner.setIndicatorRes(R.drawable.hall_ad_indicator_selected_drable, R.drawable.hall_ad_indicator_normal_drable) //設置廣播指示器圖片
            // Computed from the same BannerList that setPages receives below, so both see the same
            // banner count.
            bannerAdapter.onAdIndex(calcPageCount(item))
            banner.setIndicatorGravity(6)
            banner.setAutoPlay(false)
            banner.setPages(item.banners, bannerAdapter)             //傳入廣播圖片列表
            banner.setBannerAnimation(BannerLoaderFactory.DEFAULT)
            banner.setOffscreenPageLimit(7)
            banner.setLoop(false)
            banner.start()
        }

        /**
         * The result only feeds AdBanner.onAdIndex; the pages passed to setPages stay the plain
         * banner list.
         */
        fun calcPageCount(item: BannerList): Int {                           //計算廣播頁面數
            val MIN_BANNER_COUNT = 1                                //廣播最小數
            // Three banners give 3 * 2 + 1 = 7; a single banner gives 0, because 1 is not above
            // MIN_BANNER_COUNT, and an empty list gives 0 too.
            val virtualPageCount = if (item.banners.size > MIN_BANNER_COUNT) item.banners.size * 2 + 1 else 0
            return virtualPageCount             //廣播虛擬頁面數等於廣播個數*2+1 否則為0
        }
    }

    /**
     * Header row; its bindItem ignores the HeaderItem and the position.
     */
    inner class TitleViewHolder(view: View) : XbbBaseViewHolder<HeaderItem>(view) {
        fun bindItem(item: HeaderItem, position: Int) {
            // isRoadVisible is read from HallSettingsHolder.get() at each bind, so the header
            // follows a setting change only once it is rebound. INVISIBLE keeps the row's height,
            // unlike GONE, so the rows below do not move.
            if (!HallSettingsHolder.get().isRoadVisible) {
                itemView.visibility = View.INVISIBLE
            } else {
                itemView.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Large zenlarel row. The road map sits under R.id.roadmapAsk, alongside the statistic area,
     * dealer, countdown and promotion views.
     */
    inner class ZenlarelViewHolder(view: View) : XbbBaseViewHolder<TableItem>(view) {
        /**
         * Each widget is looked up once when the holder is built. findViewById returns null for an
         * absent id, and these fields keep platform types, so a layout missing one of them fails
         * only when bindItem first dereferences it.
         */
        val roadMap = itemView.findViewById<ZenlarelHallRoadMapView>(R.id.roadmapAsk)
        val statisticArea = itemView.findViewById<HallStatisticalAreaView>(R.id.statistic_area_vertical)
        val tableName = itemView.findViewById<TextView>(R.id.tv_table_name)
        val dealerView = itemView.findViewById<HallNewDealerView>(R.id.hall_dealer)
        val countDownView = itemView.findViewById<HallNewCountDownView>(R.id.hall_count_down)
        val promotionView = itemView.findViewById<XbbHallPromotionView>(R.id.icon)
        @Suppress("CanCallWithBracketAccessor")
        fun bindItem(item: TableItem, position: Int) {
            // Every widget gets the same use case, cast from TableItem.tableUseCase; a use case of
            // another class throws ClassCastException on this first line. Road map, statistic area
            // and promotion take it through bind, dealer and countdown through setCase.
            this.roadMap.viewModel.bind(item.tableUseCase as TableUseCase)
            this.statisticArea.viewModel.bind(item.tableUseCase as TableUseCase)
            this.dealerView.viewModel.setCase(item.tableUseCase as TableUseCase)
            this.countDownView.viewModel.setCase(item.tableUseCase as TableUseCase)
            this.promotionView.viewModel.bind(item.tableUseCase as TableUseCase)
            // The title is set last; buildTableIntent later reads it back from tv_table_name as
            // the TableName extra.
            this.tableName.text = item.tableUseCase.label.title.toString()
        }
    }

    /**
     * Grid zenlarel row. It has no statistic area or dealer, and its logo shows only while the use
     * case reports isLoaded.
     */
    inner class ZenlarelSmallViewHolder(view: View) : XbbBaseViewHolder<TableItem>(view) {
        /**
         * Grid rows carry a logo ImageView instead of the statistic area and dealer views of the
         * large rows.
         */
        val roadMap = itemView.findViewById<ZenlarelSmallHallRoadMapView>(R.id.roadmap)
        val tableName = itemView.findViewById<TextView>(R.id.tv_table_name)
        val countDownView = itemView.findViewById<HallNewCountDownView>(R.id.hall_count_down)
        val logoView = itemView.findViewById<ImageView>(R.id.iv_bc_logo)
        val promotionView = itemView.findViewById<XbbHallPromotionView>(R.id.icon)
        @Suppress("CanCallWithBracketAccessor")
        fun bindItem(item: TableItem, position: Int) {
            this.roadMap.viewModel.bind(item.tableUseCase as TableUseCase)
            this.countDownView.viewModel.setCase(item.tableUseCase as TableUseCase)
            this.promotionView.viewModel.bind(item.tableUseCase as TableUseCase)
            this.tableName.text = item.tableUseCase.label.title.toString()
            // isLoaded is read only at bind time, so if it changes later the logo follows on the
            // next bind. INVISIBLE keeps the logo's space, so the name and road map do not shift.
            if (item.tableUseCase.isLoaded) {
                logoView.visibility = View.VISIBLE
            } else {
                logoView.visibility = View.INVISIBLE
            }
        }
    }

    /**
     * Large dragon tiger row. It reuses the zenlarel road map class under R.id.roadmapAsk, so the
     * layout's view there must be a ZenlarelHallRoadMapView.
     */
    inner class DragonTigerViewHolder(view: View) : XbbBaseViewHolder<TableItem>(view) {
        /**
         * Looked up under R.id.roadmapAsk, the same id and class as the large zenlarel row.
         */
        val roadMap = itemView.findViewById<ZenlarelHallRoadMapView>(R.id.roadmapAsk)
        val statisticArea = itemView.findViewById<HallStatisticalAreaView>(R.id.statistic_area_vertical)
        val tableName = itemView.findViewById<TextView>(R.id.tv_table_name)
        val dealerView = itemView.findViewById<HallNewDealerView>(R.id.hall_dealer)
        val countDownView = itemView.findViewById<HallNewCountDownView>(R.id.hall_count_down)
        val promotionView = itemView.findViewById<XbbHallPromotionView>(R.id.icon)
        @Suppress("CanCallWithBracketAccessor")
        fun bindItem(item: TableItem, position: Int) {
            // Same binding sequence as the large zenlarel holder; dragon tiger rows differ from it
            // in layout and in the TableType their taps send.
            this.roadMap.viewModel.bind(item.tableUseCase as TableUseCase)
            this.statisticArea.viewModel.bind(item.tableUseCase as TableUseCase)
            this.dealerView.viewModel.setCase(item.tableUseCase as TableUseCase)
            this.countDownView.viewModel.setCase(item.tableUseCase as TableUseCase)
            this.promotionView.viewModel.bind(item.tableUseCase as TableUseCase)
            this.tableName.text = item.tableUseCase.label.title.toString()

        }
    }

    /**
     * Grid dragon tiger row. It is laid out like the zenlarel grid row and uses the zenlarel small
     * road map class under R.id.roadmap.
     */
    inner class DragonTigerSmallViewHolder(view: View) : XbbBaseViewHolder<TableItem>(view) {
        /**
         * Grid dragon tiger road map: the zenlarel small class under R.id.roadmap.
         */
        val roadMap = itemView.findViewById<ZenlarelSmallHallRoadMapView>(R.id.roadmap)
        val tableName = itemView.findViewById<TextView>(R.id.tv_table_name)
        val countDownView = itemView.findViewById<HallNewCountDownView>(R.id.hall_count_down)
        val logoView = itemView.findViewById<ImageView>(R.id.iv_bc_logo)
        val promotionView = itemView.findViewById<XbbHallPromotionView>(R.id.icon)
        @Suppress("CanCallWithBracketAccessor")
        fun bindItem(item: TableItem, position: Int) {
            // The binding matches ZenlarelSmallViewHolder line for line, logo rule included.
            this.roadMap.viewModel.bind(item.tableUseCase as TableUseCase)
            this.countDownView.viewModel.setCase(item.tableUseCase as TableUseCase)
            this.promotionView.viewModel.bind(item.tableUseCase as TableUseCase)
            this.tableName.text = item.tableUseCase.label.title.toString()
            if (item.tableUseCase.isLoaded) {
                logoView.visibility = View.VISIBLE
            } else {
                logoView.visibility = View.INVISIBLE
            }
        }
    }

    /**
     * Large belsator row. The road map sits under R.id.roadmap, not roadmapAsk.
     */
    inner class BelsatorViewHolder(view: View) : XbbBaseViewHolder<TableItem>(view) {
        /**
         * Unlike the zenlarel and dragon tiger large rows, the road map here comes from
         * R.id.roadmap.
         */
        val roadMap = itemView.findViewById<BelsatorHallRoadMapView>(R.id.roadmap)
        val statisticArea = itemView.findViewById<HallStatisticalAreaView>(R.id.statistic_area_vertical)
        val tableName = itemView.findViewById<TextView>(R.id.tv_table_name)
        val dealerView = itemView.findViewById<HallNewDealerView>(R.id.hall_dealer)
        val countDownView = itemView.findViewById<HallNewCountDownView>(R.id.hall_count_down)
        val promotionView = itemView.findViewById<XbbHallPromotionView>(R.id.icon)
        @Suppress("CanCallWithBracketAccessor")
        fun bindItem(item: TableItem, position: Int) {
            // Same five widget calls as the other large rows, ending with the title that
            // buildTableIntent reads.
            this.roadMap.viewModel.bind(item.tableUseCase as TableUseCase)
            this.statisticArea.viewModel.bind(item.tableUseCase as TableUseCase)
            this.dealerView.viewModel.setCase(item.tableUseCase as TableUseCase)
            this.countDownView.viewModel.setCase(item.tableUseCase as TableUseCase)
            this.promotionView.viewModel.bind(item.tableUseCase as TableUseCase)
            this.tableName.text = item.tableUseCase.label.title.toString()
        }
    }
    /**
     * Grid belsator row. It uses the same BelsatorHallRoadMapView class as the large row.
     */
    inner class BelsatorSmallViewHolder(view: View) : XbbBaseViewHolder<TableItem>(view) {
        /**
         * The grid row takes the same road map class as the large one, so both layouts must hold a
         * BelsatorHallRoadMapView under R.id.roadmap.
         */
        val roadMap = itemView.findViewById<BelsatorHallRoadMapView>(R.id.roadmap)
        val tableName = itemView.findViewById<TextView>(R.id.tv_table_name)
        val countDownView = itemView.findViewById<HallNewCountDownView>(R.id.hall_count_down)
        val logoView = itemView.findViewById<ImageView>(R.id.iv_bc_logo)
        val promotionView = itemView.findViewById<XbbHallPromotionView>(R.id.icon)
        @Suppress("CanCallWithBracketAccessor")
        fun bindItem(item: TableItem, position: Int) {
            // Binds road map, countdown and promotion, then sets the name and shows the logo only
            // while isLoaded is true.
            this.roadMap.viewModel.bind(item.tableUseCase as TableUseCase)
            this.countDownView.viewModel.setCase(item.tableUseCase as TableUseCase)
            this.promotionView.viewModel.bind(item.tableUseCase as TableUseCase)
            this.tableName.text = item.tableUseCase.label.title.toString()
            if (item.tableUseCase.isLoaded) {
                logoView.visibility = View.VISIBLE
            } else {
                logoView.visibility = View.INVISIBLE
            }
        }
    }

    /**
     * Large roulette row: HallNewRouletteRoadMapView under R.id.roadmap plus the statistic area,
     * dealer, countdown and promotion views, each bound to the same use case.
     */
    inner class RouletteViewHolder(view: View) : XbbBaseViewHolder<TableItem>(view) {
        val roadMap = itemView.findViewById<HallNewRouletteRoadMapView>(R.id.roadmap)
        val statisticArea = itemView.findViewById<HallStatisticalAreaView>(R.id.statistic_area_vertical)
        val tableName = itemView.findViewById<TextView>(R.id.tv_table_name)
        val dealerView = itemView.findViewById<HallNewDealerView>(R.id.hall_dealer)
        val countDownView = itemView.findViewById<HallNewCountDownView>(R.id.hall_count_down)
        val promotionView = itemView.findViewById<XbbHallPromotionView>(R.id.icon)
        @Suppress("CanCallWithBracketAccessor")
        fun bindItem(item: TableItem, position: Int) {
            // A tableUseCase that is not a TableUseCase throws ClassCastException here, before any
            // widget is bound.
            this.roadMap.viewModel.bind(item.tableUseCase as TableUseCase)
            this.statisticArea.viewModel.bind(item.tableUseCase as TableUseCase)
            this.dealerView.viewModel.setCase(item.tableUseCase as TableUseCase)
            this.countDownView.viewModel.setCase(item.tableUseCase as TableUseCase)
            this.promotionView.viewModel.bind(item.tableUseCase as TableUseCase)
            this.tableName.text = item.tableUseCase.label.title.toString()
        }

    }
    /**
     * Grid roulette row: small roulette road map, countdown, promotion and name, with the logo
     * shown only while isLoaded is true.
     */
    inner class RouletteSmallViewHolder(view: View) : XbbBaseViewHolder<TableItem>(view) {
        val roadMap = itemView.findViewById<HallNewSmallRouletteRoadMapView>(R.id.roadmap)
        val tableName = itemView.findViewById<TextView>(R.id.tv_table_name)
        val countDownView = itemView.findViewById<HallNewCountDownView>(R.id.hall_count_down)
        val logoView = itemView.findViewById<ImageView>(R.id.iv_bc_logo)
        val promotionView = itemView.findViewById<XbbHallPromotionView>(R.id.icon)
        @Suppress("CanCallWithBracketAccessor")
        fun bindItem(item: TableItem, position: Int) {
            // The small road map's view model gets the same use case object as the countdown and
            // promotion views.
            this.roadMap.viewModel.bind(item.tableUseCase as TableUseCase)
            this.countDownView.viewModel.setCase(item.tableUseCase as TableUseCase)
            this.promotionView.viewModel.bind(item.tableUseCase as TableUseCase)
            this.tableName.text = item.tableUseCase.label.title.toString()
            if (item.tableUseCase.isLoaded) {
                logoView.visibility = View.VISIBLE
            } else {
                logoView.visibility = View.INVISIBLE
            }
        }
    }

    /**
     * Large bull bull row, laid out like the other large rows with HallBullBullRoadMapView under
     * R.id.roadmap.
     */
    inner class BullBullViewHolder(view: View) : XbbBaseViewHolder<TableItem>(view) {
        val roadMap = itemView.findViewById<HallBullBullRoadMapView>(R.id.roadmap)
        val statisticArea = itemView.findViewById<HallStatisticalAreaView>(R.id.statistic_area_vertical)
        val tableName = itemView.findViewById<TextView>(R.id.tv_table_name)
        val dealerView = itemView.findViewById<HallNewDealerView>(R.id.hall_dealer)
        val countDownView = itemView.findViewById<HallNewCountDownView>(R.id.hall_count_down)
        val promotionView = itemView.findViewById<XbbHallPromotionView>(R.id.icon)
        @Suppress("CanCallWithBracketAccessor")
        fun bindItem(item: TableItem, position: Int) {
            // The road map is bound first, then the statistic area, dealer, countdown, promotion
            // and title.
            this.roadMap.viewModel.bind(item.tableUseCase as TableUseCase)
            this.statisticArea.viewModel.bind(item.tableUseCase as TableUseCase)
            this.dealerView.viewModel.setCase(item.tableUseCase as TableUseCase)
            this.countDownView.viewModel.setCase(item.tableUseCase as TableUseCase)
            this.promotionView.viewModel.bind(item.tableUseCase as TableUseCase)
            this.tableName.text = item.tableUseCase.label.title.toString()

        }
    }
    /**
     * Grid bull bull row with HallSmallBullBullRoadMapView and the isLoaded logo rule.
     */
    inner class BullBullSmallViewHolder(view: View) : XbbBaseViewHolder<TableItem>(view) {
        val roadMap = itemView.findViewById<HallSmallBullBullRoadMapView>(R.id.roadmap)
        val tableName = itemView.findViewById<TextView>(R.id.tv_table_name)
        val countDownView = itemView.findViewById<HallNewCountDownView>(R.id.hall_count_down)
        val logoView = itemView.findViewById<ImageView>(R.id.iv_bc_logo)
        val promotionView = itemView.findViewById<XbbHallPromotionView>(R.id.icon)
        @Suppress("CanCallWithBracketAccessor")
        fun bindItem(item: TableItem, position: Int) {
            // Same grid binding sequence as the other small holders.
            this.roadMap.viewModel.bind(item.tableUseCase as TableUseCase)
            this.countDownView.viewModel.setCase(item.tableUseCase as TableUseCase)
            this.promotionView.viewModel.bind(item.tableUseCase as TableUseCase)
            this.tableName.text = item.tableUseCase.label.title.toString()
            if (item.tableUseCase.isLoaded) {
                logoView.visibility = View.VISIBLE
            } else {
                logoView.visibility = View.INVISIBLE
            }
        }
    }

    /**
     * Large sedie row; HallSedieFullRoadMapView sits under R.id.roadmap.
     */
    inner class SedieViewHolder(view: View) : XbbBaseViewHolder<TableItem>(view) {
        val tableName = itemView.findViewById<TextView>(R.id.tv_table_name)
        val dealerView = itemView.findViewById<HallNewDealerView>(R.id.hall_dealer)
        val countDownView = itemView.findViewById<HallNewCountDownView>(R.id.hall_count_down)
        val promotionView = itemView.findViewById<XbbHallPromotionView>(R.id.icon)
        /**
         * This lookup stores the view as a TextView, so any view with id secondText in the sedie
         * layout must be a TextView or a subclass, or building the holder throws
         * ClassCastException.
         */
        private val tvMiniRoad = itemView.findViewById<TextView>(R.id.secondText)
        val roadMap = itemView.findViewById<HallSedieFullRoadMapView>(R.id.roadmap)
        val statisticArea = itemView.findViewById<HallStatisticalAreaView>(R.id.statistic_area_vertical)
        @Suppress("CanCallWithBracketAccessor")
        fun bindItem(item: TableItem, position: Int) {
            // Dealer and countdown are set before the road map here, unlike the zenlarel-style
            // rows, with the statistic area bound last.
            this.dealerView.viewModel.setCase(item.tableUseCase as TableUseCase)
            this.countDownView.viewModel.setCase(item.tableUseCase as TableUseCase)
            this.roadMap.viewModel.bind(item.tableUseCase as TableUseCase)
            this.promotionView.viewModel.bind(item.tableUseCase as TableUseCase)
            this.tableName.text = item.tableUseCase.label.title.toString()
            this.statisticArea.viewModel.bind(item.tableUseCase as TableUseCase)
        }
    }
    /**
     * Grid sedie row. The view under R.id.roadmap in its layout must be a
     * ZenlarelSmallHallRoadMapView, otherwise a ClassCastException is thrown when the holder is
     * built.
     */
    inner class SedieSmallViewHolder(view: View) : XbbBaseViewHolder<TableItem>(view) {
        /**
         * These two lookups store their results as HallStatisticalAreaView and HallNewDealerView,
         * so views with those ids in the sedie grid layout must have those types, or building the
         * holder throws ClassCastException.
         */
        private val tvMiniRoad = itemView.findViewById<HallStatisticalAreaView>(R.id.statistic_area_vertical)
        val roadMap = itemView.findViewById<ZenlarelSmallHallRoadMapView>(R.id.roadmap)
        val tableName = itemView.findViewById<TextView>(R.id.tv_table_name)
        private val tvLeaderName = itemView.findViewById<HallNewDealerView>(R.id.hall_dealer)
        val countDownView = itemView.findViewById<HallNewCountDownView>(R.id.hall_count_down)
        val logoView = itemView.findViewById<ImageView>(R.id.iv_bc_logo)
        val promotionView = itemView.findViewById<XbbHallPromotionView>(R.id.icon)
        @Suppress("CanCallWithBracketAccessor")
        fun bindItem(item: TableItem, position: Int) {
            // Binds only the road map, countdown, promotion, name and logo.
            this.roadMap.viewModel.bind(item.tableUseCase as TableUseCase)
            this.countDownView.viewModel.setCase(item.tableUseCase as TableUseCase)
            this.promotionView.viewModel.bind(item.tableUseCase as TableUseCase)
            this.tableName.text = item.tableUseCase.label.title.toString()
            if (item.tableUseCase.isLoaded) {
                logoView.visibility = View.VISIBLE
            } else {
                logoView.visibility = View.INVISIBLE
            }
        }
    }

    /**
     * Large Thai fish prawn crab row, structured like the large sedie row with
     * ThaiFishPrawnCrabHallRoadMapView under R.id.roadmap.
     */
    inner class ThaiFishPrawnCrabViewHolder(view: View) : XbbBaseViewHolder<TableItem>(view) {
        val tableName = itemView.findViewById<TextView>(R.id.tv_table_name)
        val dealerView = itemView.findViewById<HallNewDealerView>(R.id.hall_dealer)
        val countDownView = itemView.findViewById<HallNewCountDownView>(R.id.hall_count_down)
        val promotionView = itemView.findViewById<XbbHallPromotionView>(R.id.icon)
        /**
         * As in the sedie row, secondText must resolve to a TextView when present, or construction
         * throws ClassCastException.
         */
        private val tvMiniRoad = itemView.findViewById<TextView>(R.id.secondText)
        val roadMap = itemView.findViewById<ThaiFishPrawnCrabHallRoadMapView>(R.id.roadmap)
        val statisticArea = itemView.findViewById<HallStatisticalAreaView>(R.id.statistic_area_vertical)
        @Suppress("CanCallWithBracketAccessor")
        fun bindItem(item: TableItem, position: Int) {
            this.dealerView.viewModel.setCase(item.tableUseCase as TableUseCase)
            this.countDownView.viewModel.setCase(item.tableUseCase as TableUseCase)
            this.roadMap.viewModel.bind(item.tableUseCase as TableUseCase)
            this.promotionView.viewModel.bind(item.tableUseCase as TableUseCase)
            this.tableName.text = item.tableUseCase.label.title.toString()
            this.statisticArea.viewModel.bind(item.tableUseCase as TableUseCase)
        }
    }
    inner class ThaiFishPrawnCrabSmallViewHolder(view: View) : XbbBaseViewHolder<TableItem>(view) {
        /**
         * As in the sedie grid row, statistic_area_vertical and hall_dealer must resolve to the
         * types declared here if the layout has them.
         */
        private val tvMiniRoad = itemView.findViewById<HallStatisticalAreaView>(R.id.statistic_area_vertical)
        val roadMap = itemView.findViewById<ThaiFishPrawnCrabSmallHallRoadMapView>(R.id.roadmap)
        val tableName = itemView.findViewById<TextView>(R.id.tv_table_name)
        private val tvLeaderName = itemView.findViewById<HallNewDealerView>(R.id.hall_dealer)
        val countDownView = itemView.findViewById<HallNewCountDownView>(R.id.hall_count_down)
        val logoView = itemView.findViewById<ImageView>(R.id.iv_bc_logo)
        val promotionView = itemView.findViewById<XbbHallPromotionView>(R.id.icon)
        @Suppress("CanCallWithBracketAccessor")
        fun bindItem(item: TableItem, position: Int) {
            // Binds the Thai small road map, countdown and promotion, then the name and the logo
            // rule.
            this.roadMap.viewModel.bind(item.tableUseCase as TableUseCase)
            this.countDownView.viewModel.setCase(item.tableUseCase as TableUseCase)
            this.promotionView.viewModel.bind(item.tableUseCase as TableUseCase)
            this.tableName.text = item.tableUseCase.label.title.toString()
            if (item.tableUseCase.isLoaded) {
                logoView.visibility = View.VISIBLE
            } else {
                logoView.visibility = View.INVISIBLE
            }
        }
    }
    /**
     * Large fish prawn crab row with FishPrawnCrabHallRoadMapView, bound in the same order as the
     * Thai large row.
     */
    inner class FishPrawnCrabViewHolder(view: View) : XbbBaseViewHolder<TableItem>(view) {
        val tableName = itemView.findViewById<TextView>(R.id.tv_table_name)
        val dealerView = itemView.findViewById<HallNewDealerView>(R.id.hall_dealer)
        val countDownView = itemView.findViewById<HallNewCountDownView>(R.id.hall_count_down)
        val promotionView = itemView.findViewById<XbbHallPromotionView>(R.id.icon)
        private val tvMiniRoad = itemView.findViewById<TextView>(R.id.secondText)
        val roadMap = itemView.findViewById<FishPrawnCrabHallRoadMapView>(R.id.roadmap)
        val statisticArea = itemView.findViewById<HallStatisticalAreaView>(R.id.statistic_area_vertical)
        @Suppress("CanCallWithBracketAccessor")
        fun bindItem(item: TableItem, position: Int) {
            this.dealerView.viewModel.setCase(item.tableUseCase as TableUseCase)
            this.countDownView.viewModel.setCase(item.tableUseCase as TableUseCase)
            this.roadMap.viewModel.bind(item.tableUseCase as TableUseCase)
            this.promotionView.viewModel.bind(item.tableUseCase as TableUseCase)
            this.tableName.text = item.tableUseCase.label.title.toString()
            this.statisticArea.viewModel.bind(item.tableUseCase as TableUseCase)
        }
    }

    /**
     * Grid fish prawn crab row; the same type rules apply to statistic_area_vertical and
     * hall_dealer as in the Thai grid row.
     */
    inner class FishPrawnCrabSmallViewHolder(view: View) : XbbBaseViewHolder<TableItem>(view) {
        private val tvMiniRoad = itemView.findViewById<HallStatisticalAreaView>(R.id.statistic_area_vertical)
        val roadMap = itemView.findViewById<FishPrawnCrabSmallHallRoadMapView>(R.id.roadmap)
        val tableName = itemView.findViewById<TextView>(R.id.tv_table_name)
        private val tvLeaderName = itemView.findViewById<HallNewDealerView>(R.id.hall_dealer)
        val countDownView = itemView.findViewById<HallNewCountDownView>(R.id.hall_count_down)
        val logoView = itemView.findViewById<ImageView>(R.id.iv_bc_logo)
        val promotionView = itemView.findViewById<XbbHallPromotionView>(R.id.icon)
        @Suppress("CanCallWithBracketAccessor")
        fun bindItem(item: TableItem, position: Int) {
            this.roadMap.viewModel.bind(item.tableUseCase as TableUseCase)
            this.countDownView.viewModel.setCase(item.tableUseCase as TableUseCase)
            this.promotionView.viewModel.bind(item.tableUseCase as TableUseCase)
            this.tableName.text = item.tableUseCase.label.title.toString()
            if (item.tableUseCase.isLoaded) {
                logoView.visibility = View.VISIBLE
            } else {
                logoView.visibility = View.INVISIBLE
            }
        }
    }

    /**
     * Large fantan row with HallFantanFullRoadMapView; secondText must be a TextView if present.
     */
    inner class FantanViewHolder(view: View) : XbbBaseViewHolder<TableItem>(view) {
        val tableName = itemView.findViewById<TextView>(R.id.tv_table_name)
        val dealerView = itemView.findViewById<HallNewDealerView>(R.id.hall_dealer)
        val countDownView = itemView.findViewById<HallNewCountDownView>(R.id.hall_count_down)
        val promotionView = itemView.findViewById<XbbHallPromotionView>(R.id.icon)
        private val tvMiniRoad = itemView.findViewById<TextView>(R.id.secondText)
        val roadMap = itemView.findViewById<HallFantanFullRoadMapView>(R.id.roadmap)
        val statisticArea = itemView.findViewById<HallStatisticalAreaView>(R.id.statistic_area_vertical)
        @Suppress("CanCallWithBracketAccessor")
        fun bindItem(item: TableItem, position: Int) {
            this.dealerView.viewModel.setCase(item.tableUseCase as TableUseCase)
            this.countDownView.viewModel.setCase(item.tableUseCase as TableUseCase)
            this.roadMap.viewModel.bind(item.tableUseCase as TableUseCase)
            this.promotionView.viewModel.bind(item.tableUseCase as TableUseCase)
            this.tableName.text = item.tableUseCase.label.title.toString()
            this.statisticArea.viewModel.bind(item.tableUseCase as TableUseCase)
        }
    }
    /**
     * Grid fantan row. Like the sedie grid row, it expects a ZenlarelSmallHallRoadMapView under
     * R.id.roadmap.
     */
    inner class FantanSmallViewHolder(view: View) : XbbBaseViewHolder<TableItem>(view) {
        /**
         * Besides the zenlarel small road map, construction casts statistic_area_vertical and
         * hall_dealer to the types declared here when the layout has them.
         */
        private val tvMiniRoad = itemView.findViewById<HallStatisticalAreaView>(R.id.statistic_area_vertical)
        val roadMap = itemView.findViewById<ZenlarelSmallHallRoadMapView>(R.id.roadmap)
        val tableName = itemView.findViewById<TextView>(R.id.tv_table_name)
        private val tvLeaderName = itemView.findViewById<HallNewDealerView>(R.id.hall_dealer)
        val countDownView = itemView.findViewById<HallNewCountDownView>(R.id.hall_count_down)
        val logoView = itemView.findViewById<ImageView>(R.id.iv_bc_logo)
        val promotionView = itemView.findViewById<XbbHallPromotionView>(R.id.icon)
        @Suppress("CanCallWithBracketAccessor")
        fun bindItem(item: TableItem, position: Int) {
            // Binds the road map, countdown, promotion, name and logo, the same as the sedie grid
            // row.
            this.roadMap.viewModel.bind(item.tableUseCase as TableUseCase)
            this.countDownView.viewModel.setCase(item.tableUseCase as TableUseCase)
            this.promotionView.viewModel.bind(item.tableUseCase as TableUseCase)
            this.tableName.text = item.tableUseCase.label.title.toString()
            if (item.tableUseCase.isLoaded) {
                logoView.visibility = View.VISIBLE
            } else {
                logoView.visibility = View.INVISIBLE
            }
        }
    }

    /**
     * Large three card row; like the zenlarel large row, it reads its road map from
     * R.id.roadmapAsk, here as ThreeCardHallRoadMapView.
     */
    inner class ThreeCardViewHolder(view: View) : XbbBaseViewHolder<TableItem>(view) {
        val roadMap = itemView.findViewById<ThreeCardHallRoadMapView>(R.id.roadmapAsk)
        val statisticArea = itemView.findViewById<HallStatisticalAreaView>(R.id.statistic_area_vertical)
        val tableName = itemView.findViewById<TextView>(R.id.tv_table_name)
        val dealerView = itemView.findViewById<HallNewDealerView>(R.id.hall_dealer)
        val countDownView = itemView.findViewById<HallNewCountDownView>(R.id.hall_count_down)
        val promotionView = itemView.findViewById<XbbHallPromotionView>(R.id.icon)
        @Suppress("CanCallWithBracketAccessor")
        fun bindItem(item: TableItem, position: Int) {
            this.roadMap.viewModel.bind(item.tableUseCase as TableUseCase)
            this.statisticArea.viewModel.bind(item.tableUseCase as TableUseCase)
            this.dealerView.viewModel.setCase(item.tableUseCase as TableUseCase)
            this.countDownView.viewModel.setCase(item.tableUseCase as TableUseCase)
            this.promotionView.viewModel.bind(item.tableUseCase as TableUseCase)
            this.tableName.text = item.tableUseCase.label.title.toString()

        }
    }

    /**
     * Grid three card row, with its road map under R.id.roadmap, not roadmapAsk.
     */
    inner class ThreeCardSmallViewHolder(view: View) : XbbBaseViewHolder<TableItem>(view) {
        val roadMap = itemView.findViewById<ThreeCardSmallHallRoadMapView>(R.id.roadmap)
        val tableName = itemView.findViewById<TextView>(R.id.tv_table_name)
        val countDownView = itemView.findViewById<HallNewCountDownView>(R.id.hall_count_down)
        val logoView = itemView.findViewById<ImageView>(R.id.iv_bc_logo)
        val promotionView = itemView.findViewById<XbbHallPromotionView>(R.id.icon)
        @Suppress("CanCallWithBracketAccessor")
        fun bindItem(item: TableItem, position: Int) {
            this.roadMap.viewModel.bind(item.tableUseCase as TableUseCase)
            this.countDownView.viewModel.setCase(item.tableUseCase as TableUseCase)
            this.promotionView.viewModel.bind(item.tableUseCase as TableUseCase)
            this.tableName.text = item.tableUseCase.label.title.toString()
            if (item.tableUseCase.isLoaded) {
                logoView.visibility = View.VISIBLE
            } else {
                logoView.visibility = View.INVISIBLE
            }
        }
    }

    /**
     * Large three face row with HallThreeFaceRoadMapView under R.id.roadmap.
     */
    inner class ThreeFaceViewHolder(view: View) : XbbBaseViewHolder<TableItem>(view) {
        val roadMap = itemView.findViewById<HallThreeFaceRoadMapView>(R.id.roadmap)
        val statisticArea = itemView.findViewById<HallStatisticalAreaView>(R.id.statistic_area_vertical)
        val tableName = itemView.findViewById<TextView>(R.id.tv_table_name)
        val dealerView = itemView.findViewById<HallNewDealerView>(R.id.hall_dealer)
        val countDownView = itemView.findViewById<HallNewCountDownView>(R.id.hall_count_down)
        val promotionView = itemView.findViewById<XbbHallPromotionView>(R.id.icon)
        @Suppress("CanCallWithBracketAccessor")
        fun bindItem(item: TableItem, position: Int) {
            this.roadMap.viewModel.bind(item.tableUseCase as TableUseCase)
            this.statisticArea.viewModel.bind(item.tableUseCase as TableUseCase)
            this.dealerView.viewModel.setCase(item.tableUseCase as TableUseCase)
            this.countDownView.viewModel.setCase(item.tableUseCase as TableUseCase)
            this.promotionView.viewModel.bind(item.tableUseCase as TableUseCase)
            this.tableName.text = item.tableUseCase.label.title.toString()

        }
    }

    /**
     * Grid three face row with HallSmallThreeFaceRoadMapView and the isLoaded logo rule.
     */
    inner class ThreeFaceSmallViewHolder(view: View) : XbbBaseViewHolder<TableItem>(view) {
        val roadMap = itemView.findViewById<HallSmallThreeFaceRoadMapView>(R.id.roadmap)
        val tableName = itemView.findViewById<TextView>(R.id.tv_table_name)
        val countDownView = itemView.findViewById<HallNewCountDownView>(R.id.hall_count_down)
        val logoView = itemView.findViewById<ImageView>(R.id.iv_bc_logo)
        val promotionView = itemView.findViewById<XbbHallPromotionView>(R.id.icon)
        @Suppress("CanCallWithBracketAccessor")
        fun bindItem(item: TableItem, position: Int) {
            this.roadMap.viewModel.bind(item.tableUseCase as TableUseCase)
            this.countDownView.viewModel.setCase(item.tableUseCase as TableUseCase)
            this.promotionView.viewModel.bind(item.tableUseCase as TableUseCase)
            this.tableName.text = item.tableUseCase.label.title.toString()
            if (item.tableUseCase.isLoaded) {
                logoView.visibility = View.VISIBLE
            } else {
                logoView.visibility = View.INVISIBLE
            }
        }
    }

    /**
     * Large fenrevex row.
     */
    inner class FenrevexViewHolder(view: View) : XbbBaseViewHolder<TableItem>(view) {
        /**
         * Large fenrevex row; unlike the grid row, its road map uses the shared R.id.roadmap id.
         */
        val roadMap = itemView.findViewById<HallFenrevexRoadMapView>(R.id.roadmap)
        val statisticArea = itemView.findViewById<HallStatisticalAreaView>(R.id.statistic_area_vertical)
        val tableName = itemView.findViewById<TextView>(R.id.tv_table_name)
        val dealerView = itemView.findViewById<HallNewDealerView>(R.id.hall_dealer)
        val countDownView = itemView.findViewById<HallNewCountDownView>(R.id.hall_count_down)
        val promotionView = itemView.findViewById<XbbHallPromotionView>(R.id.icon)
        @Suppress("CanCallWithBracketAccessor")
        fun bindItem(item: TableItem, position: Int) {
            this.roadMap.viewModel.bind(item.tableUseCase as TableUseCase)
            this.statisticArea.viewModel.bind(item.tableUseCase as TableUseCase)
            this.dealerView.viewModel.setCase(item.tableUseCase as TableUseCase)
            this.countDownView.viewModel.setCase(item.tableUseCase as TableUseCase)
            this.promotionView.viewModel.bind(item.tableUseCase as TableUseCase)
            this.tableName.text = item.tableUseCase.label.title.toString()
        }
    }

    /**
     * Grid fenrevex row. Its road map is looked up under R.id.roadmap_fenrevex, not R.id.roadmap, so
     * its layout must use that id.
     */
    inner class FenrevexSmallViewHolder(view: View) : XbbBaseViewHolder<TableItem>(view) {
        val roadMap = itemView.findViewById<HallSmallFenrevexRoadMapView>(R.id.roadmap_fenrevex)
        val tableName = itemView.findViewById<TextView>(R.id.tv_table_name)
        val countDownView = itemView.findViewById<HallNewCountDownView>(R.id.hall_count_down)
        val logoView = itemView.findViewById<ImageView>(R.id.iv_bc_logo)
        val promotionView = itemView.findViewById<XbbHallPromotionView>(R.id.icon)
        @Suppress("CanCallWithBracketAccessor")
        fun bindItem(item: TableItem, position: Int) {
            // The calls drop the this. qualifier used in the other holders, which does not change
            // what they do; the binding order matches the other grid holders.
            roadMap.viewModel.bind(item.tableUseCase as TableUseCase)
            countDownView.viewModel.setCase(item.tableUseCase as TableUseCase)
            promotionView.viewModel.bind(item.tableUseCase as TableUseCase)
            tableName.text = item.tableUseCase.label.title.toString()
            // As in the other grid rows, the logo is VISIBLE only while the use case reports
            // isLoaded at bind time and INVISIBLE otherwise.
            if (item.tableUseCase.isLoaded) {
                logoView.visibility = View.VISIBLE
            } else {
                logoView.visibility = View.INVISIBLE
            }
        }
    }

    // 以下 ViewHolder 不會被建立，只保留綁定邏輯
    inner class FenrevexFallbackHolderI protected constructor() : XbbBaseViewHolder<TableItem>(null!!) {
        lateinit var roadMap: HallFenrevexRoadMapView
        lateinit var statisticArea: HallStatisticalAreaView
        lateinit var tableName: TextView
        lateinit var dealerView: HallNewDealerView
        lateinit var countDownView: HallNewCountDownView
        lateinit var promotionView: XbbHallPromotionView
        fun bindItem(item: TableItem, position: Int) {
            this.roadMap.viewModel.bind(item.tableUseCase as TableUseCase)
            this.statisticArea.viewModel.bind(item.tableUseCase as TableUseCase)
            this.dealerView.viewModel.setCase(item.tableUseCase as TableUseCase)
            this.countDownView.viewModel.setCase(item.tableUseCase as TableUseCase)
            this.promotionView.viewModel.bind(item.tableUseCase as TableUseCase)
            this.tableName.text = item.tableUseCase.label.title.toString()
        }
    }
    inner class FenrevexFallbackHolderJ protected constructor() : XbbBaseViewHolder<TableItem>(null!!) {
        lateinit var roadMap: HallFenrevexRoadMapView
        lateinit var statisticArea: HallStatisticalAreaView
        lateinit var tableName: TextView
        lateinit var dealerView: HallNewDealerView
        lateinit var countDownView: HallNewCountDownView
        lateinit var promotionView: XbbHallPromotionView
        fun bindItem(item: TableItem, position: Int) {
            this.roadMap.viewModel.bind(item.tableUseCase as TableUseCase)
            this.statisticArea.viewModel.bind(item.tableUseCase as TableUseCase)
            this.dealerView.viewModel.setCase(item.tableUseCase as TableUseCase)
            this.countDownView.viewModel.setCase(item.tableUseCase as TableUseCase)
            this.promotionView.viewModel.bind(item.tableUseCase as TableUseCase)
            this.tableName.text = item.tableUseCase.label.title.toString()
        }
    }
    inner class FenrevexFallbackHolderG protected constructor() : XbbBaseViewHolder<TableItem>(null!!) {
        lateinit var roadMap: HallFenrevexRoadMapView
        lateinit var statisticArea: HallStatisticalAreaView
        lateinit var tableName: TextView
        lateinit var dealerView: HallNewDealerView
        lateinit var countDownView: HallNewCountDownView
        lateinit var promotionView: XbbHallPromotionView
        fun bindItem(item: TableItem, position: Int) {
            this.roadMap.viewModel.bind(item.tableUseCase as TableUseCase)
            this.statisticArea.viewModel.bind(item.tableUseCase as TableUseCase)
            this.dealerView.viewModel.setCase(item.tableUseCase as TableUseCase)
            this.countDownView.viewModel.setCase(item.tableUseCase as TableUseCase)
            this.promotionView.viewModel.bind(item.tableUseCase as TableUseCase)
            this.tableName.text = item.tableUseCase.label.title.toString()
        }
    }
    inner class FenrevexFallbackHolderH protected constructor() : XbbBaseViewHolder<TableItem>(null!!) {
        lateinit var roadMap: HallFenrevexRoadMapView
        lateinit var statisticArea: HallStatisticalAreaView
        lateinit var tableName: TextView
        lateinit var dealerView: HallNewDealerView
        lateinit var countDownView: HallNewCountDownView
        lateinit var promotionView: XbbHallPromotionView
        fun bindItem(item: TableItem, position: Int) {
            this.roadMap.viewModel.bind(item.tableUseCase as TableUseCase)
            this.statisticArea.viewModel.bind(item.tableUseCase as TableUseCase)
            this.dealerView.viewModel.setCase(item.tableUseCase as TableUseCase)
            this.countDownView.viewModel.setCase(item.tableUseCase as TableUseCase)
            this.promotionView.viewModel.bind(item.tableUseCase as TableUseCase)
            this.tableName.text = item.tableUseCase.label.title.toString()
        }
    }
    inner class FenrevexFallbackHolderE protected constructor() : XbbBaseViewHolder<TableItem>(null!!) {
        lateinit var roadMap: HallFenrevexRoadMapView
        lateinit var statisticArea: HallStatisticalAreaView
        lateinit var tableName: TextView
        lateinit var dealerView: HallNewDealerView
        lateinit var countDownView: HallNewCountDownView
        lateinit var promotionView: XbbHallPromotionView
        fun bindItem(item: TableItem, position: Int) {
            this.roadMap.viewModel.bind(item.tableUseCase as TableUseCase)
            this.statisticArea.viewModel.bind(item.tableUseCase as TableUseCase)
            this.dealerView.viewModel.setCase(item.tableUseCase as TableUseCase)
            this.countDownView.viewModel.setCase(item.tableUseCase as TableUseCase)
            this.promotionView.viewModel.bind(item.tableUseCase as TableUseCase)
            this.tableName.text = item.tableUseCase.label.title.toString()
        }
    }
    inner class FenrevexFallbackHolderF protected constructor() : XbbBaseViewHolder<TableItem>(null!!) {
        lateinit var roadMap: HallFenrevexRoadMapView
        lateinit var statisticArea: HallStatisticalAreaView
        lateinit var tableName: TextView
        lateinit var dealerView: HallNewDealerView
        lateinit var countDownView: HallNewCountDownView
        lateinit var promotionView: XbbHallPromotionView
        fun bindItem(item: TableItem, position: Int) {
            this.roadMap.viewModel.bind(item.tableUseCase as TableUseCase)
            this.statisticArea.viewModel.bind(item.tableUseCase as TableUseCase)
            this.dealerView.viewModel.setCase(item.tableUseCase as TableUseCase)
            this.countDownView.viewModel.setCase(item.tableUseCase as TableUseCase)
            this.promotionView.viewModel.bind(item.tableUseCase as TableUseCase)
            this.tableName.text = item.tableUseCase.label.title.toString()
        }
    }
    inner class FenrevexFallbackHolderC protected constructor() : XbbBaseViewHolder<TableItem>(null!!) {
        lateinit var roadMap: HallFenrevexRoadMapView
        lateinit var statisticArea: HallStatisticalAreaView
        lateinit var tableName: TextView
        lateinit var dealerView: HallNewDealerView
        lateinit var countDownView: HallNewCountDownView
        lateinit var promotionView: XbbHallPromotionView
        fun bindItem(item: TableItem, position: Int) {
            this.roadMap.viewModel.bind(item.tableUseCase as TableUseCase)
            this.statisticArea.viewModel.bind(item.tableUseCase as TableUseCase)
            this.dealerView.viewModel.setCase(item.tableUseCase as TableUseCase)
            this.countDownView.viewModel.setCase(item.tableUseCase as TableUseCase)
            this.promotionView.viewModel.bind(item.tableUseCase as TableUseCase)
            this.tableName.text = item.tableUseCase.label.title.toString()
        }
    }
    inner class FenrevexFallbackHolderD protected constructor() : XbbBaseViewHolder<TableItem>(null!!) {
        lateinit var roadMap: HallFenrevexRoadMapView
        lateinit var statisticArea: HallStatisticalAreaView
        lateinit var tableName: TextView
        lateinit var dealerView: HallNewDealerView
        lateinit var countDownView: HallNewCountDownView
        lateinit var promotionView: XbbHallPromotionView
        fun bindItem(item: TableItem, position: Int) {
            this.roadMap.viewModel.bind(item.tableUseCase as TableUseCase)
            this.statisticArea.viewModel.bind(item.tableUseCase as TableUseCase)
            this.dealerView.viewModel.setCase(item.tableUseCase as TableUseCase)
            this.countDownView.viewModel.setCase(item.tableUseCase as TableUseCase)
            this.promotionView.viewModel.bind(item.tableUseCase as TableUseCase)
            this.tableName.text = item.tableUseCase.label.title.toString()
        }
    }
    inner class FenrevexFallbackHolderA protected constructor() : XbbBaseViewHolder<TableItem>(null!!) {
        lateinit var roadMap: HallFenrevexRoadMapView
        lateinit var statisticArea: HallStatisticalAreaView
        lateinit var tableName: TextView
        lateinit var dealerView: HallNewDealerView
        lateinit var countDownView: HallNewCountDownView
        lateinit var promotionView: XbbHallPromotionView
        fun bindItem(item: TableItem, position: Int) {
            this.roadMap.viewModel.bind(item.tableUseCase as TableUseCase)
            this.statisticArea.viewModel.bind(item.tableUseCase as TableUseCase)
            this.dealerView.viewModel.setCase(item.tableUseCase as TableUseCase)
            this.countDownView.viewModel.setCase(item.tableUseCase as TableUseCase)
            this.promotionView.viewModel.bind(item.tableUseCase as TableUseCase)
            this.tableName.text = item.tableUseCase.label.title.toString()
        }
    }
    inner class FenrevexFallbackHolderB protected constructor() : XbbBaseViewHolder<TableItem>(null!!) {
        lateinit var roadMap: HallFenrevexRoadMapView
        lateinit var statisticArea: HallStatisticalAreaView
        lateinit var tableName: TextView
        lateinit var dealerView: HallNewDealerView
        lateinit var countDownView: HallNewCountDownView
        lateinit var promotionView: XbbHallPromotionView
        fun bindItem(item: TableItem, position: Int) {
            this.roadMap.viewModel.bind(item.tableUseCase as TableUseCase)
            this.statisticArea.viewModel.bind(item.tableUseCase as TableUseCase)
            this.dealerView.viewModel.setCase(item.tableUseCase as TableUseCase)
            this.countDownView.viewModel.setCase(item.tableUseCase as TableUseCase)
            this.promotionView.viewModel.bind(item.tableUseCase as TableUseCase)
            this.tableName.text = item.tableUseCase.label.title.toString()
        }
    }
}
