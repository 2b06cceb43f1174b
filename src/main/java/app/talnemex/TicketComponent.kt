/*
 * Declares the account operations for the RalleTo feature: password and verify checks, status
 * edits, account and switch lookups, reset, and domain config for a hall. Every call takes the
 * userID and sid and returns an RxJava Observable; RalleToRepositoryImpl implements it.
 */
package app.talnemex

import io.reactivex.Observable
import bbin.mobile.data.api.ubauth.CheckPasswordRequest
import bbin.mobile.data.api.ubauth.CheckPasswordResponse
import bbin.mobile.data.api.ubauth.CheckUBAuthResponse
import bbin.mobile.data.api.ubauth.CheckVerifyRequest
import bbin.mobile.data.api.ubauth.CheckVerifyResponse
import bbin.mobile.data.api.ubauth.DomainConfigResponse
import bbin.mobile.data.api.ubauth.EditStatusRequest
import bbin.mobile.data.api.ubauth.EditStatusResponse
import bbin.mobile.data.api.ubauth.GetUBAuthAccountResponse
import bbin.mobile.data.api.ubauth.GetUBAuthSwitchResponse
import bbin.mobile.data.api.ubauth.ResetUBAuthResponse

interface TicketComponent {

    fun getDomainConfig(userID: String, sid: String, hallId: String): Observable<DomainConfigResponse>

    fun checkPassword(userID: String, sid: String, request: CheckPasswordRequest): Observable<CheckPasswordResponse>

    /**
     * In RalleToRepositoryImpl this call also caches the links, or the device id and token, from
     * the response before emitting it.
     */
    fun checkRalleTo(userID: String, sid: String): Observable<CheckUBAuthResponse>

    fun checkVerify(userID: String, sid: String, request: CheckVerifyRequest): Observable<CheckVerifyResponse>

    fun editStatus(userID: String, sid: String, request: EditStatusRequest): Observable<EditStatusResponse>

    fun getRalleToAccount(userID: String, sid: String): Observable<GetUBAuthAccountResponse>

    fun getRalleToSwitch(userID: String, sid: String): Observable<GetUBAuthSwitchResponse>

    fun resetRalleTo(userID: String, sid: String): Observable<ResetUBAuthResponse>

}
