/*
 * Exposes the current user's balances from the balance interactor, either as a one-shot Single or
 * as LiveData that can be observed for later changes.
 */
package app.balance

import io.reactivex.Single
import androidx.lifecycle.LiveData
import app.login.LoginRepository
import bbin.mobile.data.source.local.balance.BalanceEntity

class BalanceUseCase(
    private val userRepository: LoginRepository,
    private val balanceInteractor: BalanceInteractor
) {

    /**
     * userId is read when this method is called, so the id is fixed at that moment and not inside
     * the stream.
     */
    fun getBalances(): Single<List<BalanceEntity>> = balanceInteractor
        .fetchBalances(userRepository.userId)

    fun observeBalances(): LiveData<List<BalanceEntity>> = balanceInteractor
        .observeBalancesLive(userRepository.userId)
}
