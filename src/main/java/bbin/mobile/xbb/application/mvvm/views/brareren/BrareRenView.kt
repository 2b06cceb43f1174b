/*
 * Shows a swipeable list of road patterns and rebuilds it each time the presenter publishes a new
 * pattern list. The adapter, the swipe-menu creator and the menu-click binder all share one
 * ArrayList instance, so menu actions act on the same data the adapter draws. Teardown runs on
 * window detach, freeing the adapter's bitmaps and clearing both the view's bag and the
 * presenter's bag.
 */
package bbin.mobile.xbb.application.mvvm.views.brareren

import CustomClass.swipeMenuCustom.XbbSwipeRecyclerView
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import app.game.RoadPattern
import com.yanzhenjie.recyclerview.widget.DefaultItemDecoration
import app.roadmap.core.ViewModelHost
import app.room.BagFactory
import app.brareren.CustomButtonConfigurator
import app.brareren.BrareRenAdapter
import app.brareren.BrareRenPresenter
import app.brareren.RoadPatternBinder
import com.rd7.xbb_game.R

class BrareRenView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ConstraintLayout(context, attrs, defStyleAttr), ViewModelHost {
    private var adapter: BrareRenAdapter? = null
    private val _bag : CompositeDisposable = BagFactory.create()
    private val _viewModel = BrareRenPresenter()

    init {
        // The stream is subscribed on io and delivered on the main thread because setRecycleView
        // touches views, and the subscription goes into the bag that onDestroy clears.
        viewModel.patternSubject.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribeBy(onNext = {
            setRecycleView(it)
        }).addTo(_bag)
    }

    private fun setRecycleView(roadPatternArray: ArrayList<RoadPattern>){
        // 设置 RecycleView
        val brareRenRecyclerView: XbbSwipeRecyclerView = findViewById(R.id.brareRenRecycleView)
        adapter = BrareRenAdapter(context, roadPatternArray)
        val spaceItemDecoration = DefaultItemDecoration(0, 0, 20)
        // 定义菜单创建器
        val swipeMenuCreator = CustomButtonConfigurator(context, roadPatternArray)
        // 定义菜单按钮点击监听器
        val deleteButtonClickListener : RoadPatternBinder = RoadPatternBinder(roadPatternArray, adapter!!)
        brareRenRecyclerView.setSwipeMenuCreator(swipeMenuCreator)
        brareRenRecyclerView.setOnItemMenuClickListener(deleteButtonClickListener)
        brareRenRecyclerView.layoutManager = LinearLayoutManager(context)
        brareRenRecyclerView.adapter = adapter
        // Every emission runs this method again on the same RecyclerView, so the decoration is
        // added only while none exists, which keeps the 20 spacing from stacking.
        if (brareRenRecyclerView.itemDecorationCount == 0) brareRenRecyclerView.addItemDecoration(spaceItemDecoration)
        // A maximum of 0 for view type 0 stops the shared pool from keeping item views of that
        // type for reuse.
        brareRenRecyclerView.recycledViewPool.setMaxRecycledViews(0, 0)
    }

    override val bag: CompositeDisposable
        get() = _bag

    override val viewModel: BrareRenPresenter
        get() = _viewModel

    override fun onDestroy() {
        super.onDestroy()
        // If no list has been emitted yet, adapter is still null and these calls do nothing.
        adapter?.cellBitmap?.recycle()
        adapter?.cellBitmap = null
        adapter?.gridBitmap?.recycle()
        adapter?.gridBitmap = null
        _bag.clear()
        viewModel.bag.clear()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        onDestroy()
    }
}
