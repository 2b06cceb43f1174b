/*
 * Shows a three-card game's road map as one bitmap in an ImageView, with three display modes
 * chosen through the shared table mode string ("normal", "big", "threeRoad"). When road data
 * arrives and the view has been laid out, a background pass lays out and renders the five road
 * renderers once per mode and keeps one bitmap per mode. The main thread then shows the bitmap
 * that matches the current mode. Mode switches swap in the cached bitmap and rebind the scale
 * buttons, while table actions lay out the renderers again for the current mode and flash the
 * matching ask indicators. Both paths share the renderers and guard them with a lock on this view.
 */
package bbin.mobile.xbb.application.mvvm.views.roadmap

import activity.XBBActivity
import android.content.Context
import android.graphics.Bitmap
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import app.animation.flashAnimation
import app.table.bet.TableAction
import app.roadmap.core.TableStateHolder
import app.roadmap.core.ViewModelHost
import app.room.BagFactory.newBag
import app.roadmap2.ThreeCardRoadRenderer
import app.roadmap2.ThreeCardRoadMapRenderer
import app.roadmap2.ThreeCardGameRoadMapViewModel
import app.roadmap2.RoadType
import app.roadmap2.RoadmapType
import com.rd7.xbb_game.R
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.Observables
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject

/**
 * Child views such as roadmapCanvas, the ask indicators and the scale buttons are looked up by id
 * on every use, so the inflated layout has to contain each of them.
 */
class ThreeCardGameRoadMapView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), ViewModelHost {

    /**
     * Every subscription made in this class is added here, so clearing it in onDestroy disposes
     * all of them.
     */
    override val bag: CompositeDisposable = newBag()
    /**
     * Supplies roadMapData, which feeds both rendering and the table-action refill, and
     * resultState, which stops the ask animations.
     */
    override val viewModel = ThreeCardGameRoadMapViewModel()

    /**
     * The five renderers are assigned only in onFinishInflate and are changed by
     * layoutRoadsForType, so each layout-then-render or layout-then-fill sequence runs inside
     * synchronized(this).
     */
    private lateinit var markerRoad: ThreeCardRoadRenderer

    private lateinit var bigRoad: ThreeCardRoadRenderer

    private lateinit var bigEyeRoad: ThreeCardRoadRenderer

    private lateinit var cockroachRoad: ThreeCardRoadRenderer

    private lateinit var smallRoad: ThreeCardRoadRenderer

    /**
     * Each field holds the latest bitmap for one mode. It is written on the io thread and read on
     * the main thread; a mode switch reads it only once it has been assigned.
     */
    private lateinit var normalBitmap: Bitmap
    private lateinit var bigBitmap: Bitmap
    private lateinit var threeRoadBitmap: Bitmap

    /**
     * Starts false, so no rendering happens until the first onLayout. This also keeps the io pass
     * away from the lateinit renderers until onFinishInflate has assigned them, as long as layout
     * follows inflation.
     */
    private val visibleSubject = BehaviorSubject.createDefault(false)

    /**
     * Set only by the table-mode handler; it decides which layout the renderers get on a table
     * action and which ask indicators flash.
     */
    private var currentRoad: RoadType = RoadType.NORMAL

    /**
     * Each listener object only pushes a mode string into the shared table mode, and the
     * table-mode handler in init does the actual switching. Several objects push the same string
     * and differ only in which button state binds them.
     */
    object MinimizeToNormalListener : View.OnClickListener {
        override fun onClick(view: View) {
            TableStateHolder.instance.tableMode.onNext("normal")
        }
    }

    object BigRoadSelectListener : View.OnClickListener {
        override fun onClick(view: View) {
            TableStateHolder.instance.tableMode.onNext("big")
        }
    }

    object ThreeRoadSelectListener : View.OnClickListener {
        override fun onClick(view: View) {
            TableStateHolder.instance.tableMode.onNext("threeRoad")
        }
    }

    object NormalRoadSelectListener : View.OnClickListener {
        override fun onClick(view: View) {
            TableStateHolder.instance.tableMode.onNext("normal")
        }
    }

    object ResetToNormalListener : View.OnClickListener {
        override fun onClick(view: View) {
            TableStateHolder.instance.tableMode.onNext("normal")
        }
    }

    object ExpandToThreeRoadListener : View.OnClickListener {
        override fun onClick(view: View) {
            TableStateHolder.instance.tableMode.onNext("threeRoad")
        }
    }

    object ExpandToBigListener : View.OnClickListener {
        override fun onClick(view: View) {
            TableStateHolder.instance.tableMode.onNext("big")
        }
    }

