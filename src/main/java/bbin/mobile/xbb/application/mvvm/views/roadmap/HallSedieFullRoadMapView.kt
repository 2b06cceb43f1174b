/*
 * Draws a full sedie roadmap as one bitmap: the big road plus the big eye, small and cockroach
 * roads. It also toggles the shuffle and maintenance labels. The road data and the layout-ready
 * flag are combined, so a new road list after the first layout, and every later layout pass, lays
 * out the four renderers and redraws them on an io thread before the bitmap is set on the main
 * thread. Three more view-model streams only change label visibility. All subscriptions go in bag,
 * which is cleared before subscribing in onFinishInflate and again in onDestroy.
 */
package bbin.mobile.xbb.application.mvvm.views.roadmap

import android.content.Context
import android.graphics.Bitmap
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.roadmap.core.ViewModelHost
import app.room.BagFactory
import app.roadmap2.RoadmapViewModel2 as LegacyRoadMapStore
import app.roadmap2.SedieRoadMapDrawer
import app.roadmap2.SedieRoadRenderer
import app.roadmap2.RoadmapType
import com.rd7.xbb_game.R
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.Observables
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import app.protocol.BetState

class HallSedieFullRoadMapView : ConstraintLayout, ViewModelHost {
    override val viewModel: LegacyRoadMapStore =
        LegacyRoadMapStore()

    override val bag: CompositeDisposable =
        BagFactory.newBag()

    /**
     * Starts at false, so the combined stream is filtered out until onLayout has run at least
     * once.
     */
    private val layoutReadySubject =
        BehaviorSubject.createDefault(false)

    /**
     * There is one renderer per road type, and the drawer takes them in big, big eye, small,
     * cockroach order, which differs from the order declared here.
     */
    private var bigRoadView =
        SedieRoadRenderer(context, RoadmapType.BIG_ROAD, null, null)

    private var bigEyeRoadView =
        SedieRoadRenderer(context, RoadmapType.BIG_EYE_ROAD, null, null)

    private var cockroachRoadView =
        SedieRoadRenderer(context, RoadmapType.COCKROACH_ROAD, null, null)

    private var smallRoadView =
        SedieRoadRenderer(context, RoadmapType.SMALL_ROAD, null, null)

    @JvmOverloads
    constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyle: Int = 0
    ) : super(context, attrs, defStyle)

    override fun onDestroy() {
        super.onDestroy()

        bag.clear()
        viewModel.bag.clear()
    }

    override fun onFinishInflate() {
        super.onFinishInflate()

        // Clearing first keeps a repeated onFinishInflate from stacking duplicate subscriptions.
        bag.clear()

        // redraw when data roadmap updated
        Observables
            .combineLatest(viewModel.roadMapSubject, layoutReadySubject)
            .filter { (_, ready) ->
                ready
            }
            .observeOn(Schedulers.io())
            .map { (roads) ->
                SedieRoadMapDrawer.layoutRoadsWithoutMarker(
                    this,
                    bigRoadView,
                    bigEyeRoadView,
                    smallRoadView,
                    cockroachRoadView
                )

                // The layout call before each draw fits the renderers to this view's current size;
                // the destructured first element of the pair is the road data, and the draw result
                // is the bitmap shown.
                SedieRoadMapDrawer.drawRoadMapWithoutMarker(
                    this,
                    roads,
                    bigRoadView,
                    bigEyeRoadView,
                    smallRoadView,
                    cockroachRoadView
                )
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy { bitmap ->
                showBitmap(bitmap = bitmap)
            }
            .addTo(bag)

        // scramble indicator
        viewModel
            .shuffleSubject
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy { scramble ->
                updateShuffleText(scramble = scramble)
            }
            .addTo(bag)

        // Both this stream and shuffleSubject set shuffleText's visibility, so whichever emits
        // last decides it.
        viewModel
            .statusSubject
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy { betState ->
                updateShuffleStatus(betState = betState)
            }
            .addTo(bag)

        // When maintenance is false the label is set to INVISIBLE, so it still keeps its space in
        // the layout.
        viewModel
            .maintainSubject
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy { maintenance ->
                updateMaintenanceText(underMaintenance = maintenance)
            }
            .addTo(bag)
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)

        // True is pushed on every layout pass, and combineLatest then redraws the latest roads at
        // the new size.
        layoutReadySubject.onNext(true)
    }

    // M -> V

    private fun updateMaintenanceText(underMaintenance: Boolean) {
        findViewById<TextView>(R.id.underMaintenance)
            .visibility =
            if (underMaintenance) {
                View.VISIBLE
            } else {
                View.INVISIBLE
            }
    }

    /**
     * The text is visible only for BetState.Shuffling and hidden for every other state.
     */
    private fun updateShuffleStatus(betState: BetState) {
        findViewById<TextView>(R.id.shuffleText).visibility =
            if (betState == BetState.Shuffling) {
                View.VISIBLE
            } else {
                View.INVISIBLE
            }
    }

    private fun updateShuffleText(scramble: Boolean) {
        // The shuffle flag only ever hides the text; the status shows it.
        findViewById<TextView>(R.id.shuffleText).visibility =
            if (scramble) {
                View.INVISIBLE
            } else {
                View.INVISIBLE
            }
    }

    /**
     * This runs on the main thread because observeOn switches there before the subscriber.
     */
    private fun showBitmap(bitmap: Bitmap) {
        findViewById<ImageView>(R.id.roadmapCanvas).setImageBitmap(bitmap)
    }
}
