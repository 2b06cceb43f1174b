/*
 * Each table change rebuilds the adapter from the tables in the current table's tier whose
 * favorites include the hall page index, scrolls to that table and installs a ScrollTouchListener.
 * That listener's starting y comes from listenerTop and calcTop, using statusBarHeight from
 * onLayout. The presenter's select and result subjects nudge or scroll the list. quickTableState,
 * lobbyOpen and the game type set visibility, and Zenlarel tables move the bottom constraint as
 * soundMuted changes. On each finger down, dispatchTouchEvent rebuilds the stored listener if the
 * strip's top has moved.
 */
package brinevo.mvvm.game.quickTableChange

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Resources
import android.os.Handler
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.recyclerview.widget.RecyclerView

import com.rd7.xbb_game.R

import app.animation.Dimens
import app.gamemap.ChangeTablePresenter
import app.gamemap.ScrollTouchListener
import app.gamemap.TableListAdapter
import app.game.GameType
import app.roadmap.core.Presenter
import app.roadmap.core.TableStateHolder
import app.roadmap.core.UIStateHall
import app.roadmap.core.UIState_game
import app.room.BagFactory
import app.tier.TableTierManager
import app.tabledata.TableData
import com.blankj.utilcode.util.ScreenUtils

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.Observables
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers

import app.table.TableManager
import platformUsecase.TableUseCase

import java.util.ArrayList
import java.util.HashSet

/**
 * Strip for switching quickly to another table in the same tier. All subscriptions live in bag,
 * which is cleared on detach. Streams are bound on each attach, as the game view moves between
 * the table pages.
 */
class QuickTableChangeSmallRV @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {

    /**
     * onDetachedFromWindow clears this, which disposes every subscription from bindStreams and
     * leaves the bag reusable for the next attach.
     */
    val bag: CompositeDisposable = BagFactory.create()
    /**
     * Owns the adapter and the select and result subjects; it is cleared on attach and released on
     * detach.
     */
    private val changeTablePresenter: ChangeTablePresenter = ChangeTablePresenter(context)
    private var topOffset: Int = 0
    /** The listener of the finger held on this strip, which counts its y from the strip's place. */
    private var scrollTouch: ScrollTouchListener? = null
    var mLongPressed: Runnable = PublishTrueRunnable
    /**
     * Set on each layout from the platform dimension, so a listenerTop computed before the first
     * layout subtracts 0.
     */
    var statusBarHeight: Int = 0
    var scale: Float = 0.toFloat()
    /**
     * Size of the last rebuilt list, and 0 until the first table arrives.
     */
    var totalTableNums: Int = 0
    private val screenHeight: Int
        get() = Resources.getSystem().displayMetrics.heightPixels

    /**
     * Values arrive on quickTableState: Disable and Visable both show the strip and mask and
     * differ only in whether rows are selectable, while Invisiable hides both.
     */
    enum class VisibilityMode {
        Disable, Visable, Invisiable
    }

    /**
     * Clones the parent's current constraints so only the bottom link changes: true ties the
     * bottom to selectChipIV's bottom, and false ties it to its top so the strip ends above the
     * chip. The parent must be a ConstraintLayout or the cast throws.
     */
    private fun setConstraintBecauseStretchBet(isStretch: Boolean) {
        val set = ConstraintSet()
        val constraintLayout = parent as ConstraintLayout
        set.clone(constraintLayout)
        val selectChipView = constraintLayout.findViewById<TextView>(R.id.selectChipIV)
        if (isStretch) {
            set.connect(id, ConstraintSet.BOTTOM, selectChipView.id, ConstraintSet.BOTTOM)
            set.applyTo(parent as ConstraintLayout)
        } else {
            set.connect(id, ConstraintSet.BOTTOM, selectChipView.id, ConstraintSet.TOP)
            set.applyTo(parent as ConstraintLayout)
        }

    }

    val viewModel: Presenter
        get() = changeTablePresenter

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Cleared before binding so the presenter starts empty on each attach.
        changeTablePresenter.clear()
        bindStreams()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        bag.clear()
        // Released after the bag is cleared, so no stream still reaches the presenter.
        changeTablePresenter.release()

    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onFinishInflate() {
        super.onFinishInflate()

        // Screen height over the height of all rows at 182dp each. For example, at density 3 with
        // 4 tables: 1920 / (546 * 4) ≈ 0.88. It is computed again whenever the table list is rebuilt.
        this.scale = this.screenHeight.toFloat() / (Dimens.dpToPx(182) * totalTableNums)

    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        val statusBarHeightId =
            resources.getIdentifier("status_bar_height", "dimen", "android")
        // Looked up by name in the android package on every layout.
        statusBarHeight = resources.getDimensionPixelSize(statusBarHeightId)
        // For example, a strip 300px below the root with a 72px status bar gives 228.
        topOffset = calcTop(this) - statusBarHeight
    }

