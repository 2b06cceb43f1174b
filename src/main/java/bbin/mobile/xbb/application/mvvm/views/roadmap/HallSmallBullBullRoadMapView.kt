/*
 * Shows a small hall roadmap for a bull-bull table: up to four history rows, each with a banker
 * cell and three player cells, or a shuffle notice in their place. After inflation the view
 * subscribes to two view-model streams, one carrying the rows and one a boolean shuffle flag. Each
 * update is delivered on the main thread, where it rewrites the texts, text colors, backgrounds
 * and visibility of the row views. Both subscriptions are held in the view's bag, and onDestroy
 * disposes that bag together with the view model's bag.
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
import com.rd7.xbb_game.R
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import app.roadmap.core.ViewModelHost
import app.room.BagFactory
import app.roadmap2.HallSmallBullBullRoadMapViewModel

/**
 * As a ViewModelHost it exposes its bag and viewModel fields, and the view model is built from the
 * view's own context.
 */
class HallSmallBullBullRoadMapView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    LinearLayout(context, attrs, defStyleAttr), ViewModelHost {

    override val bag: CompositeDisposable = BagFactory.newBag()
    override val viewModel = HallSmallBullBullRoadMapViewModel(context)

    override fun onFinishInflate() {
        super.onFinishInflate()

        // Each emitted list redraws the rows by position: index 0 fills group his0, index 1 fills
        // his1, and so on. Each group is found by building a resource id name from the index.
        viewModel.roadMapSubject
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy {

                // An empty list gives his0 the normal border, and any non-empty list gives it the
                // separate first-item border.
                if (it.size == 0) {
                    his0.background =
                        context.getDrawable(R.drawable.bull_hall_item_border_normal)
                } else {
                    his0.background =
                        context.getDrawable(R.drawable.bull_hall_item_border_first)
                }

                // getIdentifier returns 0 when no id has the built name. For example, index 2
                // resolves the id named his2, and the null check below skips any index whose group
                // is not found.
                it.forEachIndexed { index, card ->
                    val hisView =
                        context.resources.getIdentifier(
                            "his$index",
                            "id",
                            context.packageName
                        )

                    val hisGroup = findViewById<ViewGroup>(hisView)

                    if (hisGroup != null) {
                        // The four child ids are resolved by name in the same way for every row,
                        // so each his group needs TextViews with these ids. They are looked up
                        // inside hisGroup rather than the whole view, which keeps the rows apart.
                        val id = context.resources.getIdentifier(
                            "bankerPoint",
                            "id",
                            context.packageName
                        )
                        val pID = context.resources.getIdentifier(
                            "player1Point",
                            "id",
                            context.packageName
                        )
                        val p2ID = context.resources.getIdentifier(
                            "player2Point",
                            "id",
                            context.packageName
                        )
                        val p3ID = context.resources.getIdentifier(
                            "player3Point",
                            "id",
                            context.packageName
                        )

                        val poker = hisGroup.findViewById<TextView>(id)
                        val p1Poker = hisGroup.findViewById<TextView>(pID)
                        val p2Poker = hisGroup.findViewById<TextView>(p2ID)
                        val p3Poker = hisGroup.findViewById<TextView>(p3ID)


                        poker.text = card.bankerCard
                        p1Poker.text = card.player1Card
                        p2Poker.text = card.player2Card
                        p3Poker.text = card.player3Card

                        // Colors are set after the texts because setTextColor chooses a color by
                        // comparing the text already shown.
                        setTextColor(poker)
                        setTextColor(p1Poker)
                        setTextColor(p2Poker)
                        setTextColor(p3Poker)

                        // Only the three player cells get a win or plain background from their
                        // state flags, and the banker cell keeps the background it already has.
                        setPokerTextBackground(p1Poker, card.player1State)
                        setPokerTextBackground(p2Poker, card.player2State)
                        setPokerTextBackground(p3Poker, card.player3State)
                    }
                }
            }.addTo(bag)

        // A true value replaces the roadmap layout and all four rows with the shuffle text, and
        // false restores them and hides the text. shuffleText is looked up again on each emission.
        viewModel.sedieSubject
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy {
                val shuffleText = findViewById<TextView>(R.id.shuffleText)
                if (it) {
                    shuffleText.visibility = View.VISIBLE
                    roadmapLayout.visibility = View.GONE
                    his0.visibility = View.GONE
                    his1.visibility = View.GONE
                    his2.visibility = View.GONE
                    his3.visibility = View.GONE
                } else {
                    shuffleText.visibility = View.GONE
                    roadmapLayout.visibility = View.VISIBLE
                    his0.visibility = View.VISIBLE
                    his1.visibility = View.VISIBLE
                    his2.visibility = View.VISIBLE
                    his3.visibility = View.VISIBLE
                }

            }.addTo(bag)
    }

    /**
     * Compares the shown text with two string resources. A match with either one gets the same
     * highlight color, and any other text, including an empty one, becomes white.
     */
    private fun setTextColor(v: TextView) {

        when (v.text) {
            context.getString(R.string.bull_bull_bull) -> {
                v.setTextColor(Color.parseColor("#FF9602"))
            }
            context.getString(R.string.bull_five_of_jqk) -> {
                v.setTextColor(Color.parseColor("#FF9602"))
            }
            else -> {
                v.setTextColor(Color.WHITE)
            }
        }
    }

    /**
     * A true flag selects the win drawable and false the plain black-stroke drawable. The
     * background is replaced on every call, so a cell that loses its win state is reset.
     */
    fun setPokerTextBackground(v: TextView, flag: Boolean) {

        if (flag) {
            v.background = ContextCompat.getDrawable(
                context,
                R.drawable.roadmap_bullbull_bg_win_black_stroke
            )
        } else {
            v.background = ContextCompat.getDrawable(
                context,
                R.drawable.roadmap_bullbull_bg_black_stroke
            )
        }

    }

    /**
     * Disposes this view's subscriptions and the view model's own bag, after which no further row
     * or shuffle updates reach the views.
     */
    override fun onDestroy() {
        super.onDestroy()
        bag.dispose()
        viewModel.bag.dispose()
    }
}

// Views of view_hall_small_bull_bull_roadmap, looked up by id.
private val View.his0: View get() = findViewById(R.id.his0)
/**
 * Each getter calls findViewById on every access and nothing is cached, so repeated uses such as
 * the visibility toggles search the hierarchy each time.
 */
private val View.his1: View get() = findViewById(R.id.his1)
private val View.his2: View get() = findViewById(R.id.his2)
private val View.his3: View get() = findViewById(R.id.his3)
private val View.roadmapLayout: View get() = findViewById(R.id.roadmapLayout)
