package bbin.mobile.extension.exception

/** The member's account state does not allow the action (message names the field, e.g. "state"). */
class UserPermissionException private constructor(message: String) : Exception(message) {
    companion object {
        fun create(message: String) = UserPermissionException(message)
    }
}
