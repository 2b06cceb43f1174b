/*
 * Lists personal settings entries. Tapping a row may log an analytics event, then either shows
 * loading and asks PersonalViewModel to load member data, or navigates directly through
 * MainViewModel. updateItems replaces the whole list. bind stores the item and both view models on
 * the binding, and the click listener reads them back from the binding when a row is tapped.
 */
package app.personal.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.analytics.AnalyticsTracker
import app.ui.binding.PersonalItemBinding
import bbin.mobile.data.model.PersonalItem
import bbin.mobile.viewmodel.activity.MainViewModel
import bbin.mobile.viewmodel.member.personal.PersonalViewModel
import com.game6.`in`.r1.R

class PersonalAdapter(
    private val mainViewModel: MainViewModel,
    private val personalViewModel: PersonalViewModel
) : RecyclerView.Adapter<PersonalAdapter.PersonalViewHolder>() {

    /**
     * Empty until updateItems is called, so the list shows no rows at first.
     */
    private var items: List<PersonalItem> = arrayListOf()

    fun updateItems(personalList: List<PersonalItem>) {
        this.items = personalList
        // A full refresh with no diffing: every visible row is bound again.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PersonalViewHolder {
        return PersonalViewHolder.create(parent)
    }

    override fun onBindViewHolder(holder: PersonalViewHolder, position: Int) {
        val item = items[position]
        holder.bind(item, mainViewModel, personalViewModel)
    }

    class PersonalViewHolder(
        var binding: PersonalItemBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        companion object PersonalViewHolderFactory {
            fun create(parent: ViewGroup): PersonalViewHolder {
                val layoutInflater = LayoutInflater.from(parent.context)
                val binding = PersonalItemBinding.inflate(layoutInflater, parent, false)
                return PersonalViewHolder(binding)
            }
        }

        init {
            // The listener is set once per holder, and holders are reused. It reads
            // binding.personalItem when tapped, so it acts on the item bound at that moment. A tap
            // before any bind does nothing.
            binding.clickListener = View.OnClickListener {
                binding.personalItem?.let { item ->
                    navigate(item)
                }
            }
        }

        private fun navigate(item: PersonalItem) {
            // Only these seven destinations log an event; other ids, including the bank list
            // action, log nothing.
            when (item.navDirectionId) {
                R.id.ralletoBindFragment -> {
                    AnalyticsTracker.trackBasicInfo("2_step_verification")
                }
                R.id.emailFragment -> {
                    AnalyticsTracker.trackBasicInfo("email")
                }
                R.id.loginPwdFragment -> {
                    AnalyticsTracker.trackBasicInfo("login_password")
                }
                R.id.withdrawalPwdFragment -> {
                    AnalyticsTracker.trackBasicInfo("withdrawal_password")
                }
                R.id.deviceFragment -> {
                    AnalyticsTracker.trackBasicInfo("device_management")
                }
                R.id.loginRecordFragment -> {
                    AnalyticsTracker.trackBasicInfo("last_10_login")
                }
                R.id.patternSwitchFragment -> {
                    AnalyticsTracker.trackBasicInfo("pattern_switch")
                }
            }

            // These three ids first load member data, with the id passed along, instead of
            // navigating at once; every other id navigates directly.
            when (item.navDirectionId) {
                R.id.action_personalFragment_to_bankListFragment,
                R.id.loginPwdFragment, R.id.withdrawalPwdFragment -> {
                    // The !! relies on bind: personalItem is set last there, so a non-null item
                    // means both view models are already set.
                    binding.mainViewModel!!.setLoading(true)
                    binding.personalViewModel!!.loadMemberEntity(item.navDirectionId)
                }

                else -> {
                    binding.mainViewModel!!.navigate(item.navDirectionId)
                }
            }
        }

        fun bind(
            item: PersonalItem,
            mainViewModel: MainViewModel,
            personalViewModel: PersonalViewModel
        ) {
            binding.setMainViewModel(mainViewModel)
            binding.setPersonalViewModel(personalViewModel)
            binding.setPersonalItem(item)

            // Applies the bindings at once, so a reused row shows the new item now rather than
            // briefly showing the previous one.
            binding.executePendingBindings()
        }
    }


}
