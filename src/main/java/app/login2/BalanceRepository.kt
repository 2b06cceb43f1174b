package app.login2

import app.login.LoginRepository
import bbin.mobile.data.api.login.VerifyTypeResponse
import io.reactivex.Observable

/**
 * Asks which log-in challenge an account of a domain must pass (LoginVerifyType), before it logs in.
 */
class BalanceRepository(private val loginRepository: LoginRepository) {

    /** The account goes out as the user id and the domain code as the session. */
    fun fetchLoginAccountInfo(domain: String, account: String): Observable<VerifyTypeResponse> =
        loginRepository.getVerifyType(account, domain)
}
