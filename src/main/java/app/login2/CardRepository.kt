package app.login2

<<<<<<< HEAD
import io.reactivex.Single
import app.login.LoginRepository
import bbin.mobile.data.source.local.login.UserLoginEntity

/** Pins a saved log in to the top of the list, or unpins it. */
class CardRepository(private val userRepo: LoginRepository) {

    fun ping(userLogin: UserLoginEntity): Single<Int> {
        userLogin.isPing = !userLogin.isPing
        return userRepo.updateUserLogin(userLogin)
=======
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
>>>>>>> main
    }
}
