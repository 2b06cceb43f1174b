/*
 * Lets the user choose which hand the UI is set up for, by reading and flipping the shared
 * rightHand flag held in mainViewModel. onViewCreated wires the two option rows and highlights the
 * current choice, and onResume sets the toolbar. Tapping the option that differs from the current
 * flag calls toggleHand and goes back. Tapping the option already in effect does nothing, so the
 * screen stays open.
 */
package bbin.mobile.ui.fragment.switchHand

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import app.ui.binding.FragmentDalraRixBinding
import app.ui.dalrarix.DalraRixHiltFragment
import app.util.setSafeOnClickListener
import bbin.mobile.data.model.ToolBarConfig
import bbin.mobile.data.model.ToolBarStyle
import bbin.mobile.data.model.ToolBarType
import bbin.mobile.viewmodel.dalraRix.DalraRixViewModel
import com.game6.`in`.r1.R

class DalraRixFragment : DalraRixHiltFragment<FragmentDalraRixBinding, DalraRixViewModel>() {

    override val viewModelClass: Class<DalraRixViewModel> get() = DalraRixViewModel::class.java

    override val bindingVariableId: Int
        get() = 139
    override val layoutId: Int
        get() = R.layout.fragment_switch_hand

    /**
     * Runs on every resume, so the back-only toolbar with the hand-choice title is set again
     * whenever this screen returns to the foreground.
     */
    override fun onResume() {
        super.onResume()
        setUpToolbar()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setHandBtn()
        setHelperView()
    }

    private fun setHandBtn() {
        viewDataBinding.clUseRight.setSafeOnClickListener {
            // The explicit comparison means a null flag matches neither row, so while rightHand
            // has no value neither tap toggles anything.
            if (mainViewModel.rightHand.value == false) {
                mainViewModel.toggleHand()
                // navController is nullable; if it is null the hand still toggles but the screen
                // stays open.
                navController?.popBackStack()
            }
        }
        viewDataBinding.clUseLeft.setSafeOnClickListener {
            if (mainViewModel.rightHand.value == true) {
                mainViewModel.toggleHand()
                navController?.popBackStack()
            }
        }
    }

    private fun setHelperView() {
        // Null falls into the else branch, so an unset flag highlights the left-hand option.
        if (mainViewModel.rightHand.value == true) {
            viewDataBinding.ivRightHand.visibility = View.VISIBLE
            viewDataBinding.content.setTextColor(ContextCompat.getColor(requireContext(), R.color.hand_text_selected))
            viewDataBinding.clUseRight.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.hand_bg_selected))
        } else {
            viewDataBinding.ivLeftHand.visibility = View.VISIBLE
            viewDataBinding.titleText.setTextColor(ContextCompat.getColor(requireContext(), R.color.hand_text_selected))
            viewDataBinding.clUseLeft.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.hand_bg_selected))
        }
    }

    private fun setUpToolbar() {
        setToolbarConfig(
            ToolBarConfig(
                title = getString(R.string.choose_your_hand), type = ToolBarType.ONLY_BACK,
                style = ToolBarStyle.COMMON
            )
        )
    }
}
