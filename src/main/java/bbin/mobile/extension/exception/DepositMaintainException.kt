package bbin.mobile.extension.exception

/** The chosen deposit way is under maintenance. */
class DepositMaintainException private constructor(message: String) : Exception(message) {
    companion object {
        fun create(message: String) = DepositMaintainException(message)
    }
}
