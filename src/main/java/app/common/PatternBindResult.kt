package app.common

/**
 * NONE means nothing is bound yet, which is different from FAIL after an attempt.
 */
enum class PatternBindResult {
    NONE, //未綁定
    SUCCESS, //綁定成功
    FAIL, //綁定失敗
    BIND_PATTERN, //綁定圖形
    BIND_WITH_EXIST_PATTERN, //使用已綁定圖形驗證再綁定
    SELECT_ACCOUNT, //選擇帳號
}
