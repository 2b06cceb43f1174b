/*
 * Declares a Retrofit service whose methods each map to one HTTP endpoint for deposits,
 * withdrawals, wallet transfers, exchange rates, bindings and related lookups. Most methods take
 * the caller's userid and sid as headers and add a fixed Ekey header. Kotlin evaluates the lang
 * and domain defaults from AppCtrlUtils and AppConfig again on every call, and sends the
 * ReadTimeout and ConnectTimeout strings as ordinary request headers. Each call returns a cold
 * RxJava Observable or Single, so the request goes out on subscription and again on each
 * resubscription.
 */
package bbin.mobile.data.api.deposit

import io.reactivex.Observable
import io.reactivex.Single

import bbin.mobile.extension.utils.AppCtrlUtils

import app.di.AppConfig

import java.util.ArrayList

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * Every method sends the Ekey header, but the other parameters vary. For example, payQuickDefault
 * sends no userid or sid, and fetchPageInfo, getPrivilege and the balance and wallet transfer
 * calls send neither timeout headers nor domain. When adding a method, copy the parameter set of a
 * sibling endpoint. Nullable query values such as userName, payBank, account, token and merchantId
 * are left out of the URL when null. Methods typed Any or String return whatever body the
 * converter produces, so callers must check its shape themselves.
 */
interface DepositApi {
    /**
     * 查询支付平台与支付银行列表
     */
    @Headers("Ekey:mobile")
    @GET("/elibomApi/WebService/AIO6/DepositManage/UserManage/PaymentVendor")
    fun appPayVendor(
        @Header("userid") userId: String,
        @Header("sid") sid: String,
        @Query("currency") currency: String,
        @Query("applyID") applyId: String = "com.game6.in.r1",
        @Query("lang") lang: String = AppCtrlUtils.appCtrlGetLanguage(),
        @Query("domain") domain: String = AppConfig.payUrl(),
        @Header("ReadTimeout") readTimeout: String = "120000",
        @Header("ConnectTimeout") connectTimeout: String = "30000"
    ): Observable<ArrayList<PayBank>>

    /**
     * 查询商家与支付银行列表
     */
    @Headers("Ekey:mobile")
    @GET("/elibomApi/WebService/AIO6/DepositManage/UserManage/Merchant")
    fun appPayMerchant(
        @Header("userid") userId: String,
        @Header("sid") sid: String,
        @Query("currency") currency: String,
        @Query("payment_vendor_id") paymentVendorId: String,
        @Query("applyID") applyId: String = "com.game6.in.r1",
        @Query("lang") lang: String = AppCtrlUtils.appCtrlGetLanguage(),
        @Query("domain") domain: String = AppConfig.payUrl(),
        @Header("ReadTimeout") readTimeout: String = "120000",
        @Header("ConnectTimeout") connectTimeout: String = "30000"
    ): Observable<ArrayList<PaymentChannel>>

    /**
     * 玩家提交存款请求
     */
    @Headers("Ekey:mobile")
    @POST("/elibomApi/WebService/AIO6/DepositManage/UserManage/Deposit")
    fun appPayDeposit(
        @Header("userid") userId: String,
        @Header("sid") sid: String,
        @Body data: AppPayDepositRequest,
        @Header("ReadTimeout") readTimeout: String = "120000",
        @Header("ConnectTimeout") connectTimeout: String = "30000"
    ): Observable<AppPayDepositResponse>

    /**
     * 查询存款审核条件
     */
    @Headers("Ekey:mobile")
    @GET("/elibomApi/WebService/AIO6/DepositManage/Audit")
    fun getAudit(
        @Header("userid") userId: String,
        @Header("sid") sid: String,
        @Query("payType") channelId: String,
        @Query("lang") lang: String = AppCtrlUtils.appCtrlGetLanguage(),
        @Query("domain") domain: String = AppConfig.payUrl(),
        @Header("ReadTimeout") readTimeout: String = "120000",
        @Header("ConnectTimeout") connectTimeout: String = "30000"
    ): Observable<AuditDepositResponse>

