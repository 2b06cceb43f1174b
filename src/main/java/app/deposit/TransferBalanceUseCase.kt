/*
 * Runs a balance transfer between two wallets only after a chain of checks passes: emergency
 * maintenance, then the user's state flag, then per-wallet maintenance. Each step is a flatMap on
 * one stream. A check that throws becomes an error for the subscriber and skips every later call,
 * including the transfer.
 */
package app.deposit

import io.reactivex.Observable
import io.reactivex.functions.Function
import app.common.toApiBoolean
import app.deposit.api.DepositRepository
import app.login.LoginRepository
import app.maintain.MaintainRepository
import bbin.mobile.data.api.deposit.TransferBalanceRequest
import bbin.mobile.data.api.member.maintain.GMEmergencyMaintainResponse
import bbin.mobile.extension.exception.GMEmergencyMaintainException
import bbin.mobile.extension.exception.MaintainByListException
import bbin.mobile.extension.exception.UserPermissionException

class TransferBalanceUseCase(
    private val userRepository: LoginRepository,
    private val depositInteractor: DepositRepository,
    private val maintainRepository: MaintainRepository
) {

    /**
     * Rx mapper that passes an emergency-maintenance response through unchanged, or throws when
     * its monitor status reads as true. A null message becomes an empty string.
     */
    object EmergencyMaintainMapper : Function<GMEmergencyMaintainResponse, GMEmergencyMaintainResponse> {
        override fun apply(t: GMEmergencyMaintainResponse): GMEmergencyMaintainResponse {
            return checkEmergencyMaintain(t)
        }

        fun checkEmergencyMaintain(response: GMEmergencyMaintainResponse): GMEmergencyMaintainResponse {
            if (response.monitor_status.toApiBoolean()) {
                throw GMEmergencyMaintainException.create(response.monitor_msg ?: "")
            } else {
                return response
            }
        }
    }


    fun transferBalanceAfterMaintainCheck(
        transferType: Int,
        fromWallet: Int,
        toWallet: Int
    ): Observable<String> {
         return userRepository.getSessionInfo()
            .flatMapObservable{
                maintainRepository.getEmergencyMaintain(it.userID,it.sid,4)

            }
            .map (EmergencyMaintainMapper)
            .flatMap {
                // This check reads the cached current user outside the stream. A null user throws
                // NullPointerException, and a true state flag stops the chain.
                if (userRepository.currentUserDirectly!!.state.toApiBoolean()) {
                    throw  UserPermissionException.create("state")
                }
                // The session is fetched again because the previous step only yields the
                // maintenance response.
                userRepository.getSessionInfo().toObservable()
            }
            .flatMap {
                // Wallet 1 is sent as the name BBIN and other wallets as their number, so
                // fromWallet 1 and toWallet 5 give the list BBIN, 5.
                val walletList = mutableListOf<String>().also { list ->
                    list.add(if (fromWallet == 1) "BBIN" else fromWallet.toString())
                    list.add(if (toWallet == 1) "BBIN" else toWallet.toString())
                }
                maintainRepository.getMaintainByList(it.userID ,it.sid,walletList)
            }
            .flatMap {maintainResp ->
                val allInMaintain = maintainResp.any {wallet ->
                    !wallet.inWhiteList && wallet.isMaintain
                }

                // Stops when any listed wallet is in maintenance and not whitelisted; an empty
                // response lets the transfer through.
                if (allInMaintain) {
                    throw  MaintainByListException.create("state")
                }
                userRepository.getSessionInfo()
                    .toObservable()
            }
             .flatMap {sessionInfo ->
                 val body = TransferBalanceRequest(transferType,fromWallet,toWallet)
                 // Reached only when every check above has passed.
                 depositInteractor.transferBalance(
                     sessionInfo.userID,
                     sessionInfo.sid,
                     body
                 )
             }
    }
}
