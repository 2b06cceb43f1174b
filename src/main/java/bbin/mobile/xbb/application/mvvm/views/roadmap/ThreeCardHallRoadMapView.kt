/*
 * Draws a three-card game roadmap for a hall card and shows road status badges. onFinishInflate
 * combines the store's road maps, a layout-ready flag and the current road type. Once the view has
 * been laid out, each combination is turned into a bitmap on an io thread using the road
 * renderers. The bitmap is then shown in roadmapCanvas, and setBrareRen sets a matching label.
 * Separate subscriptions toggle the shuffle and maintenance texts, onLayout feeds the ready flag,
 * getCachedView memoizes view lookups, and onDestroy disposes every subscription in bag.
 */
package bbin.mobile.xbb.application.mvvm.views.roadmap

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.Observables
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import app.protocol.BetState
import app.room.BagFactory
import app.roadmap.core.ViewModelHost
import app.roadmap2.ThreeCardRoadRenderer
import app.roadmap2.ThreeCardRoadMapRenderer
import app.roadmap2.RoadMapStore
import app.roadmap2.RoadmapType
import app.roadmap.classify.RoadMapClassifier.RoadType
import com.rd7.xbb_game.R

class ThreeCardHallRoadMapView : ConstraintLayout, ViewModelHost {
    constructor(context: Context) : this(context, null, 0)
    constructor(context: Context, attrs: AttributeSet?): this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int): super(context, attrs, defStyleAttr)

    /**
     * Created on first use by getCachedView and maps view ids to the views found for them.
     */
    var viewCache: HashMap<Int, View?>? = null

    override val bag = BagFactory.create()
    override val viewModel = RoadMapStore()

    /**
     * Starts false so combineLatest has a value from the start, but the filter drops it. Every
     * onLayout pushes true again, which re-renders the map.
     */
    private val layoutReadySubject : BehaviorSubject<Boolean> = BehaviorSubject.createDefault(false)
    private val markerRoadView = ThreeCardRoadRenderer(context, RoadmapType.MARKER_ROAD, null, null)
    /**
     * The big, big-eye, small and cockroach renderers are laid out and passed to the bitmap
     * renderer on every emission.
     */
    private val bigRoadView = ThreeCardRoadRenderer(context, RoadmapType.BIG_ROAD, null, null)
    private val bigEyeRoadView = ThreeCardRoadRenderer(context, RoadmapType.BIG_EYE_ROAD, null, null)
    private val cockroachRoadView = ThreeCardRoadRenderer(context, RoadmapType.COCKROACH_ROAD, null, null)
    private val smallRoadView = ThreeCardRoadRenderer(context, RoadmapType.SMALL_ROAD, null, null)

    /**
     * Normal hides the label because its text is empty. Null or any unlisted type leaves the label
     * as it was.
     */
    private fun setBrareRen(roadType: RoadType?) {
        when (roadType) {
            RoadType.Normal -> {
                showBrareRenText("", 0)
            }
            RoadType.Road1 -> {
                showBrareRenText(context.getString(R.string.three_card_poker_good_road1), ContextCompat.getColor(context, R.color.roadmap_brareren1))
            }
            RoadType.Road2 -> {
                showBrareRenText(context.getString(R.string.three_card_poker_good_road2), ContextCompat.getColor(context, R.color.roadmap_brareren2))
            }
            RoadType.Road3 -> {
                showBrareRenText(context.getString(R.string.setting_good_road_road3), ContextCompat.getColor(context, R.color.roadmap_brareren_else))
            }
            RoadType.Road4 -> {
                showBrareRenText(context.getString(R.string.setting_good_road_road4), ContextCompat.getColor(context, R.color.roadmap_brareren_else))
            }
            RoadType.Road5 -> {
                showBrareRenText(context.getString(R.string.setting_good_road_road5), ContextCompat.getColor(context, R.color.roadmap_brareren_else))
            }
            RoadType.Road6 -> {
                showBrareRenText(context.getString(R.string.setting_good_road_road6), ContextCompat.getColor(context, R.color.roadmap_brareren_else))
            }
            RoadType.Custom1 -> {
                showBrareRenText(context.getString(R.string.setting_good_road_custom1), ContextCompat.getColor(context, R.color.roadmap_brareren_else))
            }
            RoadType.Custom2 -> {
                showBrareRenText(context.getString(R.string.setting_good_road_custom2), ContextCompat.getColor(context, R.color.roadmap_brareren_else))
            }
            RoadType.Custom3 -> {
                showBrareRenText(context.getString(R.string.setting_good_road_custom3), ContextCompat.getColor(context, R.color.roadmap_brareren_else))
            }
            else -> {}
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        bag.clear()
        viewModel.bag.clear()
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // Drops any subscriptions already in the bag, so a repeated call does not stack a second
        // set.
        bag.clear()

        // combineLatest waits until all three sources have emitted, then fires again whenever any
        // one of them emits.
        Observables.combineLatest( viewModel.getRoadMaps(), layoutReadySubject, viewModel.getRoadType())
                // Render only once the view has been laid out
                .filter { it.second }
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .map {
                    // Picks the border drawable for the bitmap: Road1, Road2 and Normal each have
                    // their own, and every other type shares the else border.
                    val drawable = when (it.third) {
                        RoadType.Road1 -> R.drawable.roadmap_brareren1_border
                        RoadType.Road2 -> R.drawable.roadmap_brareren2_border
                        RoadType.Normal -> R.drawable.roadmap_brareren_normal_border
                        else -> R.drawable.roadmap_brareren_else_border
                    }
                    // Runs on the io thread before each bitmap is built, with the same renderers
                    // that createRoadMapBitmap then draws.
                    ThreeCardRoadMapRenderer.layoutRoads(this, bigRoadView, bigEyeRoadView, smallRoadView, cockroachRoadView)

                    val bitmap = ThreeCardRoadMapRenderer.createRoadMapBitmap(this, it.first,  drawable, bigRoadView, bigEyeRoadView, smallRoadView, cockroachRoadView)
                    Pair(bitmap, it.third)
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(onNext = {
                    (getCachedView(R.id.roadmapCanvas) as ImageView).setImageBitmap(it.first)
                    setBrareRen(it.second)
                })
                .addTo(bag)

        // This subscription and the status subscription both set shuffleText, so whichever emits
        // last decides its visibility.
        viewModel.getShuffle()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onNext = {
                val textView: TextView = findViewById(R.id.shuffleText)
                textView.visibility = if (it == true) View.VISIBLE else View.INVISIBLE
            })
            .addTo(bag)

        // Only BetState.Shuffling shows the text; any other state hides it.
        viewModel.getStatus()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onNext = {
                val textView: TextView = findViewById(R.id.shuffleText)
                textView.visibility = if (it == BetState.Shuffling) View.VISIBLE else View.INVISIBLE
            })
            .addTo(bag)

        // Only true shows the maintenance text; false or null hides it.
        viewModel.getMaintain()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onNext = {
                val textView: TextView = findViewById(R.id.underMaintenance)
                textView.visibility = if (it == true) View.VISIBLE else View.INVISIBLE
            })
            .addTo(bag)
    }
    fun showBrareRenText(text: String, color: Int) {
        // An empty text hides the label and ignores the color.
        if(text != "") {
            (getCachedView(R.id.tv_brareren) as TextView).visibility = View.VISIBLE
            (getCachedView(R.id.tv_brareren) as TextView).text = text
            (getCachedView(R.id.tv_brareren) as TextView).setBackgroundColor(color)
        } else {
            (getCachedView(R.id.tv_brareren) as TextView).visibility = View.INVISIBLE
        }
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // Runs after every layout pass, not just the first, and each call releases the filter in
        // onFinishInflate.
        layoutReadySubject.onNext(true)
    }

    fun getCachedView(id: Int): View? {
        if(null == viewCache) {
            viewCache = HashMap<Int, View?>()
        }

        // Kotlin's getOrPut treats a stored null as absent, so an id that is not found is looked
        // up again on each call. Callers cast the result to a non-null type, so the id must exist
        // in the layout.
        return viewCache!!.getOrPut(id, {findViewById(id)})
    }
}
