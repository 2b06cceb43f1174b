/*
 * Lists other deposit options by title and hands a tapped option's url to
 * MainViewModel.handleRoute. updateDeposits replaces the whole list and redraws every row, with no
 * merging against the previous list.
 */
package app.deposit.hilt

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.OtherDepositItemBinding
import bbin.mobile.data.api.deposit.OtherDeposit
import bbin.mobile.viewmodel.activity.MainViewModel
import bbin.mobile.viewmodel.deposit.PayBankViewModel

/**
 * 其他充值視窗
 */
class OtherDepositAdapter(private val viewModel: PayBankViewModel,
						  private val mainViewModel: MainViewModel,
) : RecyclerView.Adapter<OtherDepositAdapter.OtherDepositViewHolder>() {

	private var deposits: List<OtherDeposit> = emptyList()

	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
		OtherDepositViewHolder.create(parent)

	override fun getItemCount() = deposits.size

	override fun onBindViewHolder(holderOtherDeposit: OtherDepositViewHolder, position: Int) {
		holderOtherDeposit.bind(deposits[position],viewModel,mainViewModel)
	}

	/**
	 * OtherDepositFragment calls this each time its observed otherBank data emits.
	 */
	fun updateDeposits(otherDepositList: List<OtherDeposit>) {
		this.deposits = otherDepositList
		notifyDataSetChanged()
	}

	class OtherDepositViewHolder(private var binding: OtherDepositItemBinding) : RecyclerView.ViewHolder(binding.root) {

		companion object {
			fun create(parent: ViewGroup)=OtherDepositViewHolder(OtherDepositItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))
		}

		fun bind(
			otherDeposit: OtherDeposit,
			viewModel: PayBankViewModel,
			mainViewModel: MainViewModel
		) {
			// Only the title is shown; the url is read when the container is tapped, from the item
			// captured at bind time.
			binding.txtHint.text = otherDeposit.title
			binding.container.setOnClickListener {
				// The item is routed by its url alone, with an empty item and title, and with
				// openBlank set to true.
				mainViewModel.handleRoute(
					item = "",
					link = otherDeposit.url,
					openBlank = true,
					title = "",
				)
			}
		}
	}
}
