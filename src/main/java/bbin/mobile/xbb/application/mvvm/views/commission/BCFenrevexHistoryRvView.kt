/*
 * Shows one of two round histories as a nine-column grid and keeps two gradient overlays in its
 * parent in step with scrolling. The grid switches between the two histories according to a shared
 * table switch. The latest values of the presenter's two history streams and the switch are
 * combined, so a new value from any of them re-renders the grid. The combined subscription runs on
 * the io scheduler and applies results on the main thread. isCurrentList records which list the
 * adapter now holds: a change of switch builds a fresh adapter, while new data for the same list
 * only updates the existing one.
 */
package bbin.mobile.xbb.application.mvvm.views.commission

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.roadmap.core.TableStateHolder
import app.roadmap.core.ViewModelHost
import app.room.BagFactory
import com.rd7.xbb_game.R
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.Observables
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import app.cards.BeadRoadPresenter
import app.cards.CompleteShoeAdapter

class BCFenrevexHistoryRvView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr), ViewModelHost {

    override val bag = BagFactory.create()
    override val viewModel = BeadRoadPresenter()
    /**
     * Starts false. If the first emission has the switch true, it takes the list-change branch; if
     * the switch is false, the null-adapter branch builds the first adapter instead.
     */
    private var isCurrentList = false

    @SuppressLint("CheckResult")
    override fun onFinishInflate() {
        super.onFinishInflate()
        // 合并三个数据流
        Observables.combineLatest(
            viewModel.historySubject,
            viewModel.alternateSubject,
            TableStateHolder.getInstance().fenrevexHistorySwitch
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onNext = { (firstHistory, alternateHistory, shouldShowFirstList) ->
                    // 根据 shouldShowFirstList 的值选择显示哪个列表
                    val completeList =
                       (if (shouldShowFirstList) firstHistory else alternateHistory).toMutableList()
                    if (shouldShowFirstList != isCurrentList) {
                        // 切换列表时，重新设置 Adapter
                        adapter = CompleteShoeAdapter(context, completeList)
                        // Nine cells per row. The layout manager is replaced together with the
                        // adapter on every change of list.
                        layoutManager = GridLayoutManager(context, 9)
                    } else {
                        // The adapter is null here only on the first emission, and only when the
                        // switch is false on that emission.
                        if (adapter == null) {
                            adapter = CompleteShoeAdapter(context, completeList)
                            layoutManager = GridLayoutManager(context, 9)
                        } else {
                            // 更新现有 Adapter 的数据
                            val completeShoeAdapter = adapter as CompleteShoeAdapter
                            // Every adapter assigned above is a CompleteShoeAdapter, so this cast
                            // holds.
                            completeShoeAdapter.updateShoe(completeList)
                        }
                    }
                    // 更新状态
                    isCurrentList = shouldShowFirstList
                }
            )
            .addTo(bag)

        addOnScrollListener(object : OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // The cast throws if the parent is not a ConstraintLayout. Both gradient views are
                // looked up on every scroll event and may be absent, hence the safe calls below.
                val parentView = this@BCFenrevexHistoryRvView.parent as ConstraintLayout
                val bottomGradientImageView = parentView.findViewById<ImageView>(R.id.bottomGradient)
                val topGradientImageView = parentView.findViewById<ImageView>(R.id.topGradient)

                // The top gradient is hidden first, so a call with dy of 0 leaves it hidden and
                // leaves the bottom gradient as it was.
                topGradientImageView?.visibility = INVISIBLE
                if (dy > 0) {
                    // Scrolling down: the bottom gradient shows only while more content lies
                    // below, and the top gradient shows either way.
                    if (recyclerView.canScrollVertically(1)) {
                        bottomGradientImageView?.visibility = VISIBLE
                        topGradientImageView?.visibility = VISIBLE
                    } else {
                        bottomGradientImageView?.visibility = INVISIBLE
                        topGradientImageView?.visibility = VISIBLE
                    }
                } else if (dy < 0) {
                    // Scrolling up: once the top is reached the top gradient is hidden; otherwise
                    // both gradients show.
                    if (recyclerView.canScrollVertically(-1)) {
                        bottomGradientImageView?.visibility = VISIBLE
                        topGradientImageView?.visibility = VISIBLE
                    } else {
                        topGradientImageView?.visibility = INVISIBLE
                        bottomGradientImageView?.visibility = VISIBLE
                    }
                }
            }
        })


    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears this view's subscriptions, which include the combined one from onFinishInflate,
        // and then the presenter's bag.
        bag.clear()
        viewModel.bag.clear()
    }

}
