/*
 * Holds one page of the cash record reply returned by getPromotionRecord; Gson binds each
 * upper-case JSON key to a property, and the page's rows become nested Record items.
 */
package bbin.mobile.data.api.promotion

import com.google.gson.annotations.SerializedName

/**
 * Page numbers are Ints, while both totals stay unparsed Strings.
 */
data class PromotionRecordResponse(
    @SerializedName("ARR_WDATA") val listRecord: List<Record>,
    @SerializedName("TOTAL_PAGE") val totalPage: Int,
    @SerializedName("TOTAL") val totalAmount: String,
    @SerializedName("TOTAL_COUNT") val totalCount: String,
    @SerializedName("PAGE_ID") val currentPage: Int,
    @SerializedName("LIMIT_DATE") val limitDate: String

) {
    /**
     * One record row; its amounts are also Strings.
     */
    data class Record(
        @SerializedName("IN_GOLD") val amount: String,
        @SerializedName("NOW_GOLD") val nowGold: String,
        @SerializedName("KEY_DATE") val date: String,
        @SerializedName("BUTTON") val kind: String,
        @SerializedName("ACT_RESULT") val note: String,
        @SerializedName("BET_RECORD_URL") val taldaTorUrl:String,
        @SerializedName("GAME_KIND") val gameKind: String

    )
}