    /**
     * 页面信息
     */
    @Headers("Ekey:mobile")
    @GET("/elibomApi/WebService/AIO6/DepositManage/GetPageInfo")
    fun fetchPageInfo(
        @Header("userid") userId: String,
        @Header("sid") sid: String,
        @Query("lang") lang: String = AppCtrlUtils.appCtrlGetLanguage(),
    ): Observable<PageInfoResponse>

    /**
     * 存款设置
     */
    @Headers("Ekey:mobile")
    @GET("/elibomApi/WebService/AIO6/DepositManage/Default")
    fun depositInfo(
        @Header("userid") userId: String,
        @Header("sid") sid: String,
        @Query("lang") lang: String = AppCtrlUtils.appCtrlGetLanguage(),
        @Query("domain") domain: String = AppConfig.payUrl(),
        @Header("ReadTimeout") readTimeout: String = "120000",
        @Header("ConnectTimeout") connectTimeout: String = "30000"
    ): Observable<DepositInfoResponse>

    /**
     * 存款记录
     */
    @Headers("Ekey:mobile")
    @GET("/elibomApi/WebService/AIO6/DepositManage/DepositPayData")
    fun depositPayData(
        @Header("userid") userId: String,
        @Header("sid") sid: String,
        @Query("lang") lang: String = AppCtrlUtils.appCtrlGetLanguage(),
        @Query("domain") domain: String = AppConfig.payUrl(),
        @Header("ReadTimeout") readTimeout: String = "120000",
        @Header("ConnectTimeout") connectTimeout: String = "30000"
    ): Observable<DepositPayDataResponse>

    /**
     * 快速存款
     */
    @Headers("Ekey:mobile")
    @POST("/elibomApi/WebService/AIO6/DepositManage/DepositQuick")
    fun depositQuick(
        @Header("userid") userId: String,
        @Header("sid") sid: String,
        @Body data: DepositQuickRequest,
        @Header("ReadTimeout") readTimeout: String = "120000",
        @Header("ConnectTimeout") connectTimeout: String = "30000"
    ): Observable<DepositQuickResponse>

    /**
     * 存款机器人显示
     */
    @Headers("Ekey:mobile")
    @GET("/elibomApi/WebService/AIO6/DepositManage/PayCompany/Display")
    fun payCompanyDisplay(
        @Header("userid") userId: String,
        @Header("sid") sid: String,
        @Query("lang") lang: String = AppCtrlUtils.appCtrlGetLanguage(),
        @Query("domain") domain: String = AppConfig.payUrl(),
        @Header("ReadTimeout") readTimeout: String = "120000",
        @Header("ConnectTimeout") connectTimeout: String = "30000"
    ): Observable<PayCompanyDisplayResponse>

    /**
     * 机器人存款帐户列表
     */
    @Headers("Ekey:mobile")
    @GET("/elibomApi/WebService/AIO6/DepositManage/PayCompany/AccountList")
    fun payCompanyGetAccountList(
        @Header("userid") userId: String,
        @Header("sid") sid: String,
        @Query("lang") lang: String = AppCtrlUtils.appCtrlGetLanguage(),
        @Query("domain") domain: String = AppConfig.payUrl(),
        @Header("ReadTimeout") readTimeout: String = "120000",
        @Header("ConnectTimeout") connectTimeout: String = "30000"
    ): Observable<PayCompanyGetAccountListResponse>

    /**
     * 确认机器人存款帐户
     */
    @Headers("Ekey:mobile")
    @POST("/elibomApi/WebService/AIO6/DepositManage/PayCompany/SetBranch")
    fun payCompanySetBranch(
        @Header("userid") userId: String,
        @Header("sid") sid: String,
        @Body data: PayCompanySetBranchRequest,
        @Header("ReadTimeout") readTimeout: String = "120000",
        @Header("ConnectTimeout") connectTimeout: String = "30000"
    ): Observable<Boolean>

