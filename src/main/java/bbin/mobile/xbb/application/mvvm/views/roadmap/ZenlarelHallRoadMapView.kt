/*
 * Shows a road-map panel: after inflation it subscribes to its view model's streams, renders four
 * road renderers into a single bitmap on an io thread, and then shows that bitmap together with a
 * coloured label for the detected road type on the main thread. Rendering waits until the first
 * layout pass, through a readiness subject that onLayout sets. All subscriptions go into the bag,
 * which onFinishInflate clears before subscribing and onDestroy clears with the view model's bag.
 * The shuffle and maintenance texts are toggled directly from their own streams.
 */
package bbin.mobile.xbb.application.mvvm.views.roadmap

import io.reactivex.rxkotlin.Observables
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.android.schedulers.AndroidSchedulers
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.roadmap.core.ViewModelHost
import app.roadmap2.RoadMapRenderer
import app.roadmap2.ZenlarelHallRoadMapViewModel
import app.roadmap2.RoadmapRenderer
import app.roadmap2.RoadmapType
import app.room.BagFactory
import com.rd7.xbb_game.R
import app.game.GameType
import app.protocol.BetState
import app.roadmap.classify.RoadMapClassifier.RoadType

class ZenlarelHallRoadMapView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ConstraintLayout(context, attrs, defStyleAttr), ViewModelHost{
    // ViewModelHost
    override val bag = BagFactory.create()
    /**
     * Supplies roundsSubject, roadType, shuffle, status and isMaintain to the subscriptions set up
     * in onFinishInflate, plus tableType, which picks the label strings for Road1 and Road2.
     */
    override val viewModel = ZenlarelHallRoadMapViewModel()

    /**
     * Starts false, so the filter drops every combined emission until onLayout pushes true; being
     * a BehaviorSubject, it gives its latest value to combineLatest as soon as the subscription
     * starts.
     */
    private val readySubject = BehaviorSubject.createDefault<Boolean>(false)

    // Renderer
    init {
        // The marker road renderer is created but not drawn by this view
        RoadmapRenderer(context, RoadmapType.MARKER_ROAD, null, null)
    }
    /**
     * The four road renderers are reused across every emission; each render first lays them out
     * and then draws them in the same io-thread map step.
     */
    private val bigRoad: RoadmapRenderer = RoadmapRenderer(context, RoadmapType.BIG_ROAD, null, null)
    private val bigEyeRoad: RoadmapRenderer = RoadmapRenderer(context, RoadmapType.BIG_EYE_ROAD, null, null)
    private val cockroachRoad: RoadmapRenderer = RoadmapRenderer(context, RoadmapType.COCKROACH_ROAD, null, null)
    private val smallRoad: RoadmapRenderer = RoadmapRenderer(context, RoadmapType.SMALL_ROAD, null, null)


    /**
     * Disposes this view's subscriptions and the view model's own, so no further emissions reach
     * the view.
     */
    override fun onDestroy() {
        super.onDestroy()

        bag.clear()
        viewModel.bag.clear()
    }

    /**
     * shuffleText is driven by two streams, shuffle and status, so whichever emits last decides
     * whether it is visible.
     */
    override fun onFinishInflate() {
        super.onFinishInflate()

        // Clearing first keeps a repeated inflate from stacking duplicate subscriptions on the
        // same subjects.
        bag.clear()

        // 大路
        Observables.combineLatest(viewModel.roundsSubject, readySubject, viewModel.roadType)
            .filter { it.second }
            .subscribeOn(Schedulers.io())
            .map {
                // 算出外框線
                val borderRes = when (it.third.first) {
                    // The border comes from the first element of the roadType pair: Road1, Road2
                    // and Normal each have their own drawable, and every other type shares the
                    // else border.
                    RoadType.Road1 -> R.drawable.roadmap_brareren1_border
                    RoadType.Road2 -> R.drawable.roadmap_brareren2_border
                    RoadType.Normal -> R.drawable.roadmap_brareren_normal_border
                    else -> R.drawable.roadmap_brareren_else_border
                }

                // Layout runs before each full render, so the renderers are sized again on every
                // emission rather than once.
                RoadMapRenderer.layoutRoads(this, bigRoad, bigEyeRoad, smallRoad, cockroachRoad)
                // The first element of the result is later set as the canvas bitmap, and it is
                // paired with the roadType pair so the label can be updated on the main thread.
                val resultPair = RoadMapRenderer.renderFullRoadMap(this, it.first, borderRes, bigRoad, bigEyeRoad, smallRoad, cockroachRoad)
                Pair(resultPair, it.third)
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onNext = {
                findViewById<ImageView>(R.id.roadmapCanvas).setImageBitmap(it.first)
                renderBrareRen(it.second, viewModel.tableType)
            }).addTo(bag)

        // 洗牌標示
        viewModel.shuffle
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onNext = {
                findViewById<TextView>(R.id.shuffleText).visibility = if (it) View.VISIBLE else View.INVISIBLE
            }).addTo(bag)

