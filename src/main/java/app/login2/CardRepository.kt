package app.login2

import io.reactivex.Single
import app.login.LoginRepository
import bbin.mobile.data.source.local.login.UserLoginEntity

/** Pins a saved log in to the top of the list, or unpins it. */
class CardRepository(private val userRepo: LoginRepository) {

    fun ping(userLogin: UserLoginEntity): Single<Int> {
        userLogin.isPing = !userLogin.isPing
        return userRepo.updateUserLogin(userLogin)
    }
}
