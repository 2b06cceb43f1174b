/*
 * Writes bitmaps to app-private directories or to the public DCIM folder, announces gallery files
 * to the media scanner, and resolves a content Uri to a file path. The private saves overwrite a
 * fixed-name file in a directory that Context.getDir provides. On API 23 and above, saveToGallery
 * checks the write permission first. When the permission is missing it requests it and returns
 * false without writing, so the caller must call again after the grant.
 */
package app.common

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import androidx.core.app.ActivityCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.permission.Permission
import java.io.File
import java.io.FileOutputStream

/**
 * Contain functions for operating in image.
 */
class ImageUtils {

    /**
     * Saves into the private UserAvatar directory as imgName.png, replacing any file of that name;
     * the quality of 10 has no effect because PNG is lossless. I/O exceptions are not caught and
     * reach the caller.
     */
    fun saveAvatar(bitmap: Bitmap, context: Context, imgName: String) {
        var directory = context.getDir("UserAvatar", Activity.MODE_PRIVATE)

        if (!directory.exists()) directory.mkdir()

        val file = File(directory, "$imgName.png")
        val out = FileOutputStream(file)
        bitmap.compress(Bitmap.CompressFormat.PNG, 10, out)
        out.flush()
        out.close()

    }

    /**
     * Same flow as saveAvatar, but under LobbyImg as imgName.webp at full quality.
     */
    fun saveLobbyImage(bitmap: Bitmap, context: Context, imgName: String) {
        var directory = context.getDir("LobbyImg", Activity.MODE_PRIVATE)

        if (!directory.exists()) directory.mkdir()

        val file = File(directory, "$imgName.webp")
        val out = FileOutputStream(file)
        bitmap.compress(Bitmap.CompressFormat.WEBP, 100, out)
        out.flush()
        out.close()

    }

    /**
     * Writes a PNG named fileName, Qrcode.png by default, into the DCIM root, replacing an
     * existing file, then triggers a media scan. Returns true only when the write and the scan
     * broadcast finish without an exception.
     */
    fun saveToGallery(context: Context, finalBitmap: Bitmap, fileName: String = "Qrcode.png"): Boolean {
        val root = Environment.getExternalStoragePublicDirectory(
            Environment.DIRECTORY_DCIM
        ).toString()
        val myDir = File(root)
        myDir.mkdirs()
        val file = File(myDir, fileName)

        var isSuccess = true

        // On API 23 and above each listed permission is checked first; a request needs context to
        // be an Activity, otherwise the cast throws.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val permList = listOf(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            perm@ for (perm in permList) {
                if (context.checkSelfPermission(perm) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(
                        context as Activity, arrayOf(Permission.WRITE_EXTERNAL_STORAGE.permissionName),
                        Permission.WRITE_EXTERNAL_STORAGE.requestCode
                    )
                    // Nothing is written once the request is issued; with one permission in the
                    // list, the loop ends and the method returns false below.
                    continue@perm
                }
                if (file.exists()) {
                    file.delete()
                }


                try {
                    FileOutputStream(file).use { out ->
                        finalBitmap.compress(Bitmap.CompressFormat.PNG, 100, out)
                        out.flush()
                    }
                    scanMediaFile(context, file)
                } catch (e: Exception) {
                    e.printStackTrace()
                    isSuccess = false
                }
                // Returns inside the loop, so the first granted permission leads straight to the
                // write.
                return isSuccess
            }
        } else {
            if (file.exists()) {
                file.delete()
            }
            try {
                FileOutputStream(file).use { out ->
                    finalBitmap.compress(Bitmap.CompressFormat.PNG, 100, out)
                    out.flush()
                }
                scanMediaFile(context, file)
            } catch (e: Exception) {
                e.printStackTrace()
                isSuccess = false
            }
            return isSuccess
        }
        // Reached only when the permission was missing and has just been requested.
        return false
    }

    // 掃描檔案，讓其可以直接在圖庫看到
    private fun scanMediaFile(context: Context, file: File) {
        val mediaScanIntent = Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE)
        val contentUri = Uri.fromFile(file)
        mediaScanIntent.data = contentUri
        context.sendBroadcast(mediaScanIntent)
    }

    /**
     * Queries the resolver and reads the DATA column of the first row; if the query returns null,
     * it falls back to the Uri's own path, or to an empty string when that is null too.
     */
    fun getRealPath(context: Context, contentUri: Uri): String {
        val cursor = context.contentResolver?.query(
            contentUri, null, null, null, null
        )
        return if (cursor == null) {
            contentUri.path ?: ""
        } else {
            cursor.use {
                cursor.moveToFirst()
                val index = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA)
                cursor.getString(index)
            }
        }
    }
}
