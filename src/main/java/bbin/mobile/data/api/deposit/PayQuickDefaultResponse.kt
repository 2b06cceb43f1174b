package bbin.mobile.data.api.deposit

/** The default quick-pay settings: the pay methods (PayType codes) offered and the server time (yyyy/MM/dd HH:mm:ss). */
data class PayQuickDefaultResponse(
    val payMethodList: List<String> = emptyList(),
    val nowTime: String = "",
)
