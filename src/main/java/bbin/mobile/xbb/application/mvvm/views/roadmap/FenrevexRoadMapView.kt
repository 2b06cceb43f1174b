/*
 * Draws a big-road roadmap bitmap into the roadmapCanvas ImageView, shows or hides itself from the
 * shared bankOpen flag, and labels three player columns. layoutReady holds back the roadmap stream
 * until the first onLayout. After that, each roadMapSubject emission is laid out and drawn with
 * the three drawers, and the resulting bitmap is applied on the main thread. All subscriptions go
 * into bag, which onDestroy disposes together with the presenter's bag.
 */
package bbin.mobile.xbb.application.mvvm.views.roadmap

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.animation.toUpperFirstWord
import app.animation.setViewVisible
import app.room.BagFactory.createBag
import app.roadmap.core.TableStateHolder
import app.roadmap.core.ViewModelHost
import app.roadmap2.FenrevexRoadMapPresenter
import app.roadmap2.FenrevexRoadDrawer
import app.roadmap2.FenrevexRoadMapRenderer
import app.roadmap2.RoadType
import app.roadmap2.RoadmapType
import app.table.SessionRepository
import com.rd7.xbb_game.R
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject

class FenrevexRoadMapView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), ViewModelHost {

    override val bag: CompositeDisposable = createBag()

    override val viewModel: FenrevexRoadMapPresenter = FenrevexRoadMapPresenter()

    /**
     * Starts as false, and the filter below drops false, so nothing is drawn before the view has
     * been laid out once.
     */
    private val layoutReady: BehaviorSubject<Boolean> = BehaviorSubject.createDefault(false)

    /**
     * The three drawers are kept for the life of the view. They are passed together to both the
     * layout and draw calls on every roadmap emission.
     */
    private val roadMapDrawer1 = FenrevexRoadDrawer(context, RoadmapType.BIG_ROAD, null, null)
    private val roadMapDrawer2 = FenrevexRoadDrawer(context, RoadmapType.BIG_ROAD, null, null)
    private val roadMapDrawer3 = FenrevexRoadDrawer(context, RoadmapType.BIG_ROAD, null, null)

    override fun onDestroy() {
        super.onDestroy()
        bag.dispose()
        viewModel.bag.dispose()
    }

    override fun onFinishInflate() {
        super.onFinishInflate()

        // Each true value subscribes to roadMapSubject again through flatMap. onLayout therefore
        // emits true only once, so there is a single inner subscription.
        layoutReady
            .filter { it }
            .flatMap {
                viewModel.roadMapSubject
            }
            .subscribeOn(Schedulers.io())
            .map { roadMap ->
                FenrevexRoadMapRenderer.let {
                    // Layout runs before draw on every emission. The value of let, which is
                    // drawBigRoad's result, becomes the bitmap given to subscribeBy.
                    it.layoutBigRoadMaps(RoadType.NORMAL, findViewById(R.id.roadmapCanvas), roadMapDrawer1, roadMapDrawer2, roadMapDrawer3)
                    it.drawBigRoad(RoadType.NORMAL, findViewById(R.id.roadmapCanvas), roadMap, roadMapDrawer1, roadMapDrawer2, roadMapDrawer3)
                }
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy { roadMapCanvas ->
                findViewById<ImageView>(R.id.roadmapCanvas).setImageBitmap(roadMapCanvas)
            }
            .addTo(bag)

        // The btnSwitch button flips bankOpen through ToggleClickListener, so this subscription
        // makes the button show or hide the whole view.
        TableStateHolder.instance
            .bankOpen
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy { open ->
                this.setViewVisible(open)
            }
            .addTo(bag)

        updatePlayerNames()

        // 按钮
        findViewById<TextView>(R.id.btnSwitch).setOnClickListener(
            ToggleClickListener
        )
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        super.onLayout(changed, l, t, r, b)

        // The guard keeps a later layout pass from emitting true again. A second true would add
        // another roadmap subscription, and each map would be drawn twice.
        if (layoutReady.value!! == false)
            layoutReady.onNext(true)
    }

    fun updatePlayerNames() {
        // Only the zh_tw and zh_cn values use the localized string resources. Any other value gets
        // fixed English labels.
        if (SessionRepository.instance.nameText == "zh_tw" || SessionRepository.instance.nameText == "zh_cn") {
            findViewById<TextView>(R.id.player1).text = context.resources.getString(R.string.fenrevex_player1).toUpperFirstWord()
            findViewById<TextView>(R.id.player2).text = context.resources.getString(R.string.fenrevex_player2).toUpperFirstWord()
            findViewById<TextView>(R.id.player3).text = context.resources.getString(R.string.fenrevex_player3).toUpperFirstWord()
        } else {
            findViewById<TextView>(R.id.player1).text = "PLAYER1"
            findViewById<TextView>(R.id.player2).text = "PLAYER2"
            findViewById<TextView>(R.id.player3).text = "PLAYER3"
        }
    }

}
