/*
 * Shows the member's recent login records in a vertical list. onViewCreated only registers an
 * observer on the view model's loginLogs, and each emitted list becomes a new adapter over a copy
 * of it. onResume sets a member-style, back-only toolbar, shows the bottom drawer and attaches a
 * feedback control that navigates to the feedback screen. onPause closes the drawer again.
 */
package bbin.mobile.ui.fragment.member.personal.loginrecord

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.password.editor.MainTabBaseFragment
import app.member.loginlog.LoginLogAdapter
import app.member.loginlog.LoginRecordHiltFragment
import app.upload.picker.UploadAttacher
import bbin.mobile.data.model.ToolBarConfig
import bbin.mobile.data.model.ToolBarStyle
import bbin.mobile.data.model.ToolBarType
import bbin.mobile.viewmodel.member.personal.LoginRecordViewModel
import com.game6.`in`.r1.R
import app.ui.binding.ConstraintListBaseBinding

class LoginRecordFragment : LoginRecordHiltFragment<ConstraintListBaseBinding, LoginRecordViewModel>() {

    /**
     * Must be assigned before onResume runs, since reading a lateinit property before assignment
     * throws.
     */
    lateinit var feedBack: UploadAttacher

    private fun observeViewModel() {
        val viewModel = baseViewModel

        // Each emission replaces the layout manager and adapter rather than updating the old
        // adapter. setHasFixedSize tells RecyclerView that content changes do not alter the list
        // view's own size.
        viewModel.loginLogs.observe(viewLifecycleOwner){ logs ->
            val adapter = LoginLogAdapter(ArrayList(logs))

            with((viewDataBinding as ConstraintListBaseBinding).listView) {
                val llm = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
                setHasFixedSize(true)
                layoutManager = llm
                this.adapter = adapter
            }
        }

    }

    private fun setupToolbar() {
        setToolbarConfig(
            ToolBarConfig(
                title = getString(R.string.personal_recent_login),
                type = ToolBarType.ONLY_BACK,
                style = ToolBarStyle.MEMBER
            )
        )
    }

    override fun onPause() {
        // Closes the drawer shown in onResume before the base class pauses, so the two calls stay
        // paired.
        bottomDrawerViewModel.closeDrawer()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        setupToolbar()
        // The second flag is true only when this fragment is nested in MainTabBaseFragment.
        bottomDrawerViewModel.showDrawer(
            true,
            parentFragment is MainTabBaseFragment
        )

        feedBack.attach(viewLifecycleOwner, (viewDataBinding as ConstraintListBaseBinding).containerLayout) {
            mainViewModel.navigate(R.id.feedBackFragment)
        }
    }

    override val viewModelClass: Class<LoginRecordViewModel> get() {
        return LoginRecordViewModel::class.java
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        observeViewModel()

    }

    override val bindingVariableId: Int get() {
        return 68
    }

    override val layoutId: Int get() {
        return R.layout.fragment_login_record
    }

}
