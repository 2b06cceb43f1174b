/*
 * Three outcomes of loading a birthday; only Complete carries the value.
 */
package app.personal.ui

sealed class BirthdayState {
    data class Complete(val birthday: String) : BirthdayState() //已填生日
    object Empty : BirthdayState() //未填生日
    object Failed : BirthdayState() //获取生日失败
}
