package bbin.mobile.data.api.deposit

/** The default quick-pay settings. */
class PayQuickDefaultResponse
