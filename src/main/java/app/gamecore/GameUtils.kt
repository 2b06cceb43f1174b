/*
 * Helpers that read a JSON file into a JSONObject and map a numeric game type string onto
 * GameType.
 */
package app.gamecore

import game.config.util.ErrorTextFormatter
import com.rd3.wvgamesdk.exception.RD3GameSDKException
import org.json.JSONObject
import java.io.File
import java.io.FileInputStream

object GameUtils {
    fun readJsonFile(file: File): JSONObject? {
        return try {
            FileInputStream(file).use { instream ->
                val buffer = ByteArray(instream.available())
                instream.read(buffer)
                // This return leaves readJsonFile from inside use, which still closes the stream.
                return JSONObject(String(buffer))
            }
        } catch (ex: Exception){
            RD3GameSDKException("Process json file Error.\n" + ErrorTextFormatter.format(ex))
            // Any error while reading or parsing yields null.
            null
        }
    }

    fun toGameType(gameType: String): GameType {
        // Input that is not numeric throws NumberFormatException, because toInt is not guarded.
        var typeNumber = gameType.toInt()
        // Codes 3001 to 3999 inclusive are video; any other number, such as 3000 or 4001, maps to
        // casinoH5.
        return if (3001 <= typeNumber && 3999 >= typeNumber){
            GameType.videoH5
        }else {
            GameType.casinoH5
        }
    }
}
