/*
 * Declares the calls the deposit, withdrawal and wallet screens make, as RxJava streams and
 * LiveData. Most calls take the member's userID and sid and answer with an Observable or a Single,
 * so callers subscribe and handle errors themselves. Deposit info and pay data can also be read at
 * once, or observed as LiveData, besides being fetched. Pay-company user data and the transfer
 * list are read by userID alone, with no sid. Withdrawal requests for crypto and e-points come
 * back as Single, the others as Observable, so callers chain them differently.
 */
package app.deposit.api

import io.reactivex.Observable
import io.reactivex.Single
import androidx.lifecycle.LiveData
import bbin.mobile.data.api.deposit.AppPayDepositRequest
import bbin.mobile.data.api.deposit.AppPayDepositResponse
import bbin.mobile.data.api.deposit.ApplyCGPayDispensingRequest
import bbin.mobile.data.api.deposit.ApplyCGPayDispensingResponse
import bbin.mobile.data.api.deposit.ApplyCryptoDispensingRequest
import bbin.mobile.data.api.deposit.ApplyCryptoDispensingResponse
import bbin.mobile.data.api.deposit.ApplyDispensingRequest
import bbin.mobile.data.api.deposit.ApplyDispensingResponse
import bbin.mobile.data.api.deposit.ApplyEpointsDispensingRequest
import bbin.mobile.data.api.deposit.ApplyEpointsDispensingResponse
import bbin.mobile.data.api.deposit.AuditDepositResponse
import bbin.mobile.data.api.deposit.BalanceRecycleResponse
import bbin.mobile.data.api.deposit.BankListResponse
import bbin.mobile.data.api.deposit.CGGBPayQrCodeResponse
import bbin.mobile.data.api.deposit.CGPayAccountResponse
import bbin.mobile.data.api.deposit.CGPayDigitalExchangeResponse
import bbin.mobile.data.api.deposit.CGPayDispensingDisplayResponse
import bbin.mobile.data.api.deposit.CheckCGPayRealNameResponse
import bbin.mobile.data.api.deposit.CheckDispensingResponse
import bbin.mobile.data.api.deposit.CryptoDispensingDisplayResponse
import bbin.mobile.data.api.deposit.CryptoExchangeResponse
import bbin.mobile.data.api.deposit.CryptoWalletBindRequest
import bbin.mobile.data.api.deposit.DepositInfoResponse
import bbin.mobile.data.api.deposit.DepositPayDataResponse
import bbin.mobile.data.api.deposit.DepositPayFastRequest
import bbin.mobile.data.api.deposit.DepositPayFastResponse
import bbin.mobile.data.api.deposit.DepositQuickRequest
import bbin.mobile.data.api.deposit.DepositQuickResponse
import bbin.mobile.data.api.deposit.DigitalExchangeResponse
import bbin.mobile.data.api.deposit.DispensingDisplayResponse
import bbin.mobile.data.api.deposit.EPointsAccountResponse
import bbin.mobile.data.api.deposit.EPointsDispensingDisplayResponse
import bbin.mobile.data.api.deposit.EPointsLinkResponse
import bbin.mobile.data.api.deposit.EPointsMatchResponse
import bbin.mobile.data.api.deposit.EPointsMatchUrlResponse
import bbin.mobile.data.api.deposit.FreeTransferWalletRequest
import bbin.mobile.data.api.deposit.FreeTransferWalletResponse
import bbin.mobile.data.api.deposit.GBBindStatusResponse
import bbin.mobile.data.api.deposit.PageInfoResponse
import bbin.mobile.data.api.deposit.PayCompanyDepositRequest
import bbin.mobile.data.api.deposit.PayCompanyDepositResponse
import bbin.mobile.data.api.deposit.PayCompanyDisplayResponse
import bbin.mobile.data.api.deposit.PayCompanyGetAccountListResponse
import bbin.mobile.data.api.deposit.PayCompanySetBranchRequest
import bbin.mobile.data.api.deposit.PayFastDepositResponse
import bbin.mobile.data.api.deposit.PayMsgListResponse
import bbin.mobile.data.api.deposit.PayQuickDataResponse
import bbin.mobile.data.api.deposit.PayQuickDefaultResponse
import bbin.mobile.data.api.deposit.PayQuickDepositRequest
import bbin.mobile.data.api.deposit.PayQuickDepositResponse
import bbin.mobile.data.api.deposit.PayQuickEntriesListResponse
import bbin.mobile.data.api.deposit.PaymentChannel
import bbin.mobile.data.api.deposit.PaymentChannelResponse
import bbin.mobile.data.api.deposit.TranserWalletRequest
import bbin.mobile.data.api.deposit.TranserWalletResponse
import bbin.mobile.data.api.deposit.TransferBalanceRequest
import bbin.mobile.data.source.local.deposit.TransferListEntity
import bbin.mobile.data.source.local.payCompany.PayCompanyUserDataEntity
import java.util.ArrayList

