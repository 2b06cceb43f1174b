/*
 * Displays a baccarat-style roadmap as a single bitmap in one of three modes (normal, big road,
 * three road) and flashes the ask-banker or ask-player indicator icons. Road data from the store
 * is combined with a layout signal, and all three mode bitmaps are pre-rendered on a computation
 * thread while holding the view's lock. The main thread then shows the bitmap that matches the
 * shared `TableManager` table mode. Later mode changes swap in the cached bitmap, rewire the scale
 * buttons and update `roadType`, which table actions read to decide which indicators flash. Every
 * subscription goes into `bag`, which `onDestroy` clears.
 */
package bbin.mobile.xbb.application.mvvm.views.roadmap

import activity.XBBActivity
import android.content.Context
import android.graphics.Bitmap
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import app.animation.flashAnimation
import app.table.bet.TableAction
import app.roadmap.core.TableManager
import app.roadmap.core.ViewModelHost
import app.roadmap2.RoadMapRenderer
import app.roadmap2.ZenlarelGameRoadMapStore
import app.roadmap2.RoadType
import app.roadmap2.RoadmapRenderer
import app.roadmap2.RoadmapType
import app.room.BagFactory
import com.rd7.xbb_game.R
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.Observables
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject

/**
 * As a `ViewModelHost` it exposes its own `bag` and store, so `onDestroy` can dispose both.
 */
class ZenlarelGameRoadMapView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ConstraintLayout(context, attrs, defStyleAttr), ViewModelHost{

    override val bag = BagFactory.RxBags()
    override val viewModel = ZenlarelGameRoadMapStore()

    /**
     * Created in `onFinishInflate`; the marker renderer gets no indicator views. The render
     * pipeline in `init` only passes data after `onLayout`, which comes after inflation, so these
     * are set by then.
     */
    private lateinit var marker: RoadmapRenderer
    private lateinit var big: RoadmapRenderer
    private lateinit var bigEye: RoadmapRenderer
    private lateinit var cockroach: RoadmapRenderer
    private lateinit var small: RoadmapRenderer

    /**
     * One cached bitmap per mode, all replaced on every accepted road update; mode switches check
     * `isInitialized` because no render may have finished yet.
     */
    private lateinit var bmpNormal: Bitmap
    private lateinit var bmpBig: Bitmap
    private lateinit var bmpThree: Bitmap

    /**
     * Starts false so the `combineLatest` filter drops road data until the first layout pass.
     */
    private val visibleSubject: BehaviorSubject<Boolean> = BehaviorSubject.createDefault(false)
    /**
     * Changed only by the table-mode subscriber; table actions read it to choose the layout and
     * which indicators flash.
     */
    private var roadType: RoadType = RoadType.NORMAL

    override fun onFinishInflate() {
        super.onFinishInflate()

        marker = RoadmapRenderer(context, RoadmapType.MARKER_ROAD, null, null)
        big = RoadmapRenderer(context, RoadmapType.BIG_ROAD, findViewById(R.id.askbankerBig), findViewById(R.id.askplayerBig))
        bigEye = RoadmapRenderer(context, RoadmapType.BIG_EYE_ROAD, findViewById(R.id.askbankerBigEye), findViewById(R.id.askplayerBigEye))
        cockroach = RoadmapRenderer(context, RoadmapType.COCKROACH_ROAD, findViewById(R.id.askbankerCockroach), findViewById(R.id.askplayerCockroach))
        small = RoadmapRenderer(context, RoadmapType.SMALL_ROAD, findViewById(R.id.askbankerSmall), findViewById(R.id.askplayerSmall))

        // Initial wiring matches normal mode; the `show*Scale` methods rewire these buttons when
        // the mode changes.
        findViewById<ConstraintLayout>(R.id.scaleImg_1_cl).setOnClickListener {
            TableManager.instance.tableMode.onNext("big")
        }
        findViewById<ConstraintLayout>(R.id.scaleImg_2_cl).setOnClickListener {
            TableManager.instance.tableMode.onNext("threeRoad")
        }
        findViewById<ConstraintLayout>(R.id.scaleImg_3_cl).setOnClickListener {
            TableManager.instance.tableMode.onNext("normal")
        }


        // Before flashing, re-lays out the renderers for the current mode and re-applies the
        // latest road data, under the same lock as background rendering. The last pre-render pass
        // leaves the renderers laid out for `THREE_ROAD`, whatever mode is showing.
        TableManager.instance.tableActions.subscribeBy {
            synchronized(this) {
                RoadMapRenderer.layoutByType(roadType, this, marker, big, bigEye, small, cockroach)
                // A table action arriving before the first road data sets none, and lights nothing.
                viewModel.roadMapSubject.value?.let { RoadMapRenderer.setRoadData(roadType, it, big, bigEye, small, cockroach) }
            }
            // Runs outside the lock; it only touches the indicator views.
            handleAction(it)
        }.addTo(bag)
    }


