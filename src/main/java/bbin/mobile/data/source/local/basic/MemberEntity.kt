package bbin.mobile.data.source.local.basic

import androidx.room.Entity
import androidx.room.PrimaryKey
import bbin.mobile.data.api.member.user.MemberResponse

/** A member's basic data, one row per account; basicData is kept as JSON. */
@Entity(tableName = "member_entity")
data class MemberEntity(
    @PrimaryKey val account: String,
    val basicData: MemberResponse,
)