/**
 * Deposit, withdrawal and transfer calls, with the deposit and pay-company data kept on the
 * device. DepositRepositoryImpl is the implementation.
 */
interface DepositRepository {
    fun getPageInfo(userID: String, sid: String): Observable<PageInfoResponse>
    /**
     * The held deposit info, read without waiting; the type allows null, so callers must handle
     * having none.
     */
    fun getDepositInfo(): DepositInfoResponse?
    fun fetchDepositInfo(userID: String, sid: String): Observable<DepositInfoResponse>
    /**
     * The same deposit info as LiveData, whose value may be null; observers get the latest value
     * again when they start observing.
     */
    fun observeDepositInfo(): LiveData<DepositInfoResponse?>
    /**
     * The held pay data, read without waiting; it may be null, like getDepositInfo.
     */
    fun getDepositPayData(): DepositPayDataResponse?
    fun observeDepositPayData(): LiveData<DepositPayDataResponse?>
    /**
     * Asks for the pay data with the member's session, as a stream, instead of reading the held
     * value.
     */
    fun getDepositPayDataByParams(userID: String, sid: String): Observable<DepositPayDataResponse>
    fun getDigitalExchange(userID: String, sid: String, code: Int, subCode: Int): Single<DigitalExchangeResponse>
    fun getCryptoDispensingDisplay(userID: String, sid: String): Single<CryptoDispensingDisplayResponse>
    fun getCryptoExchange(userID: String, sid: String, action: String, extra: Int): Single<CryptoExchangeResponse>
    /**
     * The answer is typed Any, so callers can only learn whether the bind succeeded or failed, not
     * read a result.
     */
    fun bindCryptoWallet(userID: String, sid: String, request: CryptoWalletBindRequest): Observable<Any>
    /**
     * Read by userID only; together with savePayCompanyUserData it keeps pay-company details per
     * member.
     */
    fun getPayCompanyUserData(userID: String): Single<PayCompanyUserDataEntity>
    /**
     * Stores the entity; the Long it emits comes from the implementation, so this contract gives
     * it no meaning.
     */
    fun savePayCompanyUserData(payCompanyUserDataEntity: PayCompanyUserDataEntity): Single<Long>
    fun getBalanceRecycle(userID: String, sid: String): Single<BalanceRecycleResponse>
    fun getPayMsgList(userID: String, sid: String): Single<PayMsgListResponse>
    /**
     * The TransferListEntity pairs a userID with a fetched TransferListResponse, as
     * TransferListMapper builds it; only the userID is needed here.
     */
    fun getTransferList(userID: String): Observable<TransferListEntity>
    fun getCgPayDigitalExchange(userID: String, sid: String, action: String, depId: Int): Single<CGPayDigitalExchangeResponse>
    fun getEPointsLink(userID: String, sid: String): Single<EPointsLinkResponse>
    fun getEPointsMatch(userID: String, sid: String): Single<EPointsMatchResponse>
    fun getEPointsMatchUrl(userID: String, sid: String, auId: Int, type: String): Single<EPointsMatchUrlResponse>
    fun getEPointsAccount(userID: String, sid: String): Single<EPointsAccountResponse>
    fun getEPointsDispensingDisplay(userID: String, sid: String): Single<EPointsDispensingDisplayResponse>
    fun getDispensingDisplay(userID: String, sid: String): Observable<DispensingDisplayResponse>
    fun getFreeTransferWallet(userID: String, sid: String): Observable<FreeTransferWalletResponse>
    /**
     * Emits a count as a Long, not a response object.
     */
    fun getPayCompanyCount(userID: String, sid: String): Observable<Long>
    fun getPayCompanyDisplay(userID: String, sid: String): Observable<PayCompanyDisplayResponse>
    fun getGbBindStatus(userID: String, sid: String, merchantId: String): Observable<GBBindStatusResponse>
    fun payCompanyDeposit(userID: String, sid: String, request: PayCompanyDepositRequest): Observable<PayCompanyDepositResponse>
    fun getPayCompanyAccountList(userID: String, sid: String): Observable<PayCompanyGetAccountListResponse>
    /**
     * Emits only a Boolean, not a response object.
     */
    fun setPayCompanyBranch(userID: String, sid: String, request: PayCompanySetBranchRequest): Observable<Boolean>
    /**
     * realName, account and ltypeCode may be null, so callers can leave out what they don't have.
     */
    fun getCgGbPayQrCode(userID: String, sid: String, type: String, realName: String?, account: String?, ltypeCode: String?): Observable<CGGBPayQrCodeResponse>
    fun getCgPayDispensingDisplay(userID: String, sid: String, type: String): Observable<CGPayDispensingDisplayResponse>
    fun getCgPayAccount(userID: String, sid: String, type: String): Observable<CGPayAccountResponse>
    /**
     * Checks the real name given against the CG wallet of this type.
     */
    fun checkCgPayRealName(userID: String, sid: String, real_name: String, type: String): Observable<CheckCGPayRealNameResponse>
    fun payFastDeposit(userID: String, sid: String): Observable<PayFastDepositResponse>
    fun checkDispensing(userID: String, sid: String, type: String): Observable<CheckDispensingResponse>
    /**
     * The transfer's answer comes back as a plain String.
     */
    fun transferBalance(userID: String, sid: String, request: TransferBalanceRequest): Observable<String>
    fun transferWallet(userID: String, sid: String, request: TranserWalletRequest): Observable<TranserWalletResponse>
    fun freeTransferWallet(userID: String, sid: String, request: FreeTransferWalletRequest): Observable<FreeTransferWalletResponse>
    fun getPaymentChannelResponse(userID: String, sid: String, payMethodId: String, bankId: String): Observable<PaymentChannelResponse>
    /**
     * bankId may be null, so quick data can be asked for without a chosen bank.
     */
    fun getPayQuickData(userID: String, sid: String, domainCode: String, bankId: String?): Observable<PayQuickDataResponse>
    /**
     * The date range comes as two strings; type may be null.
     */
    fun getPayQuickEntriesList(userID: String, sid: String, startDate: String, endDate: String, payMethod: String, type: String?): Observable<PayQuickEntriesListResponse>
    fun getBankList(userID: String, sid: String): Observable<BankListResponse>
    /**
     * Takes no argument and returns nothing, so callers get no signal when it is done.
     */
    fun resetDepositState()
    /**
     * The only call besides the local reads that takes no userID or sid: quick defaults are asked
     * for by domainCode alone.
     */
    fun getPayQuickDefault(domainCode: String): Observable<PayQuickDefaultResponse>
    fun depositQuick(userID: String, sid: String, request: DepositQuickRequest): Observable<DepositQuickResponse>
    /**
     * Like getPaymentChannelResponse, but also takes the domainCode and an optional iconUrl.
     */
    fun getPaymentChannelDetail(userID: String, sid: String, payMethodId: String, bankId: String, domainCode: String, iconUrl: String?): Observable<PaymentChannelResponse>
    fun payQuickDeposit(userID: String, sid: String, request: PayQuickDepositRequest): Observable<PayQuickDepositResponse>
    fun payDepositFast(userID: String, sid: String, request: DepositPayFastRequest): Observable<DepositPayFastResponse>
    fun auditDeposit(userID: String, sid: String, type: String): Observable<AuditDepositResponse>
    fun applyDispensing(userID: String, sid: String, request: ApplyDispensingRequest): Observable<ApplyDispensingResponse>
    /**
     * Returns a Single, unlike applyDispensing, so it gives one answer or one error.
     */
    fun applyCryptoDispensing(userID: String, sid: String, request: ApplyCryptoDispensingRequest): Single<ApplyCryptoDispensingResponse>
    fun applyCgPayDispensing(userID: String, sid: String, request: ApplyCGPayDispensingRequest): Observable<ApplyCGPayDispensingResponse>
    /**
     * Also a Single, as for crypto.
     */
    fun applyEPointsDispensing(userID: String, sid: String, request: ApplyEpointsDispensingRequest): Single<ApplyEpointsDispensingResponse>
    /**
     * Emits a java.util.ArrayList of channels, not a Kotlin read-only List, so callers may change
     * it.
     */
    fun getPaymentChannels(userID: String, sid: String, currency: String, paymentVendorId: String): Observable<ArrayList<PaymentChannel>>
    fun submitAppPayDeposit(userID: String, sid: String, request: AppPayDepositRequest): Observable<AppPayDepositResponse>
}
