/*
 * Draws a hall's big road as a bitmap and shows a label for the good-road type reported by the
 * view model, along with shuffle and maintenance notices. The view model's bigRoadSubject and
 * roadTypeSubject are combined with layoutSubject, which stays false until onLayout runs, so
 * nothing is drawn before the view is laid out. Drawing runs on an io thread through
 * RoadMapRenderer and roadMapViewModel. The bitmap and the label are then applied on the main
 * thread. Every subscription lives in bag, which onDestroy clears.
 */
package bbin.mobile.xbb.application.mvvm.views.roadmap

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.roadmap.core.ViewModelHost
import app.roadmap2.RoadmapRenderer
import app.roadmap2.RoadMapRenderer
import app.roadmap2.ZenlarelSmallHallRoadMapViewModel
import app.roadmap2.RoadmapType
import app.room.BagFactory
import com.rd7.xbb_game.R
import app.game.GameType
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.Observables
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import app.roadmap.classify.RoadMapClassifier.RoadType

class ZenlarelSmallHallRoadMapView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0 ): ConstraintLayout(context, attrs, defStyleAttr), ViewModelHost {

    override val bag = BagFactory.smallHallBag()
    override val viewModel = ZenlarelSmallHallRoadMapViewModel()

    /**
     * Big-road renderer built once in init and reused for every redraw.
     */
    private lateinit var roadMapViewModel : RoadmapRenderer
    /**
     * Starts as false, so combineLatest gets a value at once while the filter holds back drawing.
     * After onLayout sends true, this BehaviorSubject keeps true for all later combinations.
     */
    private val layoutSubject = BehaviorSubject.createDefault<Boolean>(false)

    init {
        roadMapViewModel = RoadmapRenderer(context, RoadmapType.BIG_ROAD, null, null)
    }

    override fun onDestroy() {
        super.onDestroy()
        bag.clear()
        viewModel.bag.clear()
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // Clearing first means that a repeated onFinishInflate leaves only this call's
        // subscriptions alive instead of stacking duplicates.
        bag.clear()

        // combineLatest emits only after all three sources have emitted, and again whenever any
        // one of them emits. A new road, a new road type or another layout pass each causes a full
        // redraw.
        Observables.combineLatest(
            viewModel.bigRoadSubject,
            layoutSubject,
            viewModel.roadTypeSubject )
            // draw only once the view has been laid out
            .filter { it.second }
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .map { m ->
                val border = when(m.third.first) {
                    // The border follows the road type in the pair's first element. Road1, Road2
                    // and Normal each have their own border, and every other type shares the else
                    // border.
                    RoadType.Road1 -> R.drawable.roadmap_brareren1_border
                    RoadType.Road2 -> R.drawable.roadmap_brareren2_border
                    RoadType.Normal -> R.drawable.roadmap_brareren_normal_border
                    else -> R.drawable.roadmap_brareren_else_border
                }
                // Layout runs before every render with the same renderer. The road-type pair is
                // carried along so that the label matches the bitmap it came with.
                RoadMapRenderer.layoutHallBigRoad(this, roadMapViewModel)
                Pair(RoadMapRenderer.renderBigRoad(this, m.first, border, roadMapViewModel), m.third)
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onNext = { m ->  findViewById<ImageView>(R.id.smallRoadMap).setImageBitmap(m.first);
                                          renderRoadStatus(m.second, viewModel.tableType) })
            .addTo(bag)

        // The shuffle notice is set to GONE when false. The maintenance notice below is only made
        // INVISIBLE and keeps its space.
        viewModel.shuffleSubject
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onNext = {b -> findViewById<TextView>(R.id.shuffleText).visibility = if (b) View.VISIBLE else View.GONE })
            .addTo(bag)

