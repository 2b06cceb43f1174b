/*
 * Shows up to 25 roulette results as a grid of text cells, fed by the view model's number history.
 * After inflation the cells are resolved by name. Each emitted list is then written newest-first
 * on the main thread. The newest cell gets white text on a background chosen by the number's
 * colour, and paintCell styles every older cell by text colour alone. -1 blanks a cell.
 */
package bbin.mobile.xbb.application.mvvm.views.roadmap

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.widget.TableLayout
import android.widget.TextView
import app.roadmap.core.ViewModelHost
import app.room.BagFactory
import app.roadmap2.RouletteHistoryViewModel
import bbin.mobile.xbb.application.mvvm.commom.roadmap_roulette.GameRoadMapViewRoulette.RoadColor
import com.rd7.xbb_game.R
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers

class HallNewSmallRouletteRoadMapView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : TableLayout(context, attrs), ViewModelHost {

    /**
     * Holds roulette_hall_tv1 to roulette_hall_tv25 in order; index 0 is the newest result.
     */
    private val roadMapTVs = ArrayList<TextView>()

    override val viewModel: RouletteHistoryViewModel = RouletteHistoryViewModel()
    override val bag: CompositeDisposable = BagFactory.createBag()

    override fun onDestroy() {
        super<ViewModelHost>.onDestroy()
        bag.clear()
        viewModel.bag.clear()
    }

    override fun onFinishInflate() {
        super.onFinishInflate()

        // Must run before subscribing, because the subscriber indexes into roadMapTVs.
        initRoadMapViews()

        viewModel.numberHistory.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy {
                    // For [5, 17, 0] reversed to [0, 17, 5], cell 0 gets the green background and
                    // cells 1 and 2 go through paintCell. Cells beyond the list's length are left
                    // as they were.
                    it.reversed().forEachIndexed { index, any ->
                        roadMapTVs[index].text = any.toString()
                        if (index != 0) {
                            paintCell(any, index)
                            // Skips the background styling below, which applies only to the newest
                            // cell.
                            return@forEachIndexed
                        }
                        roadMapTVs[index].setTextColor(Color.parseColor("#ffffff"))
                        when (getNumberColor(any)) {
                            RoadColor.Empty -> {
                                roadMapTVs[index].text = ""
                                roadMapTVs[index].setBackgroundResource(R.drawable.roadmap_roulette_gride_bg)
                            }
                            RoadColor.RED -> roadMapTVs[index].setBackgroundResource(R.drawable.roadmap_roulette_gride_bg_red)
                            RoadColor.BLACK -> roadMapTVs[index].setBackgroundResource(R.drawable.roadmap_roulette_gride_bg_black)
                            RoadColor.GREEN -> roadMapTVs[index].setBackgroundResource(R.drawable.roadmap_roulette_gride_bg_green)
                        }
                    }
                }.addTo(bag)

    }

    /**
     * Colours only the text, so a cell keeps whatever background it already had. For -1 it clears
     * the text already written and sets the plain background.
     */
    fun paintCell(any: Int, index: Int) {
        when (getNumberColor(any)) {
            RoadColor.Empty -> {
                roadMapTVs[index].text = ""
                roadMapTVs[index].setBackgroundResource(R.drawable.roadmap_roulette_gride_bg)
            }
            RoadColor.RED -> roadMapTVs[index].setTextColor(Color.parseColor("#C42E2B"))
            RoadColor.BLACK -> roadMapTVs[index].setTextColor(Color.parseColor("#ffffff"))
            RoadColor.GREEN -> roadMapTVs[index].setTextColor(Color.parseColor("#369B03"))
        }
    }

    private fun initRoadMapViews() {
        for (i in 1..25) {
            val s1 = "roulette_hall_tv$i"
            // A name the layout lacks yields no view, so the layout has to define all 25 names.
            val id = resources.getIdentifier(s1, "id", context.packageName)
            roadMapTVs.add(findViewById(id))
        }
    }

    // -1 marks an empty cell
    private fun getNumberColor(it: Int): RoadColor {
        // 0 maps to green and the listed numbers map to red. Any other value, even one outside
        // 0..36, maps to black.
        return when (it) {
            -1 -> RoadColor.Empty
            0 -> RoadColor.GREEN
            1, 3, 5, 7, 9, 12, 14, 16, 18, 19, 21, 23, 25, 27, 30, 32, 34, 36 -> RoadColor.RED
            else -> RoadColor.BLACK
        }
    }
}
