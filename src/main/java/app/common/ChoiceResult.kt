/*
 * Two sentinel result codes, both negative: NotChosen is -1 and InvalidChoice is -2.
 */
package app.common

enum class ChoiceResult(var code:Int) {
    NotChosen(-1), InvalidChoice(-2)
}
