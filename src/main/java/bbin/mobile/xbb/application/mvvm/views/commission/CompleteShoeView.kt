/*
 * Shows the presenter's shoe as an 8-column grid and toggles top and bottom gradient images in its
 * parent while scrolling. The first `shoeSubject` emission creates the adapter and the grid layout
 * manager. Later emissions hand the new shoe, position and total to the existing adapter. The
 * stream subscribes on the io scheduler and delivers on the main thread. `onDestroy` disposes this
 * view's bag and the presenter's.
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
import app.cards.CompleteShoeViewPresenter
import app.cards.CompleteShoeViewAdapter

class CompleteShoeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr), ViewModelHost {

    override val bag = BagFactory.create()

    override val viewModel = CompleteShoeViewPresenter()

    override fun onDestroy() {
        super.onDestroy()
        bag.dispose()
        viewModel.bag.dispose()
    }

    override fun onFinishInflate() {
        super.onFinishInflate()

        viewModel.shoeSubject
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy {
                // The adapter is null only before the first emission, so later emissions can
                // safely cast to the adapter type created here.
                if (adapter == null) {
                    //initial
                    adapter = CompleteShoeViewAdapter(context, it, viewModel.position, viewModel.total)
                    // With 8 columns, a shoe of 20 items lays out as rows of 8, 8 and 4.
                    val lm = GridLayoutManager(context, 8)
                    layoutManager = lm
                } else {
                    //update
                    val adapter = (adapter as CompleteShoeViewAdapter)

                    adapter.updateShoe(it, viewModel.position, viewModel.total)
                }
            }.addTo(bag)


        addOnScrollListener(object : OnScrollListener() {
            override fun onScrolled(
                recyclerView: RecyclerView,
                dl: Int,
                dt: Int
            ) {
                super.onScrolled(recyclerView, dl, dt)

                // The cast assumes the direct parent is a ConstraintLayout and throws otherwise.
                // The gradients are looked up again on every scroll callback.
                val g = parent as ConstraintLayout

                val gb = g.findViewById<ImageView>(R.id.bottomGradient)
                val gt = g.findViewById<ImageView>(R.id.topGradient)

                // When scrolling down with more content below, both gradients are shown, and
                // reaching the bottom hides only the bottom one. Scrolling up mirrors this for the
                // top gradient. A dt of 0 changes nothing, and missing gradients are skipped
                // through the safe calls.
                if (dt > 0) {
                    if (recyclerView.canScrollVertically(1)) {
                        gb?.visibility = View.VISIBLE
                        gt?.visibility = View.VISIBLE
                    } else {
                        gb?.visibility = View.INVISIBLE
                    }
                } else if (dt < 0) {
                    if (recyclerView.canScrollVertically(-1)) {
                        gb?.visibility = View.VISIBLE
                        gt?.visibility = View.VISIBLE
                    } else {
                        gt?.visibility = View.INVISIBLE
                    }
                }
            }
        })
    }
}
