/*
 * A ConstraintLayout that draws a three-card big-road roadmap into an ImageView and shows a
 * good-road label, a shuffle notice and a maintenance notice, all driven by subjects on its view
 * model. onFinishInflate subscribes three streams into a shared disposable bag. The roadmap stream
 * combines road data, a layout flag and the road type, waits until onLayout has pushed true,
 * builds the bitmap on an io thread, then sets the image and label on the main thread. setBrareRen
 * picks the label text and colour, appendCount adds a count suffix, and setBrareRenText shows or
 * hides the label. onDestroy clears both this view's bag and the view model's bag.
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
import app.game.GameType
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.Observables
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import app.roadmap.classify.RoadMapClassifier
import app.roadmap.core.ViewModelHost
import app.roadmap2.ThreeCardRoadRenderer
import app.roadmap2.ThreeCardRoadMapRenderer
import app.roadmap2.ThreeCardSmallHallRoadMapViewModel
import app.roadmap2.RoadmapType
import app.room.BagFactory

/**
 * 牌局視窗 路單組件
 */
class ThreeCardSmallHallRoadMapView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), ViewModelHost {

    /**
     * Holds every subscription made in onFinishInflate; it is cleared there before subscribing and
     * again in onDestroy.
     */
    override val bag: CompositeDisposable = BagFactory.create()
    override val viewModel = ThreeCardSmallHallRoadMapViewModel()

    /**
     * Starts false, so the filter below drops every combined emission until the first onLayout.
     * Nothing sets it back to false, so it stays true once the view has been laid out.
     */
    private val layoutSubject = BehaviorSubject.createDefault<Boolean>(false)

    /**
     * A single renderer is reused for every emission; layoutBigRoad is applied to it before each
     * bitmap is built.
     */
    private val roadMapRenderer = ThreeCardRoadRenderer(context, RoadmapType.BIG_ROAD, null, null)

    /**
     * inflate後進行lifecycle綁定及layout設定
     */
    override fun onFinishInflate() {
        super.onFinishInflate()
        // Clearing first means a repeated inflate call does not leave the earlier subscriptions
        // running alongside the new ones.
        bag.clear()
        /**
         * 繪製大路路單並顯示好路
         */
        Observables.combineLatest(
            viewModel.bigRoadMapSubject,
            layoutSubject,
            viewModel.roadTypeSubject
        )
            // 等待layout完成後才繪製
            .filter { it.second }
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .map {
                // Only the road type picks the border; the whole type/count pair is passed on to
                // setBrareRen.
                val drawable = when (it.third.first) {
                    // Road3 through Custom3, and any other type, fall into the else border here,
                    // even though setBrareRen gives each of them its own label text.
                    RoadMapClassifier.RoadType.Road1 -> R.drawable.roadmap_brareren1_border
                    RoadMapClassifier.RoadType.Road2 -> R.drawable.roadmap_brareren2_border
                    RoadMapClassifier.RoadType.Normal -> R.drawable.roadmap_brareren_normal_border
                    else -> R.drawable.roadmap_brareren_else_border
                }

                // Runs on the io thread for every emission that passes the filter, always before
                // the bitmap is created with the same renderer.
                ThreeCardRoadMapRenderer.layoutBigRoad(this, roadMapRenderer)

                // Only the road data from the combined triple is drawn; the road-type pair is
                // carried alongside the bitmap so the label can be updated together with the
                // image.
                val roadMapBitmap = ThreeCardRoadMapRenderer.createSingleRoadBitmap(this, it.first, drawable, roadMapRenderer)
                return@map Pair(roadMapBitmap, it.third)
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy {
                // Both the image and the label are set here on the main thread, so the bitmap and
                // its label always change together.
                findViewById<ImageView>(R.id.smallRoadMap).setImageBitmap(it.first)
                setBrareRen(it.second)
            }
            .addTo(bag)

        /**
         * 是否顯示洗牌
         */
        viewModel
            .shuffleSubject
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy {
                val shuffleText = findViewById<TextView>(R.id.shuffleText)
                // On Fantan and Sedie tables the shuffle text is never touched, so it keeps
                // whatever visibility the layout gave it, whatever value arrives.
                if (viewModel.tableType != GameType.Fantan && viewModel.tableType != GameType.Sedie) {
                    if (it) {
                        shuffleText.visibility = View.VISIBLE
                    }
                    else {
                        // INVISIBLE rather than GONE keeps the text's space in the layout, so
                        // hiding it does not shift neighbouring views.
                        shuffleText.visibility = View.INVISIBLE
                    }
                }
            }
            .addTo(bag)

        /**
         * 是否為維護中
         */
        viewModel
            .maintainSubject
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy {
                // Like the shuffle text, this uses INVISIBLE, so the maintenance notice keeps its
                // space when hidden.
                findViewById<TextView>(R.id.underMaintenance).visibility = if (it) View.VISIBLE else View.INVISIBLE
            }
            .addTo(bag)
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)

        // Every layout pass pushes true again. A BehaviorSubject re-emits equal values, so
        // combineLatest fires again and the roadmap is redrawn after each layout pass, not only
        // the first.
        layoutSubject.onNext(true)
    }

