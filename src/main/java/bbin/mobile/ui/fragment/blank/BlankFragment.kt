/*
 * Shows an otherwise empty screen whose only job is to set the toolbar for a destination chosen by
 * a string key. newInstance stores the key in the fragment arguments, and onCreate reads it back
 * into webKey. Every onResume maps that key to a title and toolbar type, so the toolbar is set
 * again each time the fragment returns to the foreground.
 */
package bbin.mobile.ui.fragment.blank

import android.os.Bundle
import app.common.AppExtraKey
import app.common.NavTarget
import app.ui.blank.HiltBlankFragment
import app.ui.binding.SimpleLayoutBinding
import bbin.mobile.data.model.ToolBarConfig
import bbin.mobile.data.model.ToolBarType
import bbin.mobile.viewmodel.event.EventOfferViewModel
import com.game6.`in`.r1.R

class BlankFragment : HiltBlankFragment<SimpleLayoutBinding, EventOfferViewModel>() {

    companion object {
        /**
         * Puts the key in the arguments bundle under the WebViewKey name, so it survives fragment
         * recreation and is there for onCreate to read.
         */
        fun newInstance(webKey: String) = BlankFragment().apply {
            arguments = Bundle().apply {
                putString(AppExtraKey.WebViewKey.name, webKey)
            }
        }
    }

    /**
     * Stays null when the fragment was created without arguments or without that entry; onResume
     * then falls through to the home title.
     */
    private var webKey: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            webKey = it.getString(AppExtraKey.WebViewKey.name)
        }
    }

    override val layoutId = R.layout.fragment_blank

    override val bindingVariableId = 33

    override val viewModelClass = EventOfferViewModel::class.java

    override fun onResume() {
        super.onResume()

        // Matches webKey against NavTarget names. Deposit, withdrawal and PayFast get
        // TITLE_BALANCE, the other matched keys get ONLY_TITLE, and an unknown or null key gets
        // the home label. For example, a key equal to NavTarget.Deposit.name yields the online
        // deposit title with the balance toolbar type.
        val currentTitleConfig: ToolBarConfig = when (webKey) {
            NavTarget.promotion.name -> ToolBarConfig(getString(R.string.label_event),
                    ToolBarType.ONLY_TITLE)
            NavTarget.Rakeback.name -> ToolBarConfig(getString(R.string.rakeback),
                    ToolBarType.ONLY_TITLE)
            NavTarget.Interest.name -> ToolBarConfig(getString(R.string.label_interest),
                    ToolBarType.ONLY_TITLE)
            NavTarget.taldaTor.name -> ToolBarConfig(getString(R.string.label_taldaTor),
                    ToolBarType.ONLY_TITLE)
            NavTarget.cashRecord.name -> ToolBarConfig(getString(R.string.label_cashRecord),
                    ToolBarType.ONLY_TITLE)
            NavTarget.Deposit.name -> ToolBarConfig(getString(R.string.label_online_deposit),
                    ToolBarType.TITLE_BALANCE)
            NavTarget.Withdraw.name -> ToolBarConfig(getString(R.string.label_online_withdrawal),
                    ToolBarType.TITLE_BALANCE)
            NavTarget.PayFast.name -> ToolBarConfig(getString(R.string.label_payfast),
                    ToolBarType.TITLE_BALANCE)
            NavTarget.OfferCenter.name -> ToolBarConfig(getString(R.string.offer_center),
                    ToolBarType.ONLY_TITLE)
            else -> ToolBarConfig(getString(R.string.label_home),
                    ToolBarType.ONLY_TITLE)
        }
        setToolbarConfig(currentTitleConfig)
    }
}
