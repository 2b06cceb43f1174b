/*
 * Fetches online service info for the current user and domain. The session is read directly when
 * loadOnlineServices is called, not on subscription, so its userID and sid stay fixed for the
 * returned Observable.
 */
package bbin.mobile.onlineservice

import app.di.AppConfig
import app.italking.ITalkingComponent
import app.login.LoginRepository
import bbin.mobile.data.api.home.NewsRequest
import bbin.mobile.data.api.italking.OnlineServiceResponse
import io.reactivex.Observable

class OnlineServiceLoader(
    private val userRepo: LoginRepository,
    private val iTalkingInteractor: ITalkingComponent
) {
    fun loadOnlineServices(): Observable<OnlineServiceResponse> {
        val session = userRepo.getSessionInfoDirectly()
        return iTalkingInteractor.getOnlineServices(
            session.userID,
            session.sid,
            NewsRequest(AppConfig.getDomainCode())
        )
    }
}
