/*
 * Shows a vertical list of activity panels for one game category, read from the fragment arguments
 * that the factory sets. onCreate stores the category. onViewCreated starts loads for the promote
 * category and then wires the RecyclerView and the observers. The category view model feeds
 * panels, images and labels into one lazily built adapter. A HomeViewModel shared with the parent
 * fragment can ask for the list to be rebuilt. The adapter lives as long as the fragment, so it is
 * detached in onDestroyView and reattached on each setup.
 */
package app.home.activitypanel

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import app.common.GameCategory
import app.home.ui.HiltScreenFragment
import app.ui.binding.RecyclerListBinding6
import bbin.mobile.extension.utils.FixedLinearLayoutManager
import bbin.mobile.viewmodel.home.HomeCategoryViewModel
import bbin.mobile.viewmodel.home.HomeViewModel
import com.game6.`in`.r1.R

class HomePanelFragment : HiltScreenFragment<RecyclerListBinding6, HomeCategoryViewModel>() {

    companion object Factory {

        /**
         * The category is stored under the "category" key that onCreate reads back with
         * requireArguments, so the fragment must carry that argument.
         */
        fun newInstance(category: Int): HomePanelFragment {
            val f = HomePanelFragment()
            val args = Bundle()
            args.putInt("category", category)
            f.arguments = args
            return f
        }
    }

    override val layoutId = R.layout.fragment_home_panel_list
    override val bindingVariableId = 139

    /**
     * Scoped to the parent fragment, so sibling panels share one HomeViewModel;
     * requireParentFragment throws when this fragment is not nested.
     */
    private val homeViewModel by viewModels<HomeViewModel>(ownerProducer = { requireParentFragment() })
    override val viewModelClass = HomeCategoryViewModel::class.java

    /**
     * Stays -1 until onCreate and is compared against GameCategory ordinals.
     */
    private var category = -1

    /**
     * Built once per fragment instance rather than per view, so it keeps its data when the view is
     * recreated.
     */
    private val adapter by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { ActivityPanelAdapter(mainViewModel) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        category = requireArguments().getInt("category")
    }

    override fun onDestroyView() {
        // Clears the view's reference to the adapter, which outlives the view.
        viewDataBinding.recyclerView.adapter = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Only the promote category triggers these loads; other categories show only what the
        // observed live data already delivers.
        if (category == GameCategory.PROMOTE.ordinal) {
            viewModel.loadPreActivityList()
            viewModel.loadHallGameKinds()
        }
        setupRecyclerView()
        observeViewModels()
    }

    /**
     * Feeds the adapter from the category view model and rebuilds the list
     * when the home view model asks for a reload.
     */
    private fun observeViewModels() {
        // Panels are only fed for the promote category, so other categories never set
        // adapter.panels here.
        if (category == GameCategory.PROMOTE.ordinal) {
            viewModel.categories.observe(viewLifecycleOwner, Observer {
                it?.let { adapter.panels = it }
            })
        }
        viewModel.defaultDataImgs.observe(viewLifecycleOwner, Observer {
            it?.let { adapter.images = it }
        })
        viewModel.activityLabels.observe(viewLifecycleOwner, Observer {
            it?.let { adapter.labels = it }
        })
        // Each emission rebuilds the layout manager and rebinds the adapter from scratch.
        homeViewModel.reloadTriggerLive.observe(viewLifecycleOwner, Observer {
            setupRecyclerView()
        })
    }

    private fun setupRecyclerView() {
        val manger = FixedLinearLayoutManager(context, RecyclerView.VERTICAL, false)
        viewDataBinding.recyclerView.run {
            // Clearing the animator, layout manager and adapter before setting them again makes
            // the list drop its old views and lay out anew without change animations.
            itemAnimator = null
            layoutManager = null
            adapter = null
            layoutManager = manger
            adapter = this@HomePanelFragment.adapter
        }
    }
}
