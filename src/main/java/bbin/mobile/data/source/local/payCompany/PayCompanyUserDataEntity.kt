package bbin.mobile.data.source.local.payCompany

import androidx.room.Entity
import androidx.room.PrimaryKey

/** What the pay-company deposit keeps per member: the banks used last. */
@Entity(tableName = "pay_company_user_data_entity")
data class PayCompanyUserDataEntity(
    @PrimaryKey val userId: String,
    val listRecentBank: List<String>,
)
