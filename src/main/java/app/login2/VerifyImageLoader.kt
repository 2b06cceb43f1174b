/*
 * Passes sr straight to the repository and returns its verify image stream unchanged.
 */
package app.login2

import io.reactivex.Observable
import app.login.LoginRepository
import bbin.mobile.data.api.login.VerifyImageResponse

class VerifyImageLoader(private val loginInteractor: LoginRepository) {

    fun getVerifyImage(sr: String): Observable<VerifyImageResponse> = loginInteractor.getVerifyImage(sr)
}