    /**
     * A layout that moves the strip (the side menu follows the board) or sizes the list after the strip's own layout moves the
     * place the finger's y is counted from: it is counted again as the finger comes down.
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // Only a finger down with an existing listener is checked; if the new top differs (say 400
        // before, 460 now), a copy with the new top replaces it, and an equal top keeps the old
        // listener.
        if (ev.actionMasked == MotionEvent.ACTION_DOWN) scrollTouch?.let { touch ->
            listenerTop(touch.totalTableNums).takeIf { it != touch.relative2Top }?.let { top ->
                setOnTouchListener(ScrollTouchListener(touch.height, top, statusBarHeight, handler, touch.totalTableNums, touch.adapter, touch.layoutManager)
                    .also { scrollTouch = it })
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    /**
     * Where the listener counts the finger's y from: the strip's top, less the status bar, in the frame of the list it opens (the
     * table's view, where CenterLayoutManager stands the rows); for [rows] that fit, the listener centres them on the screen's height
     * where the list centres them on its own, so half the difference is added.
     */
    private fun listenerTop(rows: Int): Int {
        // If the list is not found, its top and height count as 0.
        val list = rootView.findViewById<View>(R.id.quickTableChangeRV)
        val screen = ScreenUtils.getScreenHeight()
        // For example, on a 1920px screen with dp(65) = 195, 1920 / 195 ≈ 9.8 exceeds 4 rows, so
        // (1920 − 780) / 2 = 570 is added for a 780px list; with the strip at 600, a 72 status bar
        // and the list top at 200, the result is 600 − 72 − 200 + 570 = 898.
        return calcTop(this) - statusBarHeight - (list?.let { calcTop(it) } ?: 0) +
            if (screen.toFloat() / Dimens.dp(65) > rows) (screen - (list?.height ?: 0)) / 2 else 0
    }

    /**
     * Each call makes a new adapter and CenterLayoutManager; the presenter keeps the adapter so
     * the touch listener and visibility streams reach the current one.
     */
    fun setRvAdapter(tableList: ArrayList<TableData>) {
        changeTablePresenter.adapter = TableListAdapter(context, tableList)
        adapter = changeTablePresenter.adapter
        layoutManager = CenterLayoutManager(context)
    }


    /**
     * Called from onAttachedToWindow after the bag is empty; a second call without clearing would
     * subscribe each stream twice.
     */
    fun bindStreams() {
        // 50ms after each selection the list scrolls 5px down and back, which runs its scroll
        // callbacks while leaving the position unchanged.
        changeTablePresenter.selectSubject
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onNext = { it: Int ->
                Handler().postDelayed({
                    scrollBy(0, 5)
                    scrollBy(0, -5)
                }, 50)

            }).addTo(bag)