        viewModel.maintainSubject
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onNext = {b -> findViewById<TextView>(R.id.underMaintenance).visibility = if (b) View.VISIBLE else View.INVISIBLE })
            .addTo(bag)
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // Sent on every layout pass, not only the first, which re-runs the big-road pipeline each
        // time.
        layoutSubject.onNext(true)
    }

    /**
     * Road1 and Road2 use the DragonTiger wording when the table's game type is DragonTiger, and
     * the Zenlarel wording otherwise. Road3 through Custom3 share one colour. Any type not listed
     * here leaves the label as it was.
     */
    private fun renderRoadStatus(m: Pair<RoadType, Int>, type: GameType) {

        when (m.first) {
            // An empty label makes showBrareRenText hide the view, so the colour 0 is never
            // applied.
            RoadType.Normal -> showBrareRenText("", 0)
            RoadType.Road1 -> {
                (if (type == GameType.DragonTiger) {
                    formatRoadLabel(
                        context.getString(R.string.dragon_tiger_good_road_long_dragons),
                        RoadType.Road1,
                        m.second
                    )
                } else {
                    formatRoadLabel(
                        context.getString(R.string.zenlarel_good_road1),
                        RoadType.Road1,
                        m.second
                    )
                }).also { showBrareRenText(it, context.resources.getColor(R.color.roadmap_brareren1)) }
            }
            RoadType.Road2 -> {
                (if (type == GameType.DragonTiger) {
                    formatRoadLabel(
                        context.getString(R.string.dragon_tiger_good_road_long_tigers),
                        RoadType.Road2,
                        m.second
                    )
                } else {
                    formatRoadLabel(
                        context.getString(R.string.zenlarel_good_road2),
                        RoadType.Road2,
                        m.second
                    )
                }).also { showBrareRenText(it, context.resources.getColor(R.color.roadmap_brareren2)) }
            }
            RoadType.Road3 ->
                formatRoadLabel(context.getString(R.string.setting_good_road_road3),
                    RoadType.Road3, m.second).also{ showBrareRenText(
                    it, context.resources.getColor(R.color.roadmap_brareren_else)) }

            RoadType.Road4 ->
                formatRoadLabel(context.getString(R.string.setting_good_road_road4),
                    RoadType.Road4, m.second).also{ showBrareRenText(
                    it, context.resources.getColor(R.color.roadmap_brareren_else)) }
            RoadType.Road5 ->
                formatRoadLabel(context.getString(R.string.setting_good_road_road5),
                    RoadType.Road5, m.second).also{ showBrareRenText(
                    it, context.resources.getColor(R.color.roadmap_brareren_else)) }
            RoadType.Road6 -> formatRoadLabel(context.getString(R.string.setting_good_road_road6),
                RoadType.Road6, m.second).also{ showBrareRenText(
                    it, context.resources.getColor(R.color.roadmap_brareren_else)) }
            RoadType.Custom1 -> formatRoadLabel(context.getString(R.string.setting_good_road_custom1),
                RoadType.Custom1, m.second).also{ showBrareRenText(
                    it, context.resources.getColor(R.color.roadmap_brareren_else)) }
            RoadType.Custom2 -> formatRoadLabel(context.getString(R.string.setting_good_road_custom2),
                RoadType.Custom2, m.second).also{ showBrareRenText(
                    it, context.resources.getColor(R.color.roadmap_brareren_else)) }
            RoadType.Custom3 -> formatRoadLabel(context.getString(R.string.setting_good_road_custom3),
                RoadType.Custom3, m.second).also{ showBrareRenText(
                    it, context.resources.getColor(R.color.roadmap_brareren_else)) }
            else -> {}
        }
    }

    /**
     * Appends a count only for Road1 to Road3, and only when len is above 4. With len 6 the label
     * becomes s followed by ×6. With len 4 it stays s.
     */
    fun formatRoadLabel(s: String, type: RoadType, len: Int) : String {
       var outStr = s
       when (type) {
           RoadType.Road1,
           RoadType.Road2,
           RoadType.Road3 -> {
               if (len > 4) {
                   outStr += ("×" + len.toString())
               }
           }
           else -> {}
       }
        return outStr
    }

    /**
     * An INVISIBLE label keeps its space and its previous text and colour. Any non-empty string
     * shows the label with the given background colour.
     */
    fun showBrareRenText(s: String, color: Int) {
        if(s != "") {
            findViewById<TextView>(R.id.tv_brareren).visibility = View.VISIBLE
            findViewById<TextView>(R.id.tv_brareren).text = s
            findViewById<TextView>(R.id.tv_brareren).setBackgroundColor(color)
        } else {
            findViewById<TextView>(R.id.tv_brareren).visibility = View.INVISIBLE
        }
    }
}
