package app.login2

import a0.b.o_2
import app.login.LoginRepository
import bbin.mobile.data.api.login.VerifyImageResponse

/**
 * Passes sr through to the repository unchanged.
 */
class VerifyImageLoader(private val loginInteractor: LoginRepository) {

    fun getVerifyImage(sr: String): o_2<VerifyImageResponse> = loginInteractor.getVerifyImage(sr)
}
