/*
 * Maps each crypto network constant to the string held in code.
 */
package app.common

enum class CryptoNetwork(val code: String) {
    USDT_ERC20("467"),
    USDT_TRC20("525")
}
