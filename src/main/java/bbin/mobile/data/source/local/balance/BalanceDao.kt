package bbin.mobile.data.source.local.balance

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Query
import io.reactivex.Single

@Dao
interface BalanceDao {

    /** The member's rows become [balances] alone: its old rows are deleted and these inserted, in one transaction. */
    fun replaceAll(userID: String, balances: List<BalanceEntity>): Single<List<Long>>

    @Query("SELECT * FROM balance_entity WHERE userID = :userID")
    fun getBalances(userID: String): Single<List<BalanceEntity>>

    @Query("SELECT * FROM balance_entity WHERE userID = :userID")
    fun getBalancesLive(userID: String): LiveData<List<BalanceEntity>>
}
