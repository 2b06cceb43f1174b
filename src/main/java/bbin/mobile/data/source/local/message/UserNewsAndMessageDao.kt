/*
 * Declares storage of per-member messages and news in two tables. Inserts replace a conflicting
 * row and run only when the returned Single is subscribed. Reads by member come back as LiveData,
 * sorted in descending order. The delete calls block the calling thread.
 */
package bbin.mobile.data.source.local.message

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import io.reactivex.Single

@Dao
interface UserNewsAndMessageDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertUserMsg(msg: UserMsgEntity): Single<Long>

    @Query("SELECT * FROM user_msg_entity WHERE userID = :userID ORDER BY startTime DESC")
    fun getUserMsgByUserId(userID: String): LiveData<List<UserMsgEntity>>

    @Query("DELETE FROM user_msg_entity WHERE msgId = :msgId")
    fun deleteByMsgId(msgId: Int)

    @Query("DELETE FROM user_msg_entity")
    fun deleteMsgAll()

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertNews(news: UserNewsEntity): Single<Long>

    @Query("SELECT * FROM user_news_entity WHERE userID = :userID ORDER BY createTime DESC")
    fun getNewsByUserId(userID: String): LiveData<List<UserNewsEntity>>

    /**
     * Unlike the LiveData reads, this one queries at once on the calling thread and yields null
     * when no row has that createTime.
     */
    @Query("SELECT * FROM user_news_entity WHERE createTime = :createTime")
    fun getNewsByCreateTimeDirectly(createTime: String): UserNewsEntity?

    @Query("DELETE FROM user_news_entity WHERE latest = 1")
    fun deleteNewsAllByLatest()

    @Query("DELETE FROM user_news_entity WHERE history = 1")
    fun deleteNewsAllByHistory()
}
