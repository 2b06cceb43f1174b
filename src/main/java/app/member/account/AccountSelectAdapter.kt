/*
 * Lists saved logins using ListAdapter diffing and marks one row as selected. The selected row is
 * chosen by position through setSelectedPosition, or by name once selectedName is non-empty.
 */
package app.member.account

import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import app.login.adapter.UserLoginDiffCallback
import bbin.mobile.data.source.local.login.UserLoginEntity
import bbin.mobile.viewmodel.member.select.AccountSelectViewModel

class AccountSelectAdapter(private val accountSelectViewModel: AccountSelectViewModel) :
    ListAdapter<UserLoginEntity, AccountViewHolder>(UserLoginDiffCallback()) {
    private var selectedPosition: Int = -1
    var selectedName: String = ""
        set(value) {
            field = value
        }

    fun setSelectedPosition(position: Int) {
        selectedPosition = position
        // Rebinds every row, because both the previously selected row and the newly selected row
        // must redraw.
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AccountViewHolder {
        return AccountViewHolder.create(parent)
    }

    override fun onBindViewHolder(holder: AccountViewHolder, position: Int) {
        // A non-empty selectedName overrides position. A row matches when its userName followed
        // directly by its domainCode equals that name, so userName "ab" with domainCode "k2"
        // matches "abk2".
        holder.bind(
            getItem(position),
            accountSelectViewModel,
            if (selectedName == "")
                selectedPosition == position
            else
                selectedName == "${getItem(position).userName}${getItem(position).domainCode}"
        )
    }
}
