/*
 * Links an e-point account in one of two flows, chosen by the EPointBindingType argument, which
 * must be present (newInstance supplies it). The cancel button requests a bind link, and the URL
 * that comes back is opened externally while a hint is shown. The confirm button fetches the
 * EPointIntro config and opens its URL. Each onResume requests the account again, so coming back
 * from the browser re-checks the binding. Once the account reports bound, the dispensing flow
 * moves to the send screen and the deposit flow notifies its parent.
 */
package bbin.mobile.ui.fragment.deposit

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import app.common.AppExtraKey
import app.common.NavTarget
import app.common.EventObserver as ObserverWrapper
import app.common.RecordType
import app.deposit.hilt.EPointBindBaseFragment
import app.dispensing.dialog.PaymentMethod
import app.util.setSafeOnClickListener
import bbin.mobile.data.model.ToolBarConfig
import bbin.mobile.data.model.ToolBarStyle
import bbin.mobile.data.model.ToolBarType
import bbin.mobile.viewmodel.deposit.EPointBindViewModel
import app.ui.binding.EPointBindBinding
import com.game6.`in`.r1.R
import timber.log.Timber

class EPointBindFragment : EPointBindBaseFragment<EPointBindBinding, EPointBindViewModel>() {
    /**
     * Set in onCreate and compared against RecordType names; a value matching neither name makes
     * every when below do nothing.
     */
    private lateinit var bindType: String

    private fun bindClickListeners() {
        viewDataBinding.cancelButton.setSafeOnClickListener {
            // The link comes back through the url observer, which launches it and calls
            // showBindingHint.
            baseViewModel.requestBindLink()
        }

        viewDataBinding.confirmButton.setSafeOnClickListener {
            // The result is delivered through the gameConfig observer, which opens it.
            baseViewModel.fetchGameConfig(
                webKey = NavTarget.EPointIntro.name,
            )
        }
    }

    private fun observeViewModel() {
        baseViewModel.loading.observe(viewLifecycleOwner, ObserverWrapper { isVisible ->
            mainViewModel.setLoading(isVisible)
        })

        baseViewModel.url.observe(viewLifecycleOwner, ObserverWrapper { url ->
            if (url.isNotBlank()) {
                launchUrl(url)
                showBindingHint()
            }
        })

        baseViewModel.gameConfig.observe(viewLifecycleOwner, ObserverWrapper {
            launchUrl(it.url)
        })

        baseViewModel.account.observe(viewLifecycleOwner, ObserverWrapper { account ->
            if (account.bindStatus()) {
                when (bindType) {
                    RecordType.Dispensing.name -> {
                        // Navigation happens only if a back stack entry was actually popped; it
                        // goes through mainViewModel.navigate, not navController.
                        if (navController?.popBackStack() == true) {
                            val bundle = bundleOf(
                                AppExtraKey.DispensingType.name to PaymentMethod.EPoints
                            )

                            mainViewModel.navigate(R.id.dispensingSendFragment, bundle)
                        }
                    }
                    RecordType.Deposit.name -> {
                        (parentFragment as? DepositMainFragment)?.onEPointBound()
                    }
                }
            }
        })

        baseViewModel.bindLoading.observe(viewLifecycleOwner, ObserverWrapper {
            // When true, the cancel button is shown and enabled and the panel is hidden; when
            // false, the reverse. messageText is hidden in both cases, so any hint from
            // showBindingHint is cleared by the next emission.
            if (it) {
                viewDataBinding.cancelButton.visibility = View.VISIBLE
                viewDataBinding.cancelButton.isEnabled = true
                viewDataBinding.buttonPanel.visibility = View.GONE
                viewDataBinding.messageText.visibility = View.GONE
            } else {
                viewDataBinding.cancelButton.visibility = View.GONE
                viewDataBinding.buttonPanel.visibility = View.VISIBLE
                viewDataBinding.messageText.visibility = View.GONE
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
        viewDataBinding.messageText.visibility = View.VISIBLE
        // Cancel stays disabled until a true bindLoading emission enables it again, so no second
        // link can be requested in between.
        viewDataBinding.cancelButton.isEnabled = false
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
        // This throws if the argument is missing; newInstance always puts it in the bundle.
        bindType = requireArguments().getString(AppExtraKey.EPointBindingType.name)!!
    }

    override fun onResume() {
        super.onResume()
        baseViewModel.requestAccount()

        // Only the dispensing flow sets a toolbar here; the deposit flow leaves the toolbar
        // unchanged.
        when (bindType) {
            RecordType.Deposit.name -> {

            }
            RecordType.Dispensing.name -> {
                setupToolbar()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        bindClickListeners()
        observeViewModel()
    }

    override val layoutId: Int = R.layout.fragment_epoint_bind

    override val viewModelClass = EPointBindViewModel::class.java
    override val bindingVariableId = 28

    companion object {
        /**
         * Packs the flow type under EPointBindingType, the key onCreate requires.
         */
        fun newInstance(type: String) = EPointBindFragment().apply {
            arguments = bundleOf(AppExtraKey.EPointBindingType.name to type)
        }
    }
}