    /**
     * 机器人存款接口
     */
    @Headers("Ekey:mobile")
    @POST("/elibomApi/WebService/AIO6/DepositManage/PayCompany/Deposit")
    fun payCompanyDeposit(
        @Header("userid") userId: String,
        @Header("sid") sid: String,
        @Body data: PayCompanyDepositRequest,
        @Header("ReadTimeout") readTimeout: String = "120000",
        @Header("ConnectTimeout") connectTimeout: String = "30000"
    ): Observable<PayCompanyDepositResponse>

    /**
     * Pay Quick 首頁
     */
    @Headers("Ekey:mobile")
    @GET("/elibomApi/WebService/AIO6/DepositManage/PayQuick/DefaultData")
    fun payQuickDefault(
        @Query("domainCode") domainCode: String,
        @Query("lang") lang: String = AppCtrlUtils.appCtrlGetLanguage(),
        @Query("domain") domain: String = AppConfig.payUrl(),
        @Header("ReadTimeout") readTimeout: String = "120000",
        @Header("ConnectTimeout") connectTimeout: String = "30000"
    ): Observable<PayQuickDefaultResponse>

    /**
     * PayQuick 存款頁
     */
    @Headers("Ekey:mobile")
    @GET("/elibomApi/WebService/AIO6/DepositManage/PayQuick/DepositPayData")
    fun payQuickData(
        @Header("userid") userId: String,
        @Header("sid") sid: String,
        @Query("domainCode") domainCode: String,
        @Query("user_name") userName: String?,
        @Query("lang") lang: String = AppCtrlUtils.appCtrlGetLanguage(),
        @Query("domain") domain: String = AppConfig.payUrl(),
        @Header("ReadTimeout") readTimeout: String = "120000",
        @Header("ConnectTimeout") connectTimeout: String = "30000"
    ): Observable<PayQuickDataResponse>

    /**
     * PayQuick 入款列表
     */
    @Headers("Ekey:mobile")
    @GET("/elibomApi/WebService/AIO6/DepositManage/PayQuick/EntriesList")
    fun payQuickEntriesList(
        @Header("userid") userId: String,
        @Header("sid") sid: String,
        @Query("start_date") startDate: String,
        @Query("end_date") endDate: String,
        @Query("pay_method") payMethod: String,
        @Query("pay_bank") payBank: String?,
        @Query("lang") lang: String = AppCtrlUtils.appCtrlGetLanguage(),
        @Query("domain") domain: String = AppConfig.payUrl(),
        @Header("ReadTimeout") readTimeout: String = "120000",
        @Header("ConnectTimeout") connectTimeout: String = "30000"
    ): Observable<PayQuickEntriesListResponse>

    /**
     * PayQuick 取得入款帳號
     */
    @Headers("Ekey:mobile")
    @GET("/elibomApi/WebService/AIO6/DepositManage/PayQuick/PaymentChannel")
    fun payQuickPaymentChannel(
        @Header("userid") userId: String,
        @Header("sid") sid: String,
        @Query("pay_method_id") payMethodId: String,
        @Query("bank_id") bankId: String,
        @Query("domainCode") domainCode: String,
        @Query("user_name") userName: String?,
        @Query("lang") lang: String = AppCtrlUtils.appCtrlGetLanguage(),
        @Query("domain") domain: String = AppConfig.payUrl(),
        @Header("ReadTimeout") readTimeout: String = "120000",
        @Header("ConnectTimeout") connectTimeout: String = "30000"
    ): Observable<PaymentChannelResponse>

    /**
     * 提交PayQuick存款請求
     */
    @Headers("Ekey:mobile")
    @POST("/elibomApi/WebService/AIO6/DepositManage/PayQuick/Deposit")
    fun payQuickDeposit(
        @Header("userid") userId: String,
        @Header("sid") sid: String,
        @Body data: PayQuickDepositRequest,
        @Header("ReadTimeout") readTimeout: String = "120000",
        @Header("ConnectTimeout") connectTimeout: String = "30000"
    ): Observable<PayQuickDepositResponse>

