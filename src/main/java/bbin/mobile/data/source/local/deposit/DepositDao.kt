package bbin.mobile.data.source.local.deposit

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import io.reactivex.Observable
import io.reactivex.Single

@Dao
interface DepositDao {

    /** A newer list for the same member replaces the stored one. */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertTransferList(transferList: TransferListEntity): Single<Long>

    @Query("SELECT * FROM transfer_list_entity WHERE userID = :userID")
    fun getTransferList(userID: String): Observable<TransferListEntity>
}
