/*
 * Shows the last four dice results of a fish-prawn-crab style game in a small hall card.
 * onFinishInflate subscribes to the view model's subject on an io thread and handles each emitted
 * list on the main thread. For each list, setDice fills rows his0 to his3 with three dice images
 * each, then resetHistoryLayouts makes every row visible. The rows are looked up by resource name
 * on every update. onDestroy disposes the subscription held in bag and clears the view model's own
 * bag.
 */
package bbin.mobile.xbb.application.mvvm.views.roadmap

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import app.animation.setViewVisible
import app.room.BagFactory
import app.roadmap.core.ViewModelHost
import app.roadmap2.FishPrawnCrabViewModel
import com.rd7.xbb_game.R

class ThaiFishPrawnCrabSmallHallRoadMapView : ConstraintLayout, ViewModelHost {
    constructor(context: Context) : this(context, null, 0)
    constructor(context: Context, attrs: AttributeSet?): this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int): super(context, attrs, defStyleAttr)

    /**
     * Disposes this view's subscriptions and the view model's, so no later emission reaches a
     * torn-down view.
     */
    override fun onDestroy() {
        super.onDestroy()
        bag.clear()
        viewModel.bag.clear()
    }

    override val bag = BagFactory.create()
    override val viewModel = FishPrawnCrabViewModel()

    override fun onFinishInflate() {
        super.onFinishInflate()

        // Each emission replaces all four rows at once, and the dice are drawn before the rows are
        // shown.
        viewModel.subject
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(onNext = {
                    setDice(it)
                    resetHistoryLayouts()
                })
                .addTo(bag)

    }


    // Rows his0..his3 show the latest results, newest first; older rows are dimmed
    private fun setDice(diceNums: List<String>) {
        // count always equals i, so row his0 keeps full alpha while rows his1 to his3 get alpha
        // 80.
        var count = 0

        for (i in 0..3) {
            val likeLayout = findViewById<LinearLayout>(resources!!.getIdentifier("his$i", "id", context!!.packageName))
            var likeImage1: Int = 0
            var likeImage2: Int = 0
            var likeImage3: Int = 0

            // Row i takes the entry i places from the end. With 5 results, row 0 shows index 4 and
            // row 3 shows index 1. With 2 results, rows 2 and 3 keep resource 0, which clears
            // their images.
            if (diceNums.size - 1 - i >= 0) {
                val likeString = diceNums[diceNums.size - 1 - i]

                // Each result string must hold at least three characters, one per die, or this
                // indexing throws.
                likeImage1 = getDiceImageRes(likeString[0])
                likeImage2 = getDiceImageRes(likeString[1])
                likeImage3 = getDiceImageRes(likeString[2])
            }

            likeLayout?.findViewById<ImageView>(R.id.dice1)?.setImageResource(likeImage1)
            likeLayout?.findViewById<ImageView>(R.id.dice2)?.setImageResource(likeImage2)
            likeLayout?.findViewById<ImageView>(R.id.dice3)?.setImageResource(likeImage3)
            if (count > 0) {
                likeLayout?.findViewById<ImageView>(R.id.dice1)?.imageAlpha = 80
                likeLayout?.findViewById<ImageView>(R.id.dice2)?.imageAlpha = 80
                likeLayout?.findViewById<ImageView>(R.id.dice3)?.imageAlpha = 80
            }
            // Both branches pass isLast as false, so the rows alternate gray and black by count.
            if (i == diceNums.size - 1) {
                setLayoutBackground(likeLayout, count, false)

            } else {
                setLayoutBackground(likeLayout, count, false)

            }
            count++
        }
    }

    fun resetHistoryLayouts() {
        for (i in 0..3) {
            val likeLayout = findViewById<LinearLayout>(resources!!.getIdentifier("his$i", "id", context!!.packageName))
            likeLayout?.setViewVisible(true)
        }
    }

    /**
     * Maps '1' to '6' to a drawable looked up by name. Any other character, or a drawable name
     * that is not found, yields 0.
     */
    fun getDiceImageRes(diceString: Char) : Int {
        var res: Int = 0
        when (diceString) {
            '1'-> {
                res = resources.getIdentifier("pic_dicefish", "drawable", context.packageName)
            }
            '2'-> {
                res = resources.getIdentifier("pic_diceprawn", "drawable", context.packageName)
            }
            '3'-> {
                res = resources.getIdentifier("pic_dicegourd", "drawable", context.packageName)
            }
            '4'-> {
                res = resources.getIdentifier("pic_dicetiger", "drawable", context.packageName)
            }
            '5'-> {
                res = resources.getIdentifier("pic_dicecrab", "drawable", context.packageName)
            }
            '6'-> {
                res = resources.getIdentifier("pic_dicerooster", "drawable", context.packageName)
            }

        }
        return res
    }
    /**
     * isLast selects the last-row background. Otherwise count 0 and 2 get gray, and 1 and 3 get
     * black.
     */
    fun setLayoutBackground(likeLayout:LinearLayout?, count:Int, isLast:Boolean) {
        if (isLast) {
            likeLayout?.setBackgroundResource(R.drawable.roadmap_fishprawncrab_hall_bg_last)
        } else {
            if (count == 0 || count == 2) {
                likeLayout?.setBackgroundResource(R.drawable.roadmap_fishprawncrab_hall_bg_gray)

            } else {
                likeLayout?.setBackgroundResource(R.drawable.roadmap_fishprawncrab_hall_bg_black)

            }
        }
    }
}