    /**
     * 取得公務機入款帳號
     */
    @Headers("Ekey:mobile")
    @GET("/elibomApi/WebService/AIO6/DepositManage/PaymentChannel")
    fun paymentChannel(
        @Header("userid") userId: String,
        @Header("sid") sid: String,
        @Query("pay_method_id") payMethodId: String,
        @Query("bank_id") bankId: String,
        @Query("lang") lang: String = AppCtrlUtils.appCtrlGetLanguage(),
        @Query("domain") domain: String = AppConfig.payUrl(),
        @Header("ReadTimeout") readTimeout: String = "120000",
        @Header("ConnectTimeout") connectTimeout: String = "30000"
    ): Observable<PaymentChannelResponse>

    /**
     * 存款送出
     */
    @Headers("Ekey:mobile")
    @POST("/elibomApi/WebService/AIO6/RemitManage/PayFast/DepositV2")
    fun sendDepositPayFast(
        @Header("userid") userId: String,
        @Header("sid") sid: String,
        @Body data: DepositPayFastRequest,
        @Header("ReadTimeout") readTimeout: String = "120000",
        @Header("ConnectTimeout") connectTimeout: String = "30000"
    ): Observable<DepositPayFastResponse>

    /**
     * 第一次初始化视窗
     */
    @Headers("Ekey:mobile")
    @GET("/elibomApi/WebService/AIO6/RemitManage/PayFast/InitialV2")
    fun getPayFastInitInfo(
        @Header("userid") userId: String,
        @Header("sid") sid: String,
        @Query("lang") lang: String = AppCtrlUtils.appCtrlGetLanguage(),
        @Query("domain") domain: String = AppConfig.payUrl(),
        @Header("ReadTimeout") readTimeout: String = "120000",
        @Header("ConnectTimeout") connectTimeout: String = "30000"
    ): Observable<PayFastDepositResponse>

    /**
     * 取得最新消息列表
     */
    @Headers("Ekey:mobile")
    @GET("/elibomApi/WebService/AIO6/DepositManage/PayOnline/MsgList")
    fun getPayMessageList(
        @Header("userid") userId: String,
        @Header("sid") sid: String,
        @Query("domain") domain: String = AppConfig.payUrl(),
        @Header("ReadTimeout") readTimeout: String = "120000",
        @Header("ConnectTimeout") connectTimeout: String = "30000"
    ): Single<PayMsgListResponse>

    /**
     * 取得权限
     */
    @Headers("Ekey:mobile")
    @GET("/elibomApi/WebService/AIO6/GameManage/Privilege")
    fun getPrivilege(
        @Header("userid") userId: String,
        @Header("sid") sid: String,
        @Query("permission") permission: String,
        @Query("lang") lang: String = AppCtrlUtils.appCtrlGetLanguage()
    ): Observable<GetPrivilegeResponse>

    /**
     * 两个钱包间额度转等
     */
    @Headers("Ekey:mobile")
    @POST("/elibomApi/WebService/AIO6/UserManage/Balance/Transfer")
    fun transferBalance(
        @Header("userid") userId: String,
        @Header("sid") sid: String,
        @Body data: TransferBalanceRequest
    ): Observable<String>

    /**
     * 系统回收余额
     */
    @Headers("Ekey:mobile")
    @POST("/elibomApi/WebService/AIO6/UserManage/Balance/Recycle")
    fun balanceRecycle(
        @Header("userid") userId: String,
        @Header("sid") sid: String
    ): Single<BalanceRecycleResponse>

    /**
     * 免费转帐（普通转点）显示内容
     */
    @Headers("Ekey:mobile")
    @GET("/elibomApi/WebService/AIO6/UserManage/GetFreeTranserWallet")
    fun getTransferWalletInfo(
        @Header("userid") userId: String,
        @Header("sid") sid: String,
        @Query("lang") lang: String = AppCtrlUtils.appCtrlGetLanguage()
    ): Observable<FreeTransferWalletResponse>