    init {
        bag.clear()

        // `combineLatest` re-emits whenever either source changes. If road data arrives before
        // layout, the pair (data, false) is filtered out; the first `onLayout` then emits (data,
        // true) and rendering runs. Each later layout pass triggers a full three-bitmap render
        // again.
        Observables.combineLatest(this.viewModel.roadMapSubject, visibleSubject)
            // wait until the view has been laid out
            .filter { it.second }
            .observeOn(Schedulers.computation())
            // pre-render the bitmaps of all three modes
            .doOnNext { synchronized(this) {
                // Each `renderByType` must directly follow its own `layoutByType`, because every
                // layout call overwrites the geometry shared by the five renderers.
                RoadMapRenderer.layoutByType(RoadType.NORMAL, this, marker, big, bigEye, small, cockroach)
                bmpNormal = RoadMapRenderer.renderByType(RoadType.NORMAL, this, it.first, marker, big, bigEye, small, cockroach)

                RoadMapRenderer.layoutByType(RoadType.BIG_ROAD, this, marker, big, bigEye, small, cockroach)
                bmpBig = RoadMapRenderer.renderByType(RoadType.BIG_ROAD, this, it.first, marker, big, bigEye, small, cockroach)

                RoadMapRenderer.layoutByType(RoadType.THREE_ROAD, this, marker, big, bigEye, small, cockroach)
                bmpThree = RoadMapRenderer.renderByType(RoadType.THREE_ROAD, this, it.first, marker, big, bigEye, small, cockroach)

            } }.observeOn(AndroidSchedulers.mainThread())
            .subscribeBy {
                // If the table mode is none of the three strings, no bitmap is set, but the
                // roadmap layout is still made visible.
                when (TableManager.instance.tableMode.value) {
                    "normal" -> {
                        findViewById<ImageView>(R.id.roadmapCanvas).setImageBitmap(bmpNormal)
                    }
                    "big" -> {
                        findViewById<ImageView>(R.id.roadmapCanvas).setImageBitmap(bmpBig)
                    }
                    "threeRoad" -> {
                        findViewById<ImageView>(R.id.roadmapCanvas).setImageBitmap(bmpThree)
                    }
                }
                XBBActivity.roadMapLayout?.setVisibility(View.VISIBLE)
            }.addTo(bag)


        // `skip(1)` ignores the first emission, so only later mode changes run here; the first
        // image instead comes from the render pipeline reading `tableMode.value`.
        TableManager.instance.tableMode
            .skip(1)
            .subscribeOn(Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy {
                //清動畫
                clearAnimations()

                when(it){
                    "normal" -> {
                        // A mode switch can arrive before the first render, which would leave the
                        // bitmap uninitialised.
                        if (::bmpNormal.isInitialized) findViewById<ImageView>(R.id.roadmapCanvas).setImageBitmap(bmpNormal)
                        showNormalScale()
                        // Set after the buttons change; the next table action lays out and flashes
                        // for this mode.
                        roadType = RoadType.NORMAL
                    }
                    "big" -> {
                        if (::bmpBig.isInitialized) findViewById<ImageView>(R.id.roadmapCanvas).setImageBitmap(bmpBig)
                        showBigRoadScale()
                        roadType = RoadType.BIG_ROAD
                    }
                    "threeRoad" -> {
                        if (::bmpThree.isInitialized) findViewById<ImageView>(R.id.roadmapCanvas).setImageBitmap(bmpThree)
                        showThreeRoadScale()
                        roadType = RoadType.THREE_ROAD
                    }
                }
            }.addTo(bag)
        // A new result stops any indicator still flashing.
        viewModel.resultSubject
            .subscribeOn(Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy {
                clearAnimations()
            }.addTo(bag)
    }


    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        super.onLayout(changed, l, t, r, b)
        // Fires on every layout pass, not just the first, so each relayout re-renders all three
        // bitmaps.
        visibleSubject.onNext(true)
    }

    /**
     * Stops flashing on all eight indicator views; called before each new flash, on every mode
     * change and on each result.
     */
    fun clearAnimations(){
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
     * Also clears the store's own bag, so its subscriptions are disposed together with this
     * view's.
     */
    override fun onDestroy() {
        super.onDestroy()
        bag.clear()
        viewModel.bag.clear()
    }

    /**
     * Normal mode: shows `scaleImg_1_cl` and hides `scaleImg_3_cl`, gives `scaleImg_2` the expand
     * icon, and points button 1 at big mode and button 2 at three-road mode.
     */
    private fun showNormalScale() {
        findViewById<ViewGroup>(R.id.scaleImg_3_cl).visibility = View.INVISIBLE
        findViewById<ViewGroup>(R.id.scaleImg_1_cl).visibility = View.VISIBLE
        findViewById<ImageView>(R.id.scaleImg_2).setImageResource(R.drawable.btn_roadmap_expand_game)
        findViewById<ConstraintLayout>(R.id.scaleImg_1_cl).setOnClickListener {
            TableManager.instance.tableMode.onNext("big")
        }
        findViewById<ConstraintLayout>(R.id.scaleImg_2_cl).setOnClickListener {
            TableManager.instance.tableMode.onNext("threeRoad")
        }
    }

    /**
     * Identical to the big-road setup: button 3 is shown, button 1 hidden, and button 2 gets the
     * minimize icon and returns to normal mode.
     */
    private fun showThreeRoadScale() {
        findViewById<ViewGroup>(R.id.scaleImg_3_cl).visibility = View.VISIBLE
        findViewById<ViewGroup>(R.id.scaleImg_1_cl).visibility = View.INVISIBLE
        findViewById<ImageView>(R.id.scaleImg_2).setImageResource(R.drawable.btn_roadmap_minimize_game)
        findViewById<ConstraintLayout>(R.id.scaleImg_2_cl).setOnClickListener {
            TableManager.instance.tableMode.onNext("normal")
        }
    }

    /**
     * Same button state as three-road mode; only the bitmap and `roadType` chosen by the caller
     * differ.
     */
    private fun showBigRoadScale() {
        findViewById<ViewGroup>(R.id.scaleImg_3_cl).visibility = View.VISIBLE
        findViewById<ViewGroup>(R.id.scaleImg_1_cl).visibility = View.INVISIBLE
        findViewById<ImageView>(R.id.scaleImg_2).setImageResource(R.drawable.btn_roadmap_minimize_game)
        findViewById<ConstraintLayout>(R.id.scaleImg_2_cl).setOnClickListener {
            TableManager.instance.tableMode.onNext("normal")
        }
    }


    /**
     * Flashes the indicators for the asked side according to `roadType`: normal flashes all four
     * roads, big road only the big road, and three road the big-eye, small and cockroach roads.
     * Any other action only clears animations.
     */
    private fun handleAction(action: TableAction) {

        //清動畫
        clearAnimations()

        when (action) {
            TableAction.AskingPlayer -> {
                // The `else` branch covers any `RoadType` other than the three modes this view
                // sets, and flashes nothing.
                when (roadType) {
                    RoadType.NORMAL -> {
                        findViewById<ImageView>(R.id.askplayerBig).flashAnimation()
                        findViewById<ImageView>(R.id.askplayerBigEye).flashAnimation()
                        findViewById<ImageView>(R.id.askplayerSmall).flashAnimation()
                        findViewById<ImageView>(R.id.askplayerCockroach).flashAnimation()
                    }
                    RoadType.BIG_ROAD -> {
                        findViewById<ImageView>(R.id.askplayerBig).flashAnimation()

                    }
                    RoadType.THREE_ROAD -> {
                        findViewById<ImageView>(R.id.askplayerBigEye).flashAnimation()
                        findViewById<ImageView>(R.id.askplayerSmall).flashAnimation()
                        findViewById<ImageView>(R.id.askplayerCockroach).flashAnimation()
                    }
                    else -> {
                    }
                }
            }
            TableAction.AskingBanker -> {
                when (roadType) {
                    RoadType.NORMAL -> {
                        findViewById<ImageView>(R.id.askbankerBig).flashAnimation()
                        findViewById<ImageView>(R.id.askbankerBigEye).flashAnimation()
                        findViewById<ImageView>(R.id.askbankerSmall).flashAnimation()
                        findViewById<ImageView>(R.id.askbankerCockroach).flashAnimation()
                    }
                    RoadType.BIG_ROAD -> {
                        findViewById<ImageView>(R.id.askbankerBig).flashAnimation()
                    }
                    RoadType.THREE_ROAD -> {
                        findViewById<ImageView>(R.id.askbankerBigEye).flashAnimation()
                        findViewById<ImageView>(R.id.askbankerSmall).flashAnimation()
                        findViewById<ImageView>(R.id.askbankerCockroach).flashAnimation()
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
