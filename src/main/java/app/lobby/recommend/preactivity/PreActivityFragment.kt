/*
 * Shows the home page's pre-activity list in a vertical RecyclerView, fed by the shared view model
 * through a RecommendAdapter. The tab type goes from newInstance through the fragment arguments to
 * onCreate, which starts the first load only for the PreActivity tab. onViewCreated installs the
 * adapter before subscribing, because the observer reads that adapter back from the RecyclerView.
 */
package app.lobby.recommend.preactivity

import android.os.Bundle
import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.common.HomeTab
import app.ui.binding.RecyclerListBinding
import bbin.mobile.data.source.local.activity.PreActivityEntity
import bbin.mobile.viewmodel.recommend.RecommendTabViewModel
import com.game6.`in`.r1.R

/**
 * 首页活动预告頁
 */
class PreActivityFragment : BaseInjectFragment<RecyclerListBinding, RecommendTabViewModel>() {
    private var recommendType: String? = null

    companion object Factory {
        /**
         * Stores the tab type under the same key that onCreate reads back from the arguments.
         */
        fun newInstance(recommendType: String): PreActivityFragment {
            val fragment = PreActivityFragment()
            val args = Bundle()
            args.putString("RECOMMEND_TYPE", recommendType)
            fragment.arguments = args
            return fragment
        }
    }

    override val layoutId: Int
        get() = R.layout.fragment_recommend_tab
    override val viewModelClass: Class<RecommendTabViewModel>
        get() {
            return RecommendTabViewModel::class.java
        }
    override val bindingVariableId: Int
        get() = 139

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            recommendType = it.getString("RECOMMEND_TYPE")
            // The check compares against the enum constant's name, so any other type string starts
            // no load here.
            if (recommendType == HomeTab.PreActivity.name) baseViewModel.loadPreActivities()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Must run before observeData: the observer casts the RecyclerView's adapter to
        // RecommendAdapter and would fail if none were set yet.
        setupRecyclerView()
        observeData()
    }

    /**
     * 列表设定
     */
    private fun setupRecyclerView() {
        val binding = viewDataBinding as RecyclerListBinding
        val adapter = RecommendAdapter(mainViewModel, baseViewModel)
        binding.recyclerView.apply {
            hasFixedSize()
            layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
            this.adapter = adapter
        }
    }

    /**
     * 资料更新监听
     */
    private fun observeData() {
        observePreActivities(baseViewModel.preActivities)

        // Each isLoading emission reloads the list, and LiveData also delivers any value already
        // set when observation starts, so this can reload right after the view is created.
        baseViewModel.isLoading.observe(viewLifecycleOwner, Observer {
            baseViewModel.loadPreActivities()
        })
    }

    /**
     * 监听预告活动资料
     */
    private fun observePreActivities(preActivityData: LiveData<List<PreActivityEntity>>) {
        preActivityData.observe(viewLifecycleOwner, PreActivityObserver())
    }

    /**
     * 资料更新接收端
     */
    inner class PreActivityObserver : Observer<List<PreActivityEntity>> {
        override fun onChanged(data: List<PreActivityEntity>) {
            val binding = viewDataBinding as RecyclerListBinding
            val adapter = binding.recyclerView.adapter as RecommendAdapter
            // Both branches hand over the full list, and only the flag differs: the first callback
            // passes true and the second passes false.
            mainViewModel.checkLogin(
                { // 登入
                    adapter.updateData(data, true)
                }, { // 登出
                    adapter.updateData(data, false)
                }
            )
        }
    }
}
