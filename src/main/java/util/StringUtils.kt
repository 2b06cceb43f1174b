package util

/** Drops the last character, e.g. the trailing comma of "b1,b2,"; an empty string stays empty. */
fun String.removeLastChar(): String = if (isEmpty()) this else substring(0, length - 1)
