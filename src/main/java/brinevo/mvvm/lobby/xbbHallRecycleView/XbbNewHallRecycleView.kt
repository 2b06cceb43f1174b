/*
 * A RecyclerView that lists hall tables from a TableListPresenter it creates itself. At
 * construction it subscribes to four streams, each observed on the main thread: selection (a small
 * scroll nudge), table id (scroll to a position), adapter/data pairs (install or refill the
 * adapter) and the sort setting once the UI is ready. Attaching to a window adds the layout-mode
 * subscription, which swaps between a grid and a linear layout manager. Detaching clears the
 * shared bag, which ends the construction-time subscriptions too, so only the layout-mode one is
 * set up again on the next attach.
 */
package brinevo.mvvm.lobby.xbbHallRecycleView

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import android.content.Context
import android.os.Handler
import android.util.AttributeSet
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.roadmap.core.Presenter
import app.roadmap.core.UIStateHall
import app.room.BagFactory
import app.table.TableManager
import app.tables.model.ListItem
import app.tables.model.TableListPresenter
import app.tables.model.TableUseCaseAdapter

class XbbNewHallRecycleView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {
    /**
     * Holds every subscription this view makes; clearing it in onDetachedFromWindow ends them all
     * together.
     */
    val bag: CompositeDisposable = BagFactory.createHallListBag()

    private val hallViewModel: TableListPresenter = TableListPresenter(context)

    /**
     * Exposes the same presenter instance, typed as Presenter.
     */
    val viewModel: Presenter
        get() = hallHelperViewModel()

    fun hallHelperViewModel(): TableListPresenter = hallViewModel

    fun clearAdapter() {
        // With no adapter, the next tierPairSubject emission installs a new one instead of refilling.
        this@XbbNewHallRecycleView.adapter = null
    }

    init {
        hallViewModel.bindTableStreams()

        hallViewModel.selectionSubject
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onNext = { value -> this.shakeList(value) })
            .addTo(bag)

        hallViewModel.tableIdSubject
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onNext = { value -> this.scrollToItem(value) })
            .addTo(bag)

        hallViewModel.tierPairSubject
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onNext = { pair -> this.setAdapterAndData(pair) })
            .addTo(bag)

        // Once the UI is ready, follow the good-road sort setting
        TableManager.instance.uiReady.filter {
            // Only true values pass, and each one starts another subscription to the enabled flag
            // through flatMap.
            it
        }.flatMap {
            UIStateHall.instance.enabled
        }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onNext = { value -> this.updateSortOrder(value) })
            .addTo(bag)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        UIStateHall.instance.listMode.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onNext = { value -> this.applyLayoutMode(value) })
            .addTo(bag)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        bag.clear()
        // initialize() on the presenter runs only after this view's subscriptions have been
        // cleared.
        hallHelperViewModel().initialize()
    }

    private fun shakeList(value: Int) {
        // Handler() with no argument takes the current thread's looper; here that is the main
        // thread, because of observeOn.
        val handler = Handler()
        // Scroll down and back up by a few pixels
        handler.postDelayed(object : Runnable {
            override fun run() {
                this@XbbNewHallRecycleView.scrollBy(0, 5)
                this@XbbNewHallRecycleView.scrollBy(0, -5)
            }
        }, 50)
    }

    private fun scrollToItem(value: Int) {
        this@XbbNewHallRecycleView.scrollToPosition(value)
    }

    /**
     * The first pair installs pair.first as the adapter; later pairs ignore pair.first and refill
     * the current adapter with pair.second, which must be a TableUseCaseAdapter for the cast to
     * succeed.
     */
    private fun setAdapterAndData(pair: Pair<TableUseCaseAdapter, ArrayList<ListItem>>) {
        if (this@XbbNewHallRecycleView.adapter == null) {
            this@XbbNewHallRecycleView.adapter = pair.first
        } else {
            (this@XbbNewHallRecycleView.adapter as TableUseCaseAdapter).replaceData(pair.second)
            this@XbbNewHallRecycleView.adapter!!.notifyDataSetChanged()
        }
    }

    private fun updateSortOrder(value: Boolean) {
        val adapter = this@XbbNewHallRecycleView.adapter as TableUseCaseAdapter?
        if (adapter != null) {
            // The flag comes from the current value of UIStateHall's enabled subject, not from the
            // parameter; with no adapter nothing is set and the notify is skipped.
            val o = UIStateHall.instance.enabled.value!!
            adapter.sortEnabled = o
        }
        this@XbbNewHallRecycleView.adapter?.notifyDataSetChanged()
    }

    private fun applyLayoutMode(value: TableUseCaseAdapter.LayoutMode) {
        if (value == TableUseCaseAdapter.LayoutMode.Grid) {
            // Three columns: banner and header rows use all 3 spans and every other row uses 1.
            // For example, a header followed by 5 tables lays out as a header row, then a row of
            // 3, then a row of 2.
            val gridManager = GridLayoutManager(this@XbbNewHallRecycleView.context, 3)
            // Banner and header rows take the full width of the grid
            gridManager.spanSizeLookup =
                object : GridLayoutManager.SpanSizeLookup() {
                    override fun getSpanSize(position: Int): Int {
                        // With no adapter the view type is null, which falls to the else branch
                        // and gives a span of 1.
                        val viewType = this@XbbNewHallRecycleView.adapter?.getItemViewType(position)
                        when (viewType) {
                            TableUseCaseAdapter.GameType.AD_BANNER_TYPE.typeCode -> return 3
                            TableUseCaseAdapter.GameType.HEADER_ITEM_TYPE.typeCode -> return 3
                            else -> return 1
                        }
                    }
                }
            this@XbbNewHallRecycleView.layoutManager = gridManager
        } else {
            this@XbbNewHallRecycleView.layoutManager =
                LinearLayoutManager(this@XbbNewHallRecycleView.context)
        }

        // Keep one recycled holder of view types 0 and 1 across the layout change
        val viewHolder0 = this@XbbNewHallRecycleView.recycledViewPool.getRecycledView(0)
        val viewHolder1 = this@XbbNewHallRecycleView.recycledViewPool.getRecycledView(1)
        // Clearing the pool discards every other recycled holder, so those rows are created fresh
        // under the new layout manager.
        this@XbbNewHallRecycleView.recycledViewPool.clear()
        if (viewHolder0 != null) {
            this@XbbNewHallRecycleView.recycledViewPool.putRecycledView(viewHolder0)
        }
        if (viewHolder1 != null) {
            this@XbbNewHallRecycleView.recycledViewPool.putRecycledView(viewHolder1)
        }
        // Rebinds all items so they are laid out again by the new layout manager.
        this@XbbNewHallRecycleView.adapter?.notifyDataSetChanged()
    }
}
