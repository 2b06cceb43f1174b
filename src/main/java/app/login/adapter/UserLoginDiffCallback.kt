/*
 * Both checks use equals, so if any field of an entry changes, DiffUtil treats it as a removal
 * plus an insertion rather than an update.
 */
package app.login.adapter

import androidx.recyclerview.widget.DiffUtil
import bbin.mobile.data.source.local.login.UserLoginEntity

class UserLoginDiffCallback : DiffUtil.ItemCallback<UserLoginEntity>() {
    override fun areItemsTheSame(oldItem: UserLoginEntity, newItem: UserLoginEntity) = oldItem == newItem
    override fun areContentsTheSame(oldItem: UserLoginEntity, newItem: UserLoginEntity) = oldItem == newItem
}
