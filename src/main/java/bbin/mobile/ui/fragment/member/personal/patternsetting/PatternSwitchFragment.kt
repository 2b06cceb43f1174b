/*
 * Shows an on/off switch for pattern login and sends the user to the pattern setting screen in one
 * of three modes. On view creation it asks the view model for bindings, wires the switch and the
 * reset row, and observes three events. The pattern-state event drives the switch and the reset
 * row. The setup and verify events each open the setting screen with their own mode. Every resume
 * rebuilds the toolbar, reloads login info, shows the bottom drawer and attaches the feedback
 * helper, and every pause closes the drawer.
 */
package bbin.mobile.ui.fragment.member.personal.patternsetting

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import app.common.EventObserver
import app.common.PatternMode
import app.password.editor.MainTabBaseFragment
import app.pattern.settings.HiltPatternSwitchFragment
import app.upload.picker.UploadAttacher
import bbin.mobile.data.model.ToolBarConfig
import bbin.mobile.data.model.ToolBarStyle
import bbin.mobile.data.model.ToolBarType
import bbin.mobile.viewmodel.member.personal.PatternSwitchViewModel
import com.game6.`in`.r1.R
import javax.inject.Inject

class PatternSwitchFragment : HiltPatternSwitchFragment<app.ui.binding.SwitchSettingBinding, PatternSwitchViewModel>() {

    /**
     * Observers are bound to viewLifecycleOwner, so they stop when the view is destroyed and are
     * registered again on each new view.
     */
    private fun observeViewModel() {
        viewModel.patternState.observe(viewLifecycleOwner, EventObserver { isActive ->
            updateSwitchState(isActive)
        })

        viewModel.setupRequest.observe(viewLifecycleOwner, EventObserver {
            // The mode travels as the enum constant's name under the "MemberBindingEvent" key, so
            // renaming a PatternMode constant changes the string that is sent.
            val bundle = bundleOf(
                "MemberBindingEvent" to PatternMode.MEMBER_BIND_PATTERN.name
            )
            // navController is nullable; when it is null, the navigation is skipped without any
            // error.
            navController?.navigate(R.id.patternSettingFragment, bundle)
        })

        viewModel.verifyRequest.observe(viewLifecycleOwner, EventObserver {
            val bundle = bundleOf(
                "MemberBindingEvent" to PatternMode.MEMBER_BIND_EXIST_PATTERN.name
            )
            navController?.navigate(R.id.patternSettingFragment, bundle)
        })
    }


    private fun setupToolBar() {
        val toolBarConfig = ToolBarConfig(
            title = getString(R.string.personal_pattern_login),
            type = ToolBarType.ONLY_BACK,
            style = ToolBarStyle.MEMBER
        )
        setToolbarConfig(toolBarConfig)
    }

    override fun onResume() {
        super.onResume()
        setupToolBar()
        // Unlike fetchBindings in onViewCreated, this runs on every resume, including when coming
        // back from the pattern setting screen.
        viewModel.loadUserLoginInfo()
        // The second flag is true only when this fragment sits directly inside MainTabBaseFragment.
        bottomDrawerViewModel.showDrawer(true,this.parentFragment is MainTabBaseFragment)
        // The feedback helper is attached to clTop on every resume; its callback opens the
        // feedback screen through the main view model.
        feedBack.attach(
            viewLifecycleOwner,
            this.viewDataBinding.clTop
        ) {
            mainViewModel.navigate(R.id.feedBackFragment)
        }
    }

    override fun onPause() {
        // Closing the drawer here pairs with showDrawer in onResume, so the drawer is never left
        // open after this screen pauses.
        bottomDrawerViewModel.closeDrawer()
        super.onPause()
    }

    private fun initViews() {
        // The click only asks the view model to switch; the checked state itself is set by
        // updateSwitchState when patternState fires.
        viewDataBinding.swEnable.setOnClickListener {
            viewModel.switchPattern()
        }

        viewDataBinding.rlContent.setOnClickListener {
            navigateToReset()
        }
        if (viewModel.isApiHallGroup()){
            viewDataBinding.clBottom.visibility = View.GONE
        }
    }

    /**
     * For example, false unchecks the switch and removes the reset row, so reset cannot be reached
     * while pattern login is off.
     */
    private fun updateSwitchState(isEnabled: Boolean) {
        viewDataBinding.swEnable.isChecked = isEnabled
        viewDataBinding.rlContent.visibility = if (isEnabled) View.VISIBLE else View.GONE
    }

    private fun navigateToReset() {
        val bundle = bundleOf("MemberBindingEvent" to PatternMode.MEMBER_RESET.name)
        navController?.navigate(R.id.patternSettingFragment, bundle)
    }

    @Inject lateinit var feedBack: UploadAttacher

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override val viewModelClass: Class<PatternSwitchViewModel> get() =
        PatternSwitchViewModel::class.java

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The fetch starts before the observers exist; LiveData hands its current value to a new
        // active observer, so an early result still reaches them.
        viewModel.fetchBindings()
        initViews()
        observeViewModel()
    }

    override val layoutId: Int get() = R.layout.fragment_pattern_switch

    override val bindingVariableId: Int get() = 88
}
