/*
 * Receives one callback per permission result, either granted or denied.
 */
package app.permission

interface PermissionListener {
    fun onGranted(permission: Permission)
    fun onDenied(permission: Permission)
}