        // The emitted Int is used directly as an adapter position.
        changeTablePresenter.resultSubject
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onNext = { it: Int ->
                this.scrollToPosition(it)
            }).addTo(bag)

        // Rebuilds the list on every table change. It keeps tables in the current table's tier
        // whose favorites include the selected hall tier, then scrolls to the current table.
        // pageIndex must already hold a value, or the !! throws.
        UIState_game.instance.currentTable
            .ofType(TableUseCase::class.java)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext { table: TableUseCase ->
                val _tier =
                    UIStateHall.instance.pageIndex.value!!.toInt()
                val tables = ArrayList<TableData>()
                val tableIds = TableTierManager.instance
                    .getTierTableIds(table.tableId)

                for (tableData in TableManager.instance
                    .findTablesByIds(tableIds)
                ) {
                    if (tableData.favorites.contains(_tier)) {
                        tables.add(tableData)
                    }
                }

                setRvAdapter(tables)
                totalTableNums = tables.size
                this.scale = this.screenHeight.toFloat() / (Dimens.dpToPx(182) * totalTableNums)
                // If the current table was filtered out, no scroll happens; the loop does not
                // stop, so the last matching index wins.
                for (i in tables.indices) {
                    if (tables[i].tableId == table.tableId) {
                        layoutManager!!.scrollToPosition(i)
                    }
                }
            }
            .subscribeBy(onNext = { table: TableUseCase ->
                val currentTableIds = HashSet<Int>()
                var count = 0

                when (table.gameType) {
                    // For Zenlarel, count comes from getZenlarelTables for the hall page, not from
                    // the rebuilt list.
                    GameType.Zenlarel -> {
                        count = TableTierManager.instance
                            .getZenlarelTables(
                                UIStateHall.instance.pageIndex.value!!
                                    .toInt()
                            ).size
                    }
                    else -> {
                        val tableIds = TableTierManager.instance
                            .getTierTableIds(table.tableId)

                        // Ids that TableManager cannot resolve are dropped, then tables are kept
                        // when their favorites contain pageIndex.value as it stands.
                        val existingTableIds = tableIds
                            .filter { TableManager.instance.findTableById(it) != null }

                        val tierTables = ArrayList<TableUseCase>()
                        for (data in TableManager.instance
                            .findTablesByIds(existingTableIds.toList())
                            .filter { it.favorites.contains(UIStateHall.instance.pageIndex.value) }) {
                            // A found table that is not a TableUseCase makes this cast throw.
                            tierTables.add(data as TableUseCase)
                        }
                        count = tierTables.size
                    }
                }
                if (adapter != null && adapter!!.itemCount > 0) {
                    // Stored in scrollTouch so dispatchTouchEvent can rebuild it with a new top.
                    this.setOnTouchListener(
                        ScrollTouchListener(
                            this.height,
                            listenerTop(count),
                            this.statusBarHeight,
                            this.handler,
                            count,
                            changeTablePresenter.adapter!!,
                            this.layoutManager!!
                        ).also { scrollTouch = it }
                    )

                }
            }).addTo(bag)

        // Emits only after both streams have emitted, then again on each change of either.
        Observables.combineLatest(
            TableStateHolder.instance.quickTableState,
            UIState_game.instance.currentTable
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onNext = {
                if (it.second.gameType != GameType.Roulette && it.second.gameType != GameType.Belsator &&
                    it.second.gameType != GameType.Fantan && it.second.gameType != GameType.FishPrawnCrab &&
                    it.second.gameType != GameType.ThaiFishPrawnCrab
                ) {

                    val relativeLayout = parent as ViewGroup
                    val mask = relativeLayout.findViewById<TextView>(R.id.gradient_mask)
                    when (it.first) {
                        VisibilityMode.Disable -> {
                            changeTablePresenter.adapter?.setSelectable(false)
                            this.visibility = View.VISIBLE
                            mask.visibility = (View.VISIBLE)
                        }
                        VisibilityMode.Visable -> {
                            changeTablePresenter.adapter?.setSelectable(true)
                            this.visibility = View.VISIBLE
                            mask.visibility = (View.VISIBLE)
                        }
                        VisibilityMode.Invisiable -> {
                            changeTablePresenter.adapter?.setSelectable(false)
                            this.visibility = View.INVISIBLE
                            mask.visibility = View.INVISIBLE
                        }
                    }
                } else {
                    this.visibility = View.INVISIBLE
                }
            }).addTo(bag)

        // true hides the strip and false shows it, except that the same five game types always
        // hide it; with no current table nothing happens. This stream and the one above both set
        // visibility, so the later emission wins.
        TableStateHolder.instance.lobbyOpen
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onNext = { isOpen: Boolean ->
                UIState_game.instance.currentTable.value?.gameType?.let {
                    when (it) {
                        GameType.Roulette, GameType.Belsator, GameType.Fantan, GameType.FishPrawnCrab, GameType.ThaiFishPrawnCrab -> {
                            this@QuickTableChangeSmallRV.visibility = View.INVISIBLE
                        }
                        else -> {
                            if (isOpen) {
                                this@QuickTableChangeSmallRV.visibility = View.INVISIBLE
                            } else {
                                this@QuickTableChangeSmallRV.visibility = View.VISIBLE
                            }
                        }
                    }
                }

            }).addTo(bag)

        // Only Zenlarel tables pass. The stretch chip is shown, then the constraint follows
        // soundMuted. switchMap drops the earlier soundMuted subscription on each Zenlarel
        // emission.
        UIState_game.instance.currentTable
            .map(ZenlarelMapper)
            .filter(TruePredicate)
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext {
                (parent as ConstraintLayout?)?.findViewById<ImageView>(
                    R.id.stretchChipIV
                )?.visibility = View.VISIBLE
            }

            .switchMap(TableStateMapper)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onNext = { setConstraintBecauseStretchBet(it) }).addTo(bag)

    }

    /**
     * Sums each view's top up the parent chain until the parent is the root view. For example, a
     * view at 40 inside a parent at 100 that sits in the root gives 140. Every ancestor below the
     * root must be a View or the cast throws.
     */
    fun calcTop(view: View): Int {
        if (view.parent === view.rootView) {
            return view.top
        } else {
            return view.top + calcTop(view.parent as View)
        }
    }

}
