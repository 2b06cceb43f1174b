package bbin.mobile.data.api.register

/** Checks one registration field for uniqueness; only that field is set. */
data class CheckRegisterDataRequest(
    val encryptString: String,
    val mailAddress: String? = null,
    val realName: String? = null,
    val telNo: String? = null,
    val wechat: String? = null,
    val identity: String? = null,
    val passport: String? = null,
    val driver: String? = null,
    val healthInsurance: String? = null,
    val healthNum: String? = null,
)
