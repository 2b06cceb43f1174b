/*
 * Implements MemberInteractor: server calls pass to MemberApi unchanged, and what is kept on the
 * device goes through MemberDao. Four server calls also write. getBalance stores the mail state
 * first and the basic data after it, inside flatMap, so a failed mail insert stops the basic data
 * from being stored. sendMail stores the returned mail state before emitting it. fetchCommonInfo
 * and fetchMemberUrls store each response as a side effect. The DAO's nullable results are forced
 * with !!, so a null from MemberDao becomes a NullPointerException at the call or an error on the
 * stream.
 */
package app.member

import androidx.lifecycle.LiveData
import bbin.mobile.data.api.member.user.CommonInfoResponse
import bbin.mobile.data.api.member.user.DeleteUserDeviceRequest
import bbin.mobile.data.api.member.user.EMailRequest
import bbin.mobile.data.api.member.user.EditDeviceNameRequest
import bbin.mobile.data.api.member.user.EditPwdRequest
import bbin.mobile.data.api.member.user.LoginLogRequest
import bbin.mobile.data.api.member.user.MemberApi
import bbin.mobile.data.api.member.user.MemberResponse
import bbin.mobile.data.api.member.user.ModifyPwdRequest
import bbin.mobile.data.api.member.user.NicknameRequest
import bbin.mobile.data.api.member.user.SetBirthdayRequest
import bbin.mobile.data.source.local.basic.CommonInfoEntity
import bbin.mobile.data.source.local.basic.MailEntity
import bbin.mobile.data.source.local.basic.MemberDao
import bbin.mobile.data.source.local.basic.MemberEntity
import bbin.mobile.data.source.local.basic.MemberUrlEntity
import io.reactivex.Observable
import io.reactivex.Single

