/*
 * Shows live-game bet limits as a vertical list with a category spinner above it, both fed by the
 * GameCategory view model. onViewCreated first subscribes to amounts and categories, then attaches
 * a layout manager and the shared LimitLiveAdapter. Each amounts map goes straight to the
 * adapter's setData, while each categories list builds a fresh spinner adapter. The list adapter
 * is detached in onDestroyView, because the adapter lives as long as the fragment and not just the
 * view.
 */
package app.game.limit

import android.os.Bundle
import android.view.View
import android.widget.ArrayAdapter
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.binding.RecyclerSpinnerBinding
import app.viewmodel.game.limit.GameCategory
import com.game6.`in`.r1.R

class LimitBbLiveFragment : HiltSimpleFragment<RecyclerSpinnerBinding, GameCategory>() {
    override val layoutId: Int
        get() = R.layout.fragment_limit_bb_live
    override val bindingVariableId: Int
        get() = 56
    override val viewModelClass: Class<GameCategory>
        get() = GameCategory::class.java

    /**
     * Created once per fragment instance on first use and reused when the view is recreated, which
     * is why onDestroyView detaches it from the old RecyclerView.
     */
    private val adapter: LimitLiveAdapter by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        LimitLiveAdapter()
    }

    companion object {
        fun newInstance() = LimitBbLiveFragment()
    }

    /**
     * Clears the RecyclerView's adapter before calling super. The safe cast means nothing happens
     * if the binding is absent or of another type.
     */
    override fun onDestroyView() {
        (viewDataBinding as? RecyclerSpinnerBinding)?.recyclerList?.adapter = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The order of these two calls does not matter, because LiveData delivers values only once
        // the view lifecycle is started, which comes after both.
        observeData()
        setupRecycler()
    }

    private fun observeData() {
        with(viewModel) {
            // The observer is bound to the adapter's setData, so each emitted map replaces all
            // rows.
            amounts.observe(viewLifecycleOwner, Observer(adapter::setData))
            categories.observe(viewLifecycleOwner, Observer(::showCategories))
        }
    }

    private fun setupRecycler() {
        with((viewDataBinding as RecyclerSpinnerBinding)) {
            val layoutManager = LinearLayoutManager(context,
                LinearLayoutManager.VERTICAL, false)
            recyclerList.layoutManager = layoutManager
            recyclerList.adapter = adapter
        }
    }

    /**
     * Builds a new ArrayAdapter each time the categories list changes, so the spinner shows the
     * latest list. An empty list leaves the spinner with no entries.
     */
    private fun showCategories(list: List<String>) {
        ArrayAdapter(requireContext(),
            android.R.layout.simple_spinner_item, list).also { adapter ->
            adapter.setDropDownViewResource(android.R.layout.simple_dropdown_item_1line)
            (viewDataBinding as RecyclerSpinnerBinding).spinnerFilter.setSelection(0)
            (viewDataBinding as RecyclerSpinnerBinding).spinnerFilter.adapter = adapter
        }
    }
}
