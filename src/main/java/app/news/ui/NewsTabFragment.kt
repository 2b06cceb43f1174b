/*
 * Runs one news tab. onCreate reads the tab title from the arguments. onViewCreated then installs
 * a NewsAdapter and starts loading. loadNewsList compares the title with the R.string.news text to
 * choose the current or history LiveData. The observer submits each list to the adapter and shows
 * the empty placeholder only when the list is empty.
 */
package app.news.ui

import android.os.Bundle
import android.view.View
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.orientation.OrientationLock
import app.orientation.Orientation
import app.ui.binding.NewsPanelBaseBinding
import bbin.mobile.data.source.local.message.UserNewsEntity
import bbin.mobile.viewmodel.member.news.NewsTabViewModel
import com.game6.`in`.r1.R

@OrientationLock(option = [Orientation.V4_LANDSCAPE])
class NewsTabFragment : HiltNewsTabFragment<NewsPanelBaseBinding, NewsTabViewModel>() {
    /**
     * Stays null until onCreate reads it, and a null value falls into the history branch.
     */
    private var tabType: String? = null

    private fun loadNewsList() {
        when (tabType) {
            // The title must equal this resource text exactly; any other title, such as a
            // differing translation, loads history instead.
            getString(R.string.news) -> {
                observeNews(baseViewModel.getNewsList())
                // Only the placeholder text is set here; the observer decides whether it is
                // visible.
                viewDataBinding.titleText.text = getString(R.string.no_news)
            }
            else -> {
                observeNews(baseViewModel.getHistoryNewsList())
                viewDataBinding.titleText.text = getString(R.string.no_history_news)
            }
        }
    }

    private fun setupRecyclerView() {
        val binding = viewDataBinding
        val layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        binding.recyclerView.layoutManager = layoutManager
        binding.recyclerView.adapter = NewsAdapter(mainViewModel)
    }

    private fun observeNews(data: LiveData<List<UserNewsEntity>>) {
        // Observing with viewLifecycleOwner drops this observer when the view is destroyed, so the
        // new view created later does not stack a second one.
        data.observe(viewLifecycleOwner) { list ->
            (viewDataBinding.recyclerView.adapter as NewsAdapter).submitList(list)

            // An empty list shows the image and text placeholder, and a non-empty list hides both.
            if (list.isNotEmpty()){
                viewDataBinding.imageView.visibility = View.GONE
                viewDataBinding.titleText.visibility = View.GONE
            }else{
                viewDataBinding.imageView.visibility = View.VISIBLE
                viewDataBinding.titleText.visibility = View.VISIBLE
            }
        }
    }

    override val viewModelClass: Class<NewsTabViewModel> get() {
        return NewsTabViewModel::class.java
    }

    override val bindingVariableId get() = 139

    override val layoutId get() = R.layout.fragment_news_tab

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The adapter must be set before loadNewsList, because the observer casts
        // recyclerView.adapter to NewsAdapter.
        setupRecyclerView()
        loadNewsList()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            tabType = it.getString(ARG_PARAM1)
            val param2 = it.getString(ARG_PARAM2)
        }
    }

    companion object {
        // 固定参数名称
        private const val ARG_PARAM1 = "param1"
        private const val ARG_PARAM2 = "param2"


        /**
         * 工厂方法：创建带参数的Fragment实例
         */
        fun newInstance(param1: String, param2: String): NewsTabFragment {
            val fragment = NewsTabFragment()
            val args = Bundle().apply {
                putString(ARG_PARAM1, param1)
                putString(ARG_PARAM2, param2)
            }
            // Arguments are kept when the fragment is recreated, so onCreate can restore tabType.
            fragment.arguments = args
            return fragment
        }
    }
}
