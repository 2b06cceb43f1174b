/*
 * Shows a fantan roadmap panel with result counts, a trimmed history strip, and a canvas that
 * switches between a marker/big-road bitmap and a four-road bitmap. onFinishInflate wires
 * everything together. Roadmap data from the view model is combined with layoutReady, so nothing
 * is drawn before the first layout pass. Bitmaps are rendered on the io scheduler and shown on the
 * main thread. Shared TableManager subjects control what is visible: soundOn shows the big roadmap
 * and the mask, and autoPlay picks which canvas bitmap is displayed. All subscriptions live in
 * bag, which is cleared on each inflate and in onDestroy.
 */
package bbin.mobile.xbb.application.mvvm.views.roadmap

import android.content.Context
import android.graphics.Bitmap
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.rd7.xbb_game.R
import app.animation.setViewVisible
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.Observables
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import app.roadmap.core.TableManager
import app.roadmap.core.ViewModelHost
import app.roadmap2.FantanRoadMapRenderer
import app.roadmap2.FantanFullRoadMapViewModel
import app.roadmap2.FantanRoadRenderer
import app.roadmap2.RoadmapType
import app.room.BagFactory

class FantanFullRoadMapView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr),
    ViewModelHost {

    /**
     * Holds every subscription made in onFinishInflate, so clearing it detaches this view from the
     * view model and the TableManager streams.
     */
    override val bag: CompositeDisposable = BagFactory.create()

    override val viewModel = FantanFullRoadMapViewModel()

    //region 欄位宣告
    private val layoutReady = BehaviorSubject.createDefault(false)

    /**
     * Each renderer lives as long as the view and is passed first to a layout call and then to a
     * render call on every emission.
     */
    private val markerRoad = FantanRoadRenderer(context, RoadmapType.MARKER_ROAD, null, null)
    private val bigRoad = FantanRoadRenderer(context, RoadmapType.BIG_ROAD, null, null)
    private val bigEyeRoad = FantanRoadRenderer(context, RoadmapType.BIG_EYE_ROAD, null, null)
    private val cockroachRoad = FantanRoadRenderer(context, RoadmapType.COCKROACH_ROAD, null, null)
    private val smallRoad = FantanRoadRenderer(context, RoadmapType.SMALL_ROAD, null, null)
    private val historyRoad = FantanRoadRenderer(context, RoadmapType.HISTORY_ROAD, null, null)

    /**
     * These bitmaps are written on the io thread and read on the main thread. The autoPlay
     * subscriber checks isInitialized because autoPlay can emit before the first render has
     * finished.
     */
    private lateinit var bmpBig: Bitmap
    private lateinit var bmpThree: Bitmap
    private lateinit var bmpHistoryRoad: Bitmap
    //endregion

    //region 生命週期
    override fun onFinishInflate() {
        super.onFinishInflate()

        // Clearing first means a repeated inflate does not stack a second set of subscriptions on
        // top of the first.
        bag.clear()

        // 統計
        Observables.combineLatest(
            viewModel.roadmapListSubject,
            TableManager.instance.soundOn
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onNext = {
                updateStatistics(it.first, it.second)
            }).addTo(bag)

        // Any emission (a new result) hides the big roadmap, whatever its value.
        viewModel.resultSubject
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onNext = {
                setRoadmapVisibility(false)
            }).addTo(bag)

        // The same flag drives both the roadmap panels and the mask. A new result from
        // resultSubject can still force the big roadmap hidden until soundOn emits again.
        TableManager.instance.soundOn
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onNext = {
                setRoadmapVisibility(it)
                findViewById<ImageView>(R.id.maskRoadmap).setViewVisible(it)
            }).addTo(bag)

        // Tapping the mask pushes hintsOn true and soundOn false. The soundOn subscription above
        // then hides the big roadmap and the mask.
        findViewById<ImageView>(R.id.maskRoadmap).setOnClickListener(MaskClickListener)
        // 切換大路與三路顯示
        findViewById<ImageView>(R.id.roadmapCanvas).setOnClickListener(CanvasClickListener)
        // The canvas and this button share one action: both flip autoPlay, which swaps the
        // displayed bitmap without re-rendering.
        findViewById<ImageView>(R.id.btn_switchShowType).setOnClickListener(ShowTypeClickListener)

        //正常歷史路單
        Observables.combineLatest(viewModel.roadmapListSubject, layoutReady)
            // 等待佈局完成
            .filter { it.second }
            .observeOn(Schedulers.io())
            .doOnNext {
                // Only the newest 30 results reach the history renderer, whatever the full list
                // length is.
                val historyList = trimHistory(it.first)

                // Layout runs before render on every emission, so the renderer is sized against
                // the view's current dimensions.
                FantanRoadMapRenderer.layoutHistoryRoad(
                    findViewById(R.id.fantanHistoryGroup),
                    historyRoad
                )
                // The result is stored in a field rather than passed downstream; the main-thread
                // subscriber reads it after this step completes.
                bmpHistoryRoad = FantanRoadMapRenderer.renderFantanHistoryRoad(
                    findViewById(R.id.fantanHistoryGroup),
                    historyList,
                    historyRoad
                )
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onNext = {
                findViewById<ImageView>(R.id.fantanHistoryGroup).setImageBitmap(bmpHistoryRoad)
                visibility = View.VISIBLE
            })
            .addTo(bag)


        //繪圖--大眼雞 大路  蟑螂 串路
        Observables.combineLatest(viewModel.roadmapSubject, layoutReady)
            // 等待佈局完成
            .filter { it.second }
            .observeOn(Schedulers.io())
            .doOnNext {

                //大路 珠盤路
                FantanRoadMapRenderer.layoutMarkerBigRoad(
                    findViewById(R.id.roadmapCanvas),
                    markerRoad,
                    bigRoad
                )
                // Both the big-road and the four-road bitmaps are rendered on every emission, so
                // toggling autoPlay only swaps images.
                bmpBig = FantanRoadMapRenderer.renderMarkerAndBigRoad(
                    findViewById(R.id.roadmapCanvas),
                    it.first,
                    markerRoad,
                    bigRoad
                )

                //三路
                FantanRoadMapRenderer.layoutMarkerFourRoads(
                    findViewById(R.id.roadmapCanvas),
                    markerRoad,
                    bigEyeRoad,
                    smallRoad,
                    cockroachRoad
                )
                // The subscriber below picks bmpThree when autoPlay is false and bmpBig otherwise,
                // matching the toggle subscription further down.
                bmpThree = FantanRoadMapRenderer.renderMarkerFourRoads(
                    findViewById(R.id.roadmapCanvas),
                    it.first,
                    markerRoad,
                    bigEyeRoad,
                    smallRoad,
                    cockroachRoad
                )
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onNext = {
                findViewById<ImageView>(R.id.roadmapCanvas)
                    .setImageBitmap(if (TableManager.instance.autoPlay.value == false) bmpThree else bmpBig)
                visibility = View.VISIBLE
            })
            .addTo(bag)

        // 依狀態顯示大路或三路圖
        TableManager.instance.autoPlay
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onNext = {
                if (!::bmpBig.isInitialized || !::bmpThree.isInitialized) return@subscribeBy
                findViewById<ImageView>(R.id.roadmapCanvas)
                    .setImageBitmap(if (it) bmpBig else bmpThree)
            }).addTo(bag)
    }

    /**
     * Clears this view's subscriptions and also the view model's bag, so its streams stop as well.
     */
    override fun onDestroy() {
        super<ViewModelHost>.onDestroy()

        bag.clear()

        viewModel.bag.clear()
    }

    override fun onLayout(
        changed: Boolean,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int
    ) {
        // Layout is delegated to ConstraintLayout first, so child sizes are final before rendering
        // is allowed.
        super.onLayout(changed, left, top, right, bottom)

        // This emits on every layout pass, not only the first. Because there is no distinct
        // filter, each pass re-renders the latest roadmap and history data.
        layoutReady.onNext(true)
    }
    //endregion

    fun updateStatistics(it: ArrayList<String>, autoPlay: Boolean) {
        // Index 0 to 3 count the results "1" to "4"; any other string is ignored. For example,
        // ["1","3","3","x"] gives 1, 0, 2, 0.
        val flyResNumArray: MutableList<Int> = mutableListOf(0, 0, 0, 0)

        for (i in it.indices) {
            when (it[i]) {
                "1" -> {
                    flyResNumArray[0] += 1
                }
                "2" -> {
                    flyResNumArray[1] += 1
                }
                "3" -> {
                    flyResNumArray[2] += 1
                }
                "4" -> {
                    flyResNumArray[3] += 1
                }
            }
        }

        // The caller passes the soundOn value here. True fills the big-roadmap text views, and
        // false fills the _game set.
        if (autoPlay) {
            findViewById<TextView>(R.id.fantan1statistics).text = flyResNumArray[0].toString()
            findViewById<TextView>(R.id.fantan2statistics).text = flyResNumArray[1].toString()
            findViewById<TextView>(R.id.fantan3statistics).text = flyResNumArray[2].toString()
            findViewById<TextView>(R.id.fantan4statistics).text = flyResNumArray[3].toString()
        } else {
            findViewById<TextView>(R.id.fantan1statistics_game).text = flyResNumArray[0].toString()
            findViewById<TextView>(R.id.fantan2statistics_game).text = flyResNumArray[1].toString()
            findViewById<TextView>(R.id.fantan3statistics_game).text = flyResNumArray[2].toString()
            findViewById<TextView>(R.id.fantan4statistics_game).text = flyResNumArray[3].toString()
        }
    }

    // 只保留最後 30 筆
    fun trimHistory(list: ArrayList<String>): ArrayList<String> {
        // A list of 30 or fewer items is returned as the same instance. A longer list is copied;
        // for size 45, indices 15 to 44 are kept.
        var result = list
        val lastItems = ArrayList<String>()
        if (list.size > 30) {
            for (i in list.size - 30 until list.size) {
                lastItems.add(list[i])
            }
            result = lastItems
        }
        return result
    }

    
    fun setRoadmapVisibility(soundOn: Boolean) {
        // The two panels are always in opposite states. INVISIBLE keeps each hidden panel's layout
        // space, so the other panel does not shift.
        findViewById<View>(R.id.littleRoadmap).visibility = if (soundOn) View.INVISIBLE else View.VISIBLE
        findViewById<ConstraintLayout>(R.id.bigRoadmap).visibility = if (soundOn) View.VISIBLE else View.INVISIBLE
    }

    /**
     * The listeners are stateless singletons that act only on TableManager, so they hold no
     * reference to this view.
     */
    private object MaskClickListener : OnClickListener {
        override fun onClick(v: View?) {
            TableManager.instance.hintsOn.onNext(true)
            TableManager.instance.soundOn.onNext(false)
        }
    }

    private object CanvasClickListener : OnClickListener{
        override fun onClick(v: View?) {
            // Requires autoPlay to already hold a value, and flips it from true to false or from
            // false to true.
            TableManager.instance.autoPlay.onNext(!TableManager.instance.autoPlay.value!!)
        }
    }

    private object ShowTypeClickListener : OnClickListener {
        override fun onClick(v: View?) {
            // Identical to the canvas toggle, so the button and the canvas stay interchangeable.
            TableManager.instance.autoPlay.onNext(!TableManager.instance.autoPlay.value!!)
        }
    }

}
