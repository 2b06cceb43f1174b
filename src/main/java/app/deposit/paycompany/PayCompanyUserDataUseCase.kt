/*
 * Reads the stored pay-company user data for the current user. Only the user ID is passed, not the
 * sid, and the result stays a Single.
 */
package app.deposit.paycompany

import io.reactivex.Single
import app.deposit.api.DepositRepository
import app.login.LoginRepository
import bbin.mobile.data.source.local.payCompany.PayCompanyUserDataEntity

class PayCompanyUserDataUseCase(
    private val userRepository: LoginRepository,
    private val depositRepository: DepositRepository
) {
    fun getPayCompanyUserData() : Single<PayCompanyUserDataEntity> {
        return userRepository.getSessionInfo().flatMap {
            depositRepository.getPayCompanyUserData(it.userID)
        }
    }
}
