/*
 * Declares the Room queries and inserts for member data, keyed by account, userID or webkey. Each
 * return type decides how results arrive: LiveData and Observable re-emit whenever their table
 * changes, and Single emits once. Plain returns such as getCommonInfoDirectly run synchronously on
 * the calling thread, which Room rejects on the main thread.
 */
package bbin.mobile.data.source.local.basic

import io.reactivex.Observable
import io.reactivex.Single

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface MemberDao {
    /**
     * REPLACE makes every insert here an upsert: a row with the same primary key is removed and
     * the new one stored, and the Single emits the row id.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertBasicInfo(member: MemberEntity?): Single<Long?>?

    @Query("SELECT * FROM member_entity WHERE account = :account")
    fun getBasicInfo(account: String?): LiveData<MemberEntity?>?

    @Query("SELECT * FROM member_entity WHERE account = :account")
    fun getBasicInfoByObservable(account: String?): Observable<MemberEntity?>?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertMailInfo(mail: MailEntity?): Single<Long?>?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertCommonInfo(commonInfo: CommonInfoEntity?)

    /**
     * For getCommonInfoSingle and getPushSwitch, a lookup that finds no row fails with
     * EmptyResultSetException rather than emitting null.
     */
    @Query("SELECT * FROM common_info_entity WHERE userID = :userID")
    fun getCommonInfo(userID: String?): LiveData<CommonInfoEntity>?

    @Query("SELECT * FROM common_info_entity WHERE userID = :userID")
    fun getCommonInfoSingle(userID: String?): Single<CommonInfoEntity?>?

    @Query("SELECT * FROM mail_entity WHERE userID = :userID")
    fun getMailInfo(userID: String?): Observable<MailEntity?>?

    @Query("SELECT * FROM common_info_entity WHERE userID = :userID")
    fun getCommonInfoDirectly(userID: String?): CommonInfoEntity?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertPushSwitch(pushSwitch: PushSwitchEntity?): Single<Long?>?

    @Query("SELECT * FROM PushSwitchEntity WHERE userID = :userID")
    fun getPushSwitch(userID: String?): Single<PushSwitchEntity?>?

    @Query("SELECT * FROM member_url_entity WHERE webkey = :webkey")
    fun getMemberUrlInfo(webkey: String?): Observable<MemberUrlEntity?>?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertMemberUrlInfo(memberUrl: List<MemberUrlEntity?>?): List<Long?>?

    @Query("SELECT COUNT(`webkey`) FROM member_url_entity")
    fun getMemberUrlInfoCount(): Observable<Long?>?
}
