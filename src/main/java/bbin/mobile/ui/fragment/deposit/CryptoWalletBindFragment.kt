/*
 * Lets the user enter a crypto wallet address for an account and bind it through
 * DispensingSendViewModel. onCreate reads the account id and crypto unit from the arguments, and
 * onViewCreated then registers the observers and wires up the views. The action button stays
 * disabled until AddressTextWatcher sees text. A click sends the address with accId to
 * bindCryptoWallet. When accountLoadingLiveData emits, the screen is replaced by
 * dispensingSendFragment, and a gameConfigLiveData emission opens its URL externally.
 */
package bbin.mobile.ui.fragment.deposit

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import app.common.AppExtraKey
import app.common.EventObserver as ObserverWrapper
import app.deposit.hilt.CryptoWalletBindBaseFragment
import app.dispensing.dialog.PaymentMethod
import app.core.common.text.TextWatcherAdapter
import app.ui.binding.EditTextBinding
import app.util.setSafeOnClickListener
import bbin.mobile.viewmodel.member.withdrawal.DispensingSendViewModel
import com.game6.`in`.r1.R
import timber.log.Timber

class CryptoWalletBindFragment : CryptoWalletBindBaseFragment<EditTextBinding, DispensingSendViewModel>() {

    private val binding get() = viewDataBinding
    /**
     * Both are replaced in onCreate by argument values, which are null if a key is absent; accId
     * is later passed with !! at click time.
     */
    private var accId: String? = ""
    private var cryptoUnit: String? = ""

    private fun observeViewModel() {
        baseViewModel.accountLoadingLiveData.observe(viewLifecycleOwner, ObserverWrapper {
            val bundle = bundleOf(
                AppExtraKey.DispensingType.name to PaymentMethod.Crypto
            )

            // The pop comes first, so this bind screen is removed rather than left beneath the
            // send screen, which receives PaymentMethod.Crypto under the DispensingType key.
            navController?.popBackStack()
            navController?.navigate(R.id.dispensingSendFragment, bundle)
        })

        baseViewModel.gameConfigLiveData.observe(viewLifecycleOwner, ObserverWrapper {
            launchUrl(it.url)
        })
    }

    private fun setupViews() = binding.run {
        // The hint is formatted with the cryptoUnit read in onCreate, which runs before
        // onViewCreated calls this method.
        hintText.text = getString(R.string.crypto_pay_binding, cryptoUnit)
        // The button starts disabled and gray because the field is empty; only AddressTextWatcher
        // enables it.
        actionButton.isEnabled = false
        actionButton.background = ContextCompat.getDrawable(
            requireContext(),
            R.drawable.rounded_button_gray
        )

        actionButton.setSafeOnClickListener {
            val address = binding.inputField.text.toString()
            // The watcher enables the button for any non-empty text, including spaces only, so
            // this guard stops a whitespace-only address from being sent.
            if (address.isNotBlank()) {
                baseViewModel.bindCryptoWallet(
                    accId = accId!!,
                    address = address
                )
            }
        }

        binding.inputField.addTextChangedListener(AddressTextWatcher(binding, this@CryptoWalletBindFragment))
    }

    /**
     * Keeps the button in step with the field: non-empty text gives an enabled button with the
     * blue drawable, and empty text restores the disabled gray state first set in setupViews. It
     * holds the fragment only to get a Context for the drawables.
     */
    class AddressTextWatcher(private val binding: EditTextBinding, private val fragment: CryptoWalletBindFragment) : TextWatcherAdapter() {

        override fun afterTextChanged(editable: Editable?) {
            editable.toString().let {
                binding.actionButton.isEnabled = it.isNotEmpty()
                binding.actionButton.background = if (it.isNotEmpty()) {
                    ContextCompat.getDrawable(
                        fragment.requireContext(),
                        R.drawable.rounded_button_bule
                    )
                } else {
                    ContextCompat.getDrawable(fragment.requireContext(), R.drawable.rounded_button_gray)
                }
            }
        }
    }

    /**
     * Opens the URL in whatever app handles ACTION_VIEW. Any exception, such as having no handling
     * activity, is logged and not rethrown.
     */
    private fun launchUrl(url: String) {
        try {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        } catch (e: Exception) {
            Timber.e(e)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        arguments?.let { args ->
            accId = args.getString(AppExtraKey.AccId.name)
            cryptoUnit = args.getString(AppExtraKey.CryptoUnit.name)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Both observers use viewLifecycleOwner, so they are dropped with the view and registered
        // again if the view is recreated.
        observeViewModel()
        setupViews()
    }

    override val layoutId: Int = R.layout.fragment_crypto_wallet_bind

    override val viewModelClass = DispensingSendViewModel::class.java
    override val bindingVariableId = 2

    companion object
}
