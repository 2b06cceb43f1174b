/*
 * Shows the member's push notification settings and sends a change request whenever the user
 * changes one of them. The settings event fills the private fields and sets the switches, radio
 * group and preview texts. Each switch or radio listener then builds a full request from those
 * fields plus the one changed value. updatePushSettings sends it only when it differs from the
 * stored fields. A second event decides whether the account and offer rows are visible. onResume
 * sets the toolbar, tracks the screen, shows the bottom drawer and attaches the feedback entry,
 * and onPause closes the drawer.
 */
package bbin.mobile.ui.fragment.member.pushnotification

import android.os.Bundle
import android.view.View
import app.analytics.AnalyticsTracker
import app.common.EventObserver
import app.common.ShortcutRoute
import app.password.editor.MainTabBaseFragment
import app.ui.pushnotification.hilt.PushNotificationSettingFragmentBase
import app.upload.picker.UploadAttacher
import bbin.mobile.data.api.push.PushSettingRequest
import bbin.mobile.data.model.ToolBarConfig
import bbin.mobile.data.model.ToolBarStyle
import bbin.mobile.data.model.ToolBarType
import bbin.mobile.viewmodel.member.pushnotification.PushNotificationSettingViewModel
import com.game6.`in`.r1.R
import app.ui.binding.SettingsSwitchBinding
import javax.inject.Inject

