package core.app.domain.config

import app.home.repository.HomeInteractor
import app.login.LoginRepository
import io.reactivex.Single

/**
 * Fetches the session user's news again and stores them; emits the saved row ids.
 */
class RefreshNewsUseCase(
    private val userRepository: LoginRepository,
    private val homeInteractor: HomeInteractor
) {

    operator fun invoke(): Single<List<Long>> =
        userRepository.getSessionInfo().flatMap { homeInteractor.syncNews(it.userID, it.sid) }
}