    /**
     * The subscriptions are created here, before onFinishInflate has run, but the render path
     * reaches the renderers only after visibleSubject turns true.
     */
    init {
        bag.clear()

        /**
         * 遊戲結果和牌路狀態改變時，重新繪圖
         */
        val roadMapObservable =
            Observables.combineLatest(viewModel.roadMapData, visibleSubject)
                .filter { it.second }
                .observeOn(Schedulers.io())
                .doOnNext { synchronized(this@ThreeCardGameRoadMapView) {
                    // Each mode is laid out right before it is rendered because the same renderer
                    // objects serve all three modes. Swapping the order would draw a bitmap with
                    // the previous mode's layout, and after this block the renderers stay laid out
                    // for THREE_ROAD.
                    ThreeCardRoadMapRenderer.layoutRoadsForType(RoadType.NORMAL, this@ThreeCardGameRoadMapView, markerRoad, bigRoad, bigEyeRoad, smallRoad, cockroachRoad)
                    normalBitmap = ThreeCardRoadMapRenderer.renderRoadMapForType(RoadType.NORMAL, this@ThreeCardGameRoadMapView, it.first, markerRoad, bigRoad, bigEyeRoad, smallRoad, cockroachRoad)
                    ThreeCardRoadMapRenderer.layoutRoadsForType(RoadType.BIG_ROAD, this@ThreeCardGameRoadMapView, markerRoad, bigRoad, bigEyeRoad, smallRoad, cockroachRoad)
                    bigBitmap = ThreeCardRoadMapRenderer.renderRoadMapForType(RoadType.BIG_ROAD, this@ThreeCardGameRoadMapView, it.first, markerRoad, bigRoad, bigEyeRoad, smallRoad, cockroachRoad)
                    ThreeCardRoadMapRenderer.layoutRoadsForType(RoadType.THREE_ROAD, this@ThreeCardGameRoadMapView, markerRoad, bigRoad, bigEyeRoad, smallRoad, cockroachRoad)
                    threeRoadBitmap = ThreeCardRoadMapRenderer.renderRoadMapForType(RoadType.THREE_ROAD, this@ThreeCardGameRoadMapView, it.first, markerRoad, bigRoad, bigEyeRoad, smallRoad, cockroachRoad)
                } }.observeOn(AndroidSchedulers.mainThread())
        // Runs on the main thread only after doOnNext has assigned all three bitmaps, so these
        // reads need no isInitialized check. An unknown mode string changes no image, but the
        // activity's road map view is still made visible.
        roadMapObservable.subscribeBy(
            onNext = {
                when (TableStateHolder.instance.tableMode.value) {
                    "big" -> {
                        findViewById<ImageView>(R.id.roadmapCanvas).setImageBitmap(bigBitmap)
                    }
                    "normal" -> {
                        findViewById<ImageView>(R.id.roadmapCanvas).setImageBitmap(normalBitmap)
                    }
                    "threeRoad" -> {
                        findViewById<ImageView>(R.id.roadmapCanvas).setImageBitmap(threeRoadBitmap)
                    }
                    else -> {

                    }
                }
                XBBActivity.roadMapView?.setVisibility(View.VISIBLE)
            }
        ).addTo(bag)

        /**
         * 切換桌檯模式
         */
        val tableModeObservable = TableStateHolder.instance.tableMode
            .skip(1)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
        // Skips the first emission, so only later mode changes reach this handler. Each change
        // stops running ask animations, shows the cached bitmap for the new mode, swaps the button
        // layout and records currentRoad; an unknown string only stops the animations.
        tableModeObservable.subscribeBy(
            onNext = {
                clearRoadAnimations()
                when (it) {
                    "big" -> {
                        // The isInitialized check is needed because a mode switch can come before
                        // the first render pass; in that case the canvas keeps its previous image
                        // until bitmaps are rendered.
                        if (::bigBitmap.isInitialized) findViewById<ImageView>(R.id.roadmapCanvas).setImageBitmap(bigBitmap)
                        // Big mode uses the minimized button layout, whose middle button returns
                        // to normal.
                        showMinimized()
                        currentRoad = RoadType.BIG_ROAD
                    }
                    "normal" -> {
                        if (::normalBitmap.isInitialized) findViewById<ImageView>(R.id.roadmapCanvas).setImageBitmap(normalBitmap)
                        showExpanded()
                        currentRoad = RoadType.NORMAL
                    }
                    "threeRoad" -> {
                        if (::threeRoadBitmap.isInitialized) findViewById<ImageView>(R.id.roadmapCanvas).setImageBitmap(threeRoadBitmap)
                        showThreeRoadLayout()
                        currentRoad = RoadType.THREE_ROAD
                    }
                }
            }
        ).addTo(bag)

        /**
         * 結果給出後清除路單動畫
         */
        val resultObservable = viewModel.resultState
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
        // Stops the ask-indicator flashing whenever the view model reports a result.
        resultObservable.subscribeBy(
            onNext = {
                clearRoadAnimations()
            }
        ).addTo(bag)
    }

