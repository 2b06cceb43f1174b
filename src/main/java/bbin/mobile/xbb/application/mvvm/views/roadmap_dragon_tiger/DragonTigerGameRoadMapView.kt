/*
 * Shows the dragon-tiger roadmaps as one bitmap in the roadmapCanvas image and flashes the ask
 * markers for the road being hinted. When both road data and a finished layout are present, a
 * background step lays out and renders a bitmap for each of the three road modes. The main thread
 * then shows the bitmap that matches TableManager's tableMode string, and swaps it again on each
 * later mode change. The five drawers, the three bitmaps and roadMode are shared between these
 * streams and the tableActions handler, which locks on the view while it relays out and refills
 * the roads. The drawers are built in onFinishInflate, and rendering waits for onLayout, which
 * follows inflation.
 */
package bbin.mobile.xbb.application.mvvm.views.roadmap_dragon_tiger

import activity.XBBActivity
import android.content.Context
import android.graphics.Bitmap
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import app.animation.flashAnimation
import app.table.bet.TableAction
import app.roadmap.core.TableManager
import app.roadmap.core.ViewModelHost
import app.roadmap2.RoadType
import app.roadmap2.RoadmapType
import app.zenlarel.enummap.RoadRenderer
import app.zenlarel.enummap.RoadmapDrawer
import app.zenlarel.enummap.RoadmapViewModel
import app.room.BagFactory.RxBags
import com.rd7.xbb_game.R
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.Observables
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject

class DragonTigerGameRoadMapView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyle: Int = 0) : ConstraintLayout(context, attrs, defStyle), ViewModelHost {

    /**
     * Holds every subscription made by this view. onDestroy clears it.
     */
    override val bag = RxBags.create()
    override val viewModel = RoadmapViewModel()

    /**
     * Starts at false, so combineLatest's pairs are filtered out until onLayout pushes true.
     * Because it is a BehaviorSubject, combineLatest always has a latest flag to pair with each
     * road-data emission.
     */
    private val layoutReady: BehaviorSubject<Boolean> = BehaviorSubject.createDefault(false)
    /**
     * Built in onFinishInflate. Reading any drawer earlier throws, so the rendering pipeline is
     * gated on layoutReady.
     */
    private lateinit var marker: RoadmapDrawer
    private lateinit var big: RoadmapDrawer
    private lateinit var bigEye: RoadmapDrawer
    private lateinit var small: RoadmapDrawer
    private lateinit var cockroach: RoadmapDrawer

    /**
     * Changed only by later tableMode emissions, because the current mode is skipped. The
     * tableActions handler reads it to choose the road layout and the markers to flash.
     */
    private var roadMode: RoadType = RoadType.NORMAL
    /**
     * These bitmaps are assigned only on the background render above. The mode handlers read them
     * on the main thread, each only once that render has assigned it.
     */
    private lateinit var bmpNormal: Bitmap
    private lateinit var bmpBig: Bitmap
    private lateinit var bmpThree: Bitmap

