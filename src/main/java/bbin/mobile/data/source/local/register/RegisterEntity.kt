package bbin.mobile.data.source.local.register

import androidx.room.Entity
import androidx.room.PrimaryKey
import bbin.mobile.data.api.register.RegisterInitResponse

/** The registration form the site asked for, kept per domain code. */
@Entity(tableName = "register_entity")
data class RegisterEntity(
    @PrimaryKey val domainCode: String,
    val registerData: RegisterInitResponse,
)
