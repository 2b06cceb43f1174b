package app.login2

import app.login.LoginRepository
import io.reactivex.Observable

/**
 * Fetches the game-name mapping and stores it; emits the saved row ids.
 */
class FetchGameNameMappingUseCase(private val userRepo: LoginRepository) {

    fun execute(): Observable<MutableList<Long>?> = userRepo.fetchGameNameMapping()
}
