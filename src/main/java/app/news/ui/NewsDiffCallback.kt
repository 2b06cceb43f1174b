/*
 * Tells the ListAdapter which news entries match and whether they changed, so a submitted list
 * only updates the rows that differ.
 */
package app.news.ui

import androidx.recyclerview.widget.DiffUtil
import bbin.mobile.data.source.local.message.UserNewsEntity

class NewsDiffCallback : DiffUtil.ItemCallback<UserNewsEntity>() {
    // 判断是否是同一个消息（用createTime作为唯一标识）
    override fun areItemsTheSame(oldItem: UserNewsEntity, newItem: UserNewsEntity): Boolean {
        // Two entries with equal createTime count as one item even if their contents differ.
        return oldItem.createTime == newItem.createTime
    }

    // 判断内容是否有变化（仅当内容变化时更新）
    override fun areContentsTheSame(oldItem: UserNewsEntity, newItem: UserNewsEntity): Boolean {
        // Changes to fields other than contents do not rebind the row.
        return oldItem.contents == newItem.contents
    }
}
