/*
 * Left-pads the digits with zeros, e.g. 42 at length 5 gives "00042".
 */
package app.util

fun Long.padWithZeros(length: Int): String {
    return this.toString().padStart(length, '0')
}
