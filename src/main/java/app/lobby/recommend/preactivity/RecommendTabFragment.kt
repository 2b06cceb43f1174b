/*
 * Shows either the home recommendation tab or the all-activities tab in one vertical RecyclerView,
 * and onCreate chooses which lists to load from the tab type passed through newInstance. Both
 * observed lists feed a single ActivityRowAdapter, with recommendations grouped into rows by
 * gameKind. For the all-activities tab only, onResume reports the visible rows to analytics and
 * attaches a scroll listener that repeats the report once scrolling settles, and onPause detaches
 * that listener. reportedPositions records which positions have been sent, and scrollJob holds the
 * pending delayed report so later scrolls and onDestroyView can cancel it.
 */
package app.lobby.recommend.preactivity

import android.os.Bundle
import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.navigation.CoroutineLauncher
import app.analytics.AnalyticsTracker
import app.common.HomeTab
import app.activity.recommend.ActivityRowAdapter
import app.ui.binding.RecyclerListBinding
import bbin.mobile.data.api.lobby.ActivityListResponse
import bbin.mobile.data.source.local.recommend.RecommendEntity
import bbin.mobile.viewmodel.recommend.RecommendTabViewModel
import com.game6.`in`.r1.R
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay

/**
 * 首页推荐列表
 */
class RecommendTabFragment : ScreenInjectFragment<RecyclerListBinding, RecommendTabViewModel>() {
    private var scrollJob: Job? = null
    private var recommendType: String? = null
    private lateinit var linearLayoutManager: LinearLayoutManager
    private lateinit var rvScrollListener: RecyclerView.OnScrollListener

    /**
     * Maps an adapter position to whether a view event has been sent for it; a missing key means
     * the position has not been reported.
     */
    private val reportedPositions = mutableMapOf<Int, Boolean>()

    companion object Factory {
        fun newInstance(recommendType: String): RecommendTabFragment {
            val fragment = RecommendTabFragment()
            val args = Bundle()
            args.putString("RECOMMEND_TYPE", recommendType)
            fragment.arguments = args
            return fragment
        }
    }

    override val layoutId: Int
        get() = R.layout.fragment_recommend_tab

    override val bindingVariableId: Int
        get() = 139

    override val viewModelClass: Class<RecommendTabViewModel>
        get() = RecommendTabViewModel::class.java

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            recommendType = it.getString("RECOMMEND_TYPE")
            // Any type other than Recommend or AllActivity starts no load here.
            if (recommendType == HomeTab.Recommend.name) {
                baseViewModel.loadRecommendList()
            } else if (recommendType == HomeTab.AllActivity.name) {
                baseViewModel.loadAllActivities()
                baseViewModel.loadBbActivity()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupRecyclerView()
        observeData()
    }

    override fun onPause() {
        super.onPause()
        // The listener exists only for the AllActivity tab, and onResume always runs before
        // onPause, so the lateinit listener is set before it is removed.
        if (recommendType == HomeTab.AllActivity.name)
            removeScrollListener()
    }

    override fun onResume() {
        super.onResume()
        if (recommendType == HomeTab.AllActivity.name) {
            reportVisibleItems()
            addScrollListener()
        }
    }

    /**
     * 设置列表
     */
    private fun setupRecyclerView() {
        val binding = viewDataBinding as RecyclerListBinding
        val adapter = ActivityRowAdapter(mainViewModel)
        // A missing tab type is passed as an empty string.
        adapter.setTabType(recommendType ?: "")
        binding.recyclerView.apply {
            hasFixedSize()
            linearLayoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
            layoutManager = linearLayoutManager
            this.adapter = adapter
        }
    }

    /**
     * 监测数据
     */
    private fun observeData() {
        observeRecommendData(baseViewModel.recommendList, baseViewModel.activityList)
    }

    /**
     * 资料变化
     */
    private fun observeRecommendData(
        recommendData: LiveData<List<RecommendEntity>>,
        activityData: LiveData<List<ActivityListResponse.ActivityEntity>>
    ) {
        recommendData.observe(viewLifecycleOwner, Observer { data ->
            val binding = viewDataBinding as RecyclerListBinding
            val adapter = binding.recyclerView.adapter as ActivityRowAdapter
            // Groups entries by gameKind, orders the groups by ascending key and keeps source
            // order inside each group: entries of kinds 3, 1, 3 become the rows [[1], [3, 3]].
            adapter.setRecommendRows(ArrayList(data.groupBy { it.gameKind }.toSortedMap().values))
        })

        activityData.observe(viewLifecycleOwner, Observer { data ->
            val binding = viewDataBinding as RecyclerListBinding
            val adapter = binding.recyclerView.adapter as ActivityRowAdapter
            adapter.setActivityRows(data)
        })
    }

    /**
     * 检测哪几个位置有显示，尝试打点
     */
    private fun reportVisibleItems() {
        val currentActivity = baseViewModel.activityList.value
        // Nothing is reported while the activity list is unloaded or empty.
        if (currentActivity.isNullOrEmpty()) return

        var firstVisibleItem = linearLayoutManager.findFirstVisibleItemPosition()
        val lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition()
        // A negative position means no item is laid out yet, so the loop is skipped.
        if (firstVisibleItem < 0 || lastVisibleItem < 0) return
        // Adapter positions index the activity list directly. With positions 2 to 4 visible and 3
        // already marked, events go out for 2 and 4, and all three end up marked.
        for (i in firstVisibleItem..lastVisibleItem) {
            if (reportedPositions[i] != true) {
                AnalyticsTracker.trackEventView(
                    currentActivity[i].name,
                    currentActivity[i].start.image.cn
                )
            }
            reportedPositions[i] = true
        }
    }

    override fun onDestroyView() {
        // Cancels a pending delayed report so it cannot run after the view is gone.
        scrollJob?.cancel()
        val binding = viewDataBinding as RecyclerListBinding
        binding.recyclerView.layoutManager = null
        super.onDestroyView()
    }

    private fun removeScrollListener() {
        val binding = viewDataBinding as RecyclerListBinding
        binding.recyclerView.removeOnScrollListener(rvScrollListener)
    }

    private fun addScrollListener() {
        val binding = viewDataBinding as RecyclerListBinding
        reportedPositions.clear()
        rvScrollListener = object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Each scroll event cancels the previous wait, so the report runs only after 500
                // ms pass with no further scrolling: events at 0, 100 and 200 ms give a single
                // report near 700 ms.
                scrollJob?.cancel()
                scrollJob = CoroutineLauncher.launch {
                    delay(500)
                    reportVisibleItems()
                }
            }
        }
        binding.recyclerView.addOnScrollListener(rvScrollListener)
    }
}
