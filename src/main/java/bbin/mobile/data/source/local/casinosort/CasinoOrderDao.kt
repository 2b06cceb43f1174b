/*
 * Keeps each site's casino lobby menu categories, grouped by domainCode and gameKind. A whole
 * group can be read as a Single, one category fetched by id synchronously, or the group deleted;
 * inserts replace rows with the same uid.
 */
package bbin.mobile.data.source.local.casinosort

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import io.reactivex.Single

@Dao
interface CasinoOrderDao {
    @Query("SELECT * FROM casino_order_entity WHERE domainCode = :domainCode AND gameKind = :gameKind")
    fun getCasinoOrderList(domainCode: String, gameKind: String): Single<List<CasinoOrderEntity>>

    @Query("SELECT * FROM casino_order_entity WHERE domainCode = :domainCode AND gameKind = :gameKind AND id = :orderID")
    fun getProductListByOrder(domainCode: String, gameKind: String, orderID: String): CasinoOrderEntity?

    @Query("DELETE FROM casino_order_entity WHERE domainCode = :domainCode AND gameKind = :gameKind")
    fun deleteByGameKind(domainCode: String, gameKind: String)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertCasinoOrderList(list: List<CasinoOrderEntity>): Single<List<Long>>
}
