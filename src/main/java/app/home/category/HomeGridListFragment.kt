/*
 * Grid screen that serves only the PROMOTE and FISHING categories, matched by enum ordinal against
 * the category argument. onViewCreated builds a three-column grid and then subscribes the matching
 * adapter to its data. Each value from the parent's scrollPositionLive rebuilds the grid with that
 * value as the column count. Each adapter is created lazily from mainViewModel on first use.
 */
package app.home.category

import android.os.Bundle
import android.view.View
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.Observer
import app.common.GameCategory.FISHING
import app.common.GameCategory.PROMOTE
import app.home.ui.HiltScreenFragment
import app.ui.binding.RecyclerPanelBaseBinding
import bbin.mobile.extension.utils.FixedGridLayoutManager
import bbin.mobile.viewmodel.home.HomeCategoryViewModel
import bbin.mobile.viewmodel.home.HomeViewModel
import com.game6.`in`.r1.R

abstract class HomeGridListFragment : HiltScreenFragment<RecyclerPanelBaseBinding, HomeCategoryViewModel>() {
    override val layoutId = R.layout.fragment_home_grid_list
    override val bindingVariableId = 44
    override val viewModelClass = HomeCategoryViewModel::class.java
    val homeViewModel by createViewModelLazy(HomeViewModel::class, { requireParentFragment().viewModelStore })
    var category = -1
    val fishingAdapter by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { GameListAdapter(mainViewModel) }
    val promoteAdapter by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { CasinoCategoryAdapter(mainViewModel) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        category = requireArguments().getInt("category")
    }

    override fun onDestroyView() {
        viewDataBinding.listView.adapter = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initRecyclerView()

        observeViewModel()
    }

    fun observeViewModel() {

        // Any other category value subscribes no data and leaves the grid without an adapter.
        when (category) {
            PROMOTE.ordinal -> {
                baseViewModel.casinoCategoryFilter.observe(viewLifecycleOwner, Observer {
                    promoteAdapter.setCategories(it)
                })
            }
            FISHING.ordinal -> {
                baseViewModel.fishingProductsMapped.observe(viewLifecycleOwner, Observer {
                    fishingAdapter.setGames(it)
                })
            }
        }
        // The emitted number becomes the column count, e.g. 4 rebuilds the grid as a
        // FixedGridLayoutManager with 4 columns.
        homeViewModel.scrollPositionLive.observe(viewLifecycleOwner, Observer {
            initRecyclerView(it)
        })
    }

    fun initRecyclerView(columnCount: Int = 3) {
        val gridLayoutManager = FixedGridLayoutManager(context, columnCount)
        viewDataBinding.listView.run {
            itemAnimator = null
            // Clearing the manager and adapter first makes the RecyclerView drop its old layout
            // and views before the new manager is set.
            layoutManager = null//clearPrevLayoutManager
            adapter = null
            layoutManager = gridLayoutManager
            // The value returned by setColumnCount is what gets attached as the adapter.
            val currentAdapter = when (category) {
                PROMOTE.ordinal -> promoteAdapter.setColumnCount(columnCount)
                FISHING.ordinal -> fishingAdapter.setColumnCount(columnCount)
                else -> null
            }
            adapter = currentAdapter
        }
    }
}
