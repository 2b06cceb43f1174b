/*
 * Names registration form fields; RegisterDataCheck maps nine to request slots and
 * FieldUniqueResult tags results with one.
 */
package app.register.check

enum class RegisterField() {

    INTRO,
    ACCOUNT,
    NICKNAME,
    PASSWORD,
    CKPASSWORD,
    CGPay_MAIL,
    CGPay_CODE,
    EMAIL,
    REAL_NAME,
    ENGLISH_NAME,
    BIRTHDAY,
    COUNTRY,
    WITHDRAWAL_PWD,
    QQ_NUM,
    SECURE_CODE,
    CURRENCY,
    PHONE,
    WECHAT,
    ID_CODE,
    PASSPORT,
    DRIVER,
    INSURANCE,
    HEALTH
}