    override fun onFinishInflate() {
        super.onFinishInflate()

        val rendererCompanion = ThreeCardRoadRenderer.Companion
        // The marker road gets no ask views, so only the other four roads have indicators that can
        // flash.
        markerRoad = ThreeCardRoadRenderer(
            context,
            RoadmapType.MARKER_ROAD,
            null,
            null
        )
        bigRoad = ThreeCardRoadRenderer(
            context,
            RoadmapType.BIG_ROAD,
            findViewById<ImageView>(R.id.askbankerBig),
            findViewById<ImageView>(R.id.askplayerBig)
        )
        bigEyeRoad = ThreeCardRoadRenderer(
            context,
            RoadmapType.BIG_EYE_ROAD,
            findViewById<ImageView>(R.id.askbankerBigEye),
            findViewById<ImageView>(R.id.askplayerBigEye)
        )
        cockroachRoad = ThreeCardRoadRenderer(
            context,
            RoadmapType.COCKROACH_ROAD,
            findViewById<ImageView>(R.id.askbankerCockroach),
            findViewById<ImageView>(R.id.askplayerCockroach)
        )
        smallRoad = ThreeCardRoadRenderer(
            context,
            RoadmapType.SMALL_ROAD,
            findViewById<ImageView>(R.id.askbankerSmall),
            findViewById<ImageView>(R.id.askplayerSmall)
        )

        // These are the bindings before any mode switch: button 1 selects big, button 2 threeRoad
        // and button 3 normal. showExpanded, showMinimized and showThreeRoadLayout later replace
        // the listeners on buttons 1 and 2, while button 3 keeps this one.
        findViewById<ConstraintLayout>(R.id.scaleImg_1_cl).setOnClickListener(BigRoadSelectListener)
        findViewById<ConstraintLayout>(R.id.scaleImg_2_cl).setOnClickListener(ThreeRoadSelectListener)
        findViewById<ConstraintLayout>(R.id.scaleImg_3_cl).setOnClickListener(NormalRoadSelectListener)

        // No scheduler is set, so this handler runs on whatever thread emits the action. Under the
        // render lock the renderers are laid out for currentRoad, because the last render pass
        // left them in THREE_ROAD layout. The latest road data, if there is any, is then filled
        // into the four non-marker roads before the indicators are animated.
        TableStateHolder.instance.tableActions
            .subscribeBy(onNext = {
                synchronized(this@ThreeCardGameRoadMapView) {
                    ThreeCardRoadMapRenderer.layoutRoadsForType(currentRoad, this@ThreeCardGameRoadMapView, markerRoad, bigRoad, bigEyeRoad, smallRoad, cockroachRoad)
                    viewModel.roadMapData.value?.let { ThreeCardRoadMapRenderer.fillRoadData(currentRoad, it, bigRoad, bigEyeRoad, smallRoad, cockroachRoad) }
                }
                handleEvent(it)
            })
            .addTo(bag)
    }

    /**
     * Clears this view's subscriptions and the view model's own bag; after this, none of the
     * subscriptions made in this class deliver further events.
     */
    override fun onDestroy() {
        super.onDestroy()

        bag.clear()
        viewModel.bag.clear()
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)

