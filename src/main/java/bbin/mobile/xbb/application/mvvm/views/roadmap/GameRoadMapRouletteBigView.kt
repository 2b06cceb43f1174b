/*
 * Shows a roulette result history in a grid of 90 text cells, newest result first. After inflation
 * the view collects the cells by numbered resource ids, then listens to the presenter's result
 * stream on the main thread and redraws each cell the list covers. Each number maps to red, black,
 * green or empty: cell 0 shows that colour as a filled background, cells 1 to 14 also move the
 * number up or down, and the rest only tint the text.
 */
package bbin.mobile.xbb.application.mvvm.views.roadmap

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.widget.TableLayout
import android.widget.TextView
import app.roadmap.core.ViewModelHost
import app.roadmap2.RouletteRoadPresenter
import app.room.BagFactory
import bbin.mobile.xbb.application.mvvm.commom.roadmap_roulette.GameRoadMapViewRoulette.RoadColor
import com.rd7.xbb_game.R
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers

class GameRoadMapRouletteBigView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : TableLayout(context, attrs), ViewModelHost {
        /**
         * Holds the result subscription; addTo puts the disposable into this RxJava composite, so
         * clearing it in onDestroy stops the stream listener.
         */
        override val bag = BagFactory.rouletteBigBag()
        override val viewModel = RouletteRoadPresenter()
        /**
         * Cells in screen order: index 0 is roulette_hall_tv1 and index 89 is roulette_hall_tv90;
         * it stays empty until collectCells runs.
         */
        private val roadMapTVs = ArrayList<TextView>()

        // Sets the text colour and places the number inside the cell according to its colour
        private fun applyCellLayout(value: Int, index: Int) {
                setCellTextColor(value, index)
                // Red numbers sit at the top of the cell, black at the bottom and green in the
                // middle, so 17 (black) ends at the bottom; an empty value matches none of these
                // and keeps its previous gravity.
                if (value.getNumberColor() == RoadColor.RED) {
                        roadMapTVs[index].maxLines = 1
                        roadMapTVs[index].gravity = Gravity.TOP.or(Gravity.CENTER_HORIZONTAL)
                } else if (value.getNumberColor() == RoadColor.BLACK) {
                        roadMapTVs[index].maxLines = 1
                        roadMapTVs[index].gravity = Gravity.BOTTOM.or(Gravity.CENTER_HORIZONTAL)
                } else if (value.getNumberColor() == RoadColor.GREEN) {
                        roadMapTVs[index].maxLines = 1
                        roadMapTVs[index].gravity = Gravity.CENTER.or(Gravity.CENTER_HORIZONTAL)
                }
                roadMapTVs[index].textSize = 10F
        }

        override fun onDestroy() {
                super.onDestroy()
                bag.clear()
                viewModel.bag.clear()
        }

        public override fun onFinishInflate() {
                super.onFinishInflate()
                // Must run before the subscription below, which indexes roadMapTVs directly, and
                // only after the children are inflated so findViewById can find them.
                collectCells()
                // The stream is subscribed on the io scheduler but delivered on the main thread
                // because every step touches views. Reversing puts the last element in cell 0: for
                // [4, 0, 17], cell 0 shows 17, cell 1 shows 0 and cell 2 shows 4; cells past the
                // list's end keep their old content.
                viewModel.resultSubject.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribeBy { values ->
                        values.reversed().forEachIndexed { index, value ->
                                roadMapTVs[index].text = value.toString()
                                // The first cell shows its colour as a background, the others as text colour
                                if (index == 0) {
                                        roadMapTVs[index].setTextColor(Color.parseColor("#ffffff"))
                                        roadMapTVs[index].maxLines = 1
                                        when (value.getNumberColor()) {
                                                RoadColor.Empty -> {
                                                        // The -1 was already written as text above, so it is
                                                        // blanked and the plain grid background restored.
                                                        roadMapTVs[index].text = ""
                                                        roadMapTVs[index].setBackgroundResource(R.drawable.roadmap_roulette_gride_bg)
                                                }
                                                RoadColor.RED -> {
                                                        roadMapTVs[index].setBackgroundResource(R.drawable.roadmap_roulette_gride_bg_red)
                                                }
                                                RoadColor.BLACK -> {
                                                        roadMapTVs[index].setBackgroundResource(R.drawable.roadmap_roulette_gride_bg_black)
                                                }
                                                RoadColor.GREEN -> {
                                                        roadMapTVs[index].setBackgroundResource(R.drawable.roadmap_roulette_gride_bg_green)
                                                }
                                                else -> {
                                                }
                                        }
                                } else if (index in 1..14) {
                                        applyCellLayout(value, index)
                                } else {
                                        setCellTextColor(value, index)
                                }
                        }
                }.addTo(bag)
        }

        private fun collectCells() {
                // Ids are resolved by name at run time, so the layout must define
                // roulette_hall_tv1 through roulette_hall_tv90.
                for (i in 1..90) {
                        val id = resources.getIdentifier("roulette_hall_tv$i", "id", context.packageName)
                        roadMapTVs.add(findViewById(id))
                }
        }

        // -1 marks an empty cell; the listed numbers are the red pockets of the wheel
        private fun Int.getNumberColor(): RoadColor {
                // Every value other than -1, 0 or a listed red number is black, including values
                // outside 0..36; 2 and 37 both give BLACK.
                return when (this) {
                        -1 -> RoadColor.Empty
                        0 -> RoadColor.GREEN
                        1, 3, 5, 7, 9, 12, 14, 16, 18, 19, 21, 23, 25, 27, 30, 32, 34, 36 -> RoadColor.RED
                        else -> RoadColor.BLACK
                }
        }

        /**
         * For an empty value it clears the text and restores the plain grid background instead of
         * tinting.
         */
        private fun setCellTextColor(itValue: Int, cellIndex: Int) {
                when (itValue.getNumberColor()) {
                        RoadColor.Empty -> {
                                roadMapTVs[cellIndex].text = ""
                                roadMapTVs[cellIndex].setBackgroundResource(R.drawable.roadmap_roulette_gride_bg)
                        }
                        RoadColor.RED -> roadMapTVs[cellIndex].setTextColor(Color.parseColor("#C42E2B"))
                        RoadColor.BLACK -> roadMapTVs[cellIndex].setTextColor(Color.parseColor("#ffffff"))
                        RoadColor.GREEN -> roadMapTVs[cellIndex].setTextColor(Color.parseColor("#369B03"))
                }
                roadMapTVs[cellIndex].textSize = 10F
        }
}
