/*
 * A RecyclerView that owns a ShoeHistoryPresenter and renders each list that the presenter's
 * shoeSubject emits. onFinishInflate does all the wiring. It subscribes to the subject, building
 * the adapter and grid on the first list and updating that adapter afterwards. It also registers a
 * scroll listener that shows or hides the parent's gradient images. onDestroy disposes this view's
 * bag together with the presenter's bag, after which no further lists reach the adapter.
 */
package bbin.mobile.xbb.application.mvvm.views.commission

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.roadmap.core.ViewModelHost
import app.room.BagFactory
import com.rd7.xbb_game.R
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import app.cards.ShoeHistoryPresenter
import app.cards.DiceHistoryAdapter

/**
 * Shows the belsator dice list in a four-column grid and toggles the parent's top and bottom gradient
 * images on scroll.
 */
class BCBelsatorHistoryRvView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr), ViewModelHost {

    private val disposables = BagFactory.create()
    override val viewModel = ShoeHistoryPresenter()
    override val bag: CompositeDisposable
        get() { return disposables }

    /**
     * Disposes this view's bag first, then whatever the presenter added to its own bag.
     */
    override fun onDestroy() {
        super.onDestroy()
        bag.dispose()
        viewModel.bag.dispose()
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // Reversed, then the first item is dropped: [a, b, c] becomes [b, a]. An empty list stays
        // empty.
        viewModel.shoeSubject
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .map { ArrayList(it.reversed().drop(1)) }
            .subscribeBy(onNext = {
                if (adapter == null) {
                    // Only the first emission creates the adapter and the four-column grid; every
                    // later list goes to updateShoe on that same adapter.
                    adapter = DiceHistoryAdapter(context, it)
                    layoutManager =
                        GridLayoutManager(context, 4)
                } else {
                    (adapter as DiceHistoryAdapter).updateShoe(it)
                }
            }).addTo(bag)
        addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(
                recyclerView: RecyclerView,
                dx: Int,
                dy: Int
            ) {
                super.onScrolled(recyclerView, dx, dy)
                // Both gradients are looked up in the parent on every scroll event. The cast
                // throws if the parent is not a ConstraintLayout, and a missing id gives null,
                // which the safe calls below skip.
                val bottomGradient =
                    (parent as ConstraintLayout).findViewById(R.id.bottomGradient) as ImageView?
                val topGradient =
                    (parent as ConstraintLayout).findViewById(R.id.topGradient) as ImageView?
                if (dy > 0) {
                    // Scrolling down with content still below shows both gradients; reaching the
                    // bottom hides only the bottom one and leaves the top one as it was.
                    if (recyclerView.canScrollVertically(1)) {
                        bottomGradient?.visibility = VISIBLE
                        topGradient?.visibility = VISIBLE
                    } else {
                        bottomGradient?.visibility = INVISIBLE
                    }
                } else if (dy < 0) {
                    // Mirror of the downward case: reaching the top hides only the top gradient. A
                    // dy of 0 changes nothing.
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
