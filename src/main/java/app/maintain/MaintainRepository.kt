package app.maintain

import bbin.mobile.data.api.member.maintain.DepositMaintainResponse
import bbin.mobile.data.api.member.maintain.GMEmergencyMaintainResponse
import bbin.mobile.data.api.member.maintain.MaintainApi
import bbin.mobile.data.api.member.maintain.WalletMaintain
import io.reactivex.Observable

/** Maintenance state from the server, as MaintainApi gives it; no schedulers are applied. */
class MaintainRepository(private val maintainApi: MaintainApi) {

    /** type tells the service: 4 for balance and transfers, 5 for deposits. */
    fun getEmergencyMaintain(userId: String, sid: String, type: Int): Observable<GMEmergencyMaintainResponse> =
        maintainApi.getEmergencyMaintain(userId, sid, type)

    fun getDepositMaintain(userId: String, sid: String, payWay: String): Observable<DepositMaintainResponse> =
        maintainApi.getDepositMaintain(userId, sid, payWay)

    fun getMaintainByList(userId: String, sid: String, wallets: List<String>): Observable<List<WalletMaintain>> =
        maintainApi.getMaintainByList(userId, sid, wallets)
}
