/*
 * Formats byte counts as readable sizes, totals the bytes under a file or directory tree, and
 * deletes a file or tree recursively.
 */
package app.common

import java.io.File

object FileUtils {
    fun formatFileSize(fileSize: Long): String {
        // Units are powers of 1024, so 1536 bytes gives 1.5 and prints "1.50 KB". String.format
        // uses the default locale, so the decimal separator can vary.
        val K = 1024.0
        val kb = fileSize / K
        val mb = kb / K
        val gb = mb / K
        val tb = gb / K

        val fileSizeString: String
        when {
            fileSize < 1024 -> fileSizeString = "$fileSize Bytes"
            fileSize in 1024..(1024 * 1024 - 1) -> fileSizeString = String.format("%.2f", kb) + " KB"
            fileSize in (1024 * 1024)..(1024 * 1024 * 1024 - 1) -> fileSizeString = String.format("%.2f", mb) + " MB"
            fileSize in (1024 * 1024 * 1024)..(1024L * 1024 * 1024 * 1024 - 1) -> fileSizeString = String.format("%.2f", gb) + " GB"
            fileSize >= 1024L * 1024 * 1024 * 1024 -> fileSizeString = String.format("%.2f", tb) + " TB"
            else -> fileSizeString = ""
        }
        return fileSizeString
    }

    fun getFolderSize(fileOrDirectory: File): Long {
        var result: Long = 0
        if (!fileOrDirectory.exists())
            return result
        // listFiles returns null for a plain file or an unreadable directory. In that case a file
        // contributes its own length and a directory contributes 0.
        for (child in fileOrDirectory.listFiles() ?: return if (fileOrDirectory.isFile) fileOrDirectory.length() else result) {
            // Subdirectories are walked recursively, so the total covers the whole tree.
            result += if (child.isFile) child.length() else getFolderSize(child)
        }
        return result
    }

    /**
     * Returns false for a missing path; otherwise returns the result of deleteRecursively, which
     * is false if any part couldn't be removed.
     */
    fun deleteFile(fileOrDirectory: File): Boolean =
        if (!fileOrDirectory.exists()) false
        else fileOrDirectory.deleteRecursively()
}
