/*
 * Shows one game category's cards in a vertical list. The category value is matched against
 * GameCategory ordinals to pick which view model LiveData feeds the adapter's defaultDataList, and
 * every app info result rebuilds the list's layout manager and adapter. The adapter is created
 * once per fragment, on first use, and reused across rebuilds.
 */
package app.home.activitypanel

import android.os.Bundle
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import app.common.GameCategory
import app.ui.binding.RecyclerBinding
import bbin.mobile.extension.utils.FixedLinearLayoutManager

class CategoryFragment : BaseCategoryFragment() {

    private val categoryAdapter: CategoryAdapter by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        CategoryAdapter(viewModel, mainViewModel)
    }

    override val adapter get() = categoryAdapter

    companion object {
        fun newInstance(category: Int) = CategoryFragment().apply {
            arguments = Bundle().apply {
                // The value is expected to be a GameCategory ordinal, since observeCategoryData
                // compares category against those.
                putInt("category", category)
            }
        }
    }

    override fun observeAppInfo() {
        // Keeps the base class observers and adds a full list rebuild on each app info result.
        super.observeAppInfo()
        mainViewModel.appInfoResult.observe(viewLifecycleOwner, Observer {
            setupRecycler()
        })
    }

    override fun setupRecycler() {
        val layoutManager = FixedLinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        (viewDataBinding as RecyclerBinding).list.let {
            // Clearing the layout manager and adapter before setting them again makes RecyclerView
            // drop its current rows and bind them afresh, without item animations.
            it.itemAnimator = null
            it.layoutManager = null
            it.adapter = null
            it.layoutManager = layoutManager
            it.adapter = adapter
        }
    }

    override fun observeCategoryData() {
        // At most one branch runs; a category matching none of these ordinals leaves the adapter
        // unfed. Null emissions are skipped, so the last non-null list stays shown.
        when {
            category == GameCategory.CASINO.ordinal ->
                viewModel.casinoDataList.observe(viewLifecycleOwner, Observer { data ->
                    data?.let { adapter.defaultDataList = it }
                })
            category == GameCategory.VIDEO.ordinal ->
                viewModel.videoDataList.observe(viewLifecycleOwner, Observer { data ->
                    data?.let { adapter.defaultDataList = it }
                })
            category == GameCategory.SPORT.ordinal ->
                viewModel.sportDataList.observe(viewLifecycleOwner, Observer { data ->
                    data?.let { adapter.defaultDataList = it }
                })
            category == GameCategory.LOTTERY.ordinal ->
                viewModel.lotteryDataList.observe(viewLifecycleOwner, Observer { data ->
                    data?.let { adapter.defaultDataList = it }
                })
            category == GameCategory.CHESS.ordinal ->
                viewModel.chessDataList.observe(viewLifecycleOwner, Observer { data ->
                    data?.let { adapter.defaultDataList = it }
                })
        }
    }


}
