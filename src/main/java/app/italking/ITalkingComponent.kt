package app.italking

import bbin.mobile.data.api.home.NewsRequest
import bbin.mobile.data.api.italking.OnlineServiceResponse
import io.reactivex.Observable

interface ITalkingComponent {
    fun getOnlineServices(userID: String, sid: String, request: NewsRequest): Observable<OnlineServiceResponse>
}