        // Every layout pass pushes true again, and combineLatest re-emits on each push, so once
        // roadMapData has a value each pass renders all three bitmaps again.
        visibleSubject.onNext(true)
    }

    /**
     * Stops the flash on all eight ask indicators. It is called before every mode switch, result
     * and table action, so at most the set started by the latest handleEvent keeps flashing.
     */
    fun clearRoadAnimations() {
        findViewById<ImageView>(R.id.askbankerBig).clearAnimation()
        findViewById<ImageView>(R.id.askbankerBigEye).clearAnimation()
        findViewById<ImageView>(R.id.askbankerSmall).clearAnimation()
        findViewById<ImageView>(R.id.askbankerCockroach).clearAnimation()
        findViewById<ImageView>(R.id.askplayerBig).clearAnimation()
        findViewById<ImageView>(R.id.askplayerBigEye).clearAnimation()
        findViewById<ImageView>(R.id.askplayerSmall).clearAnimation()
        findViewById<ImageView>(R.id.askplayerCockroach).clearAnimation()
    }

    /**
     * Button 3 is hidden here because, in normal mode, its normal listener would only repeat the
     * current mode.
     */
    fun showExpanded() {
        findViewById<ConstraintLayout>(R.id.scaleImg_3_cl).visibility = View.INVISIBLE
        findViewById<ConstraintLayout>(R.id.scaleImg_1_cl).visibility = View.VISIBLE
        findViewById<ImageView>(R.id.scaleImg_2).setImageResource(R.drawable.btn_roadmap_expand_game)

        findViewById<ConstraintLayout>(R.id.scaleImg_1_cl).setOnClickListener(ExpandToBigListener)
        findViewById<ConstraintLayout>(R.id.scaleImg_2_cl).setOnClickListener(ExpandToThreeRoadListener)
    }

    /**
     * Used for threeRoad mode: button 1 is hidden, and button 2 becomes a minimize button that
     * returns to normal. Button 3 still selects normal through its original listener.
     */
    fun showThreeRoadLayout() {
        findViewById<ConstraintLayout>(R.id.scaleImg_3_cl).visibility = View.VISIBLE
        findViewById<ConstraintLayout>(R.id.scaleImg_1_cl).visibility = View.INVISIBLE
        findViewById<ImageView>(R.id.scaleImg_2).setImageResource(R.drawable.btn_roadmap_minimize_game)

        findViewById<ConstraintLayout>(R.id.scaleImg_2_cl).setOnClickListener(ResetToNormalListener)
    }

    /**
     * Gives the same button state as showThreeRoadLayout but is used for big mode. Only the
     * listener object bound to button 2 differs, and both objects push "normal".
     */
    fun showMinimized() {
        findViewById<ConstraintLayout>(R.id.scaleImg_3_cl).visibility = View.VISIBLE
        findViewById<ConstraintLayout>(R.id.scaleImg_1_cl).visibility = View.INVISIBLE
        findViewById<ImageView>(R.id.scaleImg_2).setImageResource(R.drawable.btn_roadmap_minimize_game)

        findViewById<ConstraintLayout>(R.id.scaleImg_2_cl).setOnClickListener(MinimizeToNormalListener)
    }

    /**
     * Flashes the ask indicators of the roads shown in the current mode for the side being asked.
     * For example, AskingBanker in THREE_ROAD flashes askbankerBigEye, askbankerSmall and
     * askbankerCockroach but not askbankerBig, while in NORMAL all four banker indicators flash.
     * Any other action, or a road type not listed, only clears the animations.
     */
    fun handleEvent(action: TableAction) {
        clearRoadAnimations()
        when (action) {
            TableAction.AskingPlayer -> {
                when (currentRoad) {
                    RoadType.NORMAL -> {
                        (findViewById<ImageView>(R.id.askplayerBig)).flashAnimation()
                        (findViewById<ImageView>(R.id.askplayerBigEye)).flashAnimation()
                        (findViewById<ImageView>(R.id.askplayerSmall)).flashAnimation()
                        (findViewById<ImageView>(R.id.askplayerCockroach)).flashAnimation()
                    }
                    RoadType.BIG_ROAD -> {
                        (findViewById<ImageView>(R.id.askplayerBig)).flashAnimation()
                    }
                    RoadType.THREE_ROAD -> {
                        (findViewById<ImageView>(R.id.askplayerBigEye)).flashAnimation()
                        (findViewById<ImageView>(R.id.askplayerSmall)).flashAnimation()
                        (findViewById<ImageView>(R.id.askplayerCockroach)).flashAnimation()
                    }
                    else -> {
                    }
                }
            }
            // Mirrors the player branch, using the banker indicators.
            TableAction.AskingBanker -> {
                when (currentRoad) {
                    RoadType.NORMAL -> {
                        (findViewById<ImageView>(R.id.askbankerBig)).flashAnimation()
                        (findViewById<ImageView>(R.id.askbankerBigEye)).flashAnimation()
                        (findViewById<ImageView>(R.id.askbankerSmall)).flashAnimation()
                        (findViewById<ImageView>(R.id.askbankerCockroach)).flashAnimation()
                    }
                    RoadType.BIG_ROAD -> {
                        (findViewById<ImageView>(R.id.askbankerBig)).flashAnimation()
                    }
                    RoadType.THREE_ROAD -> {
                        (findViewById<ImageView>(R.id.askbankerBigEye)).flashAnimation()
                        (findViewById<ImageView>(R.id.askbankerSmall)).flashAnimation()
                        (findViewById<ImageView>(R.id.askbankerCockroach)).flashAnimation()
                    }
                    else -> {
                    }
                }
            }
            else -> {
            }
        }
    }
}
