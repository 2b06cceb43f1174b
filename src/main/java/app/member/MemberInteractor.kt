/*
 * Declares the data operations of the member centre. Methods that take a user id and sid reach the
 * server, and those that take only a user id, an account or a web key read what is kept on the
 * device. In MemberRepositoryImpl the writes pair with the reads. getBalance and sendMail store
 * the mail state that getMailInfo reads, and getBalance also stores the basic data that getMember
 * and getMemberLive read. fetchCommonInfo feeds the getCommonInfo reads, and fetchMemberUrls feeds
 * getMemberUrlInfo and its count, so a read finds a row only after its fetch has stored one.
 */
package app.member

import androidx.lifecycle.LiveData
import bbin.mobile.data.api.member.user.CheckBankSetResponse
import bbin.mobile.data.api.member.user.CommonInfoResponse
import bbin.mobile.data.api.member.user.DeleteUserDeviceRequest
import bbin.mobile.data.api.member.user.DeleteUserDeviceResponse
import bbin.mobile.data.api.member.user.EMailRequest
import bbin.mobile.data.api.member.user.EditDeviceNameRequest
import bbin.mobile.data.api.member.user.EditDeviceNameResponse
import bbin.mobile.data.api.member.user.EditPwdRequest
import bbin.mobile.data.api.member.user.EditPwdResponse
import bbin.mobile.data.api.member.user.ExistenceResponse
import bbin.mobile.data.api.member.user.LoginLogRequest
import bbin.mobile.data.api.member.user.LoginLogResponse
import bbin.mobile.data.api.member.user.MemberResponse
import bbin.mobile.data.api.member.user.MemberUrlResponse
import bbin.mobile.data.api.member.user.ModifyPwdRequest
import bbin.mobile.data.api.member.user.ModifyPwdResponse
import bbin.mobile.data.api.member.user.NicknameRequest
import bbin.mobile.data.api.member.user.NicknameResponse
import bbin.mobile.data.api.member.user.SetBirthdayRequest
import bbin.mobile.data.api.member.user.SetBirthdayResponse
import bbin.mobile.data.api.member.user.UserAvatarResponse
import bbin.mobile.data.api.member.user.UserDeviceResponse
import bbin.mobile.data.source.local.basic.CommonInfoEntity
import bbin.mobile.data.source.local.basic.MemberEntity
import bbin.mobile.data.source.local.basic.MemberUrlEntity
import io.reactivex.Observable
import io.reactivex.Single

/**
 * The member centre's data: calls to the server with the member's user id and sid, and what is
 * kept on the device (basic data, site settings, mail state, member-centre page addresses).
 * MemberRepositoryImpl is the implementation.
 */
interface MemberInteractor {
    /**
     * MemberRepositoryImpl does more than fetch here: it also stores the member's mail state and
     * basic data. The Long it emits is the id of the stored row, not an amount.
     */
    fun getBalance(userID: String, sid: String): Observable<Long>
    fun checkBankSet(userID: String, sid: String): Observable<CheckBankSetResponse>

    /** Fetches the site settings and keeps them for the member. */
    fun fetchCommonInfo(userID: String, sid: String): Single<CommonInfoResponse>
    /**
     * These are three views of the same stored site settings: a LiveData that follows database
     * changes, a Single read once, and a read on the calling thread. In MemberRepositoryImpl the
     * calling-thread read throws NullPointerException when nothing is stored for the user.
     */
    fun getCommonInfo(userID: String): LiveData<CommonInfoEntity>
    fun getCommonInfoSingle(userID: String): Single<CommonInfoEntity>
    fun getCommonInfoDirectly(userID: String): CommonInfoEntity

    /**
     * From here to getUserAvatarInfo, MemberRepositoryImpl hands each call to MemberApi unchanged
     * and keeps nothing on the device.
     */
    fun deleteUserDevice(userID: String, sid: String, request: DeleteUserDeviceRequest): Observable<DeleteUserDeviceResponse>
    fun editDeviceName(userID: String, sid: String, request: EditDeviceNameRequest): Observable<EditDeviceNameResponse>
    fun getUserDeviceInfo(userID: String, sid: String): Observable<UserDeviceResponse>
    fun editPwd(userID: String, sid: String, request: EditPwdRequest): Observable<EditPwdResponse>
    fun modifyPwd(userId: String, sid: String, modifyPwdRequest: ModifyPwdRequest): Observable<ModifyPwdResponse>
    fun getExistence(userID: String, sid: String): Observable<ExistenceResponse>
    fun getLoginLog(userID: String, sid: String, logLogRequest: LoginLogRequest): Observable<LoginLogResponse>
    fun setBirthday(userID: String, sid: String, request: SetBirthdayRequest): Single<SetBirthdayResponse>
    fun setNickname(userId: String, sid: String, nicknameRequest: NicknameRequest): Observable<NicknameResponse>
    fun getUserAvatarInfo(userID: String, sid: String): Observable<UserAvatarResponse>

    fun fetchMemberUrls(): Observable<MemberUrlResponse>
    /**
     * Reads one stored address by its key. The rows come from fetchMemberUrls or
     * insertMemberUrlInfo.
     */
    fun getMemberUrlInfo(webKey: String): Observable<MemberUrlEntity>
    fun getMemberUrlInfoCount(): Observable<Long>

    /** Stores the addresses right away, on the calling thread. */
    fun insertMemberUrlInfo(list: List<MemberUrlEntity>): List<Long>

    /**
     * Keyed by account, the same key getBalance stores the basic data under.
     */
    fun getMember(account: String): Observable<MemberEntity>
    fun getMemberLive(account: String): LiveData<MemberEntity>

    /**
     * Emits the stored mail state, rebuilt as the server's type. sendMail stores its response
     * under the uid it is given, so uid and userID must be the same id for this read to see it.
     */
    fun getMailInfo(userID: String): Observable<MemberResponse.MailStatus>
    fun sendMail(uid: String, sid: String, emailRequest: EMailRequest): Observable<MemberResponse.MailStatus>
}