    /**
     * Subscriptions are made here, before the child views and drawers exist. Each one touches them
     * only after inflation or layout.
     */
    init {
        bag.clear()

        // Once laid out, render the bitmaps of all three modes off the main thread
        Observables.combineLatest(viewModel.roadMapSubject, layoutReady)
                .filter { it.second }
                .observeOn(Schedulers.io())
                .doOnNext { synchronized(this@DragonTigerGameRoadMapView) {
                    // Each renderBitmap uses the layout set on the line before it, so each
                    // layout/render pair must stay in this order. The lock on the view stops the
                    // tableActions handler from relaying out the same drawers between the two
                    // calls.
                    RoadRenderer.layoutRoads(RoadType.NORMAL, this@DragonTigerGameRoadMapView, marker, big, bigEye, small, cockroach)
                    // it.first is the latest road data. it.second is always true here because of
                    // the filter.
                    bmpNormal = RoadRenderer.renderBitmap(RoadType.NORMAL, this@DragonTigerGameRoadMapView, it.first, marker, big, bigEye, small, cockroach)
                    RoadRenderer.layoutRoads(RoadType.BIG_ROAD, this@DragonTigerGameRoadMapView, marker, big, bigEye, small, cockroach)
                    bmpBig = RoadRenderer.renderBitmap(RoadType.BIG_ROAD, this@DragonTigerGameRoadMapView, it.first, marker, big, bigEye, small, cockroach)
                    RoadRenderer.layoutRoads(RoadType.THREE_ROAD, this@DragonTigerGameRoadMapView, marker, big, bigEye, small, cockroach)
                    // All three bitmaps are assigned before this emission reaches the main thread,
                    // so the mode switch below needs no isInitialized checks. A tableMode value
                    // other than the three strings shows no bitmap, but the container is still
                    // made visible.
                    bmpThree = RoadRenderer.renderBitmap(RoadType.THREE_ROAD, this@DragonTigerGameRoadMapView, it.first, marker, big, bigEye, small, cockroach)
                } }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(onNext = {
                    when (TableManager.instance.tableMode.value) {
                        "normal" -> findViewById<ImageView>(R.id.roadmapCanvas).setImageBitmap(bmpNormal)
                        "big" -> findViewById<ImageView>(R.id.roadmapCanvas).setImageBitmap(bmpBig)
                        "threeRoad" -> findViewById<ImageView>(R.id.roadmapCanvas).setImageBitmap(bmpThree)
                    }
                    XBBActivity.roadmapContainer?.visibility = View.VISIBLE
                })
                .addTo(bag)

        // Skip the current mode and react only to later changes
        TableManager.instance.tableMode
                .skip(1)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(onNext = {
                    clearAskAnimations()
                    when (it) {
                        "normal" -> {
                            // A mode change can arrive before the first background render. In that
                            // case the canvas keeps its current image, but the buttons and
                            // roadMode still switch.
                            if (::bmpNormal.isInitialized) findViewById<ImageView>(R.id.roadmapCanvas).setImageBitmap(bmpNormal)
                            // Normal mode shows the full set of roads, so the controls switch to
                            // their expanded form.
                            showExpandedLayout()
                            roadMode = RoadType.NORMAL

                        }
                        "big" -> {
                            if (::bmpBig.isInitialized) findViewById<ImageView>(R.id.roadmapCanvas).setImageBitmap(bmpBig)
                            showMinimizedLayout()
                            roadMode = RoadType.BIG_ROAD
                        }
                        "threeRoad" -> {
                            if (::bmpThree.isInitialized) findViewById<ImageView>(R.id.roadmapCanvas).setImageBitmap(bmpThree)
                            showMinimizedLayoutAlt()
                            roadMode = RoadType.THREE_ROAD
                        }

                    }
                })
                .addTo(bag)
        // Each new result stops any ask markers that are still flashing.
        viewModel.resultSubject
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(onNext = {
                    clearAskAnimations()
                })
                .addTo(bag)
    }

    /**
     * Clears this view's subscriptions and the view model's. After this, neither road data nor
     * TableManager emissions reach the view.
     */
    override fun onDestroy() {
        super.onDestroy()
        bag.clear()
        viewModel.bag.clear()
    }

