package app.italking

import io.reactivex.Observable
import bbin.mobile.data.api.home.NewsRequest
import bbin.mobile.data.api.italking.OnlineServiceResponse

/** The online customer service; ITalkingRepositoryImpl asks the server. */
interface ITalkingComponent {
    fun getOnlineServices(userID: String, sid: String, request: NewsRequest): Observable<OnlineServiceResponse>
}
