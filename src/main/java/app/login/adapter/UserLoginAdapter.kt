/*
 * Lists saved user logins and marks one row selected, either by its name key or by its position.
 */
package app.login.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import bbin.mobile.data.source.local.login.UserLoginEntity
import bbin.mobile.viewmodel.login.LoginSelectViewModel

class UserLoginAdapter(private val viewModel: LoginSelectViewModel) : ListAdapter<UserLoginEntity, UserLoginViewHolder>(UserLoginDiffCallback()) {
    var selectedName: String = ""
    /**
     * -1 matches no row. The setter rebinds every row, but selectedName has no setter, so change
     * selectedName before setting this.
     */
    var selectedPosition = -1
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = UserLoginViewHolder.create(parent)

    override fun onBindViewHolder(holder: UserLoginViewHolder, position: Int) {
        // A non-empty selectedName wins, and is compared to userName and domainCode joined with no
        // separator: userName "ab", domainCode "c" matches "abc".
        val selectedValue = if (selectedName == "") (selectedPosition == position) else selectedName == "${getItem(position).userName}${getItem(position).domainCode}"
        holder.bind(getItem(position), viewModel, selectedValue)
    }
}
