/*
 * Lists past dice rounds in a four-column grid, fed by the historySubject of its
 * DiceHistoryPresenter. The first emitted list creates the adapter and the grid layout, and later
 * lists go to that same adapter through updateCardShoeList. A scroll listener shows or hides the
 * topGradient and bottomGradient images, which live in the parent layout. Subscriptions end when
 * the view is detached, because onDetachedFromWindow calls onDestroy.
 */
package bbin.mobile.xbb.application.mvvm.views.commission

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.roadmap.core.ViewModelHost
import app.room.BagFactory
import com.rd7.xbb_game.R
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import app.cards.DiceHistoryPresenter
import app.cards.BCThaiFishprawncrabHistoryRvAdapter

class BCThaiFishprawncrabHistoryRvView @JvmOverloads constructor(context: Context, attrs: AttributeSet?=null, defStyleAttr: Int=0) : RecyclerView(context, attrs, defStyleAttr), ViewModelHost {
    override val viewModel = DiceHistoryPresenter()
    override val bag = BagFactory.createBag()

    /**
     * Clears this view's bag and then the presenter's bag; it also runs on each detach from the
     * window.
     */
    override fun onDestroy() {
        super.onDestroy()
        bag.clear()
        viewModel.bag.clear()
    }

    /**
     * Nothing subscribes again after this, because the subscription is made only in
     * onFinishInflate, so a re-attached view receives no further history.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        onDestroy()
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // Each list is reversed so the newest comes first, and that newest entry is then dropped:
        // [r1, r2, r3] becomes [r2, r1]. An empty list stays empty.
        viewModel.historySubject
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .map { ArrayList(it.reversed().drop(1)) }
            .subscribeBy(onNext = {
                if (adapter == null) {
                    // The adapter doubles as the first-emission flag: null means no list has
                    // arrived yet, so the adapter and layout manager are set only once.
                    adapter = BCThaiFishprawncrabHistoryRvAdapter(context, it)
                    layoutManager =
                        GridLayoutManager(
                            context, 4
                        )

                } else {
                    (adapter as BCThaiFishprawncrabHistoryRvAdapter).updateCardShoeList(it)

                }
            }).addTo(bag)


        // The parent must be a ConstraintLayout or the cast throws; if the parent lacks a gradient
        // id, the lookup gives null and the ?. calls skip it.
        addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val bottomGradient =
                    (this@BCThaiFishprawncrabHistoryRvView.parent as ConstraintLayout).findViewById<ImageView>(
                        R.id.bottomGradient
                    )
                val topGradient =
                    (this@BCThaiFishprawncrabHistoryRvView.parent as ConstraintLayout).findViewById<ImageView>(
                        R.id.topGradient
                    )
                // Scrolling down with content still below shows both gradients, and reaching the
                // bottom hides only the bottom one; scrolling up mirrors this for the top. A dy of
                // 0 changes nothing.
                if (dy > 0) {
                    if (recyclerView.canScrollVertically(1)) {
                        bottomGradient?.visibility = View.VISIBLE
                        topGradient?.visibility = View.VISIBLE
                    } else {
                        bottomGradient?.visibility = View.INVISIBLE
                    }
                } else if (dy < 0) {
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
