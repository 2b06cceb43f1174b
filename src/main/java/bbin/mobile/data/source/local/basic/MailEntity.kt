package bbin.mobile.data.source.local.basic

import androidx.room.Entity
import androidx.room.PrimaryKey

/** The mail verification state of a member. */
@Entity(tableName = "mail_entity")
data class MailEntity(
    @PrimaryKey val userID: String,
    val message: String?,
    val status: String?,
    val timeNow: String?,
    val maintain: String?,
    val emailAddress: String?,
    val emailStatus: Int,
    val unfreezeTime: String?,
    val dateTime: String?,
)
