package bbin.mobile.data.model

/**
 * One entry of the member's personal menu: its label and the navigation destination it opens.
 */
data class PersonalItem(val title: String, val navDirectionId: Int)
