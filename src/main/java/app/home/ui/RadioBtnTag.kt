/*
 * Holds a mutable index and category string, with data-class equality.
 */
package app.home.ui

data class RadioBtnTag(var index: Int, var category: String)
