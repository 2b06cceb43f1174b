/*
 * Declares the read and the replacing insert of the activity payload stored under a domainCode in
 * bb_activity_entity.
 */
package bbin.mobile.data.source.local.activity

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import io.reactivex.Observable
import io.reactivex.Single

@Dao
interface BBActivityDao {
    /**
     * Emits again after each change to the table.
     */
    @Query("SELECT * FROM bb_activity_entity WHERE domainCode = :domainCode")
    fun getBBActivity(domainCode: String): Observable<BBActivityEntity>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertBBActivity(entity: BBActivityEntity): Single<Long>
}
