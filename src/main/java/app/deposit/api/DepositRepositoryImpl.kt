/*
 * Forwards deposit, dispensing, wallet-transfer and pay-company calls to DepositApi with the same
 * arguments and returns its Observable or Single unchanged. It also reads and writes through the
 * two local DAOs. Two calls, fetchDepositInfo and getDepositPayDataByParams, push each response
 * into a MutableLiveData that the matching get and observe methods expose, so the cached getters
 * stay null until one of those fetches is subscribed and emits. resetDepositState swaps in fresh
 * holders, dropping both cached values. getPayCompanyCount is the one method that chains the API
 * into the database: it maps a fetched transfer list and inserts it locally.
 */
package app.deposit.api

import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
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
import bbin.mobile.data.api.deposit.DepositApi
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
import bbin.mobile.data.source.local.deposit.DepositDao
import bbin.mobile.data.source.local.deposit.TransferListEntity
import bbin.mobile.data.source.local.payCompany.PayCompanyUserDataDao
import bbin.mobile.data.source.local.payCompany.PayCompanyUserDataEntity
import bbin.mobile.extension.utils.AppCtrlUtils

import java.util.ArrayList

/**
 * userID and sid are neither checked nor stored here; each method forwards them exactly as the
 * caller passed them, and the only state kept between calls is the two LiveData holders below.
 */
