/*
 * Mutable holder for one drawer category: sort value, name and game entries.
 */
package app.common

import bbin.mobile.data.source.local.casinocategory.CasinoCategoryEntity

data class BottomDrawerData(
    var sort: String,
    var categoryName: String,
    var gameList: List<CasinoCategoryEntity>
)
