/*
 * Implements PermissionListener by forwarding each result to an optional lambda; a result that
 * arrives before its lambda is set is dropped. The setter methods and the public properties write
 * the same fields, so the last assignment wins.
 */
package app.permission

class PermissionDispatcher : PermissionListener {

    var grantedCallback: ((Permission) -> Unit)? = null

    var deniedCallback: ((Permission) -> Unit)? = null

    override  fun onGranted(permission: Permission) {
        grantedCallback?.invoke(permission)
    }

    override  fun onDenied(permission: Permission) {
        deniedCallback?.invoke(permission)
    }

    fun setOnGrantedListener(func: (Permission) -> Unit) {
        grantedCallback = func
    }

    fun setOnDeniedListener(func: (Permission) -> Unit) {
        deniedCallback = func
    }
}
