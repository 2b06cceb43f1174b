package bbin.mobile.data.api.deposit

/** The default quick-pay settings: the pay methods (PayType codes) offered. */
data class PayQuickDefaultResponse(
    val payMethodList: List<String> = emptyList(),
)
