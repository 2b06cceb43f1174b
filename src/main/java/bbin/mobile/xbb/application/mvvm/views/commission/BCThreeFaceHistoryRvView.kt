/*
 * Fills an eight-column card shoe grid from TrendStore, choosing between its primary and secondary
 * subjects by the shared insuranceOpen flag, and toggles gradient overlays in the parent while
 * scrolling. The combined stream rebuilds the ThreeFaceCardShoeAdapter and its layout manager
 * whenever the flag changes. Otherwise it hands the new list to the existing adapter through
 * updateCardShoes. Subscriptions sit in bag, and onDestroy calls unbind and then disposes both
 * this bag and the store's.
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
import app.cards.ThreeFaceCardShoeAdapter
import app.cards.TrendStore
import app.room.BagFactory
import app.roadmap.core.TableStateHolder
import app.roadmap.core.ViewModelHost
import com.rd7.xbb_game.R

/**
 * Card shoe list in an 8-column grid. The sheet's shoe switch (insuranceOpen, which
 * BCThreeFaceHistoryView sets and flips) picks between the store's primary and secondary lists.
 */
class BCThreeFaceHistoryRvView : RecyclerView, ViewModelHost {

    private val disposables: CompositeDisposable = BagFactory.create()
    override val viewModel: TrendStore = TrendStore()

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

        // All three sources must emit once before the first Triple arrives. A third value of true
        // shows primary and false shows secondary. Adapter changes run on the main thread, while
        // subscription happens on io.
        Observables.combineLatest(
            viewModel.primarySubject,
            viewModel.secondarySubject,
            TableStateHolder.instance.insuranceOpen)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onNext = {
                    if (lastToggle != it.third) {
                        adapter =
                            ThreeFaceCardShoeAdapter(context, if (it.third) it.first else it.second)
                        layoutManager = GridLayoutManager(context, 8)
                    } else {


                        if (adapter == null) {
                            adapter = ThreeFaceCardShoeAdapter(context, if (it.third) it.first else it.second)
                            layoutManager = GridLayoutManager(context, 8)
                        } else {
                            (adapter as ThreeFaceCardShoeAdapter).updateCardShoes(if (it.third) it.first else it.second)
                        }
                    }

                    lastToggle = it.third
                })
            .addTo(bag)

        addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)


                // The parent must be a ConstraintLayout, or this cast throws. Both gradients are
                // looked up on each callback, and either may be absent, in which case it is
                // skipped.
                val cons = parent as ConstraintLayout
                val bottomGradientImageView: ImageView? = cons.findViewById(R.id.bottomGradient)
                val topGradientImageView: ImageView? = cons.findViewById(R.id.topGradient)


                // The top gradient is hidden first, then shown again by every nonzero scroll
                // except scrolling up at the top. The bottom gradient hides only when a downward
                // scroll reaches the end.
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
