/*
 * Shows a sideways-scrolling road map list fed by a BullBullRoadMapLoader. Once inflated, each
 * list from the loader's roadMapSubject is sent into the RecyclerView: the first list builds the
 * adapter, and later lists update it. The subscription is held in bag, which onDestroy clears
 * together with the loader's own bag.
 */
package bbin.mobile.xbb.application.mvvm.views.roadmap

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.roadmap.core.ViewModelHost
import app.roadmap2.BullBullRoadMapLoader
import app.roadmap2.RoadMapAdapter
import app.room.BagFactory
import com.rd7.xbb_game.R
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers

class BullBullRoadMapView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0): LinearLayout(context, attrs, defStyleAttr), ViewModelHost {

    override val bag = BagFactory.bullBullBag()
    override val viewModel = BullBullRoadMapLoader(context)

    /**
     * Clears this view's bag, which disposes the subscription made in onFinishInflate, and then
     * the loader's bag.
     */
    override fun onDestroy() {
        super.onDestroy()
        bag.clear()
        viewModel.bag.clear()
    }

    override fun onFinishInflate() {
        super.onFinishInflate()

        // Subscribed after inflation so that findViewById can reach roadMapRecycleView. Lists are
        // delivered on the main thread because they touch views.
        viewModel.roadMapSubject
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onNext = { lst ->
                if (viewModel.loading) {
                    // Load RoadMapView first time
                    viewModel.loading = false
                    // The loading flag lets this branch run once. The else branch casts the
                    // adapter and so relies on it having been set here first.
                    findViewById<RecyclerView>(R.id.roadMapRecycleView).adapter = RoadMapAdapter(context, lst)
                    // One span with horizontal orientation puts the items in a single
                    // sideways-scrolling row.
                    findViewById<RecyclerView>(R.id.roadMapRecycleView).layoutManager = GridLayoutManager(context, 1, LinearLayout.HORIZONTAL, false)
                } else {
                    (findViewById<RecyclerView>(R.id.roadMapRecycleView).adapter as RoadMapAdapter).setRoadMapList(lst)
                }}).addTo(bag)

        findViewById<LinearLayout>(R.id.title).setOnClickListener{ findViewById<RecyclerView>(R.id.roadMapRecycleView).smoothScrollToPosition(0) }
    }
}
