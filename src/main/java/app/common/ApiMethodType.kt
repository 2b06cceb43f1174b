/*
 * Pairs each enum constant with its API method name string.
 */
package app.common

enum class ApiMethodType(val apiMethod: String) {
    Company("getCompany"),
    Crypto("getCrypto")
}
