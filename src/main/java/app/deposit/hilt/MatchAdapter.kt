/*
 * Renders a list of matches, each row bound through data binding, with a copy button and a status
 * button. The list is taken once at construction and the adapter has no update method, so a new
 * list needs a new adapter. bind chooses the status button's text, colour, background and click
 * handler from match.status(). The Matching branch is the one that sets a click handler, passing
 * the order id and the Withdrawal url type to the onGoWatchClick callback supplied by the owner.
 */
package app.deposit.hilt

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.deposit.EPointsMatchUrlLoader
import app.ui.binding.EpointsMatchItemBinding
import app.util.setSafeOnClickListener
import bbin.mobile.data.api.deposit.Match
import bbin.mobile.data.api.deposit.MatchStatus
import com.game6.`in`.r1.R

/**
 * 充值紀錄
 */
class MatchAdapter(private val list: List<Match>,
				   private val onGoWatchClick: (id:Int, type: EPointsMatchUrlLoader.MatchUrlType) -> Unit
) : RecyclerView.Adapter<MatchAdapter.MatchViewHolder>() {

	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
		MatchViewHolder.create(parent)

    override fun onBindViewHolder(holder: MatchViewHolder, position: Int) {
        holder.bind(list[position], onGoWatchClick)
    }

    override fun getItemCount() = list.size

    class MatchViewHolder(val binding: EpointsMatchItemBinding) : RecyclerView.ViewHolder(binding.root) {

		companion object {
            fun create(parent: ViewGroup) = MatchViewHolder(
				EpointsMatchItemBinding.inflate(
					LayoutInflater.from(parent.context),
					parent,
					false
				)
			)
		}

		fun bind(
			match: Match,
			onGoWatchClick: (id:Int, type: EPointsMatchUrlLoader.MatchUrlType) -> Unit
		) {
			val context = binding.root.context
			binding.setMatch(match)
			// This copies the order id amountText shows when the user taps, under the clip label
			// "Address", then confirms with a short toast.
			binding.tvCopy.setSafeOnClickListener {
				val clipboard: ClipboardManager =
					context?.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
				val clip: ClipData =
					ClipData.newPlainText("Address", binding.amountText.text)
				clipboard.setPrimaryClip(clip)
				Toast.makeText(
					context,
					context.getString(R.string.pay_fast_copied),
					Toast.LENGTH_SHORT
				).show()
			}

			// In each handled branch, the label comes from the status's own hintStrId.
			when (val status: MatchStatus = match.status()) {
				MatchStatus.Processing -> {
					binding.tvWatch.text = context.getString(status.hintStrId)
					binding.tvWatch.setTextColor(ContextCompat.getColor(context,R.color.epoint_process_text))
					binding.tvWatch.background = null
					// Clearing the listener matters because holders are recycled: without it, a
					// row that was once Matching would still call onGoWatchClick.
					binding.tvWatch.setOnClickListener(null)
				}
				MatchStatus.Matching -> {
					binding.tvWatch.text = context.getString(status.hintStrId)
					binding.tvWatch.setTextColor(ContextCompat.getColor(context,R.color.white))
					// Matching gets the send-button background and white text, unlike the other
					// handled states.
					binding.tvWatch.background = ContextCompat.getDrawable(context,R.drawable.btn_deposit_send)
					binding.tvWatch.setSafeOnClickListener {
						// The Withdrawal url type is passed for every Matching row, whatever the
						// match holds, and the owner decides what to load.
						onGoWatchClick(match.orderId, EPointsMatchUrlLoader.MatchUrlType.Withdrawal)
					}
				}
				MatchStatus.Cancel -> {
					binding.tvWatch.text = context.getString(status.hintStrId)
					binding.tvWatch.setTextColor(ContextCompat.getColor(context,R.color.epoint_process_text))
					binding.tvWatch.background = null
					// Cancel and Reject reuse the Processing styling: process text colour, no
					// background and no click handler.
					binding.tvWatch.setOnClickListener(null)
				}
				MatchStatus.Reject -> {
					binding.tvWatch.text = context.getString(status.hintStrId)
					binding.tvWatch.setTextColor(ContextCompat.getColor(context,R.color.epoint_process_text))
					binding.tvWatch.background = null
					binding.tvWatch.setOnClickListener(null)
				}
				else -> {}
			}
		}
    }
}
