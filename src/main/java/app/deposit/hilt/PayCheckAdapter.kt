/*
 * RecyclerView adapter with one row per pay-company account. Each row shows the bank name and
 * payee, an optional message, an optional QR section and a bank icon. The icon is looked up by id
 * in a separate bank list. The two lists are set independently: setPayChecks may change the row
 * count and redraws everything, while setBankList keeps the count and rebinds the existing rows so
 * their icons refresh.
 */
package app.deposit.hilt

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.PayCheckBinding2
import bbin.mobile.data.api.deposit.BankListResponse
import bbin.mobile.data.api.deposit.PayCompanyGetAccountListResponse
import com.game6.`in`.r1.R

/**
 * 支付调用 Adapter
 */
class PayCheckAdapter : RecyclerView.Adapter<PayCheckAdapter.PayCheckViewHolder>() {
    /**
     * This list alone sets the row count.
     */
    private var payChecks: List<PayCompanyGetAccountListResponse.Data> = listOf()
    /**
     * Used only for icon lookup, and rows with no matching entry fall back to the default icon.
     */
    private var bankList: ArrayList<BankListResponse.Data> = arrayListOf()

    /**
     * Replaces the list and redraws every row; the row count may change.
     */
    fun setPayChecks(payCheckList: List<PayCompanyGetAccountListResponse.Data>) {
        payChecks = payCheckList
        notifyDataSetChanged()
    }
    fun setBankList(payCheckImgList: ArrayList<BankListResponse.Data>) {
        bankList = payCheckImgList
        // The range comes from itemCount, which is payChecks.size, so with no rows this rebinds
        // nothing.
        notifyItemRangeChanged(0, itemCount)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PayCheckViewHolder {
        return PayCheckViewHolder.create(parent)
    }

    override fun onBindViewHolder(holderPayCheck: PayCheckViewHolder, position: Int) {
        holderPayCheck.bind(payChecks[position], bankList)
    }

    override fun getItemCount(): Int {
        return payChecks.size
    }

    class PayCheckViewHolder(private val binding: PayCheckBinding2) : RecyclerView.ViewHolder(binding.root) {
        fun bind(
            payCheck: PayCompanyGetAccountListResponse.Data,
            payCheckImgList: ArrayList<BankListResponse.Data>
        ) {
            binding.tvBankName.text = payCheck.bankName
            binding.tvPayee.text = payCheck.payee
            // Rows are recycled, so both branches set visibility explicitly to clear state left by
            // an earlier row.
            if(payCheck.message.isEmpty()){
                binding.clPayMessage.visibility= View.GONE
            }
            else{
                binding.clPayMessage.visibility= View.VISIBLE
                binding.tvPayMessage.text = payCheck.message
            }
            // Only the exact string "Y" shows the QR section, and any other value, including
            // lowercase, hides it.
            if(payCheck.qr_code=="Y") {
                binding.clQRCode.visibility= View.VISIBLE
                binding.setSubtitleText(payCheck.qr_code_data)
            }
            else
            {
                binding.clQRCode.visibility= View.GONE
            }
            // bankId is compared as a string, so bankId 12 matches strId "12". If several entries
            // match, the first one wins.
            val bankLIst= payCheckImgList.firstOrNull { it.strId ==  payCheck.bankId.toString() }
            // A missing match and an empty image URL both fall back to bank_default. Otherwise the
            // URL is handed to the binding through setTitleText.
            if(bankLIst==null)
            {
                binding.iconImage.setImageResource(R.drawable.bank_default)
            }
            else
            {
                if(bankLIst.strImgUrl.isEmpty())
                {
                    binding.iconImage.setImageResource(R.drawable.bank_default)
                }
                else
                {
                    binding.setTitleText(bankLIst.strImgUrl)
                }

            }
        }

        companion object {
            /**
             * Factory to construct a PayCheckViewHolder.
             */
            fun create(parent: ViewGroup): PayCheckViewHolder {
                // attachToParent is false because RecyclerView attaches the row view itself.
                val binding = PayCheckBinding2.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false,
                )
                return PayCheckViewHolder(binding)
            }
        }
    }
}
