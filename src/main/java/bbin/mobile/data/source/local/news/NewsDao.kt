/*
 * Declares storage of marquee texts grouped by msgDataName: a deferred batch insert that replaces
 * conflicting rows, an observed read of one group and a blocking delete of one group.
 */
package bbin.mobile.data.source.local.news

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import io.reactivex.Single

@Dao
interface NewsDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertNews(news: List<NewsEntity>): Single<List<Long>>

    @Query("SELECT * FROM news_entity WHERE msgDataName = :msgDataName")
    fun getNews(msgDataName: String): LiveData<List<NewsEntity>>

    @Query("DELETE FROM news_entity WHERE msgDataName = :msgDataName")
    fun deleteNews(msgDataName: String)
}