    /**
     * The drawers are created here because their ask markers are child views that findViewById can
     * return only after inflation. The marker road is given no ask views.
     */
    override fun onFinishInflate() {
        super.onFinishInflate()

        // Configure marker
        marker = RoadmapDrawer(context, RoadmapType.MARKER_ROAD, null, null)

        // Configure big
        big = RoadmapDrawer(
                context,
                RoadmapType.BIG_ROAD,
                findViewById<ImageView>(R.id.askbankerBig),
                findViewById<ImageView>(R.id.askplayerBig)
        )

        // Configure bigEye
        bigEye = RoadmapDrawer(
                context,
                RoadmapType.BIG_EYE_ROAD,
                findViewById<ImageView>(R.id.askbankerBigEye),
                findViewById<ImageView>(R.id.askplayerBigEye)
        )

        // Configure cockroach
        cockroach = RoadmapDrawer(
                context,
                RoadmapType.COCKROACH_ROAD,
                findViewById<ImageView>(R.id.askbankerCockroach),
                findViewById<ImageView>(R.id.askplayerCockroach)
        )

        // Configure small
        small = RoadmapDrawer(
                context,
                RoadmapType.SMALL_ROAD,
                findViewById<ImageView>(R.id.askbankerSmall),
                findViewById<ImageView>(R.id.askplayerSmall)
        )
        // Initial bindings: scaleImg_1 selects big, scaleImg_2 selects threeRoad, and scaleImg_3
        // selects normal. The show*Layout methods later rebind scaleImg_1 and scaleImg_2, but
        // scaleImg_3 always keeps the normal listener.
        findViewById<ConstraintLayout>(R.id.scaleImg_1_cl).setOnClickListener(InitialBigTapListener)
        findViewById<ConstraintLayout>(R.id.scaleImg_2_cl).setOnClickListener(InitialThreeTapListener)
        findViewById<ConstraintLayout>(R.id.scaleImg_3_cl).setOnClickListener(InitialNormalTapListener)
        // No observeOn, so this runs on whatever thread tableActions emits on. An action before
        // the first road data fills no road, and lights nothing.
        TableManager.instance.tableActions
                .subscribeBy(onNext = {
                    synchronized(this@DragonTigerGameRoadMapView) {
                        // Relays out the roads for the current mode, then fills them with the
                        // latest road data. This runs under the same lock as the background
                        // render, so the two never interleave on the shared drawers.
                        RoadRenderer.layoutRoads(roadMode, this@DragonTigerGameRoadMapView, marker, big, bigEye, small, cockroach)
                        viewModel.roadMapSubject.value?.let { RoadRenderer.fillRoads(roadMode, it, big, bigEye, small, cockroach) }
                    }
                    handleAsk(it)
                })
                .addTo(bag)
    }

