/*
 * Renders a 16-cell dice history board from two presenter streams. In onFinishInflate the code
 * combines the dice and sum subjects. Each paired emission first runs setDice, which draws three
 * dice images and a background in each cell, and then runs setSumValue, which writes the sum text
 * into the same cells. Both lists are read from their end, so cell his0 shows the list's last
 * entry. The subscription lives in bag, and onDestroy disposes both that bag and the presenter's
 * bag.
 */
package bbin.mobile.xbb.application.mvvm.views.roadmap

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.roadmap.core.ViewModelHost
import app.roadmap2.BelsaTorRoadPresenter
import app.room.BagFactory
import com.rd7.xbb_game.R
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.Observables
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers

class BelsatorHallRoadMapView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), ViewModelHost {
    /**
     * Holds the subscription made in onFinishInflate so that onDestroy can cancel it.
     */
    override val bag = BagFactory.newBag()

    override val viewModel = BelsaTorRoadPresenter()

    /* 16 history cells, newest first: red dice for the newest, gray dice for the rest */
    private fun setDice(arrayList: List<String>) {
        // This is the number of the cell that shows arrayList[0]; with 3 entries it is 2, and with
        // more than 16 entries no cell matches it.
        val latestIndex = arrayList.size - 1
        var dice1 = 0
        var dice2 = 0
        var dice3 = 0

        for (i in 0 until 16) {
            val cellIdResId = context.resources.getIdentifier("his$i", "id", context.packageName)
            val cell = findViewById<LinearLayout>(cellIdResId)
            // Cells are filled in reverse order: with 3 entries, cell 0 reads index 2 and cell 2
            // reads index 0, while cells 3 to 15 get negative indexes and are cleared.
            val cellDataIndex = arrayList.size - 1 - i
            val cellData = if (cellDataIndex >= 0) arrayList[cellDataIndex] else null

            when (i) {
                0 -> {
                    if (cellData != null) {
                        // Each entry needs at least three characters, one digit per die, and each
                        // digit is spliced into the drawable name; a name that doesn't exist gives
                        // id 0.
                        val dice1ResId = context.resources.getIdentifier("sic_pic_reddice0${cellData[0]}_game", "drawable", context.packageName)
                        val dice2ResId = context.resources.getIdentifier("sic_pic_reddice0${cellData[1]}_game", "drawable", context.packageName)
                        val dice3ResId = context.resources.getIdentifier("sic_pic_reddice0${cellData[2]}_game", "drawable", context.packageName)

                        dice1 = dice1ResId
                        dice2 = dice2ResId
                        dice3 = dice3ResId
                    } else {
                        // Resource id 0 leaves the ImageView with no drawable, so cells beyond the
                        // list's start show blank.
                        dice1 = 0
                        dice2 = 0
                        dice3 = 0
                    }

                    cell?.findViewById<ImageView>(R.id.dice1)?.setImageResource(dice1)
                    cell?.findViewById<ImageView>(R.id.dice2)?.setImageResource(dice2)
                    cell?.findViewById<ImageView>(R.id.dice3)?.setImageResource(dice3)
                }
                else -> {
                    if (cellData != null) {
                        // Older cells use the gray dice set, whose drawable names follow a
                        // different pattern from the red set.
                        val dice1ResId = context.resources.getIdentifier("drawable_xxxhdpi_pic_graydice0${cellData[0]}", "drawable", context.packageName)
                        val dice2ResId = context.resources.getIdentifier("drawable_xxxhdpi_pic_graydice0${cellData[1]}", "drawable", context.packageName)
                        val dice3ResId = context.resources.getIdentifier("drawable_xxxhdpi_pic_graydice0${cellData[2]}", "drawable", context.packageName)

                        dice1 = dice1ResId
                        dice2 = dice2ResId
                        dice3 = dice3ResId
                    } else {
                        dice1 = 0
                        dice2 = 0
                        dice3 = 0
                    }

                    cell?.findViewById<ImageView>(R.id.dice1)?.setImageResource(dice1)
                    cell?.findViewById<ImageView>(R.id.dice2)?.setImageResource(dice2)
                    cell?.findViewById<ImageView>(R.id.dice3)?.setImageResource(dice3)
                }
            }

            when (i) {
                // Only the cell that holds arrayList[0] gets the last background; the other cells
                // alternate, with odd numbers black and even numbers gray.
                latestIndex -> {
                    setCellBackground(cell, i % 2 == 1, true)
                }
                else -> {
                    setCellBackground(cell, i % 2 == 1, false)
                }
            }
        }
    }

    private fun setSumValue(arrayList: List<String>) {
        for (i in 0 until 16) {
            val cellIdResId = context.resources.getIdentifier("his$i", "id", context.packageName)
            val cell = findViewById<LinearLayout>(cellIdResId)
            // Every cell is made visible and its text cleared first, so cells past the list's
            // start stay blank.
            cell?.visibility = View.VISIBLE
            cell?.findViewById<TextView>(R.id.sumValue)?.text = ""
            val cellDataIndex = arrayList.size - 1 - i
            // The indexing matches setDice, so each sum lines up with the dice drawn in the same
            // cell.
            if (cell != null && cellDataIndex >= 0) {
                val cellData = arrayList[cellDataIndex]
                cell.findViewById<TextView>(R.id.sumValue).text = cellData
            }
        }
    }

    /**
     * When isLast is true it wins over isOdd.
     */
    fun setCellBackground(cell: LinearLayout?, isOdd:Boolean, isLast:Boolean) {
        if (isLast) {
            cell?.setBackgroundResource(R.drawable.roadmap_fishprawncrab_hall_bg_last)
        } else if (isOdd) {
            cell?.setBackgroundResource(R.drawable.roadmap_fishprawncrab_hall_bg_black)
        } else {
            cell?.setBackgroundResource(R.drawable.roadmap_fishprawncrab_hall_bg_gray)
        }
    }

    override fun onDestroy() {
        super<ViewModelHost>.onDestroy()
        bag.dispose()
        // The presenter's subscriptions are disposed here as well, tying their end to this view's
        // destruction.
        viewModel.bag.dispose()
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // combineLatest emits nothing until both subjects have emitted at least once, and after
        // that it re-emits the latest pair whenever either subject changes. Results are observed
        // on the main thread because the handler updates views.
        Observables.combineLatest(viewModel.diceSubject, viewModel.sumSubject)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy {
                    setDice(it.first)
                    setSumValue(it.second)
                }
                .addTo(bag)
    }
}