    /**
     * 免费转帐
     */
    @Headers("Ekey:mobile")
    @POST("/elibomApi/WebService/AIO6/UserManage/FreeTranserWallet")
    fun transerWallet(
        @Header("userid") userId: String,
        @Header("sid") sid: String,
        @Body data: TranserWalletRequest
    ): Observable<TranserWalletResponse>

    /**
     * 取得到帐记录
     */
    @Headers("Ekey:mobile")
    @GET("/elibomApi/WebService/AIO6/UserManage/Balance/GetTransferList")
    fun getTransferList(
        @Header("userid") userId: String,
        @Header("sid") sid: String,
        @Query("lang") lang: String = AppCtrlUtils.appCtrlGetLanguage()
    ): Observable<TransferListResponse>

    /**
     * 免费转帐狀態
     */
    @Headers("Ekey:mobile")
    @POST("/elibomApi/WebService/AIO6/UserManage/FreeTranserWallet/Status")
    fun freeTransferWallet(
        @Header("userid") userId: String,
        @Header("sid") sid: String,
        @Body data: FreeTransferWalletRequest
    ): Observable<FreeTransferWalletResponse>

    /**
     * CG paycode 查询手机(限绑定过的）
     */
    @Headers("Ekey:mobile")
    @GET("/elibomApi/WebService/AIO6/DepositManage/CGGB/Account")
    fun getCGPayAccount(
        @Header("userid") userId: String,
        @Header("sid") sid: String,
        @Query("payType") payType: String,
        @Query("lang") lang: String = AppCtrlUtils.appCtrlGetLanguage(),
        @Query("domain") domain: String = AppConfig.payUrl(),
        @Header("ReadTimeout") readTimeout: String = "120000",
        @Header("ConnectTimeout") connectTimeout: String = "30000"
    ): Observable<CGPayAccountResponse>

    /**
     * CG paycode 查询详情
     */
    @Headers("Ekey:mobile")
    @GET("/elibomApi/WebService/AIO6/DepositManage/CGGB/QRcode")
    fun getCGGBPayQrCode(
        @Header("userid") userId: String,
        @Header("sid") sid: String,
        @Query("payType") payType: String,
        @Query("account") account: String?,
        @Query("token") token: String?,
        @Query("merchantId") merchantId: String?,
        @Query("lang") lang: String = AppCtrlUtils.appCtrlGetLanguage(),
        @Query("domain") domain: String = AppConfig.payUrl(),
        @Header("ReadTimeout") readTimeout: String = "120000",
        @Header("ConnectTimeout") connectTimeout: String = "30000"
    ): Observable<CGGBPayQrCodeResponse>

    /**
     * GouBau 判斷是否已經綁定帳號
     * */
    @Headers("Ekey:mobile")
    @GET("/elibomApi/WebService/AIO6/DepositManage/GouBau/CheckBind")
    fun getGBBindStatus(
        @Header("userid") userId: String,
        @Header("sid") sid: String,
        @Query("merchantId") merchantId: String,
        @Query("lang") lang: String = AppCtrlUtils.appCtrlGetLanguage(),
        @Query("domain") domain: String = AppConfig.payUrl(),
        @Header("ReadTimeout") readTimeout: String = "120000",
        @Header("ConnectTimeout") connectTimeout: String = "30000"
    ): Observable<GBBindStatusResponse>

    /**
     * CG paycode 取得银行卡列表
     */
    @GET("/elibomApi/WebService/AIO6/BankManage/BankList")
    @Headers("Ekey:mobile")
    fun getBankList(
        @Header("userid") userId: String,
        @Header("sid") sid: String,
        @Query("lang") lang: String = AppCtrlUtils.appCtrlGetLanguage()
    ): Observable<BankListResponse>

