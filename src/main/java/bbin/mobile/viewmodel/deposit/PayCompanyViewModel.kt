/*
 * Drives a company-transfer deposit screen. It loads the display data (banks, remit accounts, pay
 * methods and limits) and joins it with a separately fetched bank list for logos and with stored
 * recent bank ids. It then checks entered amounts against those limits and picks a remit account
 * for the chosen bank. Finally it submits the deposit, with an optional captcha, and sends branch
 * details as a second request. The bank list, the recent ids and the display data arrive in any
 * order, so each arrival re-runs the shared joins on `displayData`, `bankList` and
 * `recentBankIds`. Results reach the screen as `Event`-wrapped LiveData.
 */
package bbin.mobile.viewmodel.deposit

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import app.common.Event
import app.common.PayType
import app.navigation.error.ErrorMapper
import app.analytics.AnalyticsTracker
import app.deposit.BankListUseCase
import app.deposit.DepositInfoHolder
import app.deposit.paycompany.PayCompanyDepositUseCase
import app.deposit.paycompany.PayCompanyDisplayUseCase
import app.deposit.paycompany.PayCompanySetBranchUseCase
import app.deposit.paycompany.PayCompanyUserDataUseCase
import app.deposit.paycompany.RecentBankSaveUseCase
import app.login2.VerifyImageLoader
import app.register.check.VerifyCodeFetch
import app.viewmodel.BaseViewModel
import bbin.mobile.data.api.deposit.BankListResponse
import bbin.mobile.data.api.deposit.DepositInfoResponse
import bbin.mobile.data.api.deposit.PayCompanyDepositRequest
import bbin.mobile.data.api.deposit.PayCompanyDisplayResponse
import bbin.mobile.data.api.deposit.PayCompanySetBranchRequest
import bbin.mobile.data.api.login.VerifyImageResponse
import bbin.mobile.data.api.login.toDoubleOrZero
import bbin.mobile.data.api.register.VerifyCodeResponse
import bbin.mobile.data.source.local.SharedPreferenceDataSource
import bbin.mobile.extension.exception.APIException
import com.game6.`in`.r1.R
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * Most state is exposed as a private MutableLiveData written here on the main thread, plus a
 * read-only getter; `getDialogFlagLive` and `getErrorMessageLive` hand out the mutable objects
 * themselves.
 */
