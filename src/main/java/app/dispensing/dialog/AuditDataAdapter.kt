/*
 * Lists `AuditData` records and fills one card per record with order, dates and amounts, a
 * normal-audit panel, a preferential-audit panel and a nested list of bets. The three panels share
 * one area, and a radio group on the card switches which of `llNormal`, `llPreferential` and
 * `rvBet` is visible. `submitList` replaces the records. `AuditDataViewHolder.bind` derives every
 * label, colour and check icon from the record's "Y"/"N" pass flags and from the numeric value of
 * `normal.gov_money`. It then hands the record's bet list to a fresh `AuditBetListAdpter`.
 */
package app.dispensing.dialog

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.BetItemInfoBinding
import bbin.mobile.data.api.deposit.AuditDepositResponse.AuditData
import bbin.mobile.data.api.login.toDoubleOrZero
import bbin.mobile.extension.utils.FixedLinearLayoutManager
import com.game6.`in`.r1.R

/**
 * 派獎項adapter
 **/
class AuditDataAdapter : RecyclerView.Adapter<AuditDataAdapter.AuditDataViewHolder>() {
    /**
     * Backing list owned by the adapter; only `submitList` changes it.
     */
    private val items = mutableListOf<AuditData>()

    /**
     * 新增數據
     */
    fun submitList(auditList: List<AuditData>) {
        items.clear()
        items.addAll(auditList)
        // No diff is computed, so every visible card is rebound after a replacement.
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AuditDataViewHolder {
        return AuditDataViewHolder.create(parent)
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: AuditDataViewHolder, position: Int) {
        holder.bind(items[position])
    }
    /**
     * 派獎項viewHolder
     * @property binding [BetItemInfoBinding]
     */
    class AuditDataViewHolder(val binding: BetItemInfoBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * Labels are built by joining a localized string with raw values, e.g. "NO." plus order 3
         * gives "NO.3".
         */
        @SuppressLint("SetTextI18n")
        fun bind(auditData: AuditData) {
            binding.apply {
                // Inside this scope `getString` resolves against the root view's context; within
                // the nested `apply` blocks on text views, `this.context` is that view's own
                // context.
                root.context.apply {

                    tvItemInfoOrder.text = "NO."+auditData.order
                    // The resource text is followed directly by the value with no separator, so
                    // any spacing has to come from the resource string itself.
                    tvItemInfoStartTime.text = getString(R.string.dispensing_start_time)+auditData.start_date
                    tvItemInfoEndTime.text = getString(R.string.dispensing_end_time)+auditData.end_date
                    tvItemInfoDepositAmount.text =
                        getString(R.string.deposit_money)+auditData.deposit_amount
                    tvItemInfoSpAmount.text =
                        getString(R.string.dispensing_bouns)+auditData.sp_amount

                    //切換UI
                    rgType.setOnCheckedChangeListener { _, checkedId ->

                        when(checkedId){
                            // Each branch shows exactly one of the three panels and hides the
                            // other two; an id matching none of them leaves visibility unchanged.
                            R.id.rbBet->{
                                llNormal.visibility = View.GONE
                                llPreferential.visibility = View.GONE
                                rvBet.visibility = View.VISIBLE
                            }
                            R.id.rbNormal->{
                                llNormal.visibility = View.VISIBLE
                                llPreferential.visibility = View.GONE
                                rvBet.visibility = View.GONE

                            }
                            R.id.rbPreferential->{
                                llNormal.visibility = View.GONE
                                llPreferential.visibility = View.VISIBLE
                                rvBet.visibility = View.GONE
                            }
                        }

                    }


                    // For "Y" or "N", the audit and tolerance values are shown, with an approved
                    // label in blue or a disapproved label in red_light. Any other value shows
                    // dashes and a no-audit-needed label in black.
                    when (auditData.normal.pass){
                        "Y"->{
                            tvAudit.text = auditData.normal.audit
                            tvTolerance.text = auditData.normal.tolerance
                            tvNormalPass.apply {
                                text = getString(R.string.dispensing_approved)
                                setTextColor(ContextCompat.getColor(this.context, R.color.blue))
                            }
                        }
                        "N"->{
                            tvAudit.text = auditData.normal.audit
                            tvTolerance.text = auditData.normal.tolerance
                            tvNormalPass.apply {
                                text = getString(R.string.dispensing_disapproved)
                                setTextColor(ContextCompat.getColor(this.context, R.color.red_light))
                            }
                        }
                        else->{
                            tvAudit.text = "－"
                            tvTolerance.text = "－"
                            tvNormalPass.apply {
                                text = getString(R.string.dispensing_audits_no_need)
                                setTextColor(ContextCompat.getColor(this.context, R.color.black))
                            }
                        }
                    }
                    if (auditData.normal.gov_money.toDoubleOrZero() > 0) {
                        //需要扣除
                        tvNormalMoneyTitle.text = getString(R.string.dispensing_total_need_to_deduct)
                        tvNormalMoney.text = auditData.normal.gov_money
                        tvNormalMoneyTitle.setTextColor(ContextCompat.getColor(root.context, R.color.red_light))
                        tvNormalMoney.setTextColor(ContextCompat.getColor(root.context, R.color.red_light))

                    } else {
                        //不需要扣除
                        tvNormalMoneyTitle.text = getString(R.string.dispensing_not_require_deduct_the_amount)
                        // A dash stands in for the amount whenever nothing is deducted.
                        tvNormalMoney.text = "－"
                        tvNormalMoneyTitle.setTextColor(ContextCompat.getColor(root.context, R.color.black))
                        tvNormalMoney.setTextColor(ContextCompat.getColor(root.context, R.color.black))
                    }

                    // The same `gov_money` test is repeated for the fee line; when it passes,
                    // `charge_rate` is passed as the format argument of the string resource.
                    if (auditData.normal.gov_money.toDoubleOrZero() > 0) {
                        tvNormalGovmoney.apply {
                            text = getString(R.string.dispensing_require_deduct_admin_fee,
                                auditData.charge_rate)
                            setTextColor(ContextCompat.getColor(this.context, R.color.red_light))
                        }

                    } else {
                        tvNormalGovmoney.apply {
                            text = getString(R.string.dispensing_not_require_admin_fee)
                            setTextColor(ContextCompat.getColor(this.context, R.color.black))
                        }
                    }

                    //打碼量狀況
                    tvPreferentialSportAudit.text = auditData.preferential.sport_audit
                    // Sport, live and complex audits each map their pass flag to an icon: "Y" to
                    // ok, "N" to no, and anything else to none.
                    when (auditData.preferential.sport_pass){
                        "Y"->{
                            ivSportCheck.setImageResource(R.drawable.ic_com_check_ok)
                        }
                        "N"->{
                            ivSportCheck.setImageResource(R.drawable.ic_com_check_no)
                        }
                        else->{
                            ivSportCheck.setImageResource(R.drawable.ic_com_check_none)
                        }
                    }

                    tvPreferentialLiveAudit.text = auditData.preferential.live_audit
                    // Same flag-to-icon mapping as the sport audit above, applied to the live
                    // audit.
                    when (auditData.preferential.live_pass){
                        "Y"->{
                            ivLiveCheck.setImageResource(R.drawable.ic_com_check_ok)
                        }
                        "N"->{
                            ivLiveCheck.setImageResource(R.drawable.ic_com_check_no)
                        }
                        else->{
                            ivLiveCheck.setImageResource(R.drawable.ic_com_check_none)
                        }
                    }

                    tvPreferentialComplexAudit.text = auditData.preferential.complex_audit
                    // Same flag-to-icon mapping again, applied to the complex audit.
                    when (auditData.preferential.complex_pass){
                        "Y"->{
                            ivComplexCheck.setImageResource(R.drawable.ic_com_check_ok)
                        }
                        "N"->{
                            ivComplexCheck.setImageResource(R.drawable.ic_com_check_no)
                        }
                        else->{
                            ivComplexCheck.setImageResource(R.drawable.ic_com_check_none)
                        }
                    }


                    //打碼量判斷
                    when (auditData.preferential.pass){
                        "Y"->{
                            // "Y" shows the betting amount as satisfied in blue and no bonus
                            // deduction. "N" shows it as unsatisfied plus a bonus deduction, both
                            // in red_light. Any other value shows no-audit-needed and no
                            // deduction, in black.
                            tvPreferentialPassA.apply {
                                text = getString(R.string.dispensing_betting_amount_satisfied)
                                setTextColor(ContextCompat.getColor(root.context, R.color.blue))
                            }
                            tvPreferentialPassB.text = getString(R.string.dispensing_not_require_to_deduct_bonus)
                            tvPreferentialPassB.setTextColor(ContextCompat.getColor(root.context, R.color.black))
                        }
                        "N"->{
                            tvPreferentialPassA.apply {
                                text = getString(R.string.dispensing_betting_amount_unsatisfied)
                                setTextColor(ContextCompat.getColor(root.context, R.color.red_light))
                            }
                            tvPreferentialPassB.apply {
                                text = getString(R.string.dispensing_deduct_bonus)
                                setTextColor(ContextCompat.getColor(root.context, R.color.red_light))
                            }
                        }
                        else->{
                            tvPreferentialPassA.apply {
                                text = getString(R.string.dispensing_audits_no_need)
                                setTextColor(ContextCompat.getColor(root.context, R.color.black))
                            }
                            tvPreferentialPassB.text = getString(R.string.dispensing_not_require_to_deduct_bonus)
                            tvPreferentialPassB.setTextColor(ContextCompat.getColor(root.context, R.color.black))
                        }
                    }

                    // A new adapter and layout manager are created on every bind, so the nested
                    // list never keeps rows from the record this card showed before.
                    val adapter = AuditBetListAdpter()
                    rvBet.layoutManager = FixedLinearLayoutManager(binding.root.context)
                    // The record's bet list is submitted to this new adapter next; an empty list
                    // leaves `rvBet` with no rows.
                    rvBet.adapter = adapter

                    (rvBet.adapter as AuditBetListAdpter).submitList(auditData.bet)

                }
            }
        }

    companion object {
        /**
         * Inflates without attaching to the parent, because RecyclerView attaches the row view
         * itself.
         */
        fun create(parent: ViewGroup): AuditDataViewHolder {
            val binding = BetItemInfoBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
                return AuditDataViewHolder(binding)
            }
        }
    }
}
