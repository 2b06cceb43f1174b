/*
 * Declares the push data contract: server reads and writes of push settings, stopping and updating
 * push, and a switch kept per user. syncPushSwitch fetches that switch and stores it, keyed by
 * userID, for getPushSwitch to read back.
 */
package app.push

import io.reactivex.Observable
import io.reactivex.Single
import bbin.mobile.data.api.push.PushRequest
import bbin.mobile.data.api.push.PushSettingRequest
import bbin.mobile.data.api.push.PushSettingResponse
import bbin.mobile.data.api.push.PushStopRequest
import bbin.mobile.data.source.local.basic.PushSwitchEntity

interface PushRepository {

    fun getPushSetting(userID: String, sid: String): Observable<PushSettingResponse>

    fun setPush(userID: String, sid: String, request: PushSettingRequest): Observable<PushSettingResponse>

    fun stopPush(userID: String, sid: String, request: PushStopRequest): Observable<Any>

    fun updatePush(userID: String, sid: String, request: PushRequest): Observable<Any>

    fun syncPushSwitch(userID: String, sid: String): Observable<Long>

    fun getPushSwitch(userID: String): Single<PushSwitchEntity>

}