        // 洗牌狀態
        viewModel.status
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onNext = {
                findViewById<TextView>(R.id.shuffleText).visibility = if (it == BetState.Shuffling) View.VISIBLE else View.INVISIBLE
            }).addTo(bag)

        // 維修標示
        viewModel.isMaintain
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onNext = {
                findViewById<TextView>(R.id.underMaintenance).visibility = if (it) View.VISIBLE else View.INVISIBLE
            }).addTo(bag)

    }

    /**
     * True is pushed on every layout pass, not only the first, and BehaviorSubject does not drop
     * repeated values. So each pass makes combineLatest emit again and re-renders the latest
     * rounds.
     */
    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)

        readySubject.onNext(true)
    }

    /**
     * m1.first selects the label string and colour, and m1.second is the streak count. Normal
     * hides the label by passing empty text. Only Road1 and Road2 switch strings for DragonTiger,
     * and Road3 through Custom3 all use the else colour.
     */
    private fun renderBrareRen(m1: Pair<RoadType, Int>, h2: GameType) {
        when (m1.first) {
            RoadType.Normal -> showBrareRenText("",0)
            RoadType.Road1 -> {
                if (h2 == GameType.DragonTiger) {
                    val text = formatRoadLabel(context.getString(R.string.dragon_tiger_good_road_long_dragons), RoadType.Road1, m1.second)
                    showBrareRenText(text, context!!.resources.getColor(R.color.roadmap_brareren1))
                } else {
                    val text = formatRoadLabel(context.getString(R.string.zenlarel_good_road1), RoadType.Road1, m1.second)
                    showBrareRenText(text, context!!.resources.getColor(R.color.roadmap_brareren1))
                }
            }
            RoadType.Road2 -> {
                if (h2 == GameType.DragonTiger) {
                    val text = formatRoadLabel(context.getString(R.string.dragon_tiger_good_road_long_tigers), RoadType.Road2, m1.second)
                    showBrareRenText(text, context!!.resources.getColor(R.color.roadmap_brareren2))
                } else {
                    val text = formatRoadLabel(context.getString(R.string.zenlarel_good_road2), RoadType.Road2, m1.second)
                    showBrareRenText(text, context!!.resources.getColor(R.color.roadmap_brareren2))
                }
            }
            RoadType.Road3 -> {
                val text = formatRoadLabel(context.getString(R.string.setting_good_road_road3), RoadType.Road3, m1.second)
                showBrareRenText(text, context!!.resources.getColor(R.color.roadmap_brareren_else))
            }
            RoadType.Road4 -> {
                val text = formatRoadLabel(context.getString(R.string.setting_good_road_road4), RoadType.Road4, m1.second)
                showBrareRenText(text, context!!.resources.getColor(R.color.roadmap_brareren_else))
            }
            RoadType.Road5 -> {
                val text = formatRoadLabel(context.getString(R.string.setting_good_road_road5), RoadType.Road5, m1.second)
                showBrareRenText(text, context!!.resources.getColor(R.color.roadmap_brareren_else))
            }
            RoadType.Road6 -> {
                val text = formatRoadLabel(context.getString(R.string.setting_good_road_road6), RoadType.Road6, m1.second)
                showBrareRenText(text, context!!.resources.getColor(R.color.roadmap_brareren_else))
            }
            RoadType.Custom1 -> {
                val text = formatRoadLabel(context.getString(R.string.setting_good_road_custom1), RoadType.Custom1, m1.second)
                showBrareRenText(text, context!!.resources.getColor(R.color.roadmap_brareren_else))
            }
            RoadType.Custom2 -> {
                val text = formatRoadLabel(context.getString(R.string.setting_good_road_custom2), RoadType.Custom2, m1.second)
                showBrareRenText(text, context!!.resources.getColor(R.color.roadmap_brareren_else))
            }
            RoadType.Custom3 -> {
                val text = formatRoadLabel(context.getString(R.string.setting_good_road_custom3), RoadType.Custom3, m1.second)
                showBrareRenText(text, context!!.resources.getColor(R.color.roadmap_brareren_else))
            }
        }
    }

    /**
     * Empty text hides the label with INVISIBLE, so it still takes up its layout space; any other
     * text makes it visible and sets the text and background colour.
     */
    private fun showBrareRenText(text: String, color: Int) {
        if (text != "") {
            findViewById<TextView>(R.id.tv_brareren).visibility = View.VISIBLE
            findViewById<TextView>(R.id.tv_brareren).text = text
            findViewById<TextView>(R.id.tv_brareren).setBackgroundColor(color)
        } else {
            findViewById<TextView>(R.id.tv_brareren).visibility = View.INVISIBLE
        }
    }

    /**
     * A count is appended only for Road1 to Road3, and only when the streak is above 4. For
     * example, a streak of 5 gives the label followed by ×5, while a streak of 4 leaves the label
     * unchanged. Other types never show a count.
     */
    private fun formatRoadLabel(label: String, roadType: RoadType, streak_n: Int): String {
        val retStr = when (roadType) {
            RoadType.Road1 -> if (streak_n > 4) label + "×" + streak_n.toString() else label
            RoadType.Road2 -> if (streak_n > 4) label + "×" + streak_n.toString() else label
            RoadType.Road3 -> if (streak_n > 4) label + "×" + streak_n.toString() else label
            else -> label
        }
        return retStr
    }
}
