/*
 * Lists payment methods, each with a code and a distinct key string.
 */
package app.common

enum class PayType(
    val code: String,
    val key: String,
) {
    PayBank("1", "paybank"),
    CGPayDeposit("9","cgpayDeposit"),
    PayCard("2", "paycard"),
    /**
     * Six entries share code "-1", so only their key tells them apart.
     */
    PayFast(code = "-1", "payquick"),
    PayQRCode(code = "8", "payqrcode"),
    PayExtremelyFast(code = "-1", "payfast"),
    PayPhone("3", "payphone"),
    OtherDeposit("-1", "otherDeposit"),
    PayCompany(code = "-1", "paycompany"),
    PayCheck(code = "-1", "paycheck"),
    PayApp(code = "-1", "payapp"),
    GouBauPay("10","goubaupayDeposit"),
    CryptoDeposit("0","cryptoDeposit"),
    PayDigitalDeposit("11","paydigital"),
    EPointsDeposit("13","epoints"),
}
