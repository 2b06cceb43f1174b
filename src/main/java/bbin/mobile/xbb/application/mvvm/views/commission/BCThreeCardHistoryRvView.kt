/*
 * Shows a card list in an eight-column grid, picking one of two presenter lists by the shared
 * quickTableVisible flag and fading edge gradients while scrolling. onFinishInflate combines the
 * presenter's two subjects with the flag. A change of the flag builds a fresh PokerCardAdapter and
 * layout manager, while a repeated value only pushes new cards into the existing adapter.
 * Subscriptions sit in bag, and onDestroy disposes it along with the presenter's own bag, ending
 * the updates set up here.
 */
package bbin.mobile.xbb.application.mvvm.views.commission

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.Observables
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
import app.cards.PokerCardAdapter
import app.cards.ThreeCardHistoryPresenter
import app.room.BagFactory
import app.roadmap.core.TableStateHolder
import app.roadmap.core.ViewModelHost
import com.rd7.xbb_game.R

class BCThreeCardHistoryRvView : RecyclerView, ViewModelHost {

    /**
     * Holds the subscriptions made in onFinishInflate. Once this CompositeDisposable is disposed,
     * anything added to it later is disposed at once.
     */
    private val disposables: CompositeDisposable = BagFactory.create()
    override val viewModel: ThreeCardHistoryPresenter = ThreeCardHistoryPresenter()

    override val bag: CompositeDisposable
        get() = disposables

    constructor(context: Context) : this(context, null, 0)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    override fun onDestroy() {
        unbind()
        bag.dispose()
        viewModel.bag.dispose()
    }

    // Toggle value the current adapter was built for; a change rebuilds the adapter
    private var lastToggle: Boolean = false
    override fun onFinishInflate() {
        super.onFinishInflate()

        // combineLatest emits nothing until all three sources have emitted once, then emits a new
        // Triple on any change. A third value of true picks first (results) and false picks second
        // (history). The work is subscribed on io, but the adapter is changed on the main thread,
        // where RecyclerView must be touched.
        Observables.combineLatest(
            viewModel.resultsSubject,
            viewModel.historySubject,
            TableStateHolder.instance.quickTableVisible)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onNext = {
                    if (lastToggle != it.third) {
                        adapter =
                            PokerCardAdapter(context, if (it.third) it.first else it.second)
                        layoutManager = GridLayoutManager(context, 8)
                    } else {


                        if (adapter == null) {
                            adapter = PokerCardAdapter(context, if (it.third) it.first else it.second)
                            layoutManager = GridLayoutManager(context, 8)
                        } else {
                            (adapter as PokerCardAdapter).updateCards(if (it.third) it.first else it.second)
                        }
                    }

                    lastToggle = it.third
                })
            .addTo(bag)

        addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)


                // Gradients are looked up in the parent on every scroll callback, so the parent
                // must be a ConstraintLayout or this cast throws. A gradient id missing from the
                // layout gives null and is skipped by the safe calls.
                val cons = parent as ConstraintLayout
                val bottomGradientImageView: ImageView? = cons.findViewById(R.id.bottomGradient)
                val topGradientImageView: ImageView? = cons.findViewById(R.id.topGradient)


                // Scrolling down with room left shows both gradients, and scrolling down at the
                // end hides the bottom and shows the top. Scrolling up with room left shows both,
                // and scrolling up at the top hides the top and shows the bottom. A dy of 0, which
                // RecyclerView sends after a layout pass, leaves only this hiding of the top.
                topGradientImageView?.visibility = View.INVISIBLE
                if (dy > 0) {
                    if (recyclerView.canScrollVertically(1)) {
                        bottomGradientImageView?.visibility = View.VISIBLE
                        topGradientImageView?.visibility = View.VISIBLE

                    } else {
                        bottomGradientImageView?.visibility = View.INVISIBLE
                        topGradientImageView?.visibility = View.VISIBLE

                    }
                } else if (dy < 0) {
                    if (recyclerView.canScrollVertically(-1)) {
                        bottomGradientImageView?.visibility = View.VISIBLE
                        topGradientImageView?.visibility = View.VISIBLE

                    } else {
                        topGradientImageView?.visibility = View.INVISIBLE
                        bottomGradientImageView?.visibility = View.VISIBLE

                    }
                }
            }
        })
    }

}