class DepositRepositoryImpl(
    private val depositApi: DepositApi,
    private val depositDao: DepositDao,
    private val payCompanyUserDataDao: PayCompanyUserDataDao
) : DepositRepository {
    /**
     * Latest value from getDepositPayDataByParams. It is null until a fetch emits and again after
     * resetDepositState, and it is declared var so that reset can replace the whole instance.
     */
    private var payDataLiveData: MutableLiveData<DepositPayDataResponse?> = MutableLiveData()
    /**
     * Latest value from fetchDepositInfo, with the same null and reset rules as payDataLiveData.
     */
    private var depositInfoLiveData: MutableLiveData<DepositInfoResponse?> = MutableLiveData()


    /**
     * Plain pass-through that adds no scheduler, so the thread the request runs on is set by
     * DepositApi or by the caller; most methods below follow this same pattern.
     */
    override fun getPageInfo(userID: String, sid: String): Observable<PageInfoResponse> {
        return depositApi.fetchPageInfo(userID, sid)
    }

    /**
     * Returns the cached value synchronously without any request. It reflects only the last
     * emission that reached the main thread, so a fetch still in flight or one that failed leaves
     * the older value, or null, in place.
     */
    override fun getDepositInfo(): DepositInfoResponse? {
        return depositInfoLiveData.value
    }

    /**
     * observeOn(mainThread) has to come before doOnNext because LiveData.setValue throws when
     * called off the main thread. Nothing is stored when the request errors. The request starts
     * only on subscription, so calling this without subscribing leaves the cache unchanged. Of the
     * two subscribeOn calls, the one nearest the source decides where depositApi.depositInfo is
     * subscribed.
     */
    override fun fetchDepositInfo(userID: String, sid: String): Observable<DepositInfoResponse> {
        // The LiveData is updated on the main thread; downstream continues on io.
        return depositApi.depositInfo(userID, sid)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext { depositInfoLiveData.setValue(it) }
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
    }

    /**
     * Returns the holder instance current at call time. After resetDepositState a new instance
     * replaces it, so a LiveData obtained earlier receives no further values and observers must
     * call this again.
     */
    override fun observeDepositInfo(): LiveData<DepositInfoResponse?> {
        return depositInfoLiveData
    }

    /**
     * Same cache rules as getDepositInfo, but the value here is fed only by
     * getDepositPayDataByParams.
     */
    override fun getDepositPayData(): DepositPayDataResponse? {
        return payDataLiveData.value
    }

    /**
     * Like observeDepositInfo, the returned holder is detached by resetDepositState, so observers
     * must re-observe after a reset.
     */
    override fun observeDepositPayData(): LiveData<DepositPayDataResponse?> {
        return payDataLiveData
    }

    /**
     * Works like fetchDepositInfo but also sends a language value. appCtrlGetLanguageForBBGames()
     * is evaluated when this method is called, not when the stream is subscribed, so a language
     * change in between is not picked up. getPayCompanyDisplay uses a different helper,
     * appCtrlGetLanguage().
     */
    override fun getDepositPayDataByParams(
        userID: String,
        sid: String
    ): Observable<DepositPayDataResponse> {
        // The LiveData is updated on the main thread; downstream continues on io.
        return depositApi.depositPayData(userID, sid, AppCtrlUtils.appCtrlGetLanguageForBBGames())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext { payDataLiveData.setValue(it) }
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
    }

    /**
     * code and subCode are forwarded without checks. As a Single, the result is exactly one
     * response or an error.
     */
    override fun getDigitalExchange(
        userID: String,
        sid: String,
        code: Int,
        subCode: Int
    ): Single<DigitalExchangeResponse> {
        return depositApi.getDigitalExchange(userID, sid, code, subCode)
    }

    override fun getCryptoDispensingDisplay(
        userID: String,
        sid: String
    ): Single<CryptoDispensingDisplayResponse> {
        return depositApi.getCryptoDispensingDisplay(userID, sid)
    }

    /**
     * action and extra go to DepositApi unchanged; nothing is validated or cached here.
     */
    override fun getCryptoExchange(
        userID: String,
        sid: String,
        action: String,
        extra: Int
    ): Single<CryptoExchangeResponse> {
        return depositApi.getCryptoExchange(userID, sid, action, extra)
    }

    /**
     * The result is typed Any, so this wrapper gives callers no typed response body to read.
     */
    override fun bindCryptoWallet(
        userID: String,
        sid: String,
        request: CryptoWalletBindRequest
    ): Observable<Any> {
        return depositApi.cryptoWalletBind(userID, sid, request)
    }

    /**
     * Local read that takes only userID; no sid is needed and no network call is made.
     */
    override fun getPayCompanyUserData(userID: String): Single<PayCompanyUserDataEntity> {
        return payCompanyUserDataDao.getPayCompanyUserData(userID)
    }

    /**
     * The Long returned comes from the DAO insert call itself; this class adds nothing to it.
     */
    override fun savePayCompanyUserData(payCompanyUserDataEntity: PayCompanyUserDataEntity): Single<Long> {
        return payCompanyUserDataDao.insertPayCompanyUserData(payCompanyUserDataEntity);
    }

    override fun getBalanceRecycle(userID: String, sid: String): Single<BalanceRecycleResponse> {
        return depositApi.balanceRecycle(userID, sid)
    }

    override fun getPayMsgList(userID: String, sid: String): Single<PayMsgListResponse> {
        return depositApi.getPayMessageList(userID, sid)
    }

    /**
     * Reads the same DAO that getPayCompanyCount inserts into, and makes no network request.
     */
    override fun getTransferList(userID: String): Observable<TransferListEntity> {
        return depositDao.getTransferList(userID)
    }

    /**
     * depId and action are passed through as given.
     */
    override fun getCgPayDigitalExchange(
        userID: String,
        sid: String,
        action: String,
        depId: Int
    ): Single<CGPayDigitalExchangeResponse> {
        return depositApi.getCGPayDigitalExchange(userID, sid, action, depId)
    }

    override fun getEPointsLink(userID: String, sid: String): Single<EPointsLinkResponse> {
        return depositApi.getEpointsLink(userID, sid)
    }

    override fun getEPointsMatch(userID: String, sid: String): Single<EPointsMatchResponse> {
        return depositApi.getEpointsMatch(userID, sid)
    }

    /**
     * auId and type are forwarded unchanged.
     */
    override fun getEPointsMatchUrl(
        userID: String,
        sid: String,
        auId: Int,
        type: String
    ): Single<EPointsMatchUrlResponse> {
        return depositApi.getEpointsMatchUrl(userID, sid, auId, type)
    }

    override fun getEPointsAccount(userID: String, sid: String): Single<EPointsAccountResponse> {
        return depositApi.getEpointsAccount(userID, sid)
    }

    override fun getEPointsDispensingDisplay(
        userID: String,
        sid: String
    ): Single<EPointsDispensingDisplayResponse> {
        return depositApi.getEPointsDispensingDisplay(userID, sid)
    }

    override fun getDispensingDisplay(
        userID: String,
        sid: String
    ): Observable<DispensingDisplayResponse> {
        return depositApi.getDispensingDisplay(userID, sid)
    }

    /**
     * Returns an Observable fetched via getTransferWalletInfo. The freeTransferWallet method
     * further down is the one that posts a FreeTransferWalletRequest.
     */
    override fun getFreeTransferWallet(
        userID: String,
        sid: String
    ): Observable<FreeTransferWalletResponse> {
        return depositApi.getTransferWalletInfo(userID, sid)
    }

    // Fetches the transfer list and stores it in the local database.
    override fun getPayCompanyCount(userID: String, sid: String): Observable<Long> {
        // Despite the name, the emitted Long comes from depositDao.insertTransferList, not from
        // counting pay companies. Each API emission is mapped by TransferListMapper(userID) and
        // then inserted. If the API call fails, the error propagates and nothing is written; if an
        // insert fails, that error ends the stream.
        return depositApi.getTransferList(userID, sid)
            .map(TransferListMapper(userID))
            .flatMap { result ->
                depositDao.insertTransferList(result).toObservable()
            }
    }

    /**
     * Uses appCtrlGetLanguage(), which is read when this method is called.
     */
    override fun getPayCompanyDisplay(
        userID: String,
        sid: String
    ): Observable<PayCompanyDisplayResponse> {
        return depositApi.payCompanyDisplay(userID, sid, AppCtrlUtils.appCtrlGetLanguage())
    }


    /**
     * merchantId is forwarded as given.
     */
    override fun getGbBindStatus(
        userID: String,
        sid: String,
        merchantId: String
    ): Observable<GBBindStatusResponse> {
        return depositApi.getGBBindStatus(userID, sid, merchantId)
    }

    override fun payCompanyDeposit(
        userID: String,
        sid: String,
        request: PayCompanyDepositRequest
    ): Observable<PayCompanyDepositResponse> {
        return depositApi.payCompanyDeposit(userID, sid, request)
    }

    override fun getPayCompanyAccountList(
        userID: String,
        sid: String
    ): Observable<PayCompanyGetAccountListResponse> {
        return depositApi.payCompanyGetAccountList(userID, sid)
    }

    /**
     * The Boolean comes straight from DepositApi; this class does not interpret it.
     */
    override fun setPayCompanyBranch(
        userID: String,
        sid: String,
        request: PayCompanySetBranchRequest
    ): Observable<Boolean> {
        return depositApi.payCompanySetBranch(userID, sid, request)
    }

    /**
     * realName, account and ltypeCode may be null and are passed on as null; how null is handled
     * is up to DepositApi.
     */
    override fun getCgGbPayQrCode(
        userID: String,
        sid: String,
        type: String,
        realName: String?,
        account: String?,
        ltypeCode: String?
    ): Observable<CGGBPayQrCodeResponse> {
        return depositApi.getCGGBPayQrCode(userID, sid, type, realName, account, ltypeCode)
    }

    override fun getCgPayDispensingDisplay(
        userID: String,
        sid: String,
        type: String
    ): Observable<CGPayDispensingDisplayResponse> {
        return depositApi.getCGPayDispensingDisplay(userID, sid, type)
    }

    override fun getCgPayAccount(
        userID: String,
        sid: String,
        type: String
    ): Observable<CGPayAccountResponse> {
        return depositApi.getCGPayAccount(userID, sid, type)
    }

    /**
     * real_name and type are forwarded without checks.
     */
    override fun checkCgPayRealName(
        userID: String,
        sid: String,
        real_name: String,
        type: String
    ): Observable<CheckCGPayRealNameResponse> {
        return depositApi.checkCGPayRealName(userID, sid, real_name, type)
    }

    /**
     * Calls depositApi.getPayFastInitInfo and sends no request body. payDepositFast below is the
     * method that submits a DepositPayFastRequest.
     */
    override fun payFastDeposit(
        userID: String,
        sid: String
    ): Observable<PayFastDepositResponse> {
        return depositApi.getPayFastInitInfo(userID, sid)
    }

    override fun checkDispensing(
        userID: String,
        sid: String,
        type: String
    ): Observable<CheckDispensingResponse> {
        return depositApi.checkDispensing(userID, sid, type)
    }

    /**
     * The String result is returned as-is without parsing.
     */
    override fun transferBalance(
        userID: String,
        sid: String,
        request: TransferBalanceRequest
    ): Observable<String> {
        return depositApi.transferBalance(userID, sid, request)
    }

    override fun transferWallet(
        userID: String,
        sid: String,
        request: TranserWalletRequest
    ): Observable<TranserWalletResponse> {
        return depositApi.transerWallet(userID, sid, request)
    }

    override fun freeTransferWallet(
        userID: String,
        sid: String,
        request: FreeTransferWalletRequest
    ): Observable<FreeTransferWalletResponse> {
        return depositApi.freeTransferWallet(userID, sid, request)
    }

    /**
     * Here bankId is non-null, unlike getPayQuickData, where it may be null.
     */
    override fun getPaymentChannelResponse(
        userID: String,
        sid: String,
        payMethodId: String,
        bankId: String
    ): Observable<PaymentChannelResponse> {
        return depositApi.paymentChannel(userID, sid, payMethodId, bankId)
    }

    /**
     * bankId may be null and is forwarded unchanged.
     */
    override fun getPayQuickData(
        userID: String,
        sid: String,
        domainCode: String,
        bankId: String?
    ): Observable<PayQuickDataResponse> {
        return depositApi.payQuickData(userID, sid, domainCode, bankId)
    }

    /**
     * startDate and endDate are plain strings passed without parsing or range checks; type may be
     * null.
     */
    override fun getPayQuickEntriesList(
        userID: String,
        sid: String,
        startDate: String,
        endDate: String,
        payMethod: String,
        type: String?
    ): Observable<PayQuickEntriesListResponse> {
        return depositApi.payQuickEntriesList(userID, sid, startDate, endDate, payMethod, type)
    }

    override fun getBankList(userID: String, sid: String): Observable<BankListResponse> {
        return depositApi.getBankList(userID, sid)
    }

    /**
     * Both holders are replaced rather than cleared, so existing observers are never sent null and
     * simply stop receiving updates. The getters return null until the next successful fetch.
     */
    override fun resetDepositState() {
        depositInfoLiveData = MutableLiveData()
        payDataLiveData = MutableLiveData()
    }

    /**
     * The only network call in this class that takes neither userID nor sid.
     */
    override fun getPayQuickDefault(domainCode: String): Observable<PayQuickDefaultResponse> {
        return depositApi.payQuickDefault(domainCode)
    }

    override fun depositQuick(
        userID: String,
        sid: String,
        request: DepositQuickRequest
    ): Observable<DepositQuickResponse> {
        return depositApi.depositQuick(userID, sid, request)
    }

    /**
     * Differs from getPaymentChannelResponse by calling payQuickPaymentChannel with domainCode and
     * a nullable iconUrl.
     */
    override fun getPaymentChannelDetail(
        userID: String,
        sid: String,
        payMethodId: String,
        bankId: String,
        domainCode: String,
        iconUrl: String?
                                         ): Observable<PaymentChannelResponse> {
        return depositApi.payQuickPaymentChannel(userID, sid, payMethodId, bankId, domainCode, iconUrl)
    }

    /**
     * Submits the request unchanged; neither LiveData cache is touched, so the cached deposit data
     * stays as it was.
     */
    override fun payQuickDeposit(
        userID: String,
        sid: String,
        request: PayQuickDepositRequest
    ): Observable<PayQuickDepositResponse> {
        return depositApi.payQuickDeposit(userID, sid, request)
    }

    /**
     * Sends the DepositPayFastRequest through sendDepositPayFast; the fetch counterpart is
     * payFastDeposit above.
     */
    override fun payDepositFast(
        userID: String,
        sid: String,
        request: DepositPayFastRequest
    ): Observable<DepositPayFastResponse> {
        return depositApi.sendDepositPayFast(userID, sid, request)
    }

    /**
     * Calls depositApi.getAudit with type; no request body is sent.
     */
    override fun auditDeposit(
        userID: String,
        sid: String,
        type: String
    ): Observable<AuditDepositResponse> {
        return depositApi.getAudit(userID, sid, type)
    }

    /**
     * applyDispensing and applyCgPayDispensing return Observable, while applyCryptoDispensing and
     * applyEPointsDispensing return Single, matching the DepositApi signatures each one forwards.
     */
    override fun applyDispensing(
        userID: String,
        sid: String,
        request: ApplyDispensingRequest
    ): Observable<ApplyDispensingResponse> {
        return depositApi.applyDispensing(userID, sid, request)
    }

    override fun applyCryptoDispensing(
        userID: String,
        sid: String,
        request: ApplyCryptoDispensingRequest
    ): Single<ApplyCryptoDispensingResponse> {
        return depositApi.applyCryptoDispensing(userID, sid, request)
    }

    override fun applyCgPayDispensing(
        userID: String,
        sid: String,
        request: ApplyCGPayDispensingRequest
    ): Observable<ApplyCGPayDispensingResponse> {
        return depositApi.applyCGPayDispensing(userID, sid, request)
    }

    override fun applyEPointsDispensing(
        userID: String,
        sid: String,
        request: ApplyEpointsDispensingRequest
    ): Single<ApplyEpointsDispensingResponse> {
        return depositApi.applyEpointsDispensing(userID, sid, request)
    }

    /**
     * currency and paymentVendorId are forwarded unchanged, and the list from appPayMerchant is
     * returned as an ArrayList without filtering.
     */
    override fun getPaymentChannels(
        userID: String,
        sid: String,
        currency: String,
        paymentVendorId: String
    ): Observable<ArrayList<PaymentChannel>> {
        return depositApi.appPayMerchant(userID,sid,currency,paymentVendorId)
    }

    /**
     * Same pass-through pattern as the other submit calls; no local cache is updated, so a new
     * fetch is needed to refresh getDepositInfo or getDepositPayData.
     */
    override fun submitAppPayDeposit(
        userID: String,
        sid: String,
        request: AppPayDepositRequest
    ): Observable<AppPayDepositResponse> {
        return depositApi.appPayDeposit(userID,sid,request)

    }

}
