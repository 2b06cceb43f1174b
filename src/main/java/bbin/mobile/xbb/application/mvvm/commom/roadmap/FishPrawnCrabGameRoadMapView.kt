/*
 * Shows a dice-game roadmap: a combined chart rendered as two bitmaps, plus 32 history slots of
 * three dice faces and a sum text each. All work is driven by Rx subscriptions made in
 * onFinishInflate and held in bag, which onDestroy clears. TableManager streams choose which
 * roadmap panel is visible and which bitmap is on the canvas. Patterns and history from the view
 * model are rendered only after the first layout pass, and the renderer then re-emits fastMode so
 * the fresh bitmap is shown. The click listeners only push values into TableManager subjects; the
 * subscriptions above then update the view.
 */
package bbin.mobile.xbb.application.mvvm.commom.roadmap

import android.content.Context
import android.graphics.Bitmap
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.animation.setViewVisible
import com.bumptech.glide.Glide
import com.rd7.xbb_game.R
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.Observables
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import app.roadmap.core.TableManager
import app.roadmap.core.ViewModelHost
import app.client.ui.game.room.roadmap.board.RoadMapDrawer
import app.roadmap2.DiceRoadMapRenderer
import app.roadmap2.RoadmapType
import app.roadmap2.ShowType
import app.room.BagFactory
import app.roadmap.fishprawncrab.FishPrawnCrabRoadMapViewModel

class FishPrawnCrabGameRoadMapView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), ViewModelHost {
    /**
     * Holds every subscription made in onFinishInflate, so onDestroy can dispose all of them
     * together.
     */
    override val bag = BagFactory.create()

    // 用来控制生成什么种类的roadmap
    private var roadmapModel = RoadMapDrawer(context, RoadmapType.BIG_ROAD, null, null)

    override val viewModel = FishPrawnCrabRoadMapViewModel()

    /**
     * Starts false and flips to true once, in onLayout. The render stream filters on it, so
     * nothing is drawn before the canvas has been laid out.
     */
    private val layoutReadySubject = BehaviorSubject.createDefault(false)
    /**
     * Both bitmaps are assigned on an io thread by the render stream. They stay uninitialised
     * until the first render, which the fastMode subscriber checks before using them.
     */
    private lateinit var bmpBigSmall: Bitmap
    private lateinit var bmpOddEven: Bitmap

    override fun onDestroy() {
        super.onDestroy()
        bag.clear()
        // The view model keeps its own bag, so both containers must be cleared.
        viewModel.bag.clear()
    }

    override fun onFinishInflate() {
        super.onFinishInflate()

        // true shows the big roadmap and hides the little one; false does the reverse.
        TableManager.instance.vibrationOn.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).subscribeBy {
                switchRoadmapView(it)
                setViewVisible(findViewById<ImageView>(R.id.maskRoadmap), it)
            }.addTo(bag)

