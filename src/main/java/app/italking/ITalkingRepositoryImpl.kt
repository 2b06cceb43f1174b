package app.italking

import bbin.mobile.data.api.home.NewsRequest
import bbin.mobile.data.api.italking.ITalkingApi
import bbin.mobile.data.api.italking.OnlineServiceResponse
import io.reactivex.Observable

class ITalkingRepositoryImpl(private val iTalkingApi: ITalkingApi) : ITalkingComponent {
    override fun getOnlineServices(userID: String, sid: String, request: NewsRequest): Observable<OnlineServiceResponse> =
        iTalkingApi.getOnlineServices(userID, sid, request)
}
