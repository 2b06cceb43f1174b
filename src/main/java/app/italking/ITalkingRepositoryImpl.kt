/*
 * Hands each online service request to ITalkingApi unchanged, together with the member's user id
 * and session id, and returns the API's stream as it is.
 */
package app.italking

import io.reactivex.Observable
import bbin.mobile.data.api.home.NewsRequest
import bbin.mobile.data.api.italking.ITalkingApi
import bbin.mobile.data.api.italking.OnlineServiceResponse

class ITalkingRepositoryImpl(private val iTalkingApi: ITalkingApi) : ITalkingComponent {

    override fun getOnlineServices(userID: String, sid: String, request: NewsRequest): Observable<OnlineServiceResponse> =
        iTalkingApi.getOnlineServices(userID, sid, request)
}
