/*
 * Shows the tier-1 entries from TableTierManager as a horizontal strip and keeps them in step with
 * the shared UIStateHall.pageIndex stream. After inflation it starts the presenter's tier
 * subscription. Then, on each pageIndex value, it either builds a new TabAdapter or refreshes the
 * current one, and it may write a corrected selection back into pageIndex. The subscription lives
 * in disposables, which bag exposes so the owner can dispose it.
 */
package brinevo.mvvm.lobby.xbbHallTabView

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.roadmap.core.Presenter
import app.roadmap.core.UIStateHall
import app.room.BagFactory
import app.tier.TableTierManager
import app.hall.filter.TierPresenter
import app.hall.filter.TabAdapter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers

/**
 * Horizontal selector for tier 1. It rebuilds or refreshes its adapter each time pageIndex
 * emits.
 */
class XbbHallGameSelectorRv @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {
    override fun onFinishInflate() {
        super.onFinishInflate()
        gameViewModel.subscribeTiers()
        val layoutManager = LinearLayoutManager(context)
        layoutManager.orientation = LinearLayoutManager.HORIZONTAL
        setLayoutManager(layoutManager)
        val tierSelect = UIStateHall.instance.pageIndex.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
        tierSelect.subscribeBy { selectedTier ->
            val list = TableTierManager.instance.getTier1List()
            // The ids are collected only for the membership test on the selected value below.
            val out = ArrayList<Int>()
            list.forEach {
                out.add(it.id)
            }

            // A new adapter is needed when there is none yet or the number of tiers changed
            val changedEnoughToAnimate = list.size != (adapter?.itemCount ?: 0)
            if (adapter == null || changedEnoughToAnimate) {
                adapter = TabAdapter(list)
                if (!out.contains(selectedTier)) {
                    // Example: with ids [5, 7] and selection 9, this emits 5, which comes back
                    // through this same subscriber; the adapter now exists with the same count, so
                    // updateItems(list, 5) runs.
                    UIStateHall.instance.pageIndex.onNext(list[0].id)
                }
            } else {
                val tabAdapter = adapter as TabAdapter
                tabAdapter.updateItems(list, selectedTier)
            }
        }.addTo(disposables)
    }

    private val disposables = BagFactory.create()

    val bag: CompositeDisposable
        get() = disposables

    val viewModel: Presenter = TierPresenter(context)
    /**
     * Same object as viewModel, cast so that subscribeTiers can be called.
     */
    private val gameViewModel: TierPresenter = viewModel as TierPresenter
}
