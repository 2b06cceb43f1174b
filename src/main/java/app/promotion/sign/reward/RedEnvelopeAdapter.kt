/*
 * Lists a fixed set of daily red envelopes and binds each one to a row. For envelopes of type
 * GetNow, it also wires a click on the state area that asks SignPromotionViewModel to commit that
 * envelope's sign event. The list is passed once in the constructor and never replaced, so the
 * item count and positions stay fixed for the adapter's life.
 */
package app.promotion.sign.reward

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.SignRedEnvelopeItemBinding
import app.util.setSafeOnClickListener
import bbin.mobile.data.api.promotion.EventIdWithMemberId
import bbin.mobile.data.model.promotion.SignDailyRedEnvelope
import bbin.mobile.data.model.promotion.SignRedEnvelopeType
import bbin.mobile.viewmodel.promotion.SignPromotionViewModel

class RedEnvelopeAdapter(
    private val redEnvelopeList: List<SignDailyRedEnvelope>,
    private val signPromotionViewModel: SignPromotionViewModel
) : RecyclerView.Adapter<RedEnvelopeAdapter.RedEnvelopeViewHolder>() {

    // COUNT
    override fun getItemCount() = redEnvelopeList.size

    // GET ID
    override fun getItemId(position: Int) = position.toLong()

    /**
     * Returning the position as the view type gives each row its own type, so a holder built for
     * one position is never rebound to another.
     */
    override fun getItemViewType(position: Int) = position

    // ON CREATE VIEW HOLDER
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RedEnvelopeViewHolder {
        val binding = SignRedEnvelopeItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return RedEnvelopeViewHolder(binding)
    }

    // ON BIND VIEW HOLDER
    override fun onBindViewHolder(holder: RedEnvelopeViewHolder, position: Int) {
        holder.bind(redEnvelopeList[position], signPromotionViewModel)
    }

    class RedEnvelopeViewHolder(private val binding: SignRedEnvelopeItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(redEnvelope: SignDailyRedEnvelope, signPromotionViewModel: SignPromotionViewModel) {
            binding.redEnvelope = redEnvelope
            // Only GetNow rows get a click listener here; rows of other types are bound without
            // one.
            when (val signRedEnvelopeType = redEnvelope.signRedEnvelopeType) {
                is SignRedEnvelopeType.GetNow -> {
                    binding.layoutState.setSafeOnClickListener {
                        // The request wraps this single envelope's id and eventId in a one-item
                        // list.
                        signPromotionViewModel.commitSignEvents(
                            listOf(
                                EventIdWithMemberId(
                                    signRedEnvelopeType.id,
                                    signRedEnvelopeType.eventId
                                )
                            )
                        )
                    }
                }

                else -> {}
            }
        }
    }
}