        TableManager.instance.fastMode.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).subscribeBy {
                // The bitmaps come from the render stream below, which emits fastMode again.
                if (!::bmpBigSmall.isInitialized) return@subscribeBy
                val canvas = findViewById<ImageView>(R.id.roadmapCanvas)
                canvas.setImageBitmap(
                    when (it) {
                        // fastMode true shows the big/small bitmap, and false shows the odd/even
                        // one.
                        true -> bmpBigSmall
                        false -> bmpOddEven
                    }
                )
            }.addTo(bag)

        viewModel.recent.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onNext = {
                setHistory(it)
            }).addTo(bag)

        // 等到布局完成后才绘制roadmap
        Observables.combineLatest(
            viewModel.patterns,
            viewModel.history,
            layoutReadySubject
        ).subscribeOn(Schedulers.io()).filter { it.third }.doOnNext {
            DiceRoadMapRenderer.layoutBigRoad(this.findViewById(R.id.roadmapCanvas), roadmapModel)

            bmpBigSmall = DiceRoadMapRenderer.renderRoadMap(
                this.findViewById(R.id.roadmapCanvas), it.first, roadmapModel, ShowType.BIG_SMALL
            )
            bmpOddEven = DiceRoadMapRenderer.renderRoadMap(
                this.findViewById(R.id.roadmapCanvas), it.second, roadmapModel, ShowType.ODD_EVEN
            )
        }.observeOn(AndroidSchedulers.mainThread()).subscribeBy(onNext = {
            val showBigSmall = TableManager.instance.fastMode
            showBigSmall.onNext(showBigSmall.value!!)
            this.visibility = View.VISIBLE
        }).addTo(bag)

        viewModel.stats.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribeBy {
                setSumValue(it)
            }.addTo(bag)

        // Any emission, whatever its value, switches back to the little roadmap.
        viewModel.loading.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribeBy {
                switchRoadmapView(false)
            }.addTo(bag)

        // Only the first four slots get this background; setHistory later sets backgrounds on the
        // bigRoadmap slots only.
        findViewById<View>(R.id.his0).setBackgroundResource(R.drawable.belsator_bet_view_up)
        findViewById<View>(R.id.his1).setBackgroundResource(R.drawable.belsator_bet_view_up)
        findViewById<View>(R.id.his2).setBackgroundResource(R.drawable.belsator_bet_view_up)
        findViewById<View>(R.id.his3).setBackgroundResource(R.drawable.belsator_bet_view_up)

        findViewById<ImageView>(R.id.maskRoadmap).setOnClickListener(MaskClickListener)
        findViewById<ImageView>(R.id.roadmapCanvas).setOnClickListener(CanvasClickListener)
        findViewById<ImageView>(R.id.btn_switchShowType).setOnClickListener(
            SwitchTypeClickListener
        )
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // Later layout passes emit nothing, so resizing alone does not trigger a redraw.
        if (!layoutReadySubject.value!!)
            layoutReadySubject.onNext(true)
    }

    /**
     * Uses INVISIBLE rather than GONE, so the hidden panel still takes up its layout space.
     */
    fun switchRoadmapView(isBigRoadmapDark: Boolean) {
        findViewById<LinearLayout>(R.id.littleRoadmap).visibility =
            if (isBigRoadmapDark) View.INVISIBLE
            else View.VISIBLE

        findViewById<ConstraintLayout>(R.id.bigRoadmap).visibility =
            if (isBigRoadmapDark) View.VISIBLE
            else View.INVISIBLE
    }

    /**
     * Fills slots his0 to his31, found by name, in both panels; a panel without a given slot is
     * skipped through the null check. Slots past the end of the list get resource id 0 for all
     * three dice. Each entry needs at least three characters, or the get calls throw.
     */
    private fun setHistory(history: ArrayList<String>) {
        val historyList = history.toList()
        for (i in 0 until 32) {
            val resId = context.resources.getIdentifier("his$i", "id", context.packageName)
            val little = findViewById<LinearLayout>(R.id.littleRoadmap).findViewById<LinearLayout>(resId)
            val big = findViewById<ConstraintLayout>(R.id.bigRoadmap).findViewById<LinearLayout>(resId)
            var dice1 = 0
            var dice2 = 0
            var dice3 = 0
            if (i < historyList.size) {
                val result = historyList[i]

                // Each character is one die face. For example, "153" maps to the fish, crab and
                // gourd drawables.
                dice1 = getDiceResId(result.get(0))
                dice2 = getDiceResId(result.get(1))
                dice3 = getDiceResId(result.get(2))
            }
            if (little != null) {
                Glide.with(context).load(dice1)
                    .into(little.findViewById<ImageView>(R.id.dice1))
                Glide.with(context).load(dice2)
                    .into(little.findViewById<ImageView>(R.id.dice2))
                Glide.with(context).load(dice3)
                    .into(little.findViewById<ImageView>(R.id.dice3))
            }
            if (big != null) {
                Glide.with(context).load(dice1)
                    .into(big.findViewById<ImageView>(R.id.dice1))
                Glide.with(context).load(dice2)
                    .into(big.findViewById<ImageView>(R.id.dice2))
                Glide.with(context).load(dice3)
                    .into(big.findViewById<ImageView>(R.id.dice3))
            }
            // 除最新一局外，其余结果淡化显示
            if (i > 0) {
                big?.findViewById<ImageView>(R.id.dice1)?.imageAlpha = 80
                big?.findViewById<ImageView>(R.id.dice2)?.imageAlpha = 80
                big?.findViewById<ImageView>(R.id.dice3)?.imageAlpha = 80

                little?.findViewById<ImageView>(R.id.dice1)?.imageAlpha = 80
                little?.findViewById<ImageView>(R.id.dice2)?.imageAlpha = 80
                little?.findViewById<ImageView>(R.id.dice3)?.imageAlpha = 80
            }

            big?.setBackgroundResource(
                when (i % 8 <= 3) {
                    true -> R.drawable.roadmap_fishprawncrab_hall_bg_gray
                    false -> R.drawable.roadmap_fishprawncrab_hall_bg_black
                }
            )
        }
    }

    /**
     * Looks up each drawable by name. getIdentifier returns 0 when no such resource exists, and
     * any face other than '1' to '6' also yields 0.
     */
    fun getDiceResId(face: Char): Int = when (face) {
        '1' -> context.resources.getIdentifier("pic_dicefish", "drawable", context.packageName)
        '2' -> context.resources.getIdentifier("pic_diceprawn", "drawable", context.packageName)
        '3' -> context.resources.getIdentifier("pic_dicegourd", "drawable", context.packageName)
        '4' -> context.resources.getIdentifier("pic_dicecoin", "drawable", context.packageName)
        '5' -> context.resources.getIdentifier("pic_dicecrab", "drawable", context.packageName)
        '6' -> context.resources.getIdentifier("pic_dicerooster", "drawable", context.packageName)
        else -> 0
    }

    private fun setSumValue(values: ArrayList<String>) {
        val valuseList = values.toList()
        for (i in 0 until 32) {
            val resId = context.resources.getIdentifier("his$i", "id", context.packageName)
            val little = findViewById<LinearLayout>(R.id.littleRoadmap).findViewById<LinearLayout>(resId)
            val big = findViewById<ConstraintLayout>(R.id.bigRoadmap).findViewById<LinearLayout>(resId)
            // Slots past the end of the list get an empty string, which clears any sum left from
            // an earlier emission.
            val value = if (i < valuseList.size) {
                valuseList[i]
            } else ""

            little?.findViewById<TextView>(R.id.sumValue)?.text = value
            big?.findViewById<TextView>(R.id.sumValue)?.text = value
        }
    }

    /**
     * Turns hints on and vibration off. Through the vibrationOn subscriber, this shows the little
     * roadmap.
     */
    object MaskClickListener : View.OnClickListener {
        override fun onClick(view: View?) {
            TableManager.instance.hintsOn.onNext(true)
            TableManager.instance.vibrationOn.onNext(false)
        }
    }

    /**
     * Flips between big/small and odd/even. The `!!` requires belsatorShowBigSmall to already hold a
     * value.
     */
    object CanvasClickListener : View.OnClickListener {
        override fun onClick(view: View?) {
            val showBigSmall = TableManager.instance.fastMode
            showBigSmall.onNext(!showBigSmall.value!!)
        }
    }

    /**
     * Does the same flip as CanvasClickListener, so the button and a tap on the canvas act alike.
     */
    object SwitchTypeClickListener : View.OnClickListener {
        override fun onClick(view: View?) {
            val showBigSmall = TableManager.instance.fastMode
            showBigSmall.onNext(!showBigSmall.value!!)
        }
    }
}
