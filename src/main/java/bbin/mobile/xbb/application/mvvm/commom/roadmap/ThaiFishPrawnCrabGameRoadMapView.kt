/*
 * Shows the dice roadmap for a three-dice fish, prawn and crab game and redraws it on the main
 * thread whenever one of three view model streams or the shared vibrationOn flag emits. Results
 * fill thirty-two history slots in both a little and a big roadmap, and stats become six
 * percentage labels. vibrationOn swaps between the two roadmaps and shows a mask, and tapping that
 * mask pushes vibrationOn back to false. All subscriptions are added to bag in onFinishInflate and
 * released in onDestroy.
 */
package bbin.mobile.xbb.application.mvvm.commom.roadmap

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.roadmap.core.TableManager
import app.roadmap.core.ViewModelHost
import app.roadmap.fishprawncrab.DiceCounts
import app.roadmap.fishprawncrab.FishPrawnCrabDiceViewModel
import app.room.BagFactory
import com.bumptech.glide.Glide
import com.rd7.xbb_game.R
import app.animation.setViewVisible
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers

/**
 * 泰国鱼虾蟹游戏的路子
 */
class ThaiFishPrawnCrabGameRoadMapView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), ViewModelHost {

    /**
     * Holds the subscriptions made in onFinishInflate, so they stay live until onDestroy clears
     * them.
     */
    override val bag = BagFactory.create()
    override val viewModel = FishPrawnCrabDiceViewModel()

    override fun onFinishInflate() {
        super.onFinishInflate()
        // The six percent views reuse the child ids dice and percent, so each lookup goes through
        // its parent first to reach the right child.
        findViewById<View>(R.id.percent_crab).findViewById<ImageView>(R.id.dice).setImageResource(R.drawable.pic_dicecrab_detail)
        findViewById<View>(R.id.percent_fish).findViewById<ImageView>(R.id.dice).setImageResource(R.drawable.pic_dicefish_detail)
        findViewById<View>(R.id.percent_gourd).findViewById<ImageView>(R.id.dice).setImageResource(R.drawable.pic_dicegourd_detail)
        findViewById<View>(R.id.percent_tiger).findViewById<ImageView>(R.id.dice).setImageResource(R.drawable.pic_dicetiger_detail)
        findViewById<View>(R.id.percent_rooster).findViewById<ImageView>(R.id.dice).setImageResource(R.drawable.pic_dicerooster_detail)
        findViewById<View>(R.id.percent_prawn).findViewById<ImageView>(R.id.dice).setImageResource(R.drawable.pic_diceprawn_detail)

        // When true, this shows the big roadmap and the mask together; when false, it returns to
        // the little roadmap and hides the mask.
        TableManager.instance.vibrationOn.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribeBy { vibrationOn ->
            setRoadmapVisibility(vibrationOn)
            findViewById<ImageView>(R.id.maskRoadmap).setViewVisible(vibrationOn)
        }.addTo(bag)

        viewModel.results.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribeBy { history ->
            //更新路子
            setHistory(history)
        }.addTo(bag)

        viewModel.stats.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribeBy { statistic ->
            setStatistic(statistic)
            // The whole view becomes visible only once the first statistics arrive.
            visibility = VISIBLE
        }.addTo(bag)

        //关闭时切回小路子
        viewModel.loading.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribeBy {
            // Any loading emission, whatever its value, switches back to the little roadmap.
            setRoadmapVisibility(false)
        }.addTo(bag)

        findViewById<ImageView>(R.id.maskRoadmap).setOnClickListener(MaskClickListener)
    }

