package bbin.mobile.data.api.lobby

import bbin.mobile.data.source.local.casinocategory.CasinoCategoryEntity

/** The categories of the casino lobby, each with its games. */
data class CasinoCategoryResponse(val data: List<Category> = emptyList()) {
    data class Category(
        val categoryName: String = "",
        val sort: String = "",
        val type: String = "",
        val game: List<CasinoCategoryEntity> = emptyList(),
    )
}
