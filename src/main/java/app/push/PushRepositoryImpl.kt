package app.push

import io.reactivex.Observable
import io.reactivex.Single
import bbin.mobile.data.api.push.PushApi
import bbin.mobile.data.api.push.PushRequest
import bbin.mobile.data.api.push.PushSettingRequest
import bbin.mobile.data.api.push.PushStopRequest
import bbin.mobile.data.source.local.basic.MemberDao
import bbin.mobile.data.source.local.basic.PushSwitchEntity

class PushRepositoryImpl(
        private val pushApi: PushApi,
        private val memberDao: MemberDao
) : PushRepository {

    override fun getPushSetting(userID: String, sid: String) = pushApi.getPushSetting(userID, sid)

    override fun setPush(userID: String, sid: String, request: PushSettingRequest) = pushApi.setPush(userID, sid, request)

    override fun stopPush(userID: String, sid: String, request: PushStopRequest) = pushApi.stopPush(userID, sid, request)

    override fun updatePush(userID: String, sid: String, request: PushRequest): Observable<Any> = pushApi.updatePush(userID, sid, request)

    // Fetches the push switch from the server and stores it locally for the user.
    override fun syncPushSwitch(userID: String, sid: String): Observable<Long> = pushApi
            .getSwitch(userID, sid)
            .flatMap {
                // Replaces any userID on the response with the caller's, so the stored row matches
                // the key getPushSwitch(userID) reads by.
                // Runs only after a successful fetch; a failed request reaches the subscriber and
                // nothing is stored.
                memberDao.insertPushSwitch(it.copy(userID = userID))!!.toObservable()
            }

    override fun getPushSwitch(userID: String): Single<PushSwitchEntity> = memberDao.getPushSwitch(userID)!!.map { it!! }

}
