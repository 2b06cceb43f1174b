/*
 * Shows a one-column list of the strings passed in through newInstance, and closes itself when the
 * handler's dismissEvent fires. The list travels in the arguments bundle under the key TAG, is
 * read back in onActivityCreated, logged, and handed to a new MessageDialogAdapter. That adapter
 * is built with this screen's handler, so the row bindings and the dismiss event share one view
 * model.
 */
package app.game.message

import android.os.Bundle
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import app.ui.binding.ImageListBinding
import app.viewmodel.game.message.GameMessageDetailHandler
import com.game6.`in`.r1.R

class MessageDialogFragment : HiltFragmentBase<ImageListBinding, GameMessageDetailHandler>() {

    companion object {
        fun newInstance(list: ArrayList<String>) =
            MessageDialogFragment().apply {
                arguments = Bundle().apply {
                    putStringArrayList("TAG", list)
                }
            }
    }

    override fun getLayoutId(): Int
        = R.layout.fragment_game_message_dialog

    override fun getBindingVariableId()
        = 139

    override fun getViewModelClass(): Class<GameMessageDetailHandler>
        = GameMessageDetailHandler::class.java

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        timber.log.Timber.d("onViewCreated: ${arguments?.getStringArrayList("TAG")}")
        // With no arguments or no list under TAG, nothing is shown, but the dismiss observer is
        // still registered.
        arguments?.getStringArrayList("TAG")?.let { showMessages(it) }
        observeDismiss()
    }

    private fun observeDismiss() {
        with(viewModel) {
            // Uses viewLifecycleOwner, so the observer is removed along with the view. Any
            // dismissEvent emission closes the dialog.
            dismissEvent.observe(viewLifecycleOwner, Observer { dismiss() })
        }
    }

    private fun showMessages(list: ArrayList<String>) {
        // A span count of 1 makes the grid behave as a single vertical column.
        val layoutManager = GridLayoutManager(context, 1)
        val adapter = MessageDialogAdapter(viewModel).apply {
            setItems(list)
        }
        with((viewDataBinding as ImageListBinding).list) {
            this.adapter = adapter
            this.layoutManager = layoutManager
        }
    }
}