class PayCompanyViewModel(
    private val context: Context,
    private val fetchPayCompanyDisplayUseCase: PayCompanyDisplayUseCase,
    private val setPayCompanyBranchUseCase: PayCompanySetBranchUseCase,
    private val depositPayCompanyUseCase: PayCompanyDepositUseCase,
    private val fetchBankListUseCase: BankListUseCase,
    private val getPayCompanyUserDataUseCase: PayCompanyUserDataUseCase,
    private val setPayCompanyUserDataUseCase: RecentBankSaveUseCase,
    private val createVerifyImageUseCase: VerifyImageLoader,
    private val fetchVerifyCodeUseCase: VerifyCodeFetch,
    getDepositInfoUseCase: DepositInfoHolder,
    private val sharedSource: SharedPreferenceDataSource
) : BaseViewModel() {
    private val refreshFlag = MutableLiveData<Event<Boolean>>()
    private val refreshFlagLive: LiveData<Event<Boolean>> = refreshFlag
    private val recentBankFlag = MutableLiveData<Event<Boolean>>()
    private val recentBankFlagLive: LiveData<Event<Boolean>> = recentBankFlag
    /**
     * Carries the `refreshFlag` argument of the last successful `fetchPayCompanyDisplay`, not a
     * fixed true.
     */
    private val userDataFlag = MutableLiveData<Event<Boolean>>()
    private val userDataFlagLive: LiveData<Event<Boolean>> = userDataFlag
    // 存款送出結果
    private val depositResult = MutableLiveData<Event<Any>>()
    private val depositResultLive: LiveData<Event<Any>> = depositResult
    // 驗證碼圖
    private val verifyImageData = MutableLiveData<String>()
    private val verifyImageDataLive: LiveData<String> = verifyImageData
    // 提示資訊
    private val branchRequiredPrompt = MutableLiveData<Event<Boolean>>()
    private val branchRequiredPromptLive: LiveData<Event<Boolean>> = branchRequiredPrompt
    // 存款相關資訊
    private val depositInfo: LiveData<DepositInfoResponse?>
    // 銀行綁卡狀態
    private val bankBound: LiveData<Boolean>
    // 例外資訊
    private val errorMessage = MutableLiveData<Event<String>>()
    // 需綁定銀行卡時的對話視窗
    private val bindBankDialogFlag = MutableLiveData<Event<Boolean>>()
    // 載入中圖示
    private val loadingFlag = MutableLiveData<Event<Boolean>>()
    private val loadingFlagLive: LiveData<Event<Boolean>> = loadingFlag
    // the base view model's loading state, which the screen shows as the activity's loading
    private val dialogFlag get() = loadingState

    /**
     * `payMethods`, `banks` and `remits` are replaced together on each successful display fetch
     * and stay empty before it.
     */
    var payMethods: List<PayCompanyDisplayResponse.PayMethod> = emptyList()
    var banks: List<PayCompanyDisplayResponse.Bank> = emptyList()
    var remits: List<PayCompanyDisplayResponse.Remit> = emptyList()
    /**
     * Starts as a String, so every `is PayCompanyDisplayResponse` check below fails until the
     * first display fetch succeeds, and the callers fall back.
     */
    var displayData: Any = ""
    /**
     * Only the exact value "Y" turns on the random account pick in `findRemitForBank`; a null from
     * the server becomes "N".
     */
    private var randomAccountSwitch: String = "N"
    private val paymentType: PayType = PayType.PayCompany
    /**
     * Filled only by `fetchBankList` and used only to copy logo URLs onto banks and remits.
     */
    private var bankList: List<BankListResponse.Data> = emptyList()
    /**
     * Subset of the display banks whose id is in `recentBankIds`, rebuilt by `filterRecentBanks`.
     */
    private var filteredBanks: List<PayCompanyDisplayResponse.Bank> = ArrayList()
    /**
     * String ids with the most recently used first, loaded from storage and rewritten on every
     * deposit attempt.
     */
    private var recentBankIds: List<String> = emptyList()

    /**
     * Captcha serial from `fetchVerifyCode`; it is sent with the deposit and cleared after either
     * outcome.
     */
    private var verifySerial: String? = null
    /**
     * Set by the screen; required when the display data has `checkRmCode` "Y".
     */
    var verifyCode : String? = null

    private val currency: String

    init {
        depositInfo = getDepositInfoUseCase.getDepositInfoLive()
        // A null deposit info maps to false. The mapped value stays null until the LiveData is
        // observed, which `isBankBound` and `fetchPayCompanyDisplay` both treat as bound.
        bankBound = depositInfo.map { it?.bankBind == "Y" }
        currency = sharedSource.getCurrency()
        // Both loads start at construction. They may finish before or after the display data, so
        // `fetchPayCompanyDisplay` re-runs the joins when it succeeds.
        fetchBankList()
        loadPayCompanyUserData()
    }


    // 取得是否有綁卡
    fun isBankBound() = bankBound.value != false

    // 獲取遠程圖片Url
    private fun applyBankImages() {
        // Copied to a local so the smart cast holds; `displayData` is a mutable property.
        val displayData = displayData
        if (displayData is PayCompanyDisplayResponse) {
            // Matches by comparing the bank id as text with `strId`; banks with no match keep
            // their current `img`.
            displayData.bankList.forEach { bank ->
                bankList.find ({ it.strId == bank.id.toString() })?.let { ele ->
                    bank.img = ele.strImgUrl
                }
            }
            displayData.remitList.forEach { remit ->
                bankList.find ({ it.strId == remit.bankId.toString() })?.let { ele ->
                    remit.img = ele.strImgUrl
                }
            }
            // Re-filtered here because this is reached from both the bank-list and the display
            // callbacks.
            filterRecentBanks()
        }
    }

    // 填入匯款銀行對應名稱
    private fun applyRemitNames() {
        val displayData = displayData
        if (displayData is PayCompanyDisplayResponse) {
            // Remit names come from the display's own bank list, matched on `bankId`; an unmatched
            // remit keeps its name.
            displayData.remitList.forEach { remit ->
                displayData.bankList.find ({ it.id == remit.bankId })?.let { ele ->
                    remit.name = ele.name
                }
            }
        }
    }

    // 儲存最近使用的銀行id
    private fun saveRecentBanks() {
        // Saves the list as it is at call time; a success or completion needs no action.
        addDisposable(setPayCompanyUserDataUseCase.saveRecentBanks(recentBankIds)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({

                }, {
                    throw it;
                }, {

                }
            )
        )
    }

    // 篩選出最近使用過的銀行
    private fun filterRecentBanks() {
        val displayData = displayData
        if (displayData is PayCompanyDisplayResponse) {
            // Keeps the display order, not the recent order: banks [1,2,3] with recent ["3","1"]
            // give [1,3].
            filteredBanks = displayData.bankList.filter {
                recentBankIds.contains(it.id.toString())
            }
        }
    }

    fun postRefreshFlag() {
        refreshFlag.value = Event(true)
    }

    fun postRecentBankFlag() {
        recentBankFlag.value = Event(true)
    }

    /**
     * Writes `loadingFlag`, which is separate from the base loading state behind `dialogFlag`.
     */
    fun postLoading() {
        loadingFlag.value = Event(true)
    }

    /************************  API  *****************************/
    /**
     * 取得公司入款相關資訊
     */
    fun fetchPayCompanyDisplay(
        refreshFlag: Boolean? = false
    ) {
        // Skips the request only when binding is known to be false; an unset value still fetches.
        if (bankBound.value == false) {
            return
        }
        addDisposable(fetchPayCompanyDisplayUseCase.getPayCompanyDisplay()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                banks = it.bankList
                remits = it.remitList
                payMethods = it.payMethod
                displayData = it
                // The default is false; an explicit null argument fails here.
                userDataFlag.value = Event(refreshFlag!!)
                dialogFlag.value = Event(false)
                // Logos are attached before names are filled. `applyBankImages` also refreshes
                // `filteredBanks` from the new bank list.
                applyBankImages()
                applyRemitNames()
                // `progressFlag` ends as false after success and true after any failure.
                progressFlag.value = Event(false)
                randomAccountSwitch = it.randomAccountSwitch ?: "N"
            }, {
                dialogFlag.value = Event(false)
                progressFlag.value = Event(true)
                if (it is APIException) {
                    // A bind-bank error code opens the bind dialog, and a gateway timeout shows
                    // the server message. Any other error is rethrown.
                    if (it.error.code == PayCompanyDisplayResponse.Prompt.NEED_TO_BIND_BANK.strCode) {
                        bindBankDialogFlag.value = Event(true)
                    } else if (ErrorMapper.instance.isGatewayTimeout(it)) {
                        errorMessage.value = Event(it.error.msg)
                    } else {
                        throw it
                    }
                } else {
                    throw it
                }
            }, {

            }
        ))
    }

    /**
     * 設定支行資訊
     */
    private fun setBranch(
        strTradeNum: String,
        strMemo: String,
        remitId: Int
    ) {
        // Sent with the entry id returned by a deposit, the formatted location text and the remit
        // id; the response is ignored.
        addDisposable(setPayCompanyBranchUseCase.setPayCompanyBranch(
            PayCompanySetBranchRequest(
                strTradeNum,
                strMemo,
                remitId
            )
        )
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe({

            }, {
                throw it;
            }, {

            }
        ))
    }

    /**
     * Despite its name, this only sets the base loading state shown as the activity's loading.
     */
    fun setDepositResultFlag(flag: Boolean) {
        dialogFlag.value = Event(flag)
    }

    /**
     * A missing minimum or the exact string "0" means no lower limit. Otherwise the amount must
     * reach the parsed value: min "100" rejects 50.0 and accepts 100.0.
     */
    fun isAboveRemitMin(remit: PayCompanyDisplayResponse.Remit, depositAmount: Double): Boolean {
        val amountMin = remit.amountMin
        return (amountMin == null || amountMin == "0" || depositAmount >= amountMin.toDoubleOrZero())
    }

    /**
     * Same rule for the upper limit, inclusive. Only the literal "0" means unlimited, so "0.00" is
     * compared as a number.
     */
    fun isBelowRemitMax(remit: PayCompanyDisplayResponse.Remit, depositAmount: Double): Boolean {
        val amountMax = remit.amountMax
        return (amountMax == null || amountMax == "0" || depositAmount <= amountMax.toDoubleOrZero())
    }

    /**
     * 檢查存款金額是否在該筆匯款資料的金額範圍內
     */
    fun isRemitAmountValid(id: Int, depositAmount: Double): Boolean {
        // An id not among the loaded remits is never valid.
        val remit = findRemitById(id) ?: return false
        return isAboveRemitMin(
            remit,
            depositAmount
        ) && isBelowRemitMax(
            remit,
            depositAmount
        )
    }

    /**
     * 根據Id取得匯款資料
     */
    fun findRemitById(id: Int): PayCompanyDisplayResponse.Remit? {
        // Returns the first remit with that id, or null before the display data loads.
        return remits.find {
            it.id == id
        }
    }

    /**
     * 取得匯款銀行帳戶
     */
    fun findRemitForBank(bankId: Int, depositAmount: Double): PayCompanyDisplayResponse.Remit? {
        // Candidates are the remits whose limits accept the amount; with none, no account is
        // offered.
        val filterRemits = filterRemits(depositAmount)
        if (filterRemits.isEmpty()) return null
        // 開啟隨機帳戶時，從同銀行的帳戶中隨機挑選
        val result = if (randomAccountSwitch != "Y")
                filterRemits.find {
                    it.bankId == bankId
                }
            else
                filterRemits.filter { it.bankId == bankId }.takeIf { it.isNotEmpty() }?.random()
        return result ?: filterRemits[0]
    }

    /**
     * 篩選符合匯款金額範圍內的資料
     */
    fun filterRemits(depositAmount: Double) = remits
        .filter { isAboveRemitMin(it, depositAmount) }
        .filter { isBelowRemitMax(it, depositAmount) }


    /**
     * 發起存款
     */
    fun deposit(
        depositAmount: Double,
        remitId: Int,
        strName: String,
        strTime: String,
        strAbandon: String,
        bankId: Int,
        methodId: Int,
        strTradeNum: String,
        strProvince: String,
        strCity: String,
        strBranch: String,
        isTypeCity: Boolean,
        isTypeTown: Boolean,
        strIDNum: String,
        strPhone: String,
        strTransferCode: String,
        strATMCode: String,
        strCardNum: String,
        strMemo: String
        ) {
        val displayData = displayData
        if (displayData is PayCompanyDisplayResponse) {
            // With a required captcha and no code entered, it shows the prompt and hides loading,
            // and nothing is sent or saved.
            if (displayData.checkRmCode == "Y" && verifyCode.isNullOrEmpty()) {
                branchRequiredPrompt.value = Event(true)
                dialogFlag.value = Event(false)
                return
            }
            // 將本次使用的銀行放到最近使用清單最前面
            val bankIdStr = bankId.toString()
            recentBankIds = when {
                // An id already present moves to the front: [a,b,c] with b gives [b,a,c].
                recentBankIds.contains(bankIdStr) -> listOf(bankIdStr) + (recentBankIds - bankIdStr)
                // With four or more saved ids, the new id is put in front of the first four, so
                // the list holds at most five afterwards: [a,b,c,d] plus e gives [e,a,b,c,d]. An
                // id already in the list is moved to the front.
                recentBankIds.size >= 4 -> listOf(bankIdStr) + recentBankIds.subList(0, 4)
                else -> listOf(bankIdStr) + recentBankIds
            }
            // Saved before the request's result, so a failed deposit still updates the recent
            // banks.
            saveRecentBanks()

            // The order number comes from the loaded display data. The captcha code and serial are
            // read as they are at this moment.
            addDisposable(depositPayCompanyUseCase.payCompanyDeposit(
                PayCompanyDepositRequest(
                    displayData.orderNumber,
                    depositAmount,
                    remitId,
                    strName,
                    strTime,
                    strAbandon,
                    bankId,
                    methodId,
                    verifyCode,
                    verifySerial,
                    strIDNum,
                    strPhone,
                    strTransferCode,
                    strATMCode,
                    strTradeNum,
                    strCardNum,
                    strMemo
                )
            )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // Cleared so that a further deposit needs a new captcha.
                    verifyCode = null
                    verifySerial = null
                    depositResult.value = Event(it)
                    // Branch details are sent only when province, city or branch text was entered.
                    // The memo reads as "province label, city-or-county label, street-or-branch
                    // label", each after its entered text.
                    if ((strProvince + strCity + strBranch).isNotEmpty()) {
                        val province =
                            "$strProvince " + context.getString(R.string.pay_company_province)
                        val city = ", $strCity " + if (isTypeCity)
                            context.getString(R.string.pay_company_city)
                        else context.getString(R.string.pay_company_county)
                        val district = ", $strBranch " + if (isTypeTown)
                            context.getString(R.string.pay_company_street)
                        else context.getString(R.string.pay_company_branch)
                        // Uses the `entryId` from the deposit response, not the `strTradeNum`
                        // argument.
                        setBranch(it.entryId, province + city + district, remitId)
                    }
                }, {
                    // On failure, loading is hidden, false is posted as the result and the captcha
                    // is cleared. A 504 status with error code "02" also raises `rechargeFlag`,
                    // and then the error is rethrown.
                    dialogFlag.value = Event(false)
                    depositResult.value = Event(false)
                    verifyCode = null
                    verifySerial = null
                    if (it is APIException) {
                        if (it.error.status == "504" && it.error.errorCode == "02") {
                            rechargeFlag.value = Event(true)
                        }
                    }
                    throw it;
                }, {

                }
            ))
            // Tracked as soon as the request is subscribed, whatever its outcome; the amount goes
            // as text, e.g. 100.0 becomes "100.0".
            AnalyticsTracker.trackDepositConfirm(paymentType.key, depositAmount.toString())
        } else {
            // Without display data nothing is sent; only loading is hidden.
            dialogFlag.value = Event(false)
        }

    }

    /**
     * Posts the image's base64 text for the screen to render.
     */
    private fun fetchVerifyImage(serial: String) {
        addDisposable(createVerifyImageUseCase.getVerifyImage(serial)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ value: VerifyImageResponse ->
                verifyImageData.value = value.base64
            }, {
                throw it
            }, {
            })
        )
    }

    /**
     * Fetches a serial, stores it for `deposit`, then loads the captcha image for that serial; a
     * failure hides loading before rethrowing.
     */
    fun fetchVerifyCode(){
        addDisposable(fetchVerifyCodeUseCase.fetchVerifyCode()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ value: VerifyCodeResponse ->
                verifySerial = value.SR
                fetchVerifyImage(verifySerial ?: "")
            }, {
                dialogFlag.value = Event(false)
                throw it
            })
        )
    }

    /************************  API  *****************************/


    fun getDepositResult(): LiveData<Event<Any>> = depositResultLive

    fun getRefreshFlag(): LiveData<Event<Boolean>> = refreshFlagLive

    fun getRecentBankFlag(): LiveData<Event<Boolean>> = recentBankFlagLive

    /**
     * These are initialized after the `init` block has run, which works only because no code
     * reached from `init` writes them synchronously.
     */
    private val rechargeFlag = MutableLiveData<Event<Boolean>>()
    fun getRechargeFlagLive(): LiveData<Event<Boolean>> = rechargeFlag

    private val progressFlag = MutableLiveData<Event<Boolean>>()
    private val progressFlagLive: LiveData<Event<Boolean>> = progressFlag
    fun getProgressFlagLive(): LiveData<Event<Boolean>> = progressFlagLive

    fun getLoadingFlagLive(): LiveData<Event<Boolean>> = loadingFlagLive

    /**
     * Returns the bind-bank dialog flag, not the base loading state held in `dialogFlag`.
     */
    fun getDialogFlagLive(): MutableLiveData<Event<Boolean>> = bindBankDialogFlag

    fun getUserDataFlagLive(): LiveData<Event<Boolean>> = userDataFlagLive

    fun getBankBoundLive(): LiveData<Boolean> = bankBound

    fun getPaymentType(): PayType = paymentType

    fun getVerifyImageDataLive(): LiveData<String> = verifyImageDataLive


    fun getCurrency(): String {
        return currency
    }

    /**
     * Errors are ignored, so a failed load keeps the previous list and logos stay unset.
     */
    fun fetchBankList() {
        addDisposable(fetchBankListUseCase.getBankList()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ value: BankListResponse ->
                bankList = value.data
                applyBankImages()
            }, {

            }, {

            })
        )
    }

    /**
     * `id` is used as a position in `payMethods`, not matched against a method id.
     */
    fun getPayMethodName(id: Int): String {
        return payMethods[id].name
    }

    /**
     * Looks up by bank id; an unknown id or unloaded data gives an empty string.
     */
    fun getBankName(id: Int): String {
        return banks.find {
            it.id == id
        }?.name ?: ""
    }

    fun getBankUrl(id: Int): String {
        return banks.find {
            it.id == id
        }?.url ?: ""
    }

    fun getErrorMessageLive(): MutableLiveData<Event<String>> = errorMessage

    /**
     * False until the display data loads. Min "100" rejects "50" and accepts "100".
     */
    fun isAboveDepositMin(str: String): Boolean {
        val amount = str.toDoubleOrZero()
        val data = displayData
        return when (data) {
            is PayCompanyDisplayResponse -> amount >= data.paySet.depositMin.toDoubleOrZero()
            else -> false
        }
    }

    /**
     * True until the display data loads; reaching the discount amount exactly gives false.
     */
    fun isBelowDiscountAmount(str: String): Boolean {
        val amount = str.toDoubleOrZero()
        val data = displayData
        return when (data) {
            is PayCompanyDisplayResponse -> amount < data.paySet.discountAmount.toDoubleOrZero()
            else -> true
        }
    }

    /**
     * Inclusive upper bound; false until the display data loads.
     */
    fun isBelowDepositMax(str: String): Boolean {
        val amount = str.toDoubleOrZero()
        val data = displayData
        return when (data) {
            is PayCompanyDisplayResponse -> amount <= data.paySet.depositMax.toDoubleOrZero()
            else -> false
        }
    }

    fun getBranchRequiredPromptLive(): LiveData<Event<Boolean>> = branchRequiredPromptLive

    /**
     * 銀行帳號資料
     *
     */
    private fun loadPayCompanyUserData() {
        // A stored empty list leaves the current ids in place, and a load failure resets them to
        // empty.
        addDisposable(getPayCompanyUserDataUseCase.getPayCompanyUserData()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ data ->
                if (data.listRecentBank.isNotEmpty()) {
                    recentBankIds = data.listRecentBank
                    filterRecentBanks()
                }
            }, {
                recentBankIds = emptyList()
            })
        )
    }

    /**
     * Stays empty until both the display data and the recent ids are in.
     */
    fun getFilteredBanks(): List<PayCompanyDisplayResponse.Bank> {
        return filteredBanks
    }

}
