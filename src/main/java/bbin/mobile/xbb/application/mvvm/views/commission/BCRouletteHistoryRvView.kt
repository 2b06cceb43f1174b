/*
 * Shows a grid of history items and keeps the top and bottom scroll gradients in step with the
 * scroll position. Each historySubject list is reordered and handed to a BallAdapter, which is
 * created on the first emission and refreshed through setCardShoeList afterwards. A scroll
 * listener finds topGradient and bottomGradient on the ConstraintLayout three parents up and shows
 * or hides them by scroll direction.
 */
package bbin.mobile.xbb.application.mvvm.views.commission

import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.roadmap.core.ViewModelHost
import app.room.BagFactory.RxBags
import com.rd7.xbb_game.R
import app.cards.RouletteHistoryRvPresenter
import app.cards.BallAdapter

class BCRouletteHistoryRvView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : RecyclerView(context, attrs, defStyleAttr), ViewModelHost {

    override val bag = RxBags.newBag()
    override val viewModel = RouletteHistoryRvPresenter()

    /**
     * Clears the subscription bag filled in onFinishInflate, then the view model's bag.
     */
    override fun onDestroy() {
        super.onDestroy()
        bag.clear()
        viewModel.bag.clear()
    }

    override fun onFinishInflate() {
        super.onFinishInflate()

        viewModel.historySubject
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .map { ArrayList(it.reversed().drop(1)) }
            .subscribeBy {
                // The adapter and its 15-column grid layout are created only on the first
                // emission; later lists reuse that adapter.
                if (adapter == null) {
                    adapter = BallAdapter(context, it)
                    layoutManager = GridLayoutManager(context, 15)
                } else {
                    (adapter as BallAdapter).setCardShoeList(it)
                }
            }.addTo(bag)

        this.addOnScrollListener(object : OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)

                // The third ancestor must be a ConstraintLayout or this cast throws on every
                // scroll. A missing gradient view comes back null and is skipped by the safe calls
                // below.
                val bottomGradient =
                    ((this@BCRouletteHistoryRvView.parent.parent.parent) as ConstraintLayout).findViewById<ImageView>(
                        R.id.bottomGradient
                    )

                val topGradient =
                    ((this@BCRouletteHistoryRvView.parent.parent.parent) as ConstraintLayout).findViewById<ImageView>(
                        R.id.topGradient
                    )

                // Scrolling down shows both gradients until the bottom is reached, where only the
                // bottom one is hidden. Scrolling up mirrors this for the top, and a dy of 0
                // changes nothing.
                if (dy > 0) {
                    // Scrolling down
                    if (recyclerView.canScrollVertically(1)) {
                        bottomGradient?.visibility = View.VISIBLE
                        topGradient?.visibility = View.VISIBLE
                    } else {
                        bottomGradient?.visibility = View.INVISIBLE
                    }
                } else if (dy < 0) {
                    // Scrolling up
                    if (recyclerView.canScrollVertically(-1)) {
                        bottomGradient?.visibility = View.VISIBLE
                        topGradient?.visibility = View.VISIBLE
                    } else {
                        topGradient?.visibility = View.INVISIBLE
                    }
                }
            }
        })
    }
}
