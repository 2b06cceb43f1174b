/*
 * Epoints withdrawal result; amounts and messages are all kept as strings.
 */
package bbin.mobile.data.api.deposit

data class ApplyEpointsDispensingResponse(
    val cash: String,//申請金額
    val cash_mem: String,
    val fee_msg: String,//系統訊息
    val give_back: String,//回饋金
    val total_charge: String,//手續費
    val offer: String
)
