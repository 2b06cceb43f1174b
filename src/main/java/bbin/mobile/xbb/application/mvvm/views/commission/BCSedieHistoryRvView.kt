/*
 * A four-column RecyclerView of disc history, backed by its own SedieHistoryRvPresenter.
 * BCSedieHistoryView feeds that presenter by calling loadHistory on it. Each list then arrives
 * through historySubject, is trimmed in onFinishInflate and is handed to a DiscHistoryAdapter. The
 * scroll listener registered alongside keeps the parent's top and bottom gradient images in step
 * with how far the list can still scroll.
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
import app.cards.SedieHistoryRvPresenter
import app.cards.DiscHistoryAdapter

class BCSedieHistoryRvView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr), ViewModelHost {

    private val disposables = BagFactory.create()
    override val viewModel = SedieHistoryRvPresenter()
    override val bag: CompositeDisposable
        get() { return disposables }

    /**
     * Disposing this bag ends the history subscription; the presenter's bag is disposed after it.
     */
    override fun onDestroy() {
        super.onDestroy()
        bag.dispose()
        viewModel.bag.dispose()
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // Reversed, then the first item is dropped, so [a, b, c] shows as [b, a]. An empty list
        // stays empty.
        viewModel.historySubject
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .map { ArrayList(it.reversed().drop(1)) }
            .subscribeBy(onNext = {
                if (adapter == null) {
                    // The first list creates the adapter and grid; later lists reuse that adapter
                    // through updateShoe, so the layout manager is set only once.
                    adapter = DiscHistoryAdapter(context, it)
                    layoutManager =
                        GridLayoutManager(context, 4)
                } else {
                    (adapter as DiscHistoryAdapter).updateShoe(it)
                }
            }).addTo(bag)
        addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(
                recyclerView: RecyclerView,
                dx: Int,
                dy: Int
            ) {
                super.onScrolled(recyclerView, dx, dy)
                // Requires a ConstraintLayout parent, or the cast throws; gradients absent from it
                // come back null and are left alone.
                val bottomGradient =
                    (parent as ConstraintLayout).findViewById(R.id.bottomGradient) as ImageView?
                val topGradient =
                    (parent as ConstraintLayout).findViewById(R.id.topGradient) as ImageView?
                if (dy > 0) {
                    // Downward scroll: both gradients show until the end of the list, where only
                    // the bottom gradient hides.
                    if (recyclerView.canScrollVertically(1)) {
                        bottomGradient?.visibility = VISIBLE
                        topGradient?.visibility = VISIBLE
                    } else {
                        bottomGradient?.visibility = INVISIBLE
                    }
                } else if (dy < 0) {
                    // Upward scroll: both show until the top, where only the top gradient hides; a
                    // dy of 0 does nothing.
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
