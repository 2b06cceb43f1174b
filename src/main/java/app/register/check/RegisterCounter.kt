package app.register.check

import app.register.RankingComponent
import io.reactivex.Observable

class RegisterCounter(private val registerInteractor: RankingComponent) {

    /**
     * Fetches the registration form and stores it; emits the stored row id.
     */
    fun getRegisterCount(): Observable<Long> = registerInteractor.initRegister()
}
