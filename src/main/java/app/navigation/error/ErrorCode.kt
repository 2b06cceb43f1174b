/*
 * Fixed error codes, each enum constant carrying its code text.
 */
package app.navigation.error

enum class ErrorCode(val code: String) {
    err16000000("16000000"),
    err16000002("16000002"),  // Http Exception
    err16000003("16000003"),
    err16300003("16300003")
}
