package app.register.check

import app.domain.interactor.register.RegisterInteractor
import io.reactivex.Observable

class RegisterCounter(private val registerInteractor: RegisterInteractor) {

    /**
     * Passes the interactor's registration count stream through unchanged.
     */
    fun getRegisterCount(): Observable<Long> = registerInteractor.registerCount
}
