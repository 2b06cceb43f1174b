/*
 * Shows an eight-column card grid that switches between two result lists from its
 * HistoryPresenter, following the shared TableManager quickTableVisible flag. Once inflated, it
 * combines the presenter's history and latest streams with that flag. On the main thread, it then
 * either builds a new BullCardShoeAdapter with a GridLayoutManager or pushes the new cards into
 * the existing adapter. A scroll listener toggles sibling gradient images, which it finds through
 * the parent ConstraintLayout. onDestroy disposes both this view's bag and the presenter's bag,
 * which ends the subscriptions made here.
 */
package bbin.mobile.xbb.application.mvvm.views.commission

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.roadmap.core.TableManager
import app.roadmap.core.ViewModelHost
import app.room.BagFactory.RxBags
import com.rd7.xbb_game.R
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.Observables
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import app.cards.HistoryPresenter
import app.cards.BullCardShoeAdapter

class BCBullHistoryRvView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr), ViewModelHost {
    /**
     * Holds the subscriptions created in onFinishInflate, so that onDestroy can dispose of them
     * together.
     */
    override val bag = RxBags()
    override val viewModel = HistoryPresenter()
    /**
     * Remembers the flag from the previous emission and starts as false. A first emission with the
     * flag true therefore always rebuilds the adapter, while a first emission with false goes to
     * the branch that builds one only if none exists.
     */
    private var lastRoundShown = false
    override fun onDestroy() {
        super.onDestroy()
        bag.dispose()
        viewModel.bag.dispose()
    }

    override fun onFinishInflate() {
        super.onFinishInflate()

        // combineLatest emits nothing until each of the three sources has emitted at least once.
        // After that, it emits a Triple whenever any of them changes.
        Observables.combineLatest(
            viewModel.historySubject,
            viewModel.latestSubject,
            TableManager.instance.quickTableVisible
        ).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
            onNext = {
                // Switching the shown round replaces the adapter; otherwise the current one is updated
                if (lastRoundShown != it.third) {
                    // When the flag is true, the history list (first) is shown; when it is false,
                    // the latest list (second) is shown.
                    val selectedGameResult = if (it.third) it.first else it.second
                    adapter = BullCardShoeAdapter(context, selectedGameResult)
                    layoutManager =
                        GridLayoutManager(context, 8)
                } else {
                    val selectedGameResult = if (it.third) it.first else it.second
                    // Covers a first emission that arrives with the flag false, when no adapter
                    // has been set yet.
                    if (this.adapter == null) {
                        adapter = BullCardShoeAdapter(context, selectedGameResult)
                        layoutManager =
                            GridLayoutManager(context, 8)
                    } else {
                        (adapter as BullCardShoeAdapter).updateCards(selectedGameResult)
                    }
                }
                lastRoundShown = it.third
            }).addTo(bag)

        // Shows or hides the top and bottom gradients depending on the scroll direction
        addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // The cast throws if the parent is not a ConstraintLayout. The gradients are
                // looked up again on every scroll event, and the safe calls skip any that are
                // missing.
                val parent: ConstraintLayout = this@BCBullHistoryRvView.parent as ConstraintLayout
                val bottomIgView: ImageView? = parent.findViewById(R.id.bottomGradient)
                val topIgView: ImageView? = parent.findViewById(R.id.topGradient)
                // The top gradient is hidden here and shown again by most branches below. It stays
                // hidden only when dy is zero or when an upward scroll has reached the top.
                topIgView?.visibility = View.INVISIBLE
                if (dy > 0) {
                    // canScrollVertically(1) turns false once the list reaches its end, and that
                    // case hides the bottom gradient.
                    if (recyclerView.canScrollVertically(1)) {
                        bottomIgView?.visibility = View.VISIBLE
                        topIgView?.visibility = View.VISIBLE
                    } else {
                        bottomIgView?.visibility = View.INVISIBLE
                        topIgView?.visibility = View.VISIBLE
                    }
                } else if (dy < 0) {
                    if (recyclerView.canScrollVertically(-1)) {
                        bottomIgView?.visibility = View.VISIBLE
                        topIgView?.visibility = View.VISIBLE
                    } else {
                        topIgView?.visibility = View.INVISIBLE
                        bottomIgView?.visibility = View.VISIBLE
                    }
                }
            }
        })

    }

}
