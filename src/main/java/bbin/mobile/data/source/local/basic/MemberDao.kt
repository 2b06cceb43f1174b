package bbin.mobile.data.source.local.basic

import a0.b.o_2
import a0.b.u_2

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

/**
 * getCommonInfoDirectly runs synchronously on the calling thread, and Room rejects it on the main
 * thread unless the database allows that. COUNT(webkey) skips rows whose webkey is null.
 */
@Dao
interface MemberDao {
    /**
     * REPLACE deletes any row with the same primary key before inserting, so saving again
     * overwrites the row instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertBasicInfo(member: MemberEntity?): u_2<Long?>?

    @Query("SELECT * FROM member_entity WHERE account = :account")
    fun getBasicInfo(account: String?): LiveData<MemberEntity?>?

    @Query("SELECT * FROM member_entity WHERE account = :account")
    fun getBasicInfoByObservable(account: String?): o_2<MemberEntity?>?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertMailInfo(mail: MailEntity?): u_2<Long?>?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertCommonInfo(commonInfo: CommonInfoEntity?)

    /**
     * LiveData queries re-run whenever their table changes and hold null while no row matches.
     */
    @Query("SELECT * FROM common_info_entity WHERE userID = :userID")
    fun getCommonInfo(userID: String?): LiveData<CommonInfoEntity>?

    @Query("SELECT * FROM common_info_entity WHERE userID = :userID")
    fun getCommonInfoSingle(userID: String?): u_2<CommonInfoEntity?>?

    @Query("SELECT * FROM mail_entity WHERE userID = :userID")
    fun getMailInfo(userID: String?): o_2<MailEntity?>?

    @Query("SELECT * FROM common_info_entity WHERE userID = :userID")
    fun getCommonInfoDirectly(userID: String?): CommonInfoEntity?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertPushSwitch(pushSwitch: PushSwitchEntity?): u_2<Long?>?

    @Query("SELECT * FROM PushSwitchEntity WHERE userID = :userID")
    fun getPushSwitch(userID: String?): u_2<PushSwitchEntity?>?

    @Query("SELECT * FROM member_url_entity WHERE webkey = :webkey")
    fun getMemberUrlInfo(webkey: String?): o_2<MemberUrlEntity?>?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertMemberUrlInfo(memberUrl: List<MemberUrlEntity?>?): List<Long?>?

    @Query("SELECT COUNT(`webkey`) FROM member_url_entity")
    fun getMemberUrlInfoCount(): o_2<Long?>?
}
