/*
 * Shows sport bet limits in a fragment built on HiltDialogFragment. A single sportLimit emission
 * from GameCategory supplies both the spinner of ball types and the rows of the list.
 * onViewCreated subscribes first, then attaches a vertical layout manager and the lazily created
 * BbSportLimitAdapter. That adapter stays with the fragment and is detached from the RecyclerView
 * in onDestroyView.
 */
package app.game.limit

import android.os.Bundle
import android.view.View
import android.widget.ArrayAdapter
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.binding.SpinnerListBinding
import app.viewmodel.game.limit.GameCategory
import bbin.mobile.data.api.member.limit.BBSportLimitData
import com.game6.`in`.r1.R

class LimitBbSportFragment : HiltDialogFragment<SpinnerListBinding, GameCategory>() {
    override val layoutId: Int
        get() = R.layout.fragment_limit_bb_sport
    override val bindingVariableId: Int
        get() = 56
    override val viewModelClass: Class<GameCategory>
        get() = GameCategory::class.java

    /**
     * Kept for the fragment's lifetime, so the same adapter is reattached whenever the view is
     * recreated.
     */
    private val adapter: BbSportLimitAdapter by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        BbSportLimitAdapter()
    }

    companion object {
        fun newInstance() = LimitBbSportFragment()
    }

    override fun onDestroyView() {
        (viewDataBinding as SpinnerListBinding).recyclerView.adapter = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeSportLimit()
        setupRecycler()
    }

    private fun observeSportLimit() {
        // Each emission updates the spinner and the list together from the same object: ballType
        // fills the spinner and result replaces the adapter's items.
        viewModel.sportLimit.observe(viewLifecycleOwner, Observer {
            showBallTypes(it.ballType)
            adapter.setItems(it.result)
        })
    }

    private fun setupRecycler() {
        with((viewDataBinding as SpinnerListBinding)) {
            val layoutManager = LinearLayoutManager(context,
                LinearLayoutManager.VERTICAL, false)
            recyclerView.layoutManager = layoutManager
            recyclerView.adapter = adapter
        }
    }

    /**
     * ArrayAdapter renders each ball type with its toString, so the spinner's text depends on how
     * BBSportLimitData.Data.BallType converts to a string.
     */
    private fun showBallTypes(list: List<BBSportLimitData.Data.BallType>) {
        ArrayAdapter(requireContext(),
            android.R.layout.simple_spinner_item, list).also { adapter ->
            adapter.setDropDownViewResource(android.R.layout.simple_dropdown_item_1line)
            (viewDataBinding as SpinnerListBinding).spinner.setSelection(0)
            (viewDataBinding as SpinnerListBinding).spinner.adapter = adapter
        }
    }
}
