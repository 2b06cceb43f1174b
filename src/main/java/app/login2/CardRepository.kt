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
        // the row's mark hands its display copy, named "name@domainCode": the saved log-in keeps its own name
        userLogin.userName = userLogin.userName.removeSuffix("@${userLogin.domainCode}")
        return userRepository.updateUserLogin(userLogin)
    }
}
