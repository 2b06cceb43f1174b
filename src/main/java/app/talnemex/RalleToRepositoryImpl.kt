/*
 * Implements TicketComponent by forwarding each call, with its userID and sid, to UBAuthApi and
 * returning the API stream. checkRalleTo alone has a side effect: it copies fields of the response
 * into SharedPreferenceDataSource before the caller receives it. Later code can then read the
 * cached links, device id and token without another request.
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
import bbin.mobile.data.api.ubauth.UBAuthApi
import bbin.mobile.data.source.local.SharedPreferenceDataSource
import bbin.mobile.extension.utils.AppCtrlUtils

class RalleToRepositoryImpl(
        private val ralleToApi: UBAuthApi,
        private val sharedSource: SharedPreferenceDataSource) : TicketComponent {

    override fun checkPassword(userID: String, sid: String, request: CheckPasswordRequest): Observable<CheckPasswordResponse> {
        return ralleToApi.checkPassword(userID, sid, request)
    }

    // Unregistered users get the download and bind links cached; registered ones get their device id and token cached.
    override fun checkRalleTo(userID: String, sid: String): Observable<CheckUBAuthResponse> {
        return ralleToApi.checkRalleTo(userID, sid)
            .doOnNext {
                // Each field is written only when it is non-null, so a null in the response keeps
                // whatever value an earlier call cached.
                if(!it.is_registered){
                    val qrcodeComboLink = it.qrcode_str_combo
                    if(qrcodeComboLink != null) {
                        sharedSource.ralleToDownloadLink = qrcodeComboLink
                    }

                    val qrcodeEncryptLink = it.qrcode_str_encrypt
                    if(qrcodeEncryptLink != null) {
                        // The bind link is the encrypted QR string with "&urlscheme=" and the
                        // app's bundle ID appended as-is.
                        sharedSource.ralleToBindLink = qrcodeEncryptLink + "&urlscheme=" + AppCtrlUtils.appCtrlGetBundleID()
                    }
                } else {
                    val deviceId = it.device_id
                    if(deviceId != null) {
                        sharedSource.deviceId = deviceId
                    }
                    val token = it.token
                    if(token != null) {
                        sharedSource.ralleToToken = token
                    }
                }
            }
    }

    override fun checkVerify(userID: String, sid: String, request: CheckVerifyRequest): Observable<CheckVerifyResponse> {
        return ralleToApi.checkVerify(userID, sid, request)
    }

    override fun editStatus(userID: String, sid: String, request: EditStatusRequest): Observable<EditStatusResponse> {
        return ralleToApi.editStatus(userID, sid, request)
    }

    override fun getRalleToAccount(userID: String, sid: String): Observable<GetUBAuthAccountResponse> {
        return ralleToApi.getRalleToAccount(userID, sid)
    }

    override fun getRalleToSwitch(userID: String, sid: String): Observable<GetUBAuthSwitchResponse> {
        return ralleToApi.getRalleToSwitch(userID, sid)
    }

    override fun resetRalleTo(userID: String, sid: String): Observable<ResetUBAuthResponse> {
        return ralleToApi.resetRalleTo(userID, sid)
    }

    override fun getDomainConfig(userID: String, sid: String, hallId: String): Observable<DomainConfigResponse> {
        // The hallId is passed to the API's getRalleToSwitchByDomain call; the method name here
        // differs from the one it forwards to.
        return ralleToApi.getRalleToSwitchByDomain(userID, sid, hallId)
    }

}