    /**
     * 設定好路文字跟背景
     */
    private fun setBrareRen(obj: Pair<RoadMapClassifier.RoadType, Int>) {
        // Road1 and Road2 each get their own colour; Road3 through Custom3 share
        // roadmap_brareren_else. Normal hides the label, and any other type leaves the label
        // exactly as it was.
        when (obj.first) {
            RoadMapClassifier.RoadType.Road1 -> {
                val text = context.getString(R.string.three_card_poker_good_road1)
                setBrareRenText(appendCount(text, RoadMapClassifier.RoadType.Road1, obj.second), context.resources.getColor(R.color.roadmap_brareren1))
            }
            RoadMapClassifier.RoadType.Road2 -> {
                val text = context.getString(R.string.three_card_poker_good_road2)
                setBrareRenText(appendCount(text, RoadMapClassifier.RoadType.Road2, obj.second), context.resources.getColor(R.color.roadmap_brareren2))
            }
            RoadMapClassifier.RoadType.Road3 -> {
                val text = context.getString(R.string.setting_good_road_road3)
                setBrareRenText(appendCount(text, RoadMapClassifier.RoadType.Road3, obj.second), context.resources.getColor(R.color.roadmap_brareren_else))
            }
            RoadMapClassifier.RoadType.Road4 -> {
                val text = context.getString(R.string.setting_good_road_road4)
                setBrareRenText(appendCount(text, RoadMapClassifier.RoadType.Road4, obj.second), context.resources.getColor(R.color.roadmap_brareren_else))
            }
            RoadMapClassifier.RoadType.Road5 -> {
                val text = context.getString(R.string.setting_good_road_road5)
                setBrareRenText(appendCount(text, RoadMapClassifier.RoadType.Road5, obj.second), context.resources.getColor(R.color.roadmap_brareren_else))
            }
            RoadMapClassifier.RoadType.Road6 -> {
                val text = context.getString(R.string.setting_good_road_road6)
                setBrareRenText(appendCount(text, RoadMapClassifier.RoadType.Road6, obj.second), context.resources.getColor(R.color.roadmap_brareren_else))
            }
            RoadMapClassifier.RoadType.Custom1 -> {
                val text = context.getString(R.string.setting_good_road_custom1)
                setBrareRenText(appendCount(text, RoadMapClassifier.RoadType.Custom1, obj.second), context.resources.getColor(R.color.roadmap_brareren_else))
            }
            RoadMapClassifier.RoadType.Custom2 -> {
                val text = context.getString(R.string.setting_good_road_custom2)
                setBrareRenText(appendCount(text, RoadMapClassifier.RoadType.Custom2, obj.second), context.resources.getColor(R.color.roadmap_brareren_else))
            }
            RoadMapClassifier.RoadType.Custom3 -> {
                val text = context.getString(R.string.setting_good_road_custom3)
                setBrareRenText(appendCount(text, RoadMapClassifier.RoadType.Custom3, obj.second), context.resources.getColor(R.color.roadmap_brareren_else))
            }
            RoadMapClassifier.RoadType.Normal -> {
                // Empty text makes setBrareRenText hide the label, so the colour value 0 is never
                // applied.
                setBrareRenText("", 0)
            }
            else -> {}
        }
    }

    /**
     * 在好路後面加入個數跟乘號
     *
     * @param text 原始好路文字
     * @param type 好路型態
     *
     * @return 加工過的文字
     */
    fun appendCount(text: String, type: RoadMapClassifier.RoadType, count: Int): String {
        // The count is ignored unless the type is Road1, Road2 or Road3.
        var newText = text

        when (type) {
            RoadMapClassifier.RoadType.Road1,
            RoadMapClassifier.RoadType.Road2,
            RoadMapClassifier.RoadType.Road3 -> {
                // Only counts above 4 are appended. For example, count 5 gives the text followed
                // by "x5", while count 4 returns the text unchanged.
                if (count > 4) {
                    newText = "${text}x$count"
                }
            }
            else -> {}
        }

        return newText
    }

    /**
     * 設定好路文字跟背景
     *
     * @param text 好路文字
     * @param color 好路背景顏色
     */
    fun setBrareRenText(text: String, color: Int) {
        // An empty string only hides the view; the previous text and background stay set until a
        // later non-empty call replaces them.
        if (text != "") {
            findViewById<TextView>(R.id.tv_brareren).visibility = View.VISIBLE
            findViewById<TextView>(R.id.tv_brareren).text = text
            findViewById<TextView>(R.id.tv_brareren).setBackgroundColor(color)
        }
        else {
            findViewById<TextView>(R.id.tv_brareren).visibility = View.INVISIBLE
        }
    }

    override fun onDestroy() {
        super.onDestroy()

        // Clearing the view model's bag as well stops the streams it owns, not just this view's
        // subscriptions to them.
        bag.clear()
        viewModel.bag.clear()
    }
}
