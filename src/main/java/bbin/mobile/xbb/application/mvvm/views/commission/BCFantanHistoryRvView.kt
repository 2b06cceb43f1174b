/*
 * Shows piece results in a four-column grid fed by the history stream of its
 * PieceHistoryPresenter. After inflation, each history list is reordered and then either given to
 * a new PieceAdapter with its layout manager or passed to the existing adapter. A scroll listener
 * toggles sibling gradient images through the parent ConstraintLayout. onDestroy disposes both
 * this view's bag and the presenter's bag.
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
import app.room.BagFactory.RxBags
import com.rd7.xbb_game.R
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import app.cards.PieceHistoryPresenter
import app.cards.PieceAdapter

class BCFantanHistoryRvView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr), ViewModelHost {
    override val bag = RxBags()
    override val viewModel = PieceHistoryPresenter()
    override fun onDestroy() {
        super.onDestroy()
        bag.dispose()
        viewModel.bag.dispose()
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // Puts the newest entry first and drops the original last one, so [a,b,c,d] becomes
        // [c,b,a]. An empty list stays empty. ArrayList copies the
        // result.
        viewModel.historySubject.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).map { ArrayList(it.reversed().drop(1)) }.subscribeBy(onNext = {
            if (this.adapter == null) {
                // The first list creates the adapter and the grid. The later cast holds because
                // only a PieceAdapter is ever assigned here.
                adapter = PieceAdapter(context, it)
                layoutManager = GridLayoutManager(context, 4)
            } else {
                (adapter as PieceAdapter).updateCardShoeList(it)
            }
        }).addTo(bag)

        // Shows or hides the top and bottom gradients depending on the scroll direction
        addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // The cast throws if the parent is not a ConstraintLayout, and the safe calls
                // below skip any gradient that is missing.
                val parent: ConstraintLayout = this@BCFantanHistoryRvView.parent as ConstraintLayout
                val bottomIgView: ImageView? = parent.findViewById(R.id.bottomGradient)
                val topIgView: ImageView? = parent.findViewById(R.id.topGradient)
                // Unlike the bull grid, nothing is hidden up front. Scrolling down to the end
                // hides only the bottom gradient, scrolling up to the top hides only the top one,
                // and a dy of zero changes neither.
                if (dy > 0) {
                    if (recyclerView.canScrollVertically(1)) {
                        bottomIgView?.visibility = View.VISIBLE
                        topIgView?.visibility = View.VISIBLE
                    } else
                        bottomIgView?.visibility = View.INVISIBLE
                } else if (dy < 0) {
                    if (recyclerView.canScrollVertically(-1)) {
                        bottomIgView?.visibility = View.VISIBLE
                        topIgView?.visibility = View.VISIBLE
                    }else
                    topIgView?.visibility = View.INVISIBLE
                }
            }
        })
    }

}
