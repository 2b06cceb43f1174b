/*
 * Enumerates two offer types, each carrying the integer code 1 or 2.
 */
package bbin.mobile.data.api.promotion

enum class OfferType(val code: Int) {
    OFFER_UPLOAD(1),
    AUTO_OFFER(2),
}