    /**
     * CG paycode 取点功能显示
     */
    @GET("/elibomApi/WebService/AIO6/DepositManage/CGGB/Display")
    @Headers("Ekey:mobile")
    fun getCGPayDispensingDisplay(
        @Header("userid") userId: String,
        @Header("sid") sid: String,
        @Query("payType") payType: String,
        @Query("lang") lang: String = AppCtrlUtils.appCtrlGetLanguage(),
        @Query("domain") domain: String = AppConfig.payUrl(),
        @Header("ReadTimeout") readTimeout: String = "120000",
        @Header("ConnectTimeout") connectTimeout: String = "30000"
    ): Observable<CGPayDispensingDisplayResponse>

    /**
     * CG paycode 检查会员名是否符合条件
     */
    @GET("/elibomApi/WebService/AIO6/DepositManage/CGGB/CheckRealName")
    @Headers("Ekey:mobile")
    fun checkCGPayRealName(
        @Header("userid") userId: String,
        @Header("sid") sid: String,
        @Query("real_name") name: String,
        @Query("payType") payType: String,
        @Query("lang") lang: String = AppCtrlUtils.appCtrlGetLanguage(),
        @Query("domain") domain: String = AppConfig.payUrl(),
        @Header("ReadTimeout") readTimeout: String = "120000",
        @Header("ConnectTimeout") connectTimeout: String = "30000"
    ): Observable<CheckCGPayRealNameResponse>

    /**
     * CG paycode 取得换点汇率
     */
    @GET("/elibomApi/WebService/AIO6/DepositManage/Digital/Exchange")
    @Headers("Ekey:mobile")
    fun getCGPayDigitalExchange(
        @Header("userid") userId: String,
        @Header("sid") sid: String,
        @Query("action") action: String,
        @Query("bankId") bankId: Int,
        @Query("lang") lang: String = AppCtrlUtils.appCtrlGetLanguage(),
        @Query("domain") domain: String = AppConfig.payUrl(),
        @Header("ReadTimeout") readTimeout: String = "120000",
        @Header("ConnectTimeout") connectTimeout: String = "30000"
    ): Single<CGPayDigitalExchangeResponse>

    /**
     * CG paycode 取点申请
     */
    @Headers("Ekey:mobile")
    @POST("/elibomApi/WebService/AIO6/DepositManage/CGGB/Withdrawal")
    fun applyCGPayDispensing(
        @Header("userid") userId: String,
        @Header("sid") sid: String,
        @Body data: ApplyCGPayDispensingRequest,
        @Header("ReadTimeout") readTimeout: String = "120000",
        @Header("ConnectTimeout") connectTimeout: String = "30000"
    ): Observable<ApplyCGPayDispensingResponse>

    /**
     * 取点功能显示
     */
    @Headers("Ekey:mobile")
    @GET("/elibomApi/WebService/AIO6/DepositManage/Display")
    fun getDispensingDisplay(
        @Header("userid") userId: String,
        @Header("sid") sid: String,
        @Query("lang") lang: String = AppCtrlUtils.appCtrlGetLanguage(),
        @Query("domain") domain: String = AppConfig.payUrl(),
        @Header("ReadTimeout") readTimeout: String = "120000",
        @Header("ConnectTimeout") connectTimeout: String = "30000"
    ): Observable<DispensingDisplayResponse>

    /**
     * 检查取点条件
     */
    @Headers("Ekey:mobile")
    @GET("/elibomApi/WebService/AIO6/DepositManage/CheckWithdrawal")
    fun checkDispensing(
        @Header("userid") userId: String,
        @Header("sid") sid: String,
        @Query("payType") payType: String,
        @Query("lang") lang: String = AppCtrlUtils.appCtrlGetLanguage(),
        @Query("domain") domain: String = AppConfig.payUrl(),
        @Header("ReadTimeout") readTimeout: String = "120000",
        @Header("ConnectTimeout") connectTimeout: String = "30000"
    ): Observable<CheckDispensingResponse>

