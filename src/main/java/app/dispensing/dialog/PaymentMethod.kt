/*
 * Payment methods, each carrying a label that can differ from its name.
 */
package app.dispensing.dialog

enum class PaymentMethod(val label: String) {
    Bank("Bank"),
    CGPay("CGPay"),
    GouBauPay("GouBau"),
    Crypto("Crypto"),
    EPoints("Epoints")
}