class PushNotificationSettingFragment :
    PushNotificationSettingFragmentBase<SettingsSwitchBinding, PushNotificationSettingViewModel>() {
    @Inject
    lateinit var feedBack: UploadAttacher

    /**
     * Masked account label, shown under the push switch when the full preview style is selected.
     */
    private var accountText = ""
    private var domainCode = ""
    /**
     * Defaults used until the first settings event arrives. The push switch starts at 3 and every
     * other option starts at 1, which the switch encoding treats as off.
     */
    private var pushSwitch = 3
    private var pushType = 1
    private var pushAccount = 1
    private var pushOffer = 1
    private var pushPerson = 1

    override val bindingVariableId: Int get() = 103

    override val layoutId: Int get() = R.layout.fragment_push_notification_setting

    override val viewModelClass: Class<PushNotificationSettingViewModel> get() = PushNotificationSettingViewModel::class.java

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Observers are registered before the listeners are set, but the settings event may arrive
     * after both, so its programmatic widget changes can still reach the listeners.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeData()
        setListeners()
    }

    override fun onResume() {
        super.onResume()
        setupToolbar()
        // Runs on every resume, so the screen is tracked each time the user returns to it.
        AnalyticsTracker.trackProfileScreen(ShortcutRoute.PushNotify.key, "app_notification_settings")
        // The second argument is true only when the parent fragment is a MainTabBaseFragment.
        bottomDrawerViewModel.showDrawer(true, parentFragment is MainTabBaseFragment)
        val binding = viewDataBinding
        // The attachment is tied to viewLifecycleOwner on the clAll container, and its callback
        // opens feedBackFragment through the shared main view model.
        feedBack.attach(viewLifecycleOwner, binding.clAll) {
            mainViewModel.navigate(R.id.feedBackFragment)
        }
    }

    override fun onPause() {
        // The drawer is closed before super.onPause, mirroring how onResume shows it after its
        // super call.
        bottomDrawerViewModel.closeDrawer()
        super.onPause()
    }

    private fun setupToolbar() {
        setToolbarConfig(
            ToolBarConfig(
                getString(R.string.push_appsetting_title),
                ToolBarType.ONLY_BACK,
                ToolBarStyle.MEMBER,
            ),
        )
    }

    private fun observeData() {
        viewModel.pushSetting.observe(viewLifecycleOwner, EventObserver {
            val binding = viewDataBinding
            // A null or empty push_switch disables the master switch and returns early, so every
            // field keeps its previous or default value.
            if (!it.push_switch.isNullOrEmpty()){
                binding.pushSwitch.isEnabled = true
            }else{
                binding.pushSwitch.isEnabled = false
                return@EventObserver
            }
            // The fields are assigned before any widget is changed, so a listener fired by the
            // checks below compares against these new values.
            pushSwitch = it.push_switch.toInt()
            pushType = it.push_type?.toInt()?:1
            pushAccount = it.push_account?.toInt()?:1
            pushOffer = it.push_offer?.toInt()?:1
            pushPerson = it.push_person?.toInt()?:1
            // Mask the user name after its first three characters
            accountText = it.user_name?.let { name -> if (name.length > 3) name.take(3) + "***" else name } + "@${it.domain_code}"
            domainCode = ("${it.domain_code}")
            // Both "1" and "3" show the switch as off and hide the options block. Any other value
            // leaves the switch as it was.
            when (it.push_switch) {
                "1" -> {
                    binding.pushSwitch.isChecked = false
                    binding.clPush.visibility = View.GONE
                }
                "3" -> {
                    binding.pushSwitch.isChecked = false
                    binding.clPush.visibility = View.GONE
                }
                "2" -> {
                    binding.pushSwitch.isChecked = true
                    binding.clPush.visibility = View.VISIBLE
                }
            }
            when (it.push_type) {
                "1" -> {
                    // Only the full style shows the masked account line, and the simple style puts
                    // the domain code into its preview text.
                    binding.tvPushAccount.text = accountText
                    binding.tvPushAccount.visibility = View.VISIBLE
                    binding.tvPushContent.text = getString(R.string.push_style_1)
                    binding.tvPushContent.visibility = View.VISIBLE
                    binding.rbAll.isChecked = true
                }
                "2" -> {
                    binding.tvPushAccount.visibility = View.GONE
                    binding.tvPushContent.text = getString(R.string.push_style_2, domainCode)
                    binding.tvPushContent.visibility = View.VISIBLE
                    binding.rbSimple.isChecked = true
                }
                "3" -> {
                    binding.tvPushAccount.visibility = View.GONE
                    binding.tvPushContent.text = getString(R.string.push_style_3)
                    binding.tvPushContent.visibility = View.VISIBLE
                    binding.rbNoshow.isChecked = true
                }
            }
            when (it.push_account) {
                "1" -> {
                    binding.pushAccSwitch.isChecked = false
                }
                "2" -> {
                    binding.pushAccSwitch.isChecked = true
                }
            }
            when (it.push_offer) {
                "1" -> {
                    binding.pushOfferSwitch.isChecked = false
                }
                "2" -> {
                    binding.pushOfferSwitch.isChecked = true
                }
            }
            when (it.push_person) {
                "1" -> {
                    binding.pushPersonSwitch.isChecked = false
                }
                "2" -> {
                    binding.pushPersonSwitch.isChecked = true
                }
            }
            // Reads the group's selection back into pushType, so an unmatched push_type value
            // falls back to whichever radio button was already checked.
            when (binding.rbTypeGroup.checkedRadioButtonId) {
                R.id.rbAll -> {
                    pushType = 1
                }
                R.id.rbSimple -> {
                    pushType = 2
                }
                R.id.rbNoshow -> {
                    pushType = 3
                }
            }
        }
        )
        // Only the exact value "Y" shows each row. Any other value, including null, hides it.
        viewModel.pushSwitch.observe(viewLifecycleOwner, EventObserver
        {
            val binding = viewDataBinding
            binding.clAccount.visibility =
                if (it.swAccount == "Y") View.VISIBLE else View.GONE
            binding.clOffer.visibility =
                if (it.swOffer != "Y") View.GONE else View.VISIBLE
        })
    }

    private fun setListeners() {
        val binding = viewDataBinding

        // Toggling the master switch also shows or hides the options block at once, without
        // waiting for a server response.
        binding.pushSwitch.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                binding.clPush.visibility = View.VISIBLE
            } else {
                binding.clPush.visibility = View.GONE
            }
            // Each listener passes the stored value for every option except the one it changed,
            // keeping the argument order offer, switch, account, person, type.
            updatePushSettings(
                pushOffer,
                isChecked.toSwitchValue(),
                pushAccount,
                pushPerson,
                pushType
            )
        }

        binding.pushAccSwitch.setOnCheckedChangeListener { _, isChecked ->
            updatePushSettings(
                pushOffer,
                pushSwitch,
                isChecked.toSwitchValue(),
                pushPerson,
                pushType
            )
        }
        binding.pushOfferSwitch.setOnCheckedChangeListener { _, isChecked ->
            updatePushSettings(
                isChecked.toSwitchValue(),
                pushSwitch,
                pushAccount,
                pushPerson,
                pushType
            )
        }
        binding.pushPersonSwitch.setOnCheckedChangeListener { _, isChecked ->
            updatePushSettings(
                pushOffer,
                pushSwitch,
                pushAccount,
                isChecked.toSwitchValue(),
                pushType
            )
        }
        // The local pushType shadows the field, so the request carries the newly chosen style
        // while the field keeps the loaded value. An unknown id maps to 1.
        binding.rbTypeGroup.setOnCheckedChangeListener { _, checkedId ->
            val pushType = when (checkedId) {
                R.id.rbAll -> {
                    binding.tvPushAccount.visibility = View.VISIBLE
                    binding.tvPushContent.text = getString(R.string.push_style_1)
                    binding.tvPushContent.visibility = View.VISIBLE
                    1
                }
                R.id.rbSimple -> {
                    binding.tvPushAccount.visibility = View.GONE
                    binding.tvPushContent.text = getString(R.string.push_style_2, domainCode)
                    binding.tvPushContent.visibility = View.VISIBLE
                    2
                }
                R.id.rbNoshow -> {
                    binding.tvPushAccount.visibility = View.GONE
                    binding.tvPushContent.text = getString(R.string.push_style_3)
                    binding.tvPushContent.visibility = View.VISIBLE
                    3
                }
                else -> 1
            }
            updatePushSettings(
                pushOffer,
                pushSwitch,
                pushAccount,
                pushPerson,
                pushType
            )
        }
    }

    // Switch states are encoded as 2 (on) and 1 (off)
    private fun Boolean?.toSwitchValue(): Int {
        // Null counts as off, so only true maps to 2.
        return if (this == true) 2 else 1
    }

    // Sends a request only when a value differs from the loaded settings
    private fun updatePushSettings(
        pushOffer: Int,
        pushSwitch: Int,
        pushAccount: Int,
        pushPerson: Int,
        pushType: Int
    ) {
        // For example, with pushOffer loaded as 1, checking the offer switch passes 2, which
        // differs, so a request is sent. Re-checking a switch to its loaded value sends nothing.
        // The fields are not updated here, so later comparisons are still made against the last
        // loaded settings.
        if (pushOffer != this.pushOffer ||
            pushSwitch != this.pushSwitch ||
            pushAccount != this.pushAccount ||
            pushPerson != this.pushPerson ||
            pushType != this.pushType ){
            val requestModel = PushSettingRequest(
                pushOffer,
                pushSwitch,
                pushAccount,
                pushPerson,
                pushType
            )
            viewModel.setPushSetting(requestModel)
        }
    }
}
