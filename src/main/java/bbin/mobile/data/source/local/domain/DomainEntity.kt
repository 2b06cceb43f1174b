package bbin.mobile.data.source.local.domain

import androidx.room.Entity
import androidx.room.PrimaryKey

/** An API domain saved from the domain list, tried again on the next start. */
@Entity(tableName = "domain_entity")
data class DomainEntity(
    @PrimaryKey val domain: String,
)
