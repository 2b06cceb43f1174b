package app.home.menu

import app.home.repository.HomeInteractor
import io.reactivex.Observable

/**
 * Fetches the site's easy links again and stores them.
 */
class RefreshLinkUseCase(private val homeInteractor: HomeInteractor) {

    operator fun invoke(): Observable<Long> = homeInteractor.syncEasyLink()
}