    /**
     * 设置游戏历史记录
     */
    private fun setHistory(history: ArrayList<String>) {
        // Reversing moves the last element of history into slot his0, which is the only slot left
        // at full opacity.
        val list = history.reversed()
        (0..31).forEach { index ->
            val id = context.resources.getIdentifier("his$index", "id", context.packageName)
            // Slot ids are resolved by name, his0 to his31. A name missing from either roadmap
            // gives no view, and the safe calls below skip it.
            val hisLittle = findViewById<LinearLayout>(R.id.littleRoadmap).findViewById<LinearLayout>(id)
            val hisBig = findViewById<ConstraintLayout>(R.id.bigRoadmap).findViewById<LinearLayout>(id)
            // The first three characters of a result are dice faces, so "152" maps to fish, crab
            // and prawn. Slots past the end of the list load resource 0.
            val oneDice = if (index < list.size) list[index][0].diceDrawableFor() else 0
            val twoDice = if (index < list.size) list[index][1].diceDrawableFor() else 0
            val threeDice = if (index < list.size) list[index][2].diceDrawableFor() else 0
            hisLittle?.let { little ->
                Glide.with(context).load(oneDice).into(little.findViewById<ImageView>(R.id.dice1))
                Glide.with(context).load(twoDice).into(little.findViewById<ImageView>(R.id.dice2))
                Glide.with(context).load(threeDice).into(little.findViewById<ImageView>(R.id.dice3))
            }
            hisBig?.let { big ->
                Glide.with(context).load(oneDice).into(big.findViewById<ImageView>(R.id.dice1))
                Glide.with(context).load(twoDice).into(big.findViewById<ImageView>(R.id.dice2))
                Glide.with(context).load(threeDice).into(big.findViewById<ImageView>(R.id.dice3))
            }
            // Every slot after the first is dimmed to alpha 100 out of 255 in both roadmaps.
            if (index >0){
                hisBig?.findViewById<ImageView>(R.id.dice1)?.imageAlpha = 100
                hisBig?.findViewById<ImageView>(R.id.dice2)?.imageAlpha = 100
                hisBig?.findViewById<ImageView>(R.id.dice3)?.imageAlpha = 100
                hisLittle?.findViewById<ImageView>(R.id.dice1)?.imageAlpha = 100
                hisLittle?.findViewById<ImageView>(R.id.dice2)?.imageAlpha = 100
                hisLittle?.findViewById<ImageView>(R.id.dice3)?.imageAlpha = 100
            }
            hisBig?.apply {
                // Backgrounds alternate in runs of four. index % 8 from 0 to 3 gives gray and 4 to
                // 7 gives black, so index 10 (10 % 8 = 2) is gray and index 13 (13 % 8 = 5) is
                // black.
                setBackgroundResource(if (index % 8 <= 3) R.drawable.roadmap_fishprawncrab_hall_bg_gray else R.drawable.roadmap_fishprawncrab_hall_bg_black)
            }
        }
    }

    /**
     * 设置统计数据
     */
    private fun setStatistic(statistic: DiceCounts) {
        // Each label shows its count divided by this total, times 100, cut to an Int by toInt().
        // The six labels need not add up to 100.
        val total = statistic.crab + statistic.fish + statistic.gourd + statistic.tiger + statistic.rooster + statistic.prawn
        findViewById<View>(R.id.percent_crab).run {
            findViewById<TextView>(R.id.percent).text = "${(statistic.crab / total * 100).toInt()}%"
        }
        findViewById<View>(R.id.percent_fish).run {
            findViewById<TextView>(R.id.percent).text = "${(statistic.fish / total * 100).toInt()}%"
        }
        findViewById<View>(R.id.percent_gourd).run {
            findViewById<TextView>(R.id.percent).text = "${(statistic.gourd / total * 100).toInt()}%"
        }

        findViewById<View>(R.id.percent_tiger).run {
            findViewById<TextView>(R.id.percent).text = "${(statistic.tiger / total * 100).toInt()}%"
        }
        findViewById<View>(R.id.percent_rooster).run {
            findViewById<TextView>(R.id.percent).text = "${(statistic.rooster / total * 100).toInt()}%"
        }
        findViewById<View>(R.id.percent_prawn).run {
            findViewById<TextView>(R.id.percent).text = "${(statistic.prawn / total * 100).toInt()}%"
        }
    }

    /**
     * 设置路子可见性
     */
    fun setRoadmapVisibility(showBigRoadmap: Boolean) {
        // Exactly one roadmap is shown at a time. INVISIBLE keeps the hidden one's layout space,
        // so the view does not resize when they swap.
        findViewById<LinearLayout>(R.id.littleRoadmap).visibility = if (showBigRoadmap) INVISIBLE else VISIBLE
        findViewById<ConstraintLayout>(R.id.bigRoadmap).visibility = if (showBigRoadmap) VISIBLE else INVISIBLE
    }

    /**
     * Maps a face character '1' to '6' to its small dice drawable. Any other character gives 0.
     */
    fun Char.diceDrawableFor(): Int {
        return when (this) {
            '1' -> R.drawable.pic_dicefish
            '2' -> R.drawable.pic_diceprawn
            '3' -> R.drawable.pic_dicegourd
            '4' -> R.drawable.pic_dicetiger
            '5' -> R.drawable.pic_dicecrab
            '6' -> R.drawable.pic_dicerooster
            else -> 0
        }
    }

    /**
     * A single listener shared by every instance. It only writes to TableManager, and the false
     * sent to vibrationOn reaches the subscription in onFinishInflate, which hides the mask and
     * the big roadmap.
     */
    object MaskClickListener : OnClickListener {
        override fun onClick(view: View?) {
                TableManager.instance.hintsOn.onNext(true)
                TableManager.instance.vibrationOn.onNext(false)
        }

    }

    /**
     * Clears the view model's own bag as well as this view's bag, after ViewModelHost's onDestroy
     * runs.
     */
    override fun onDestroy() {
        super<ViewModelHost>.onDestroy()
        bag.clear()
        viewModel.bag.clear()
    }
}
