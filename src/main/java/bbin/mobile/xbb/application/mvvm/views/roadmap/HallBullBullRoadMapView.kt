/*
 * Shows the latest Bull Bull hands in up to ten rows, his0 to his9, each with the banker's result
 * and three players' results. Two presenter streams, both delivered on the main thread, drive it:
 * the entries stream fills and styles rows in list order, and the shuffle stream swaps the whole
 * history for the shuffle notice and back. Rows and their cells are found by resource names built
 * at run time, so every row must reuse the same child ids. Both subscriptions live in the bag and
 * end when onDestroy clears it.
 */
package bbin.mobile.xbb.application.mvvm.views.roadmap

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.roadmap.core.ViewModelHost
import app.roadmap2.BullBullRoadPresenter
import app.room.BagFactory
import com.rd7.xbb_game.R
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import app.game.Card2

class HallBullBullRoadMapView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : LinearLayout(context, attrs, defStyleAttr), ViewModelHost {

        override val bag = BagFactory.bullBullBag()
        override val viewModel: BullBullRoadPresenter = BullBullRoadPresenter(context)

        // Highlights the top hands, other results are white
        private fun setTextColor(text: TextView) {
                // Compares the shown text with the string resources, so a match depends on the
                // current locale's wording; a cell holding the bull_bull_bull text turns orange.
                if (text.text == context.getString(R.string.bull_bull_bull)) {
                        text.setTextColor(Color.parseColor("#FF9602"))
                } else if (text.text == context.getString(R.string.bull_five_of_jqk)) {
                        text.setTextColor(Color.parseColor("#FF9602"))
                } else {
                        text.setTextColor(Color.WHITE)
                }
        }

        /**
         * Disposes the entries and shuffle subscriptions and clears the presenter's bag, so no
         * stream update reaches this view afterwards.
         */
        override fun onDestroy() {
                super.onDestroy()
                bag.clear()
                viewModel.bag.clear()
        }

        public override fun onFinishInflate() {
                super.onFinishInflate()

                // Entry 0 fills row his0, entry 1 fills his1, and so on; unlike the roulette grid,
                // the list is not reversed.
                viewModel.entriesSubject.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribeBy { values ->
                        if (values.size == 0) {
                                // An empty list gives the first row the normal border; any entry
                                // gives it the highlighted first border.
                                findViewById<View>(R.id.his0).background = context.getDrawable(R.drawable.bull_hall_item_border_normal)
                        } else {
                                findViewById<View>(R.id.his0).background = context.getDrawable(R.drawable.bull_hall_item_border_first)
                        }
                        values.forEachIndexed { index, card: Card2 ->
                                val i = findViewById<ViewGroup>(resources.getIdentifier("his$index", "id", context.packageName))
                                // If no view is found for the built name, that entry is skipped.
                                if (i != null) {
                                        // Child ids are searched inside the row, so each row needs
                                        // its own bankerPoint and player point views.
                                        val tv0 = i.findViewById<TextView>(resources.getIdentifier("bankerPoint", "id", context.packageName))
                                        val tv1 = i.findViewById<TextView>(resources.getIdentifier("player1Point", "id", context.packageName))
                                        val tv2 = i.findViewById<TextView>(resources.getIdentifier("player2Point", "id", context.packageName))
                                        val tv3 = i.findViewById<TextView>(resources.getIdentifier("player3Point", "id", context.packageName))

                                        tv0.text = card.bankerPoint
                                        tv1.text = card.player1Point
                                        tv2.text = card.player2Point
                                        tv3.text = card.player3Point
                                        // Colouring runs after the text is set because
                                        // setTextColor decides by reading the text back.
                                        setTextColor(tv0)
                                        setTextColor(tv1)
                                        setTextColor(tv2)
                                        setTextColor(tv3)
                                        // Only the three players get a win or normal background;
                                        // the banker cell keeps the background from the layout.
                                        setCellBackground(tv1,card.player1Win)
                                        setCellBackground(tv2,card.player2Win)
                                        setCellBackground(tv3,card.player3Win)
                                }
                        }
                }.addTo(bag)

                // True shows the shuffle text and hides the road map layout and all ten rows;
                // false restores them. Rows hidden here stay hidden until a false arrives,
                // whatever the entries stream sends in between.
                viewModel.shuffleSubject.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribeBy {
                        findViewById<TextView>(R.id.shuffleText).also { text ->
                                if (it) {
                                        text.visibility = View.VISIBLE
                                        findViewById<LinearLayout>(R.id.roadmapLayout).visibility = View.GONE
                                        findViewById<View>(R.id.his0).visibility = View.GONE
                                        findViewById<View>(R.id.his1).visibility = View.GONE
                                        findViewById<View>(R.id.his2).visibility = View.GONE
                                        findViewById<View>(R.id.his3).visibility = View.GONE
                                        findViewById<View>(R.id.his4).visibility = View.GONE
                                        findViewById<View>(R.id.his5).visibility = View.GONE
                                        findViewById<View>(R.id.his6).visibility = View.GONE
                                        findViewById<View>(R.id.his7).visibility = View.GONE
                                        findViewById<View>(R.id.his8).visibility = View.GONE
                                        findViewById<View>(R.id.his9).visibility = View.GONE
                                } else {
                                        text.visibility = View.GONE
                                        findViewById<LinearLayout>(R.id.roadmapLayout).visibility = View.VISIBLE
                                        findViewById<View>(R.id.his0).visibility = View.VISIBLE
                                        findViewById<View>(R.id.his1).visibility = View.VISIBLE
                                        findViewById<View>(R.id.his2).visibility = View.VISIBLE
                                        findViewById<View>(R.id.his3).visibility = View.VISIBLE
                                        findViewById<View>(R.id.his4).visibility = View.VISIBLE
                                        findViewById<View>(R.id.his5).visibility = View.VISIBLE
                                        findViewById<View>(R.id.his6).visibility = View.VISIBLE
                                        findViewById<View>(R.id.his7).visibility = View.VISIBLE
                                        findViewById<View>(R.id.his8).visibility = View.VISIBLE
                                        findViewById<View>(R.id.his9).visibility = View.VISIBLE
                                }
                        }
                }.addTo(bag)
        }

        /**
         * Sets a drawable on every call, the win frame for a winning player and the plain black
         * frame otherwise, so a row reused for a new hand loses an earlier win mark.
         */
        private fun setCellBackground(
                tv1: TextView,
                win: Boolean
        ) {
                if (win)
                        tv1.background = ContextCompat.getDrawable(context, R.drawable.roadmap_bullbull_bg_win_black_stroke)
                else
                        tv1.background = ContextCompat.getDrawable(context, R.drawable.roadmap_bullbull_bg_black_stroke)

        }
}
