package app.push.usecase

/**
 * 自訂推播資訊
 */
data class PushInnerData(val bIsLoop: Boolean, var strFuncCode: String,
                         val strType: String, val strMsg: String, val strSubCode: String)
