/*
 * Base list screen for one home category. onCreate reads the category from the arguments, and
 * onViewCreated runs the subclass's initViews and then observeViewModel. observeViewModel sets up
 * the adapter and forwards non-null activity labels and default images from HomeCategoryViewModel
 * into it.
 */
package app.home.category

import android.os.Bundle
import android.view.View
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.Observer
import app.home.ui.HiltScreenFragment
import app.ui.binding.RecyclerBinding
import bbin.mobile.viewmodel.home.HomeCategoryViewModel
import bbin.mobile.viewmodel.home.HomeViewModel
import com.game6.`in`.r1.R

abstract class HomeCardListFragment : HiltScreenFragment<RecyclerBinding, HomeCategoryViewModel>() {
    override val layoutId = R.layout.fragment_home_card_list
    override val bindingVariableId = 44
    override val viewModelClass = HomeCategoryViewModel::class.java
    /**
     * Resolved from the parent fragment's store, so it is shared with the parent and fails if this
     * fragment has no parent.
     */
    val homeViewModel by createViewModelLazy(HomeViewModel::class, { requireParentFragment().viewModelStore })
    var category = -1
    abstract val adapter: BaseCategoryAdapter
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        category = requireArguments().getInt("category")
    }

    override fun onDestroyView() {
        // Detached before super so the RecyclerView stops referencing the adapter while its view
        // is torn down.
        viewDataBinding.list.adapter = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
        observeViewModel()
    }

    open fun observeViewModel() {
        initAdapter()

        baseViewModel.activityLabels.observe(viewLifecycleOwner, Observer {
            it?.let { adapter.labelList = it }
        })
        baseViewModel.defaultDataImgs.observe(viewLifecycleOwner, Observer {
            it?.let { adapter.defaultImgList = it }
        })
    }
    abstract fun initViews()
    abstract fun initAdapter()
}