    /**
     * 检查会员名是否符合条件
     */
    @Headers("Ekey:mobile")
    @POST("/elibomApi/WebService/AIO6/DepositManage/CheckRealName")
    fun checkRealName(
        @Header("userid") userId: String,
        @Header("sid") sid: String,
        @Body data: CheckRealNameRequest,
        @Header("ReadTimeout") readTimeout: String = "120000",
        @Header("ConnectTimeout") connectTimeout: String = "30000"
    ): Single<Any>

    /**
     * 取得换点汇率
     */
    @GET("/elibomApi/WebService/AIO6/DepositManage/PayEasy/DigitalExchange")
    @Headers("Ekey:mobile")
    fun getDigitalExchange(
        @Header("userid") userId: String,
        @Header("sid") sid: String,
        @Query("paymentVendorId") paymentVendorId: Int,
        @Query("paymentChannelId") paymentChannelId: Int,
        @Query("domain") domain: String = AppConfig.payUrl(),
        @Header("ReadTimeout") readTimeout: String = "120000",
        @Header("ConnectTimeout") connectTimeout: String = "30000"
    ): Single<DigitalExchangeResponse>

    /**
     * 取点+后台换汇
     */
    @Headers("Ekey:mobile")
    @POST("/elibomApi/WebService/AIO6/DepositManage/Withdrawal")
    fun applyDispensing(
        @Header("userid") userId: String,
        @Header("sid") sid: String,
        @Body data: ApplyDispensingRequest,
        @Header("ReadTimeout") readTimeout: String = "120000",
        @Header("ConnectTimeout") connectTimeout: String = "30000"
    ): Observable<ApplyDispensingResponse>

    /**
     * 电子币取点申请
     */
    @Headers("Ekey:mobile")
    @POST("/elibomApi/WebService/AIO6/DepositManage/Epoints/Withdrawal")
    fun applyEpointsDispensing(
        @Header("userid") userId: String,
        @Header("sid") sid: String,
        @Body data: ApplyEpointsDispensingRequest,
        @Header("ReadTimeout") readTimeout: String = "120000",
        @Header("ConnectTimeout") connectTimeout: String = "30000"
    ): Single<ApplyEpointsDispensingResponse>

    /** 电子币取点功能显示 */
    @GET("/elibomApi/WebService/AIO6/DepositManage/Epoints/Display")
    @Headers("Ekey:mobile")
    fun getEPointsDispensingDisplay(
        @Header("userid") userId: String,
        @Header("sid") sid: String,
        @Query("domain") domain: String = AppConfig.payUrl(),
        @Query("lang") lang: String = AppCtrlUtils.appCtrlGetLanguage(),
        @Header("ReadTimeout") readTimeout: String = "120000",
        @Header("ConnectTimeout") connectTimeout: String = "30000"
    ): Single<EPointsDispensingDisplayResponse>

    /** 查询电子币会员账号状态 */
    @GET("/elibomApi/WebService/AIO6/DepositManage/Epoints/Link")
    @Headers("Ekey:mobile")
    fun getEpointsLink(
        @Header("userid") userId: String,
        @Header("sid") sid: String,
        @Query("domain") domain: String = AppConfig.payUrl(),
        @Query("lang") lang: String = AppCtrlUtils.appCtrlGetLanguage(),
        @Header("ReadTimeout") readTimeout: String = "120000",
        @Header("ConnectTimeout") connectTimeout: String = "30000"
    ): Single<EPointsLinkResponse>

    /** 取得电子币账号 */
    @GET("/elibomApi/WebService/AIO6/DepositManage/Epoints/Account")
    @Headers("Ekey:mobile")
    fun getEpointsAccount(
        @Header("userid") userId: String,
        @Header("sid") sid: String,
        @Query("domain") domain: String = AppConfig.payUrl(),
        @Query("lang") lang: String = AppCtrlUtils.appCtrlGetLanguage(),
        @Header("ReadTimeout") readTimeout: String = "120000",
        @Header("ConnectTimeout") connectTimeout: String = "30000"
    ): Single<EPointsAccountResponse>