    /**
     * Runs on every layout pass. Each true sent makes combineLatest emit again, so every layout
     * rerenders all three bitmaps with the latest road data.
     */
    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        layoutReady.onNext(true)
    }


    /**
     * Stops all eight ask markers, whatever the mode, so no flash from an earlier mode or ask is
     * left running.
     */
    private fun clearAskAnimations() {
        findViewById<ImageView>(R.id.askbankerBig).clearAnimation();
        findViewById<ImageView>(R.id.askbankerBigEye).clearAnimation();
        findViewById<ImageView>(R.id.askbankerSmall).clearAnimation();
        findViewById<ImageView>(R.id.askbankerCockroach).clearAnimation();
        findViewById<ImageView>(R.id.askplayerBig).clearAnimation();
        findViewById<ImageView>(R.id.askplayerBigEye).clearAnimation();
        findViewById<ImageView>(R.id.askplayerSmall).clearAnimation();
        findViewById<ImageView>(R.id.askplayerCockroach).clearAnimation();
    }

    /**
     * Hides scaleImg_3, shows scaleImg_1, gives scaleImg_2 the expand icon, and points scaleImg_1
     * at big and scaleImg_2 at threeRoad.
     */
    private fun showExpandedLayout() {
        findViewById<ConstraintLayout>(R.id.scaleImg_3_cl).visibility = View.INVISIBLE
        findViewById<ConstraintLayout>(R.id.scaleImg_1_cl).visibility = View.VISIBLE
        findViewById<ImageView>(R.id.scaleImg_2).setImageResource(R.drawable.btn_roadmap_expand_game)
        findViewById<ConstraintLayout>(R.id.scaleImg_1_cl).setOnClickListener(ExpandedBigTapListener)
        findViewById<ConstraintLayout>(R.id.scaleImg_2_cl).setOnClickListener(ExpandedThreeTapListener)

    }

    /**
     * Used for three-road mode. It shows scaleImg_3, hides scaleImg_1, gives scaleImg_2 the
     * minimize icon and points it at normal, so both visible buttons lead back to normal.
     */
    private fun showMinimizedLayoutAlt() {
        findViewById<ConstraintLayout>(R.id.scaleImg_3_cl).visibility = View.VISIBLE
        findViewById<ConstraintLayout>(R.id.scaleImg_1_cl).visibility = View.INVISIBLE
        findViewById<ImageView>(R.id.scaleImg_2).setImageResource(R.drawable.btn_roadmap_minimize_game)
        findViewById<ConstraintLayout>(R.id.scaleImg_2_cl).setOnClickListener(MinimizedNormalAltTapListener)
    }

    /**
     * Same steps as the three-road version, but used for big mode. It binds scaleImg_2 with its
     * own listener, which also selects normal.
     */
    private fun showMinimizedLayout() {
        findViewById<ConstraintLayout>(R.id.scaleImg_3_cl).visibility = View.VISIBLE
        findViewById<ConstraintLayout>(R.id.scaleImg_1_cl).visibility = View.INVISIBLE
        findViewById<ImageView>(R.id.scaleImg_2).setImageResource(R.drawable.btn_roadmap_minimize_game)
        findViewById<ConstraintLayout>(R.id.scaleImg_2_cl).setOnClickListener(MinimizedNormalTapListener)
    }

    /**
     * Clears every marker first, then flashes only the markers of roads drawn in the current mode.
     * For example, AskingBanker in THREE_ROAD flashes the banker BigEye, Small and Cockroach
     * markers but not Big. Any other action only clears the markers.
     */
    private fun handleAsk(action: TableAction) {
        clearAskAnimations()
        when (action) {
            TableAction.AskingBanker -> {
                when (roadMode) {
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
                    else -> {}
                }
            }
            TableAction.AskingPlayer -> {
                when (roadMode) {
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
                    else -> {}
                }
            }
            else -> {}
        }
    }

    /**
     * Stateless singleton that only sends big to tableMode. The tableMode subscriber in init does
     * the actual switch.
     */
    private object InitialBigTapListener : View.OnClickListener {
        override fun onClick(view: View?) {
            TableManager.instance.tableMode.onNext("big")
        }
    }

    /**
     * Sends threeRoad. This is bound to scaleImg_2 until the first mode change rebinds it.
     */
    private object InitialThreeTapListener : View.OnClickListener {
        override fun onClick(view: View?) {
            TableManager.instance.tableMode.onNext("threeRoad")
        }
    }

    /**
     * Sends normal. It stays bound to scaleImg_3 for the whole life of the view.
     */
    private object InitialNormalTapListener : View.OnClickListener {
        override fun onClick(view: View?) {
            TableManager.instance.tableMode.onNext("normal")
        }
    }

    /**
     * Bound to scaleImg_2 while in normal mode. It sends threeRoad, like the initial binding.
     */
    private object ExpandedThreeTapListener : View.OnClickListener {
        override fun onClick(view: View?) {
            TableManager.instance.tableMode.onNext("threeRoad")
        }
    }

    /**
     * Bound to scaleImg_1 while in normal mode. It sends big.
     */
    private object ExpandedBigTapListener : View.OnClickListener {
        override fun onClick(view: View?) {
            TableManager.instance.tableMode.onNext("big")
        }
    }

    /**
     * Bound to scaleImg_2 in big mode. It sends normal.
     */
    private object MinimizedNormalTapListener : View.OnClickListener {
        override fun onClick(view: View?) {
            TableManager.instance.tableMode.onNext("normal")
        }
    }

    /**
     * Bound to scaleImg_2 in three-road mode. It sends normal.
     */
    private object MinimizedNormalAltTapListener : View.OnClickListener {
        override fun onClick(view: View?) {
            TableManager.instance.tableMode.onNext("normal")
        }
    }

}
