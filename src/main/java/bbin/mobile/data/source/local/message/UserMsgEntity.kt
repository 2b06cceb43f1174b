package bbin.mobile.data.source.local.message

import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey

/**
 * One of the member's messages kept for the message list; readStatus and canReply are "Y"/"N".
 * isSelected is the list's check mark and is not stored.
 */
@Entity(tableName = "user_msg_entity")
data class UserMsgEntity(
    @PrimaryKey val msgId: Int,
    val isBanned: String,
    val subject: String,
    val content: String,
    val detailContent: String,
    val startTime: String,
    val dateTo: String,
    val readStatus: String,
    val msgType: String,
    val userID: String,
    val canReply: String = "N",
    val dataSource: String = "",
) {
    @Ignore
    var isSelected: Boolean = false
}
