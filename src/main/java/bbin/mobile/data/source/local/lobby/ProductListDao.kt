/*
 * Declares Room access to product_list_entity, scoped by domainCode. It offers the list for one
 * product type as LiveData or as a Flowable, a blocking single-row lookup by gameType, a blocking
 * delete of one product type, and a batch replacing insert.
 */
package bbin.mobile.data.source.local.lobby

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import io.reactivex.Flowable
import io.reactivex.Single

@Dao
interface ProductListDao {
    /**
     * gameKind is compared with the productType column. Rows built with ProductListEntity's API
     * constructor hold the same value in both columns.
     */
    @Query("SELECT * FROM product_list_entity WHERE domainCode = :domainCode AND productType = :gameKind")
    fun getProductList(domainCode: String, gameKind: String): LiveData<List<ProductListEntity>>

    @Query("SELECT * FROM product_list_entity WHERE domainCode = :domainCode AND productType = :gameKind")
    fun getProductListByFlowable(domainCode: String, gameKind: String): Flowable<List<ProductListEntity>>

    @Query("SELECT * FROM product_list_entity WHERE domainCode = :domainCode AND gameType = :gameType")
    fun getOrderByProductList(domainCode: String, gameType: String): ProductListEntity

    @Query("DELETE FROM product_list_entity WHERE domainCode = :domainCode AND productType = :productType")
    fun delKindByDomainCode(domainCode: String, productType: String)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertProductList(list: List<ProductListEntity>): Single<List<Long>>
}
