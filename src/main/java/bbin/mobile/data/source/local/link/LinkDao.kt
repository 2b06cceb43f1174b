/*
 * Declares the Room calls for link_entity: a replacing insert and a LiveData lookup by domainCode
 * that follows table changes.
 */
package bbin.mobile.data.source.local.link

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import io.reactivex.Single

@Dao
interface LinkDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertLink(link: LinkEntity): Single<Long>

    @Query("SELECT * FROM link_entity WHERE domainCode = :domainCode")
    fun getLink(domainCode: String): LiveData<LinkEntity>
}
