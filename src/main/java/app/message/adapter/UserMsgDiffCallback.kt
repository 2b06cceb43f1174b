/*
 * Matches UserMsgEntity rows by full equality and treats contents as unchanged when startTime and
 * isSelected agree, so other field changes cause no rebind.
 */
package app.message.adapter

import androidx.recyclerview.widget.DiffUtil
import bbin.mobile.data.source.local.message.UserMsgEntity

class UserMsgDiffCallback : DiffUtil.ItemCallback<UserMsgEntity>() {
    override fun areItemsTheSame(oldItem: UserMsgEntity, newItem: UserMsgEntity): Boolean {
        return oldItem == newItem
    }

    override fun areContentsTheSame(oldItem: UserMsgEntity, newItem: UserMsgEntity): Boolean {
        return oldItem.startTime == newItem.startTime && oldItem.isSelected == newItem.isSelected
    }
}
