/*
 * Lists past rounds from its own BetHistoryStore in a four-column grid and toggles edge gradients
 * in its parent while scrolling. Each history emission is reversed and loses its first item before
 * it reaches the adapter. The adapter is created on the first emission and updated on later ones.
 * Subscriptions are disposed in onDestroy, which detaching from the window also triggers.
 */
package bbin.mobile.xbb.application.mvvm.views.commission

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.roadmap.core.ViewModelHost
import app.room.BagFactory.RxBags
import com.rd7.xbb_game.R
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import app.cards.BetHistoryStore
import app.cards.BCFishprawncrabHistoryRvAdapter

class BCFishprawncrabHistoryRvView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RecyclerView(
    context,
    attrs,
    defStyleAttr
), ViewModelHost {

    override val bag: CompositeDisposable = RxBags.create()
    override val viewModel: BetHistoryStore = BetHistoryStore()

    override fun onDestroy() {
        super.onDestroy()
        bag.clear()
        viewModel.bag.clear()
    }

    /**
     * Cleanup is tied to detachment, so the subscriptions end once the view leaves the window.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        onDestroy()
    }

    override fun onFinishInflate() {
        super.onFinishInflate()

        // Reversing puts the list's last item first, and drop(1) then removes it, so [a, b, c, d]
        // reaches the adapter as [c, b, a]; an empty or one-item list becomes an empty one.
        viewModel.historySubject
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .map { ArrayList(it.reversed().drop(1)) }
            .subscribeBy(
                onNext = { rounds ->
                    if (adapter == null) {
                        // The first emission sets both the adapter and the grid layout, and later
                        // emissions reuse the adapter through updateDices.
                        adapter = BCFishprawncrabHistoryRvAdapter(context, rounds)
                        layoutManager = GridLayoutManager(context, 4)
                    } else {
                        (adapter as BCFishprawncrabHistoryRvAdapter).updateDices(rounds)
                    }
                }
            ).addTo(bag)

        addOnScrollListener(object : OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // The parent must be a ConstraintLayout or the cast throws; gradient views that
                // are missing are skipped by the safe calls below.
                val bottomGradient = (parent as ConstraintLayout).findViewById<ImageView>(R.id.bottomGradient)
                val topGradient = (parent as ConstraintLayout).findViewById<ImageView>(R.id.topGradient)
                // Scrolling down shows both gradients while more content lies below and hides only
                // the bottom one at the end; scrolling up does the same for the top, and a dy of
                // zero changes nothing.
                if (dy > 0) {
                    if (recyclerView.canScrollVertically(1)) {
                        bottomGradient?.visibility = VISIBLE
                        topGradient?.visibility = VISIBLE
                    } else {
                        bottomGradient?.visibility = INVISIBLE
                    }
                } else if (dy < 0) {
                    if (recyclerView.canScrollVertically(-1)) {
                        bottomGradient?.visibility = VISIBLE
                        topGradient?.visibility = VISIBLE
                    } else {
                        topGradient?.visibility = INVISIBLE
                    }
                }
            }
        })
    }
}
