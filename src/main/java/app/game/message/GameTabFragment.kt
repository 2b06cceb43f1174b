/*
 * Shows a two-column grid of fixed string groups and opens a message dialog each time the view
 * model's groups LiveData emits. setupTabs builds four hard-coded groups of five strings and hands
 * them, with the view model, to TabContentAdapter. The value emitted by groups is what the dialog
 * receives through MessageDialogFragment.newInstance.
 */
package app.game.message

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import app.ui.binding.RecyclerListBinding2
import app.viewmodel.game.message.GameMessageTabViewModel
import com.game6.`in`.r1.R

class GameTabFragment : HiltMemberFragment<RecyclerListBinding2, GameMessageTabViewModel>() {

    companion object {
        /**
         * Stores both strings in the arguments bundle under param1 and param2, so they survive
         * fragment recreation.
         */
        fun newInstance(
            param1: String, param2: String
        ) = GameTabFragment().apply {
            arguments = Bundle().apply {
                putString("param1", param1)
                putString("param2", param2)
            }
        }
    }

    override val layoutId: Int
        get() = R.layout.fragment_game_message_tab

    override val bindingVariableId
        get() = 139

    override val viewModelClass: Class<GameMessageTabViewModel>
        get() = GameMessageTabViewModel::class.java

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The passed parameters are read but not used
        arguments?.let {
            it.getString("param1")
            it.getString("param2")
        }
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        setupTabs()
        observeGroups()
    }

    private fun observeGroups() {
        with(viewModel) {
            groups.observe(viewLifecycleOwner, Observer {
                // Each emission shows a new MessageDialogFragment in childFragmentManager with an
                // empty tag, passing the emitted list as its arguments.
                MessageDialogFragment.newInstance(it).show(childFragmentManager, "")
            })
        }
    }

    private fun setupTabs() {
        // Four groups of five strings. With a span count of 2, the grid lays them out as two rows
        // of two cells.
        val data = arrayListOf(
            arrayListOf("A", "B", "C", "D", "E"),
            arrayListOf("F", "G", "H", "I", "J"),
            arrayListOf("1", "2", "3", "4", "5"),
            arrayListOf("6", "7", "8", "9", "10"),
        )
        val layoutManager = GridLayoutManager(context, 2)
        // A new adapter is created each time the view is set up. It holds the view model so that
        // cells can reach it through data binding.
        val adapter = TabContentAdapter(viewModel).apply {
            setData(data)
        }
        with((viewDataBinding as RecyclerListBinding2).recyclerView) {
            this.adapter = adapter
            this.layoutManager = layoutManager
        }
    }
}
