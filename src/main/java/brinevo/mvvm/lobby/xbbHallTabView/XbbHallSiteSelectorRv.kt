/*
 * Shows the tiers available under the current pageIndex as a horizontal strip, with an extra entry
 * from buildAllCategory at position 0. Each pageIndex value installs a new SimpleTabAdapter in
 * doOnNext, and then switchMap moves to the pageCount stream, whose values refresh that adapter's
 * items and selection. switchMap drops the previous inner subscription, so pageCount values reach
 * the subscriber only after some pageIndex value. They are applied to the adapter built for the
 * latest pageIndex.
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
import app.hall.filter.CategoryManager
import app.hall.filter.SimpleTabAdapter
import io.reactivex.ObservableSource
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Function
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers

class XbbHallSiteSelectorRv @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {

    // Switches from the tier 1 selection to the tier 2 selection stream
    object SiteTierMapper : Function<Int, ObservableSource<out Int>> {
        /**
         * The input tier is ignored; every call returns the same pageCount stream.
         */
        override fun apply(it: Int): ObservableSource<out Int> =
            UIStateHall.instance.pageCount
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        siteViewModel.subscribeAll()
        val layoutManager = LinearLayoutManager(context)
        layoutManager.orientation = LinearLayoutManager.HORIZONTAL
        setLayoutManager(layoutManager)
        val siteSelect = UIStateHall.instance.pageIndex
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext {
                // Reads pageIndex's current value rather than the emitted one; the !! throws if
                // the subject holds no value.
                val list =TableTierManager.instance.getAvailableTiers(UIStateHall.instance.pageIndex.value!!)
                list.add(0, siteViewModel.buildAllCategory(list))
                adapter = SimpleTabAdapter(list)
            }.switchMap(
                SiteTierMapper
            ).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
        // Each pageCount value rebuilds the list fresh and passes it, with the selected value, to
        // updateItems. The cast holds because doOnNext has already set a SimpleTabAdapter.
        siteSelect.subscribeBy { selectedSite ->
            val list =TableTierManager.instance.getAvailableTiers(UIStateHall.instance.pageIndex.value!!)
            list.add(0, siteViewModel.buildAllCategory(list))
            (adapter as SimpleTabAdapter).updateItems(list, selectedSite)
        }.addTo(disposables)
    }

    private val disposables = BagFactory.create()

    val bag: CompositeDisposable
        get() = disposables

    val viewModel: Presenter = CategoryManager(context)
    private val siteViewModel: CategoryManager = viewModel as CategoryManager
}