/** Server calls go to MemberApi as they are; what is kept on the device goes through MemberDao. */
class MemberRepositoryImpl(
    private val memberApi: MemberApi,
    private val memberDao: MemberDao
) : MemberInteractor {

    /** Fetches the member's basic data and keeps it under the member's account; emits the stored row id. */
    override fun getBalance(userID: String, sid: String): Observable<Long> = memberApi.getBalance(userID, sid)
        .flatMapSingle { keepMail(userID, it.mailStatus).flatMap { _ -> memberDao.insertBasicInfo(MemberEntity(it.account, it))!!.map { id -> id!! } } }

    /** Keeps the member's mail state, which the e-mail page watches. */
    private fun keepMail(userID: String, mail: MemberResponse.MailStatus) = memberDao.insertMailInfo(
        MailEntity(userID, null, null, mail.timeNow, null, mail.data.emailAddress, mail.data.emailStatus, mail.data.unfreezeTime, null))!!

    override fun checkBankSet(userID: String, sid: String) = memberApi.checkBankSet(userID, sid)

    /**
     * The insert runs in doOnSuccess, on the thread that delivers the response. Its return value
     * is unused, and the Single emits the server response unchanged. An exception from the insert
     * turns the Single into an error.
     */
    override fun fetchCommonInfo(userID: String, sid: String): Single<CommonInfoResponse> =
        memberApi.fetchCommonInfo(userID, sid)
            .doOnSuccess { memberDao.insertCommonInfo(CommonInfoEntity(userID, it)) }

    /**
     * The !! checks the LiveData object itself, not the value it later holds.
     */
    override fun getCommonInfo(userID: String): LiveData<CommonInfoEntity> = memberDao.getCommonInfo(userID)!!

    override fun getCommonInfoSingle(userID: String): Single<CommonInfoEntity> =
        memberDao.getCommonInfoSingle(userID)!!.map { it!! }

    /**
     * Reads on the calling thread. When no row is stored for userID, the !! throws.
     */
    override fun getCommonInfoDirectly(userID: String): CommonInfoEntity = memberDao.getCommonInfoDirectly(userID)!!

    override fun deleteUserDevice(userID: String, sid: String, request: DeleteUserDeviceRequest) =
        memberApi.deleteUserDevice(userID, sid, request)

    override fun editDeviceName(userID: String, sid: String, request: EditDeviceNameRequest) =
        memberApi.editDeviceName(userID, sid, request)

    override fun getUserDeviceInfo(userID: String, sid: String) = memberApi.getUserDeviceInfo(userID, sid)

    override fun editPwd(userID: String, sid: String, request: EditPwdRequest) = memberApi.editPwd(userID, sid, request)

    override fun modifyPwd(userId: String, sid: String, modifyPwdRequest: ModifyPwdRequest) =
        memberApi.modifyPwd(userId, sid, modifyPwdRequest)

    override fun getExistence(userID: String, sid: String) = memberApi.getExistence(userID, sid)

    override fun getLoginLog(userID: String, sid: String, logLogRequest: LoginLogRequest) =
        memberApi.getLoginLog(userID, sid, logLogRequest)

    override fun setBirthday(userID: String, sid: String, request: SetBirthdayRequest) =
        memberApi.setBirthday(userID, sid, request)

    override fun setNickname(userId: String, sid: String, nicknameRequest: NicknameRequest) =
        memberApi.setNickname(userId, sid, nicknameRequest)

    override fun getUserAvatarInfo(userID: String, sid: String) = memberApi.getUserAvatarInfo(userID, sid)

    /** The server's member links are kept where getMemberUrlInfo(webKey) reads them. */
    override fun fetchMemberUrls() = memberApi.fetchMemberUrls().doOnNext { insertMemberUrlInfo(it.data) }

    /**
     * Here and in the stream reads below, the !! in map fails the stream with NullPointerException
     * instead of passing a null element on.
     */
    override fun getMemberUrlInfo(webKey: String): Observable<MemberUrlEntity> =
        memberDao.getMemberUrlInfo(webKey)!!.map { it!! }

    override fun getMemberUrlInfoCount(): Observable<Long> = memberDao.getMemberUrlInfoCount()!!.map { it!! }

    /**
     * Runs synchronously on the caller's thread. fetchMemberUrls calls it from doOnNext, so the
     * rows are stored on the thread that delivers the response, before subscribers see it.
     */
    override fun insertMemberUrlInfo(list: List<MemberUrlEntity>): List<Long> =
        memberDao.insertMemberUrlInfo(list)!!.map { it!! }

    /**
     * account matches the key getBalance stores under, MemberEntity(it.account, it), so rows
     * appear here after getBalance has stored them for that account.
     */
    override fun getMember(account: String): Observable<MemberEntity> =
        memberDao.getBasicInfoByObservable(account)!!.map { it!! }

    /**
     * The cast is not checked at run time, so it only changes the declared type. Whatever the
     * DAO's LiveData holds reaches observers as it is.
     */
    @Suppress("UNCHECKED_CAST")
    override fun getMemberLive(account: String): LiveData<MemberEntity> =
        memberDao.getBasicInfo(account) as LiveData<MemberEntity>

    override fun getMailInfo(userID: String): Observable<MemberResponse.MailStatus> =
        memberDao.getMailInfo(userID)!!.map {
            // Only the address, status, unfreeze time and timeNow come back. These are the fields
            // keepMail fills from a MailStatus, so a status stored by getBalance or sendMail reads
            // back with the same four values.
            MemberResponse.MailStatus(MemberResponse.MailData(it!!.emailAddress, it.emailStatus, it.unfreezeTime), it.timeNow)
        }

    /**
     * keepMail's insert finishes before the response is emitted, and map passes on the server's
     * MailStatus, not the insert's result. A failed insert ends the stream in an error even though
     * the mail request itself went through.
     */
    override fun sendMail(uid: String, sid: String, emailRequest: EMailRequest) =
        memberApi.sendMail(uid, sid, emailRequest).flatMap { keepMail(uid, it).map { _ -> it }.toObservable() }
}
