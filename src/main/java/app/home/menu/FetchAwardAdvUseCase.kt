/*
 * Turns each award advertisement answer from HomeInteractor into just its entity list, one list
 * per emitted answer.
 */
package app.home.menu

import app.home.repository.HomeInteractor
import bbin.mobile.data.api.home.AwardAdvResponse
import io.reactivex.Observable

/** The award advertisements of the signed-in member. */
class FetchAwardAdvUseCase(private val homeInteractor: HomeInteractor) {
    fun execute(): Observable<List<AwardAdvResponse.AwardAdvEntity>> = homeInteractor.fetchAwardAdv().map { it.list }
}
