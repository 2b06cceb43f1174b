/*
 * Mutable error record built by ErrorMapper, with every field defaulting to an empty string.
 */
package app.navigation.error

data class ErrorInfo(
    var errorCode: String = "",
    var code: String = "",
    var message: String = "",
    var httpStatusCode: String = "",
    var host: String = "",
    var url: String = "",
    var aioErrorCode: String = ""
)
