package bbin.mobile.data.source.local.config

import androidx.room.Entity
import androidx.room.PrimaryKey
import bbin.mobile.data.api.home.config.ConfigData

/** The lobby configuration kept for a domain key (the guest session has its own key). */
@Entity(tableName = "config_entity")
data class ConfigEntity(
    @PrimaryKey val domainCode: String,
    val configData: ConfigData,
)
