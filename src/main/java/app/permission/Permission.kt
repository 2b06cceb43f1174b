/*
 * Pairs each Android permission with a distinct request code, 900 to 902; ImageUtils passes the
 * code along with its permission request.
 */
package app.permission

import android.Manifest

enum class Permission constructor(val permissionName: String, val requestCode: Int) {
    CAMERA(Manifest.permission.CAMERA, 900),
    READ_EXTERNAL_STORAGE(Manifest.permission.READ_EXTERNAL_STORAGE, 901),
    WRITE_EXTERNAL_STORAGE(Manifest.permission.WRITE_EXTERNAL_STORAGE, 902)
}
