/*
 * Gets the member platform's feature links, either from the remote fetch or from the local store.
 * When the local store holds no links, it writes a built-in default set first. The keys and
 * relative paths written here are what GameConfigUseCase later looks up by webKey and prefixes
 * with the web URL.
 */
package app.member.usecase

import app.member.MemberInteractor
import bbin.mobile.data.api.member.user.MemberUrlResponse
import bbin.mobile.data.source.local.basic.MemberUrlEntity
import io.reactivex.Observable

/**
 * 取得會員平台各功能連結
 */
class MemberUrlUseCase(
        private val memberInteractor: MemberInteractor
) {
    /**
     * This is a direct pass-through to the interactor's remote fetch. It does not write to the
     * local store.
     */
    fun getMemberUrlInfo(): Observable<MemberUrlResponse> {
        return memberInteractor.fetchMemberUrls()
    }

    /**
     * 本地資料庫沒有連結時，寫入預設連結，回傳原本的筆數
     */
    fun loadMemberUrls(): Observable<Long> {
        // 取得local db現在是否有MemberUrl資料
        return memberInteractor.getMemberUrlInfoCount()
                .map {
                    // A count of zero or less triggers seeding, and any positive count leaves the
                    // store untouched. For example, a count of 0 inserts the 19 defaults below and
                    // emits 0, while a count of 12 inserts nothing and emits 12.
                    if (it <= 0) {
                        // default url
                        val list = arrayListOf<MemberUrlEntity>()
                        list.add(MemberUrlEntity("PayCompany","/infe/mcenter/#/webView/deposit/paycompany"))
                        list.add(MemberUrlEntity("Withdraw","/m/withdraw?bankWay=bank&loading=Y"))
                        list.add(MemberUrlEntity("CGWithdraw","/infe/mcenter/#/webView/withdraw/MoneyCheckController/cgpayWithdraw"))
                        list.add(MemberUrlEntity("CGPay","/infe/mcenter/#/webView/cgpayDeposit"))
                        list.add(MemberUrlEntity("Rakeback","/infe/mcenter/#/webView/myRakeback"))
                        list.add(MemberUrlEntity("Offer","/infe/mcenter/#/webView/offer"))
                        list.add(MemberUrlEntity("Interest","/infe/mcenter/#/webView/interest"))
                        list.add(MemberUrlEntity("ProcessingDeposit","/infe/mcenter/#/webView/processingOrder"))
                        list.add(MemberUrlEntity("ProcessingDeposit2","/infe/mcenter/#/webview/processingOrder?current=getCompany"))
                        list.add(MemberUrlEntity("promotion","/m/promotion"))
                        list.add(MemberUrlEntity("BankFirst","/m/wdbank/bankFirst"))
                        list.add(MemberUrlEntity("BankData","/infe/mcenter/#/webView/bankData"))
                        list.add(MemberUrlEntity("effectiveBetting","/infe/mcenter/#/webview/effectiveBetting"))
                        list.add(MemberUrlEntity("betInfo","/infe/mcenter/#/webview/betInfo"))
                        list.add(MemberUrlEntity("taldaTor","/infe/mcenter/#/webview/taldaTor"))
                        list.add(MemberUrlEntity("cashRecord","/infe/mcenter/#/webview/cashRecord"))
                        list.add(MemberUrlEntity("gameNews","/infe/mcenter/#/webview/gameNews"))
                        list.add(MemberUrlEntity("Deposit","/infe/mcenter/#/webview/deposit"))
                        list.add(MemberUrlEntity("PayFast","/infe/mcenter/paybitcoin/#/m/deposit/payfast"))
                        // The insert runs inside map, as a side effect on the stream's thread,
                        // before the count is emitted.
                        memberInteractor.insertMemberUrlInfo(list)
                    }
                    // The emitted value is the count from before any insert, so a caller sees 0
                    // right after the defaults have been written.
                    it
                }
    }
}
