package util

/**
 * Text from the server and from string resources as the hall shows it in dialogs: written-out
 * line breaks ("\n" as two characters) become real ones.
 */
object StringUtils {
    fun format(text: String): String = text.replace("\\n", "\n")
}
