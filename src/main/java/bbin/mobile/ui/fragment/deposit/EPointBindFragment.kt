package bbin.mobile.ui.fragment.deposit

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import app.common.AppExtraKey
import app.common.NavTarget
import app.common.ObserverWrapper
import app.common.RecordType
import app.deposit.hilt.EPointBindBaseFragment
import app.dispensing.dialog.PaymentMethod
import app.util.setSafeOnClickListener
import bbin.mobile.data.model.ToolBarConfig
import bbin.mobile.data.model.ToolBarStyle
import bbin.mobile.data.model.ToolBarType
import bbin.mobile.viewmodel.deposit.EPointBindViewModel
import com.game6.`in`.r1.R
import timber.log.Timber

/**
 * Binds an E-Point account. What happens after a successful bind depends on bindType.
 */
class EPointBindFragment : EPointBindBaseFragment() {
    /**
     * Must be present in the arguments (see newInstance). onCreate reads it with !! before any
     * view exists.
     */
    private lateinit var bindType: String

    private fun bindClickListeners() {
        binding.cancelButton.setSafeOnClickListener {
            baseViewModel.requestBindLink()
        }

        binding.confirmButton.setSafeOnClickListener {
            baseViewModel.fetchGameConfig(
                url = NavTarget.EPointIntro.name,
            )
        }
    }

    private fun observeViewModel() {
        baseViewModel.mutableLoading.observe(viewLifecycleOwner, ObserverWrapper { isVisible ->
            mainViewModel.setLoading(isVisible)
        })

        // Blank URLs are ignored. After opening a link, the hint is shown and cancelButton is
        // disabled, so no second link is requested while waiting.
        baseViewModel.url.observe(viewLifecycleOwner, ObserverWrapper { url ->
            if (url.isNotBlank()) {
                launchUrl(url)
                showBindingHint()
            }
        })

        baseViewModel.gameConfig.observe(viewLifecycleOwner, ObserverWrapper {
            launchUrl(it.url)
        })

        // requestAccount runs on every onResume, so returning from the browser rechecks the bind
        // status.
        baseViewModel.account.observe(viewLifecycleOwner, ObserverWrapper { account ->
            if (account.bindStatus()) {
                when (bindType) {
                    RecordType.Dispensing.name -> {
                        // Navigates on only when this screen was actually popped off the back
                        // stack.
                        if (navController?.popBackStack() == true) {
                            val bundle = bundleOf(
                                AppExtraKey.DispensingType.name to PaymentMethod.EPoints
                            )

                            mainViewModel.navigateFragment(R.id.dispensingSendFragment, bundle)
                        }
                    }
                    // In the deposit flow this fragment sits inside DepositMainFragment and only
                    // tells its parent. Any other parent gets nothing.
                    RecordType.Deposit.name -> {
                        (parentFragment as? DepositMainFragment)?.onEPointBound()
                    }
                }
            }
        })

        // messageText is hidden in both states, so a hint from showBindingHint lasts only until
        // bindLoading emits again.
        baseViewModel.bindLoading.observe(viewLifecycleOwner, ObserverWrapper {
            if (it) {
                binding.cancelButton.visibility = View.VISIBLE
                binding.cancelButton.isEnabled = true
                binding.buttonPanel.visibility = View.GONE
                binding.messageText.visibility = View.GONE
            } else {
                binding.cancelButton.visibility = View.GONE
                binding.buttonPanel.visibility = View.VISIBLE
                binding.messageText.visibility = View.GONE
            }
        })
    }

    private fun setupToolbar() {
        val config = ToolBarConfig(
            title = getString(R.string.epoint),
            type = ToolBarType.MEMBER_BACK_HOME_BALANCE,
            style = ToolBarStyle.MEMBER
        )
        setToolbarConfig(config)
    }

    private fun showBindingHint() {
        binding.messageText.visibility = View.VISIBLE
        binding.cancelButton.isEnabled = false
    }

    private fun launchUrl(url: String) {
        try {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        } catch (e: Exception) {
            Timber.e(e)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        bindType = requireArguments().getString(AppExtraKey.EPointBindingType.name)!!
    }

    override fun onResume() {
        super.onResume()
        baseViewModel.requestAccount()

        when (bindType) {
            RecordType.Deposit.name -> {

            }
            RecordType.Dispensing.name -> {
                // The toolbar is set only in the dispensing flow. The deposit flow leaves it
                // untouched.
                setupToolbar()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        bindClickListeners()
        observeViewModel()
    }

    override fun getLayoutId(): Int = R.layout.fragment_epoint_bind

    override fun getViewModelClass() = EPointBindViewModel::class.java
    override fun getBindingVariableId() = 28

    companion object {
        fun newInstance(type: String) = EPointBindFragment().apply {
            arguments = bundleOf(AppExtraKey.EPointBindingType.name to type)
        }
    }
}
