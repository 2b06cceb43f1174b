/*
 * Declares the Room calls on user_login_entity: Observable reads that re-emit when the table
 * changes, one-shot Single reads, a blocking lookup, a count, and insert, update and delete by
 * userID.
 */
package bbin.mobile.data.source.local.login

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import io.reactivex.Observable
import io.reactivex.Single

/** The accounts that have logged in on this device. */
@Dao
interface UserLoginDao {

    @Query("SELECT * FROM user_login_entity WHERE userID = :userID")
    fun getUserLogin(userID: String): Observable<UserLoginEntity>

    /**
     * Runs on the calling thread and returns null when no row has this userID.
     */
    @Query("SELECT * FROM user_login_entity WHERE userID = :userID")
    fun getUserLoginDirectly(userID: String): UserLoginEntity?

    @Query("SELECT * FROM user_login_entity")
    fun getAll(): Observable<List<UserLoginEntity>>

    @Query("SELECT * FROM user_login_entity")
    fun getAllSingle(): Single<List<UserLoginEntity>>

    @Query("SELECT * FROM user_login_entity WHERE userName = :userName")
    fun getByName(userName: String): Observable<List<UserLoginEntity>>

    /**
     * Counts the stored rows, so an empty table gives 0.
     */
    @Query("SELECT COUNT(userID) FROM user_login_entity")
    fun count(): Single<Int>

    @Query("DELETE FROM user_login_entity WHERE userID = :userID")
    fun delete(userID: String): Single<Int>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(userLogin: UserLoginEntity): Single<Long>

    @Update
    fun update(userLogin: UserLoginEntity): Single<Int>
}
