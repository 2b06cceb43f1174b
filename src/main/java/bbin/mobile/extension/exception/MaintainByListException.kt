package bbin.mobile.extension.exception

/** Every wallet of a transfer is under maintenance. */
class MaintainByListException private constructor(message: String) : Exception(message) {
    companion object {
        fun create(message: String) = MaintainByListException(message)
    }
}
