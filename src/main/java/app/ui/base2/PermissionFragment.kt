/*
 * Adds runtime-permission requests on top of the binding base, using EasyPermissions. A request
 * stores the Permission and its listener, then asks EasyPermissions to request it with an optional
 * rationale. The system result comes back through onRequestPermissionsResult into
 * onPermissionsGranted or onPermissionsDenied, which call the listener only when the request code
 * matches the stored Permission. Only one request is tracked at a time: a new request replaces the
 * stored Permission and listener. clearPermissionState drops them when the view is destroyed, so
 * later results are ignored.
 */
package app.ui.base2

import android.view.View
import app.permission.Permission
import app.permission.PermissionDispatcher
import app.permission.PermissionListener
import app.viewmodel.BaseViewModel
import androidx.databinding.ViewDataBinding
import pub.devrel.easypermissions.EasyPermissions
import pub.devrel.easypermissions.PermissionRequest
import timber.log.Timber
import java.util.HashMap

/**
 * @see BindingFragment
 */
abstract class PermissionFragment<T : ViewDataBinding, V : BaseViewModel> : BindingFragment<T, V>(),
    EasyPermissions.PermissionCallbacks {

    private var permissionRequest: PermissionRequest? = null
    private var permission: Permission? = null
    private var permissionCallback: PermissionListener? = null
    private var onPermissionGranted: (() -> Unit)? = null

    private var viewCache: HashMap<Any, View?>? = null

    override fun onDestroyView() {
        // Clearing first means a permission result delivered after the view is gone reaches no
        // listener.
        clearPermissionState()
        super.onDestroyView()
        clearViewCache()
    }

    /**
     * Marked final so every result reaches EasyPermissions, which then calls onPermissionsGranted
     * or onPermissionsDenied on this fragment.
     */
    final override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        Timber.d("onRequestPermissionsResult: $requestCode")
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this)
    }

    fun clearPermissionState() {
        permissionRequest = null
        permission = null
        permissionCallback = null
        onPermissionGranted = null
    }

    /**
     * Runs callback at once if the permission is already held. Otherwise callback stays stored and
     * runs from the dispatcher's granted listener; only a grant is wired to it here.
     */
    fun requestPermission(permission: Permission, rationale: String?, callback: () -> Unit) {
        onPermissionGranted = callback
        if (hasPermission(permission)) {
            onPermissionGranted?.invoke()
        } else {
            requestPermissionWithBuilder(permission, rationale) {
                setOnGrantedListener {
                    onPermissionGranted?.invoke()
                }
            }
        }
    }

    fun hasPermission(permission: Permission): Boolean {
        return EasyPermissions.hasPermissions(requireContext(), *arrayOf(permission.permissionName))
    }

    /**
     * The receiver lambda configures the PermissionDispatcher, e.g. with setOnGrantedListener,
     * before it is used as the PermissionListener.
     */
    fun requestPermissionWithBuilder(permission: Permission, rationale: String?, callback: PermissionDispatcher.() -> Unit) {
        val dispatcher = PermissionDispatcher()
        callback(dispatcher)
        requestPermissionWithCallback(permission, rationale, dispatcher)
    }

    fun requestPermissionWithCallback(permission: Permission, rationale: String?, permissionCallback: PermissionListener) {
        this.permission = permission
        this.permissionCallback = permissionCallback
        // shouldRequest is true when the permission is already held. In that case onGranted fires
        // synchronously and no system dialog is shown.
        val shouldRequest = EasyPermissions.hasPermissions(requireActivity(), *arrayOf(permission.permissionName))
        if (shouldRequest) {
            permissionCallback.onGranted(permission)
        } else {
            showPermissionRationale(permission, rationale)
        }
    }

    fun showPermissionRationale(permission: Permission, rationale: String?) {
        // The Permission's requestCode becomes the code that onPermissionsGranted and
        // onPermissionsDenied later compare against.
        val configBuilder = PermissionRequest.Builder(this, permission.requestCode, permission.permissionName)
        configBuilder.setRationale(rationale)
        permissionRequest = configBuilder.build()
        EasyPermissions.requestPermissions(permissionRequest!!)
    }

    final override fun onPermissionsGranted(requestCode: Int, perms: MutableList<String>) {
        Timber.d("onPermissionsGranted: $requestCode")
        val currentPermission = permission
        // A result for a different code, or one arriving after clearPermissionState, is ignored.
        if (currentPermission != null && requestCode == currentPermission.requestCode) {
            permissionCallback?.onGranted(currentPermission)
        }
    }

    final override fun onPermissionsDenied(requestCode: Int, perms: MutableList<String>) {
        Timber.d("onPermissionsDenied: $requestCode")
        val currentPermission = permission
        if (currentPermission != null && requestCode == currentPermission.requestCode) {
            permissionCallback?.onDenied(currentPermission)
        }
    }

    override fun clearViewCache() {
        viewCache?.clear()
    }
}
