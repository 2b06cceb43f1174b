package bbin.mobile.data.source.local.balance

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import io.reactivex.Single

@Dao
interface BalanceDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(balances: List<BalanceEntity>): Single<List<Long>>

    @Query("SELECT * FROM balance_entity WHERE userID = :userID")
    fun getBalances(userID: String): Single<List<BalanceEntity>>

    @Query("SELECT * FROM balance_entity WHERE userID = :userID")
    fun getBalancesLive(userID: String): LiveData<List<BalanceEntity>>
}
