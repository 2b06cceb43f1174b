/*
 * Shows a big-road roadmap for a hall tile, split across banker, player and tie drawers, next to a
 * panel of six counts. After the first layout pass, onLayout pushes true into the ready subject,
 * which sizes and places the six column containers once and then switches to the view model's
 * playerRoads stream. Each road update is laid out and drawn into a bitmap off the main thread,
 * then set on the roadmapCanvas image. The countSummary stream fills the count panel on its own.
 * Both chains live in bag, which onDestroy clears along with the view model's bag.
 */
package bbin.mobile.xbb.application.mvvm.views.roadmap

import android.content.Context
import android.graphics.Bitmap
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import app.roadmap.core.ViewModelHost
import app.room.BagFactory
import app.roadmap2.FenrevexRoadViewModel
import app.roadmap2.FenrevexRoadDrawer
import app.roadmap2.FenrevexRoadMapRenderer
import app.roadmap2.RoadType
import app.roadmap2.RoadmapType
import com.rd7.xbb_game.R
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import app.table.SessionRepository

class HallFenrevexRoadMapView : ConstraintLayout, ViewModelHost {
    override val viewModel: FenrevexRoadViewModel =
        FenrevexRoadViewModel()

    override val bag: CompositeDisposable =
        BagFactory.newBag()

    /**
     * Starts at false so the first-layout check in onLayout can read a non-null value; it becomes
     * true once and stays true.
     */
    private val layoutReadySubject =
        BehaviorSubject.createDefault(false)

    /**
     * The three drawers all use the BIG_ROAD type and are reused for every redraw; the renderer
     * always gets them together in banker, player, tie order.
     */
    private var bankerRoadView =
        FenrevexRoadDrawer(context, RoadmapType.BIG_ROAD, null, null)

    private var playerRoadView =
        FenrevexRoadDrawer(context, RoadmapType.BIG_ROAD, null, null)

    private var tieRoadView =
        FenrevexRoadDrawer(context, RoadmapType.BIG_ROAD, null, null)

