/*
 * Stores a site's home banners. Inserts replace rows with the same id, reads are filtered by
 * domainCode and observed as LiveData, and deleteAll empties the table.
 */
package bbin.mobile.data.source.local.banner

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import io.reactivex.Single

@Dao
interface BannerDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertBanner(banners: List<BannerEntity>): Single<List<Long>>

    @Query("SELECT * FROM banner_entity WHERE domainCode = :domainCode")
    fun getBanner(domainCode: String): LiveData<List<BannerEntity>>

    @Query("DELETE FROM banner_entity")
    fun deleteAll()
}
