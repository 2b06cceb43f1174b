/*
 * Holds one promotion activity as a Serializable value; endDate may be left out and then stays
 * null.
 */
package bbin.mobile.data.api.promotion

import java.io.Serializable

data class ActivityInfo(val id: Int,
                        val originalActivityId: Int,
                        private val offerType: Int,
                        val activityType: Int,
                        val startDate: String,
                        val endDate: String? = null,
                        val title: String) : Serializable {

    /**
     * Compares the stored integer with each OfferType code in turn; any code that matches neither
     * throws an Exception naming the value.
     */
    fun getOfferType(): OfferType {
        return when (offerType) {
            OfferType.OFFER_UPLOAD.code -> OfferType.OFFER_UPLOAD
            OfferType.AUTO_OFFER.code -> OfferType.AUTO_OFFER
            else -> throw Exception("offerType無對應值: $offerType")
        }
    }
}
