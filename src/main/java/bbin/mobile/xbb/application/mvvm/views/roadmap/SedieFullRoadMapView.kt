/*
 * Shows a roadmap image in one of three modes, "normal", "big" and "threeRoad", chosen through the
 * tableMode subject on TableManager. After the first layout, each roadmap update from the view
 * model causes all three bitmaps to be laid out and drawn on the io scheduler. The main thread
 * then shows the bitmap for the current mode and makes XBBActivity.roadmapView visible. A second
 * subscription reacts to later mode changes: it swaps the shown bitmap and rewires the scale
 * buttons, whose click objects push new mode strings back into tableMode. Both subscriptions live
 * in bag until onDestroy.
 */
package bbin.mobile.xbb.application.mvvm.views.roadmap

import activity.XBBActivity
import android.content.Context
import android.graphics.Bitmap
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import app.roadmap.core.TableManager
import app.roadmap.core.ViewModelHost
import app.roadmap2.SedieRoadMapDrawer
import app.roadmap2.SedieRoadRenderer
import app.roadmap2.RoadmapType
import app.roadmap2.RoadmapViewModel2
import app.room.BagFactory
import com.rd7.xbb_game.R
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.Observables
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject

/**
 * 路球 完整组件
 */
class SedieFullRoadMapView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(
    context,
    attrs,
    defStyleAttr
), ViewModelHost {

    /**
     * These are written on an io thread inside doOnNext and read on the main thread. A mode change
     * can arrive before the first draw, so the mode handler checks isInitialized first.
     */
    private lateinit var bmpNormal: Bitmap
    private lateinit var bmpBig: Bitmap
    private lateinit var bmpThree: Bitmap
    override val bag: CompositeDisposable = BagFactory.create()
    override val viewModel: RoadmapViewModel2 = RoadmapViewModel2()

    /**
     * Starts as false, so the filter in the drawing pipeline blocks any drawing until onLayout
     * first emits true.
     */
    private val visibleSubject: BehaviorSubject<Boolean> = BehaviorSubject.createDefault(false)

    // 所有路子
    private var markerRoad = SedieRoadRenderer(
        context, RoadmapType.MARKER_ROAD, null, null
    )

    /**
     * The same renderer instances are used for all three bitmaps, so each one is laid out again
     * before every draw that uses it.
     */
    private var bigRoad = SedieRoadRenderer(
        context, RoadmapType.BIG_ROAD, null, null
    )


    private var bigEyeRoad = SedieRoadRenderer(
        context, RoadmapType.BIG_EYE_ROAD, null, null
    )


    private var cockroachRoad = SedieRoadRenderer(
        context, RoadmapType.COCKROACH_ROAD, null, null
    )


    private var smallRoad = SedieRoadRenderer(
        context, RoadmapType.SMALL_ROAD, null, null
    )


    init {

        // Disposes anything already held in bag before the two subscriptions below are added to
        // it.
        bag.clear()

        // 路子数据更新且布局完成后, 在后台重绘三种模式的位图
        Observables
            .combineLatest(viewModel.roadMapSubject, visibleSubject)
            .filter { it.second }
            .observeOn(Schedulers.io())
            .doOnNext {

                // Each layout call comes right before the draw that uses those renderers, because
                // the previous mode's draw left them with a different layout. The normal bitmap
                // uses all five roads.
                SedieRoadMapDrawer.layoutAllRoads(
                    view = this,
                    marker = markerRoad,
                    big = bigRoad,
                    bigeye = bigEyeRoad,
                    small = smallRoad,
                    cockroach = cockroachRoad,
                )

                bmpNormal = SedieRoadMapDrawer.drawFullRoadMap(
                    view = this,
                    roadMapGroup = it.first,
                    marker = markerRoad,
                    big = bigRoad,
                    bigeye = bigEyeRoad,
                    small = smallRoad,
                    cockroach = cockroachRoad,
                )

                SedieRoadMapDrawer.layoutMarkerAndBigRoad(
                    view = this,
                    marker = markerRoad,
                    big = bigRoad
                )

                // The big bitmap uses only the marker and big roads.
                bmpBig = SedieRoadMapDrawer.drawBigRoadMap(
                    view = this,
                    roadMapGroup = it.first,
                    marker = markerRoad,
                    big = bigRoad
                )

                SedieRoadMapDrawer.layoutRoadsDoubleScale(
                    view = this,
                    marker = markerRoad,
                    bigeye = bigEyeRoad,
                    small = smallRoad,
                    cockroach = cockroachRoad
                )

                // The three-road bitmap leaves out bigRoad. Afterwards, the main thread picks a
                // bitmap by reading tableMode.value. Any other mode string leaves the image
                // unchanged, but roadmapView is still made visible.
                bmpThree = SedieRoadMapDrawer.drawRoadMapDoubleScale(
                    view = this,
                    roadMapGroup = it.first,
                    marker = markerRoad,
                    bigeye = bigEyeRoad,
                    small = smallRoad,
                    cockroach = cockroachRoad

                )


            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onNext = {

                when (TableManager.instance.tableMode.value) {
                    "big" -> findViewById<ImageView>(R.id.roadmapCanvas)
                        .setImageBitmap(bmpBig)
                    "normal" -> findViewById<ImageView>(R.id.roadmapCanvas)
                        .setImageBitmap(bmpNormal)
                    "threeRoad" -> findViewById<ImageView>(R.id.roadmapCanvas)
                        .setImageBitmap(bmpThree)
                }

                XBBActivity.roadmapView?.visibility = View.VISIBLE
            })
            .addTo(bag)


        // skip(1) drops the first emission, so buttons are rewired only on later mode changes. The
        // drawing pipeline picks the first image from tableMode.value on its own.
        TableManager
            .instance
            .tableMode
            .skip(1L)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onNext = { mode ->
               when (mode) {
                   "big" -> {
                       // If no bitmap has been drawn yet, the image stays as it is. The next pass
                       // of the drawing pipeline will pick the right bitmap.
                       if (::bmpBig.isInitialized) findViewById<ImageView>(R.id.roadmapCanvas).setImageBitmap(bmpBig)
                       this.showMinimizedMode()
                   }
                   "normal" -> {
                       if (::bmpNormal.isInitialized) findViewById<ImageView>(R.id.roadmapCanvas).setImageBitmap(bmpNormal)
                       this.showExpandedMode()

                   }
                   "threeRoad" -> {
                       if (::bmpThree.isInitialized) findViewById<ImageView>(R.id.roadmapCanvas).setImageBitmap(bmpThree)
                       this.showMinimizedModeAlt()
                   }
               }

            })
            .addTo(bag)
    }

    /**
     * 声明周期 實作
     */


    override fun onDestroy() {
        // Clearing both bags disposes the view's subscriptions and the view model's, so no drawing
        // or image updates happen after destroy.
        super.onDestroy()
        bag.clear()
        viewModel.bag.clear()
    }

    override fun onFinishInflate() {
        super.onFinishInflate()

        // Initial listeners; showExpandedMode later replaces those on scaleImg_1_cl and
        // scaleImg_2_cl, while scaleImg_3_cl always keeps NormalRoadClick.
        findViewById<ConstraintLayout>(R.id.scaleImg_1_cl)
            .setOnClickListener(BigRoadClick)

        // 三路
        findViewById<ConstraintLayout>(R.id.scaleImg_2_cl)
            .setOnClickListener(ThreeRoadClick)


        // 一般
        findViewById<ConstraintLayout>(R.id.scaleImg_3_cl)
            .setOnClickListener(NormalRoadClick)
    }

    // 布局完成后通知可以绘制
    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {

        super.onLayout(changed, left, top, right, bottom)

        // This runs on every layout pass, not only the first. Each true re-emits combineLatest
        // with the latest roadmap data, so once data exists every layout redraws all three
        // bitmaps.
        this.visibleSubject.onNext(true)

    }
    /**
     * In big mode, both visible buttons lead back to normal: scaleImg_3_cl keeps NormalRoadClick
     * and scaleImg_2_cl is switched to it.
     */
    fun showMinimizedMode() {
        findViewById<ConstraintLayout>(R.id.scaleImg_3_cl).visibility = View.VISIBLE
        findViewById<ConstraintLayout>(R.id.scaleImg_1_cl).visibility = View.INVISIBLE
        findViewById<ImageView>(R.id.scaleImg_2).setImageResource(R.drawable.btn_roadmap_minimize_game)

        // Click Listener 恢复一般模式
        findViewById<ConstraintLayout>(R.id.scaleImg_2_cl)
            .setOnClickListener(NormalRoadClick)

    }

    /**
     * From normal mode, scaleImg_1_cl leads to big and scaleImg_2_cl leads to threeRoad.
     * scaleImg_3_cl is hidden.
     */
    fun showExpandedMode() {
        findViewById<ConstraintLayout>(R.id.scaleImg_3_cl).visibility = View.INVISIBLE
        findViewById<ConstraintLayout>(R.id.scaleImg_1_cl).visibility = View.VISIBLE
        findViewById<ImageView>(R.id.scaleImg_2).setImageResource(R.drawable.btn_roadmap_expand_game)
        findViewById<ConstraintLayout>(R.id.scaleImg_1_cl)
            .setOnClickListener(BigRoadClick)

        findViewById<ConstraintLayout>(R.id.scaleImg_2_cl)
            .setOnClickListener(ThreeRoadClick)

    }

    /**
     * Used for threeRoad mode; same button state and NormalRoadClick listener as
     * showMinimizedMode.
     */
    fun showMinimizedModeAlt() {
        findViewById<ConstraintLayout>(R.id.scaleImg_3_cl).visibility = View.VISIBLE
        findViewById<ConstraintLayout>(R.id.scaleImg_1_cl).visibility = View.INVISIBLE
        findViewById<ImageView>(R.id.scaleImg_2).setImageResource(R.drawable.btn_roadmap_minimize_game)

        // Click Listener 恢复一般模式
        findViewById<ConstraintLayout>(R.id.scaleImg_2_cl)
            .setOnClickListener(NormalRoadClick)
    }


}