    /** 验证电子币会员帐号 */
    @GET("/elibomApi/WebService/AIO6/DepositManage/Epoints/Match")
    @Headers("Ekey:mobile")
    fun getEpointsMatch(
        @Header("userid") userId: String,
        @Header("sid") sid: String,
        @Query("domain") domain: String = AppConfig.payUrl(),
        @Query("lang") lang: String = AppCtrlUtils.appCtrlGetLanguage(),
        @Header("ReadTimeout") readTimeout: String = "120000",
        @Header("ConnectTimeout") connectTimeout: String = "30000"
    ): Single<EPointsMatchResponse>

    /** 电子币存款取点CG确认（用于取点后送出取消后返回使用） */
    @GET("/elibomApi/WebService/AIO6/DepositManage/Epoints/MatchUrl")
    @Headers("Ekey:mobile")
    fun getEpointsMatchUrl(
        @Header("userid") userId: String,
        @Header("sid") sid: String,
        @Query("orderId") orderId: Int,
        @Query("type") type: String,
        @Query("domain") domain: String = AppConfig.payUrl(),
        @Query("lang") lang: String = AppCtrlUtils.appCtrlGetLanguage(),
        @Header("ReadTimeout") readTimeout: String = "120000",
        @Header("ConnectTimeout") connectTimeout: String = "30000"
    ): Single<EPointsMatchUrlResponse>

    /** Crypto
     * 取点功能显示
     */
    @GET("/elibomApi/WebService/AIO6/DepositManage/Crypto/Display")
    @Headers("Ekey:mobile")
    fun getCryptoDispensingDisplay(
        @Header("userid") userId: String,
        @Header("sid") sid: String,
        @Query("lang") lang: String = AppCtrlUtils.appCtrlGetLanguage(),
        @Query("domain") domain: String = AppConfig.payUrl(),
        @Header("ReadTimeout") readTimeout: String = "120000",
        @Header("ConnectTimeout") connectTimeout: String = "30000"
    ): Single<CryptoDispensingDisplayResponse>

    /**
     * 取得换点汇率(后台换汇专用)
     */
    @GET("/elibomApi/WebService/AIO6/DepositManage/Crypto/Exchange")
    @Headers("Ekey:mobile")
    fun getCryptoExchange(
        @Header("userid") userId: String,
        @Header("sid") sid: String,
        @Query("action") action: String,
        @Query("bank_info_id") bankId: Int,
        @Query("lang") lang: String = AppCtrlUtils.appCtrlGetLanguage(),
        @Query("domain") domain: String = AppConfig.payUrl(),
        @Header("ReadTimeout") readTimeout: String = "120000",
        @Header("ConnectTimeout") connectTimeout: String = "30000"
    ): Single<CryptoExchangeResponse>

    /**
     * Crypto 取点申请
     */
    @Headers("Ekey:mobile")
    @POST("/elibomApi/WebService/AIO6/DepositManage/Crypto/Withdrawal")
    fun applyCryptoDispensing(
        @Header("userid") userId: String,
        @Header("sid") sid: String,
        @Body data: ApplyCryptoDispensingRequest,
        @Header("ReadTimeout") readTimeout: String = "120000",
        @Header("ConnectTimeout") connectTimeout: String = "30000"
    ): Single<ApplyCryptoDispensingResponse>

    /**
     *  Crypto 绑定钱包
     */
    @Headers("Ekey:mobile")
    @POST("/elibomApi/WebService/AIO6/DepositManage/Crypto/Bind")
    fun cryptoWalletBind(
        @Header("userid") userId: String,
        @Header("sid") sid: String,
        @Body data: CryptoWalletBindRequest,
        @Header("ReadTimeout") readTimeout: String = "120000",
        @Header("ConnectTimeout") connectTimeout: String = "30000"
    ): Observable<Any>
}
