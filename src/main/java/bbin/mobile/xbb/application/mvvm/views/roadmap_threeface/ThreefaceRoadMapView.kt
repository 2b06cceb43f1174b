/*
 * Displays road map data from a RoadMapLast13Presenter in a RecyclerView laid out as one
 * horizontal row. After inflation the view subscribes to the presenter's roadMapSubject and
 * handles each emission on the main thread. While the presenter's limitEnabled flag is set, it
 * builds a fresh adapter and layout manager; otherwise it passes the data to the existing
 * adapter's update. Tapping the title scrolls back to the first item.
 */
package bbin.mobile.xbb.application.mvvm.views.roadmap_threeface

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.roadmap.core.ViewModelHost
import app.room.BagFactory.RxBags
import app.zenlarel.result.enummap.RoadMapLast13Presenter
import com.rd7.xbb_game.R
import io.reactivex.android.schedulers.AndroidSchedulers.mainThread
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers.io
import unnamed.ThreeFaceRoadMapAdapter

class ThreefaceRoadMapView : LinearLayout , ViewModelHost {
    override val viewModel: RoadMapLast13Presenter = RoadMapLast13Presenter(context)
    override val bag = RxBags.newBag()

    @JvmOverloads
    constructor (context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : super(context, attrs, defStyleAttr)

    override fun onDestroy() {
        super.onDestroy()
        // This view creates its view model, so it also passes the view model's bag to clear() here.
        bag.clear()
        viewModel.bag.clear()
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // The else branch casts the current adapter to ThreeFaceRoadMapAdapter, so an earlier
        // emission must have arrived while limitEnabled was set.
        viewModel.roadMapSubject.subscribeOn(io()).observeOn(mainThread()).subscribeBy(onNext = {
            // while the flag is set a new adapter is built, otherwise the existing one gets the new data
            if (viewModel.limitEnabled) {
                // Clearing the flag first sends the following emissions to update. If limitEnabled
                // is set true again, the next emission builds a new adapter.
                viewModel.limitEnabled = false
                findViewById<RecyclerView>(R.id.roadMapRecycleView).apply {
                    adapter = ThreeFaceRoadMapAdapter(this@ThreefaceRoadMapView.context, it)
                }
                findViewById<RecyclerView>(R.id.roadMapRecycleView).apply {
                    // A span count of 1 with HORIZONTAL orientation puts every item in one row
                    // that scrolls sideways. Because reverseLayout is false, position 0 stays at
                    // the start.
                    layoutManager = GridLayoutManager(this@ThreefaceRoadMapView.context, 1, RecyclerView.HORIZONTAL, false)
                }
            } else {
                (findViewById<RecyclerView>(R.id.roadMapRecycleView).adapter as ThreeFaceRoadMapAdapter).update(it)
            }
        }).addTo(bag)


        findViewById<LinearLayout>(R.id.title).setOnClickListener {
            findViewById<RecyclerView>(R.id.roadMapRecycleView).smoothScrollToPosition(0);
        }
    }
}
