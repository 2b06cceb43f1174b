/*
 * Renders a 16-cell history board for a fish-prawn-crab dice game from a single view-model stream.
 * Each emission passes a list of result strings to setDice. For each cell, setDice maps every
 * digit character to a symbol drawable through getDiceDrawable, dims the older cells and picks a
 * background by position. Then resetCells marks every cell visible. Cell his0 shows the list's
 * last entry, and the subscription held in bag is disposed in onDestroy together with the view
 * model's bag.
 */
package bbin.mobile.xbb.application.mvvm.views.roadmap

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import app.animation.setViewVisible
import app.roadmap.core.ViewModelHost
import app.roadmap2.FishPrawnCrabViewModel
import app.room.BagFactory
import com.rd7.xbb_game.R
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers

/**
 *	封裝泰式魚蝦蟹大廳的路子
 */
class ThaiFishPrawnCrabHallRoadMapView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), ViewModelHost {
    override val bag = BagFactory.newBag()

    override val viewModel = FishPrawnCrabViewModel()

    /* 16 history cells, newest first; older results are dimmed */
    private fun setDice(arrayList: List<String>) {
        val latestIndex = arrayList.size - 1
        var dice1 = 0
        var dice2 = 0
        var dice3 = 0

        for (i in 0 until 16) {
            val cellIdResId = context.resources.getIdentifier("his$i", "id", context.packageName)
            val cell = findViewById<LinearLayout>(cellIdResId)
            // Cell i shows arrayList[size - 1 - i], and cells past the list's start are blanked
            // with resource 0.
            val cellDataIndex = arrayList.size - 1 - i
            val cellData = if (cellDataIndex >= 0) arrayList[cellDataIndex] else null

            if (cellData != null) {
                dice1 = getDiceDrawable(cellData[0])
                dice2 = getDiceDrawable(cellData[1])
                dice3 = getDiceDrawable(cellData[2])
            } else {
                dice1 = 0
                dice2 = 0
                dice3 = 0
            }
            cell?.findViewById<ImageView>(R.id.dice1)?.setImageResource(dice1)
            cell?.findViewById<ImageView>(R.id.dice2)?.setImageResource(dice2)
            cell?.findViewById<ImageView>(R.id.dice3)?.setImageResource(dice3)

            // Cells after the first get an imageAlpha of 80 out of 255; cell 0 is never set here,
            // so it keeps its current alpha.
            if(i> 0) {
                cell?.findViewById<ImageView>(R.id.dice1)?.imageAlpha = 80
                cell?.findViewById<ImageView>(R.id.dice2)?.imageAlpha = 80
                cell?.findViewById<ImageView>(R.id.dice3)?.imageAlpha = 80
            }

            // Both branches pass false, so the background depends only on the cell number.
            when (i) {
                latestIndex -> {
                    setCellBackground(cell, i , false)
                }
                else -> {
                    setCellBackground(cell, i , false)
                }
            }
        }
    }

    override fun onDestroy() {
        super<ViewModelHost>.onDestroy()
        bag.dispose()
        viewModel.bag.dispose()
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        viewModel.subject
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy {
                // resetCells runs after drawing, so all cells are made visible again on every
                // update.
                setDice(it)
                resetCells()
            }
            .addTo(bag)
    }

    fun resetCells() {
        for (i in 0 until 16) {
            val cellIdResId = context.resources.getIdentifier("his$i", "id", context.packageName)
            val cell = findViewById<LinearLayout>(cellIdResId)
            cell?.setViewVisible(true)
        }
    }

    /**
     * Characters '1' to '6' map to six symbol drawables; any other character returns 0, which
     * leaves that die blank.
     */
    fun getDiceDrawable(char: Char): Int {
        return when (char) {
            '1' -> context.resources.getIdentifier("pic_dicefish", "drawable", context.packageName)
            '2' -> context.resources.getIdentifier("pic_diceprawn", "drawable", context.packageName)
            '3' -> context.resources.getIdentifier("pic_dicegourd", "drawable", context.packageName)
            '4' -> context.resources.getIdentifier("pic_dicetiger", "drawable", context.packageName)
            '5' -> context.resources.getIdentifier("pic_dicecrab", "drawable", context.packageName)
            '6' -> context.resources.getIdentifier("pic_dicerooster", "drawable", context.packageName)
            else -> 0
        }
    }

    /*設置顏色*/
    fun setCellBackground(cell: LinearLayout?, index:Int, isLast:Boolean) {
        if (isLast) {
            cell?.setBackgroundResource(R.drawable.roadmap_fishprawncrab_hall_bg_last)
        } else if (index in 0..3 || index in 8..11) {
            cell?.setBackgroundResource(R.drawable.roadmap_fishprawncrab_hall_bg_gray)
        } else {
            cell?.setBackgroundResource(R.drawable.roadmap_fishprawncrab_hall_bg_black)
        }
    }
}
