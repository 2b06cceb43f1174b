package app.push.usecase

/**
 * 自訂推播資訊
 */
data class PushInnerData(val isLoop: Boolean, var funcCode: String,
                         val type: String, val msg: String, val subCode: String)
