/*
 * Renders one audit response into the withdrawal detail screen. It sets the audit verdict, the
 * optional fee rows, the shortfall block and a link that opens the detail screen with this
 * response. It writes the chosen shortfall into the fragment's amount and then reads it back in
 * the same call to pick the shortfall layout, so the assignment has to come first. If none of the
 * live, sport or total fields is non-zero, amount keeps the value it held before this call. The
 * fee rows are only ever made visible here and are hidden by the fragment when its listeners are
 * bound, so a row shown once stays shown for later emissions on the same view.
 */
package bbin.mobile.ui.fragment.withdrawal

import android.view.View
import android.widget.GridLayout
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.text.HtmlCompat
import androidx.core.view.GravityCompat
import androidx.lifecycle.Observer
import app.common.AppExtraKey
import app.common.formatCurrency
import app.common.stripTrailingZeros
import bbin.mobile.data.api.deposit.AuditDepositResponse
import bbin.mobile.data.api.login.toDoubleOrZero
import bbin.mobile.extension.utils.AppCtrlUtils
import com.game6.`in`.r1.R
import app.ui.binding.ContentDetailBinding

class AuditObserver(
    private val binding: ContentDetailBinding,
    private val fragment: DispensingFragment
) : Observer<AuditDepositResponse> {
    override fun onChanged(value: AuditDepositResponse) {
        // These three checks write tvCheckOffer one after another, so a later match overrides an
        // earlier one. A positive give_back therefore wins: empty audit_data with give_back "5"
        // ends as disapproved.
        if (value.audit_data.isNullOrEmpty()) {
            binding.tvCheckOffer.text = fragment.getString(R.string.dispensing_audits_no_need2)
        }

        if (value.give_back.toDoubleOrZero() > 0.0) {
            binding.tvCheckOffer.text = fragment.getString(R.string.dispensing_disapproved)
        }

        if (!value.audit_data.isNullOrEmpty() && value.give_back.toDoubleOrZero() <= 0.0) {
            binding.tvCheckOffer.text = fragment.getString(R.string.dispensing_approved)
        }

        // The cut-offer row appears when there is no audit data or when give_back is positive, and
        // this method never hides it again.
        if (value.audit_data.isNullOrEmpty() || value.give_back.toDoubleOrZero() > 0.0) {
            binding.tvOffer.text = formatCurrency(value.give_back, "##0.00").stripTrailingZeros()
            binding.clCutOfferInfo.visibility = View.VISIBLE
        }

        // "Y" and "N" map to approved and disapproved; any other value, including null, shows the
        // no-audit-needed text.
        val passNormality = when (value.pass_normality) {
            "Y" -> fragment.getString(R.string.dispensing_approved)
            "N" -> fragment.getString(R.string.dispensing_disapproved)
            else -> fragment.getString(R.string.dispensing_audits_no_need2)
        }
        binding.tvNormalCheck.text = passNormality
        binding.tvSumWithdrawal.text = value.total_minus

        // The fee rows appear only for amounts that compare above zero; zero or negative amounts
        // leave their previous visibility unchanged.
        if (value.gov_money.toDoubleOrZero() > 0.0) {
            binding.tvGovSum.text = formatCurrency(value.gov_money, "##0.00").stripTrailingZeros()
            binding.clAdCostSumInfo.visibility = View.VISIBLE
        }

        if (value.audit_charge.toDoubleOrZero() > 0.0) {
            binding.tvAuditCharge.text = formatCurrency(value.audit_charge, "##0.00").stripTrailingZeros()
            binding.clCheckNormalWithdrawalInfo.visibility = View.VISIBLE
        }

        if (value.audit_data.isEmpty()) {
            binding.clAuditNeed.visibility = View.GONE
        } else {
            binding.clAuditNeed.visibility = View.VISIBLE

            // The first non-zero of live, sport and total wins, and its raw string goes into
            // fragment.amount. For example, live "0" and sport "300" give amount "300" with the
            // sports text. When all three are zero the label is blank.
            val condition: CharSequence = if (value.auditNeedLive.toDoubleOrZero() != 0.0) {
                fragment.amount = value.auditNeedLive
                HtmlCompat.fromHtml(
                    fragment.getString(R.string.dispensing_live_valid), HtmlCompat.FROM_HTML_MODE_COMPACT)
            } else if (value.auditNeedSport.toDoubleOrZero() != 0.0) {
                fragment.amount = value.auditNeedSport
                HtmlCompat.fromHtml(
                    fragment.getString(R.string.dispensing_sports_valid), HtmlCompat.FROM_HTML_MODE_COMPACT)
            } else if (value.auditNeedTotal.toDoubleOrZero() != 0.0) {
                fragment.amount = value.auditNeedTotal
                HtmlCompat.fromHtml(
                    fragment.getString(R.string.dispensing_comprehensive_valid),
                    HtmlCompat.FROM_HTML_MODE_COMPACT)
            } else {
                ""
            }
            binding.tvAuditNeedBetTxt.text = condition

            // There are four cases, chosen by whether the normality shortfall and the bet
            // shortfall are zero. Both zero shows the enough text in the select colour with both
            // rows hidden. Otherwise only the non-zero rows are shown, each prefixed with a minus
            // sign (amount "300" shows "-300"), and the verdict turns red.
            if (value.auditNeedNormality.toDoubleOrZero() == 0.0 &&
                fragment.amount.toDoubleOrZero() == 0.0) {
                binding.llAuditNeedBet.visibility = View.GONE
                binding.llAuditNeedNormality.visibility = View.GONE

                binding.tvAuditValid.text = fragment.getString(R.string.dispensing_enough_valid)
                binding.tvAuditValid.setTextColor(
                    ContextCompat.getColor(
                        fragment.requireContext(), R.color.deposit_discount_select_bg))
                binding.tvAuditValid.background.setTint(
                    ContextCompat.getColor(
                        fragment.requireContext(), R.color.deposit_discount_select_bg))
            } else if (value.auditNeedNormality.toDoubleOrZero() == 0.0) {
                binding.llAuditNeedBet.visibility = View.VISIBLE
                binding.llAuditNeedNormality.visibility = View.GONE
                binding.tvAuditNeedBet.text = "-${fragment.amount}"
                binding.tvAuditValid.text = fragment.getString(R.string.dispensing_not_enough_valid)
                binding.tvAuditValid.setTextColor(ContextCompat.getColor(fragment.requireContext(), R.color.red))
                binding.tvAuditValid.background.setTint(
                    ContextCompat.getColor(fragment.requireContext(), R.color.red))
            } else if (fragment.amount.toDoubleOrZero() == 0.0) {
                binding.llAuditNeedBet.visibility = View.GONE
                binding.llAuditNeedNormality.visibility = View.VISIBLE
                binding.tvAuditNeedNormality.text = "-${value.auditNeedNormality}"
                binding.tvAuditValid.text = fragment.getString(R.string.dispensing_not_enough_valid)
                binding.tvAuditValid.setTextColor(ContextCompat.getColor(fragment.requireContext(), R.color.red))
                binding.tvAuditValid.background.setTint(
                    ContextCompat.getColor(fragment.requireContext(), R.color.red))
            } else {
                binding.llAuditNeedBet.visibility = View.VISIBLE
                binding.llAuditNeedNormality.visibility = View.VISIBLE
                binding.tvAuditNeedBet.text = "-${fragment.amount}"
                binding.tvAuditNeedNormality.text = "-${value.auditNeedNormality}"
                binding.tvAuditValid.text = fragment.getString(R.string.dispensing_not_enough_valid)
                binding.tvAuditValid.setTextColor(ContextCompat.getColor(fragment.requireContext(), R.color.red))
                binding.tvAuditValid.background.setTint(
                    ContextCompat.getColor(fragment.requireContext(), R.color.red))
            }

            // For English the bet row is stacked vertically, and the normality row moves to grid
            // row 1 spanning columns 0–1, aligned to the end. Other languages get the move only
            // when the normality text is long, and get the vertical bet row only when the
            // normality text is not long.
            if (AppCtrlUtils.appCtrlGetLanguage() == "en") {
                binding.llAuditNeedBet.orientation = GridLayout.VERTICAL
                val params = GridLayout.LayoutParams(
                    GridLayout.spec(1, 1f), GridLayout.spec(0, 2))
                params.setGravity(GravityCompat.END)
                binding.llAuditNeedNormality.layoutParams = params
            } else {
                // The length includes the minus prefix, so "-123456.789" (11 characters) already
                // takes the wide layout.
                if (binding.tvAuditNeedNormality.text.length > 10) {
                    val params = GridLayout.LayoutParams(
                        GridLayout.spec(1, 1f), GridLayout.spec(0, 2))
                    params.setGravity(GravityCompat.END)
                    binding.llAuditNeedNormality.layoutParams = params
                } else if (binding.tvAuditNeedBet.text.length > 10) {
                    binding.llAuditNeedBet.orientation = GridLayout.VERTICAL
                }
            }
        }

        // The time label is the EST prefix string followed directly by the response's now value.
        binding.tvTime.text =
            fragment.getString(R.string.dispensing_timezone_EST) + "${value.now}"
        binding.tvDetailCheckMsg.text = HtmlCompat.fromHtml(
            "<u>${fragment.getString(R.string.dispensing_details_audit)}</u>",
            HtmlCompat.FROM_HTML_MODE_LEGACY)
        // The detail link is hidden when audit_data is empty.
        binding.tvDetailCheckMsg.visibility = if (value.audit_data.isEmpty()) View.GONE else View.VISIBLE
        // The listener captures this emission's response and the fragment's current
        // dispensingType; if navController is null the tap does nothing.
        binding.tvDetailCheckMsg.setOnClickListener {
            val bundle = bundleOf(
                "dispensingInfo" to value,
                AppExtraKey.DispensingType.name to fragment.dispensingType)
            fragment.navController?.navigate(R.id.dispensingInfoFragment, bundle)
        }
    }
}
