/*
 * Draws the four Fantan roads into one bitmap and shows it, along with a maintenance label. After
 * inflation the view joins the store's road map stream with a layout flag, so nothing is drawn
 * before the first layout pass. Each later road map or layout pass is redrawn on an io thread and
 * posted to the image view on the main thread. The maintenance stream toggles the label on its
 * own, and both subscriptions live in bag, which is cleared on re-inflation and on destroy.
 */
package bbin.mobile.xbb.application.mvvm.views.roadmap

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.roadmap.core.ViewModelHost
import app.room.BagFactory
import app.roadmap2.FantanRoadMapRenderer as RoadMapPainter
import app.roadmap2.RoadMapStore
import app.roadmap2.FantanRoadRenderer as RoadmapRenderer
import app.roadmap2.RoadmapType
import com.rd7.xbb_game.R
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.Observables
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject

class HallFantanFullRoadMapView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), ViewModelHost {

    override val viewModel = RoadMapStore()
    override val bag = BagFactory.createBag()

    // Emits true once the view has been laid out
    private val layoutSignal = BehaviorSubject.createDefault(false)

    /**
     * These four renderers are reused on every redraw: each emission first sizes them to this
     * view, then paints the latest digits through them.
     */
    private val bigRoad =  RoadmapRenderer(context, RoadmapType.BIG_ROAD, null, null)
    private val bigEyeRoad =  RoadmapRenderer(context, RoadmapType.BIG_EYE_ROAD, null, null)
    private val cockroachRoad =  RoadmapRenderer(context, RoadmapType.COCKROACH_ROAD, null, null)
    private val smallRoad =  RoadmapRenderer(context, RoadmapType.SMALL_ROAD, null, null)

    override fun onDestroy() {
        super<ViewModelHost>.onDestroy()
        bag.clear()
        viewModel.bag.clear()
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // Drops subscriptions left from an earlier inflation so the streams are never subscribed
        // twice.
        bag.clear()
        // combineLatest re-emits whenever either source emits, so every layout pass also repaints
        // with the most recent road map.
        Observables.combineLatest(
                viewModel.roadMapSubject,
                layoutSignal
        ).filter { (_, laidOut) -> laidOut }
                .observeOn(Schedulers.io())
                .map { (roadMapDigits, _) ->
                    with(RoadMapPainter) {
                        layoutBigFourRoads(this@HallFantanFullRoadMapView, bigRoad, bigEyeRoad, smallRoad, cockroachRoad)
                        renderBigFourRoads(this@HallFantanFullRoadMapView, roadMapDigits, bigRoad, bigEyeRoad, smallRoad, cockroachRoad)
                    }
                }.observeOn(AndroidSchedulers.mainThread())
                .subscribeBy {
                    findViewById<ImageView>(R.id.roadmapCanvas).setImageBitmap(it)
                }.addTo(bag)

        viewModel.maintenance.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribeBy {
                    // Only an explicit true shows the label; false or any other value hides it but
                    // keeps its space in the layout.
                    findViewById<TextView>(R.id.underMaintenance).visibility = if (it == true) VISIBLE else INVISIBLE
                }.addTo(bag)
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super<ConstraintLayout>.onLayout(changed, left, top, right, bottom)
        // The first true releases any road map that arrived before layout was done.
        layoutSignal.onNext(true)
    }
}
