/*
 * Displays the devices bound to the account and lets the user delete a binding. onViewCreated
 * registers LiveData observers and then asks the view model to load devices. Each device list
 * builds a fresh adapter. A non-empty params map opens a confirm dialog whose confirm button calls
 * deleteDevice. Edit and delete results warn on failure and then reload the list. onResume sets
 * the toolbar, shows the bottom drawer and attaches the feedback control, and onPause closes the
 * drawer again.
 */
package bbin.mobile.ui.fragment.member.personal.device

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.dialog2.MessageDialog
import app.password.editor.MainTabBaseFragment
import app.member.device.DeviceHiltFragment
import app.member.device.DeviceListAdapter
import app.upload.picker.UploadAttacher
import bbin.mobile.data.model.ToolBarConfig
import bbin.mobile.data.model.ToolBarStyle
import bbin.mobile.data.model.ToolBarType
import bbin.mobile.viewmodel.member.personal.DeviceViewModel
import com.game6.`in`.r1.R
import app.ui.binding.ListContentBinding

class DeviceFragment: DeviceHiltFragment<ListContentBinding, DeviceViewModel>() {

    /**
     * Must be assigned before onResume runs, since reading a lateinit property before assignment
     * throws.
     */
    lateinit var feedBack: UploadAttacher

    private fun observeViewModel() {
        val viewModel = baseViewModel
        // Each emission swaps in a new adapter and layout manager built from a copy of the list.
        // The status text reads as bound when the list has one or more entries and as unbound when
        // it is empty.
        viewModel.devices.observe(viewLifecycleOwner) {

            val list = DeviceListAdapter(viewModel, ArrayList(it))

            (viewDataBinding as ListContentBinding).tvBindState.text =
                if (it.size > 0) getString(R.string.device_binded_msg)
                else getString(R.string.device_unbinding_msg)

            val llm = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL,false)
            with((viewDataBinding as ListContentBinding).rvDeviceCollection){
                layoutManager = llm
                adapter = list
            }
        }

        viewModel.params.observe(viewLifecycleOwner) {
            // An empty map opens no dialog. On confirm, the map's "appId" entry is passed as text,
            // and a missing key becomes the string "null" through toString.
            if (it.isEmpty()) return@observe
            val dialog = MessageDialog(requireActivity())
            dialog.setTitle(getString(R.string.SystemMsg))
            dialog.setContent(getString(R.string.delete_device_bind_confirm_msg))
            dialog.setDismissVisible(false)
            dialog.setConfirmText(getString(R.string.btn_confirm))
            dialog.setDismissText(getString(R.string.cancel))
            dialog.setConfirmListener {
                viewModel.deleteDevice(it["appId"].toString())
            }
            dialog.show()
        }

        viewModel.editResult.observe(viewLifecycleOwner) {
            // An empty appId counts as a failed edit and shows a warning. The list reloads in
            // either case.
            if (it.appId.length <= 0)
                mainViewModel.showWarningEvent(getString(R.string.device_edit_failure_mag))
            viewModel.loadDevices()
        }

        viewModel.deleteResult.observe(viewLifecycleOwner){
            // A delete succeeds only when result equals "ok", ignoring case, so "OK" passes. Any
            // other value warns, and the list reloads in both cases.
            if (!it.result.equals("ok", true))
                mainViewModel.showWarningEvent(getString(R.string.device_delete_failure_mag))
            viewModel.loadDevices()
        }

        viewModel.message.observe(viewLifecycleOwner){
            // Blank or whitespace-only messages are dropped, so no empty warning is shown.
            if(it.isNotBlank())
                mainViewModel.showWarningEvent(it)
        }

    }

    private fun setupToolbar() {
        setToolbarConfig(
            ToolBarConfig(
                title = getString(R.string.personal_device_management),
                type = ToolBarType.ONLY_BACK,
                style = ToolBarStyle.MEMBER
            )
        )
    }

    override fun onPause() {
        // Closes the drawer that onResume showed, before the base class pauses.
        bottomDrawerViewModel.closeDrawer()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        setupToolbar()
        // The second flag is true only when this fragment sits inside MainTabBaseFragment.
        bottomDrawerViewModel.showDrawer(
            true,
            parentFragment is MainTabBaseFragment
        )

        // Attached with the view lifecycle owner; tapping the control navigates to the feedback
        // screen.
        feedBack.attach(viewLifecycleOwner, (viewDataBinding as ListContentBinding).container) {
            mainViewModel.navigate(R.id.feedBackFragment)
        }
    }

    override val viewModelClass: Class<DeviceViewModel> get() = DeviceViewModel::class.java

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeViewModel()

        // The load is requested only after the observers are registered. The account label text
        // comes from mainViewModel.
        baseViewModel.loadDevices()
        (viewDataBinding as ListContentBinding).tvAccount.text = mainViewModel.getAccountWithHall()
    }


    override val bindingVariableId: Int get() = 24

    override val layoutId: Int get() = R.layout.fragment_device
}
