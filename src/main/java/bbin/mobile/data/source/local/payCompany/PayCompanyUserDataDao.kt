/*
 * Declares a per-member record of recently used banks: a Single read by userId and a deferred
 * insert that replaces the member's earlier row.
 */
package bbin.mobile.data.source.local.payCompany

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import io.reactivex.Single

@Dao
interface PayCompanyUserDataDao {

    @Query("SELECT * FROM pay_company_user_data_entity WHERE userId = :userID")
    fun getPayCompanyUserData(userID: String): Single<PayCompanyUserDataEntity>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertPayCompanyUserData(payCompanyUserData: PayCompanyUserDataEntity): Single<Long>
}