    @JvmOverloads
    constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyle: Int = 0
    ) : super(context, attrs, defStyle)

    override fun onFinishInflate() {
        super.onFinishInflate()

        // Dropping the initial false and emitting true only once in onLayout means layoutColumns
        // runs once and playerRoads is subscribed to once.
        layoutReadySubject
            .filter { ready ->
                ready
            }
            .doOnNext {
                layoutColumns()
            }
            .flatMap {
                // Every playerRoads emission after the first layout becomes one redraw of the
                // canvas.
                viewModel.playerRoads
            }
            .subscribeOn(Schedulers.io())
            .map { roads ->
                FenrevexRoadMapRenderer.layoutBigRoadMaps(
                    RoadType.NORMAL,
                    findViewById(R.id.roadmapCanvas),
                    bankerRoadView, playerRoadView, tieRoadView
                )

                // The layout call before each draw sizes the drawers to the canvas;
                // drawHallBigRoad's return value is the bitmap handed to showBitmap.
                FenrevexRoadMapRenderer.drawHallBigRoad(
                    RoadType.NORMAL,
                    findViewById(R.id.roadmapCanvas),
                    roads,
                    bankerRoadView, playerRoadView, tieRoadView
                )
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy { bitmap ->
                showBitmap(bitmap = bitmap)
            }
            .addTo(bag)

        // This chain does not wait for layout, so the counts can be filled before the columns are
        // sized.
        viewModel
            .countSummary
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy { statistic ->
                setStatistic(statistic)
            }
            .addTo(bag)
    }

    /**
     * Clearing both bags ends the road and count subscriptions and whatever the view model holds
     * in its own bag.
     */
    override fun onDestroy() {
        super.onDestroy()
        bag.clear()
        viewModel.bag.clear()
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)

        // Signal only the first layout.
        if (!layoutReadySubject.value!!) {
            // The value read above is never null, because the subject was created with a default.
            layoutReadySubject.onNext(true)
        }
    }

    private fun layoutColumns() {
        // A cell is a sixth of the height; the width left after 18 cells is split among the three columns.
        val boardHeight = height.toFloat() / 6
        // For a 120 px by 900 px view, a cell is 20 px, 18 cells take 360 px, and each of the
        // three columns gets (900 - 360) / 3 = 180 px.
        val boardWidth = (width - boardHeight * 18) / 3

        // Cloning copies the current constraints, so applyTo changes only the six container widths
        // and keeps everything else.
        ConstraintSet().apply {
            clone(this@HallFenrevexRoadMapView)

            constrainWidth(findViewById<LinearLayout>(R.id.banker_1).id, boardWidth.toInt())
            constrainWidth(findViewById<LinearLayout>(R.id.banker_2).id, boardWidth.toInt())
            constrainWidth(findViewById<LinearLayout>(R.id.banker_3).id, boardWidth.toInt())
            constrainWidth(findViewById<LinearLayout>(R.id.player_1).id, boardWidth.toInt())
            constrainWidth(findViewById<LinearLayout>(R.id.player_2).id, boardWidth.toInt())
            constrainWidth(findViewById<LinearLayout>(R.id.player_3).id, boardWidth.toInt())
        }.applyTo(this)

        // The second and third columns start at one and two thirds of the full width, for example
        // 300 and 600 for a 900 px view; the first columns keep their constrained position.
        findViewById<LinearLayout>(R.id.banker_2).x = width / 3f
        findViewById<LinearLayout>(R.id.player_2).x = width / 3f
        findViewById<LinearLayout>(R.id.banker_3).x = width / 3f * 2f
        findViewById<LinearLayout>(R.id.player_3).x = width / 3f * 2f
    }

    private fun showBitmap(bitmap: Bitmap) {
        findViewById<ImageView>(R.id.roadmapCanvas).setImageBitmap(bitmap)
    }

    /**
     * Indices 0 to 2 fill the banker columns and 3 to 5 fill the player columns in order, so the
     * list needs at least six entries. Each label is picked by comparing nameText with "zh_tw",
     * then "zh_cn", with a Latin fallback.
     */
    private fun setStatistic(statistic: ArrayList<Int>) {
        findViewById<TextView>(R.id.banker_1_text).text =
            if (SessionRepository.instance.nameText == "zh_tw") {
                "莊"
            } else if (SessionRepository.instance.nameText == "zh_cn") {
                "庄"
            } else {
                "B"
            }
        findViewById<TextView>(R.id.banker_1_value).text = statistic[0].toString()
        findViewById<TextView>(R.id.banker_2_text).text =
            if (SessionRepository.instance.nameText == "zh_tw") {
                "莊"
            } else if (SessionRepository.instance.nameText == "zh_cn") {
                "庄"
            } else {
                "B"
            }
        findViewById<TextView>(R.id.banker_2_value).text = statistic[1].toString()
        findViewById<TextView>(R.id.banker_3_text).text =
            if (SessionRepository.instance.nameText == "zh_tw") {
                "莊"
            } else if (SessionRepository.instance.nameText == "zh_cn") {
                "庄"
            } else {
                "B"
            }
        findViewById<TextView>(R.id.banker_3_value).text = statistic[2].toString()
        // Unlike the banker labels, which are the same in all three columns, each player column
        // gets its own label.
        findViewById<TextView>(R.id.player_1_text).text =
            if (SessionRepository.instance.nameText == "zh_tw") {
                "順"
            } else if (SessionRepository.instance.nameText == "zh_cn") {
                "顺"
            } else {
                "P1"
            }
        findViewById<TextView>(R.id.player_1_value).text = statistic[3].toString()
        findViewById<TextView>(R.id.player_2_text).text =
            if (SessionRepository.instance.nameText == "zh_tw") {
                "出"
            } else if (SessionRepository.instance.nameText == "zh_cn") {
                "出"
            } else {
                "P2"
            }
        findViewById<TextView>(R.id.player_2_value).text = statistic[4].toString()
        findViewById<TextView>(R.id.player_3_text).text =
            if (SessionRepository.instance.nameText == "zh_tw") {
                "到"
            } else if (SessionRepository.instance.nameText == "zh_cn") {
                "到"
            } else {
                "P3"
            }
        findViewById<TextView>(R.id.player_3_value).text = statistic[5].toString()
    }
}
