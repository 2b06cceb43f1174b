package app.login2

import app.login.LoginRepository
import bbin.mobile.data.source.local.login.UserLoginEntity
import io.reactivex.Single

/**
 * Pins a saved login to the top of the login list, or unpins it, and stores the change.
 */
class CardRepository(private val userRepository: LoginRepository) {

    fun ping(userLogin: UserLoginEntity): Single<Int> {
        userLogin.isPing = !userLogin.isPing
        return userRepository.updateUserLogin(userLogin)
    }
}
