/*
 * Inflates and fills one bank row: the binding receives the PayBank, and the icon is either a
 * local drawable or an image that Glide loads from the bank's URL. The Factory create method
 * builds the rows. It takes the parent for layout parameters and an optional click listener, and
 * the row root forwards taps to that listener.
 */
package deposit.bank.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.ViewClickListener
import app.common.PayType
import app.ui.binding.BankItemBinding
import app.util.setSafeOnClickListener
import bbin.mobile.data.api.deposit.PayBank
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.game6.`in`.r1.R

class BankViewHolder(
    private val binding : BankItemBinding,
    val itemClickListener: ViewClickListener?,
) :
    RecyclerView.ViewHolder(binding.root) {

    companion object Factory {

        fun create(
            parent: ViewGroup,
            clickListener: ViewClickListener?
        ): BankViewHolder {

            val binding: BankItemBinding =
                BankItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return BankViewHolder(binding, clickListener)
        }
    }

    fun bind(payBank: PayBank) {
        binding.setPayBank(payBank)
        // For id "-1" the icon is a local drawable picked by paymentMethodId, with unknown methods
        // getting the default bank icon. Glide is cleared first so that a load still running from
        // a recycled row cannot overwrite it when it finishes.
        if(payBank.id.equals("-1")){
            Glide.with(binding.bankIcon.context).clear(binding.bankIcon)
            when(payBank.paymentMethodId){
                PayType.PayBank.code -> {
                    binding.bankIcon.setImageResource(R.drawable.ic_pay_bank)
                }
                PayType.PayCard.code -> {
                    binding.bankIcon.setImageResource(R.drawable.ic_pay_card)
                }
                PayType.PayPhone.code -> {
                    binding.bankIcon.setImageResource(R.drawable.ic_pay_phone)
                }
                else -> {
                    binding.bankIcon.setImageResource(R.drawable.ic_bank_default)
                }
            }

        } else {
            // The placeholder shows while the image loads. An imgUrl of exactly "payQuick" gets
            // the quick-pay placeholder, and any other value gets the default bank one.
            val defaultImage = if(payBank.imgUrl == "payQuick") R.drawable.ic_pay_quick_default else R.drawable.ic_bank_default

            Glide.with(binding.bankIcon.context).load(payBank.imgUrl)
                .transition(DrawableTransitionOptions.withCrossFade())
                .placeholder(defaultImage)
                .into(binding.bankIcon)

        }

        // Set again on every bind, replacing the handler from the previous bind. If the holder was
        // created without a listener, taps do nothing here.
        binding.rootLayout.setSafeOnClickListener{
            itemClickListener?.onClick(it)
        }

    }

}
