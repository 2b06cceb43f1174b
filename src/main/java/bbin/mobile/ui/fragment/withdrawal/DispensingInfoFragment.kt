/*
 * Shows the audit breakdown held in an AuditDepositResponse passed through the fragment arguments:
 * a list of audit rows plus the total valid bet, bonus give-back, admin fee, audit charge and
 * total deduction amounts, and a time line. onCreate reads the arguments into depositInfo.
 * onViewCreated then calls bindAuditInfo, which fills the list through setupAuditList and sets the
 * text views. onResume sets the toolbar and attaches feedBack to the root container, navigating to
 * the feedback screen when the attacher reports a state change.
 */
package bbin.mobile.ui.fragment.withdrawal

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import bbin.mobile.data.api.deposit.AuditDepositResponse
import bbin.mobile.data.api.login.toDoubleOrZero
import bbin.mobile.data.model.ToolBarConfig
import bbin.mobile.data.model.ToolBarStyle
import bbin.mobile.data.model.ToolBarType
import bbin.mobile.extension.utils.FixedLinearLayoutManager
import app.common.AppExtraKey
import app.common.formatCurrency
import app.common.stripTrailingZeros
import app.dispensing.dialog.AuditDataAdapter
import app.dispensing.dialog.DispensingInfoHiltFragment
import app.dispensing.dialog.PaymentMethod
import app.ui.binding.DispensingInfoBindingBase
import app.upload.picker.UploadAttacher
import app.viewmodel.commission.history.BetInfoViewModel
import com.game6.`in`.r1.R

class DispensingInfoFragment : DispensingInfoHiltFragment<DispensingInfoBindingBase, BetInfoViewModel>() {

    override val layoutId: Int get() {
        return R.layout.fragment_dispensing_info
    }

    override val viewModelClass: Class<BetInfoViewModel> get() {
        return BetInfoViewModel::class.java
    }

    // Data binding variable id for the view model
    override val bindingVariableId: Int get() {
        return 139
    }

    fun setupToolbar() {
        setToolbarConfig(
            ToolBarConfig(
                title = getString(R.string.dispensing_details_audit),
                type = ToolBarType.MEMBER_BACK_HOME_BALANCE,
                style = ToolBarStyle.MEMBER,
            )
        )
    }

    /**
     * Set from the arguments in onCreate and only read afterwards; when it is null, bindAuditInfo
     * leaves every view untouched.
     */
    var depositInfo: AuditDepositResponse? = null
    /**
     * Must be assigned before onResume, which calls attach on it.
     */
    lateinit var feedBack :UploadAttacher
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Both keys must hold values of the cast types; a missing key gives null, and the cast to
        // a non-null type then throws.
        arguments?.let {
            depositInfo = it.getSerializable("dispensingInfo") as AuditDepositResponse
            val paymentMethod  = it.getSerializable(AppExtraKey.DispensingType.name) as PaymentMethod
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the toolbar config and the attach call repeat each time the
        // fragment returns to the foreground.
        setupToolbar()
        // The container is the root layout clAll; any state change navigates through the shared
        // mainViewModel to feedBackFragment.
        feedBack.attach(
            owner = viewLifecycleOwner,
            container = (getBinding() as DispensingInfoBindingBase).clAll,
            onStateChanged = {
                mainViewModel.navigate(R.id.feedBackFragment)
            }
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindAuditInfo()
    }

    @SuppressLint("SetTextI18n")
    fun bindAuditInfo() {
        // Only the list depends on audit_data; the text bindings below run even when it is null.
        depositInfo?.audit_data?.let { auditList ->
            setupAuditList(auditList)
        }

        depositInfo?.let { data->
            (getBinding() as DispensingInfoBindingBase).let { binding->
                binding.tvTotalBet.text = "${getString(R.string.dispensing_total_vaild_bet)}${data.total_bet}"

                // The three checks pick the bonus title by precedence: a positive give_back always
                // gets the deducted title, otherwise the not-required title shows. Example:
                // give_back "50" with two audit rows gives the deducted title; give_back "0" with
                // two rows gives the not-required title and an empty amount.
                if (data.audit_data.isNullOrEmpty()){
                    binding.tvGiveBackTitle.text = getString(R.string.dispensing_not_require_to_deduct_bonus)
                }
                if (data.give_back.toDoubleOrZero() > 0){
                    binding.tvGiveBackTitle.text = getString(R.string.dispensing_deposit_bonus_need_to_deducted)
                }
                if (!data.audit_data.isNullOrEmpty() && data.give_back.toDoubleOrZero() <= 0){
                    binding.tvGiveBackTitle.text = getString(R.string.dispensing_not_require_to_deduct_bonus)
                    binding.tvGiveBack.text = ""
                }
                // The amount shows when audit_data is empty or give_back is positive, so an empty
                // list with zero give_back still shows the formatted give_back.
                binding.tvGiveBack.text = if (data.audit_data.isNullOrEmpty() || data.give_back.toDoubleOrZero() > 0){
                    data.give_back.formatCurrency(decimalFormatPattern = "##0.00").stripTrailingZeros()
                }else{
                    ""
                }

                // Only "N" shows gov_money; any value other than "Y" or "N", null included, shows
                // the no-audit title with an empty amount.
                when(data.pass_normality){
                    "Y"->{
                        binding.tvGovMoneyTitle.text = getString(R.string.dispensing_not_require_admin_fee)
                    binding.tvGovMoney.text = ""}
                    "N"-> {
                        binding.tvGovMoneyTitle.text = getString(R.string.dispensing_require_deduct_total_admin_fee)
                        binding.tvGovMoney.text = data.gov_money.formatCurrency(decimalFormatPattern = "##0.00")
                            .stripTrailingZeros()}
                    else->{
                        binding.tvGovMoneyTitle.text = getString(R.string.dispensing_audits_no_need)
                    binding.tvGovMoney.text = ""}
                }
                // These two amounts are shown in every case, formatted the same way as give_back.
                binding.tvAuditCharge.text = data.audit_charge.formatCurrency(decimalFormatPattern = "##0.00").stripTrailingZeros()
                binding.tvTotalMinus.text = data.total_minus.formatCurrency(decimalFormatPattern = "##0.00").stripTrailingZeros()
                // data.now is appended to the time-zone prefix as is, without formatting.
                binding.tvInfoTime.text = getString(R.string.dispensing_timezone_EST) + data.now
            }
        }
    }

    fun setupAuditList(auditList: List<AuditDepositResponse.AuditData>) {
        // An empty list leaves the RecyclerView without a layout manager or adapter; each
        // non-empty call creates fresh ones.
        if (auditList.isNotEmpty()) {
            val layoutManager = FixedLinearLayoutManager(context)
            val adapter = AuditDataAdapter()
            (getBinding() as DispensingInfoBindingBase).let { binding ->
                binding.rvDispensingInfo.isNestedScrollingEnabled = false
                binding.rvDispensingInfo.layoutManager = layoutManager
                binding.rvDispensingInfo.adapter = adapter
                adapter.submitList(auditList)
            }
        }
    }
}
