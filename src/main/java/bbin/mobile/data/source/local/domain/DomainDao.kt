/*
 * Declares storage for saved API domains: a blocking delete of every row, a replacing bulk insert,
 * and a one-time read of all domains.
 */
package bbin.mobile.data.source.local.domain

import io.reactivex.Single
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface DomainDao {

    @Query("DELETE FROM domain_entity")
    fun deleteAllByDomainCode()

    /** Emits the row ids, in list order. */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertDomainList(domains: List<DomainEntity>): Single<List<Long>>

    @Query("SELECT * FROM domain_entity")
    fun getDomainListBySingle(): Single<List<DomainEntity>>
}
