/*
 * Wraps an API reply's status, error fields, data and version; every check method needs status
 * "504" and errorCode "02", then tests code.
 */
package bbin.mobile.data.api.retrofit

class WrapperResponse<T>(
    /**
     * 回傳狀態
     */
    val status: String,

    /**
     * 錯誤碼
     */
    val errorCode: String,

    /**
    * 錯誤明細
    */
    val code: String,

    /**
    * 錯誤訊息
    */
    val msg: String,

    /**
    * 回傳資料
    */
    val data: T,

    /**
    * 版本號碼
    */
    val version: String
) {

    /**
    * 是否為維護中
    */
    fun isSystemMaintain(): Boolean {
        return status == "504" && errorCode == "02" && code == "90003"
    }

    /**
    * 是否IP被阻擋
    */
    fun isIPNotAllowed(): Boolean {
        return status == "504" && errorCode == "02" &&
                code == "90001"
    }

    /**
     * 是否為忘記密碼狀態
     */
    fun isForgetPassword(): Boolean {
        // Every code here also falls within 1 to 36, so any true result here means isLoginResult
        // is true too.
        val codeList = listOf("2", "3", "6", "7", "11", "36")

        return status == "504" && errorCode == "02" &&
                codeList.contains(code)
    }

    /**
     * 是否為登入結果狀態
     */
    fun isLoginResult(): Boolean {
        // Strings come without leading zeros, so code "01" matches nothing while "1" does.
        val codeList = (1..36).map { it.toString() }
        return status == "504" && errorCode == "02" &&
                codeList.contains(code)
    }

}
