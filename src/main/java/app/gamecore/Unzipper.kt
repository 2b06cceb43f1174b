/*
 * Reads every entry of a package archive up front, so the byte total is known before any file is
 * written. Each entry's path is resolved against the target folder, and any entry that would land
 * outside it stops the unpacking with an exception. Directories are created, and files are copied
 * in order. The running byte count goes to onProgress after each file.
 */
package app.gamecore

import com.rd3.wvgamesdk.exception.RD3GameSDKException
import java.io.File
import java.util.zip.ZipFile

/**
 * Unpacks a game package, reporting (total, current) uncompressed bytes after each entry.
 */
class Unzipper(private val onProgress: (total: Long, current: Long) -> Unit) {

    fun unzip(zipFile: File, targetDir: File) {
        ZipFile(zipFile).use { zip ->
            val entries = zip.entries().toList()
            // Entries whose size is unknown add 0 to the total. Their bytes still count toward
            // current, so current can end up above total.
            val total = entries.sumOf { if (it.size > 0) it.size else 0L }
            var current = 0L
            val root = targetDir.canonicalFile
            for (entry in entries) {
                val out = File(root, entry.name).canonicalFile
                // The separator suffix matters: with a target of /a/game, a resolved /a/game2/x
                // shares the prefix "/a/game" and must still be refused. An entry that resolves to
                // the target folder itself is refused as well.
                if (!out.path.startsWith(root.path + File.separator)) {
                    throw RD3GameSDKException("Invalid entry: ${entry.name}")
                }
                if (entry.isDirectory) {
                    out.mkdirs()
                    continue
                }
                out.parentFile?.mkdirs()
                zip.getInputStream(entry).use { input ->
                    out.outputStream().use { current += input.copyTo(it) }
                }
                onProgress(total, current)
            }
        }
    }
}
