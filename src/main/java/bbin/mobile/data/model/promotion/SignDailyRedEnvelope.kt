/*
 * One day's red envelope as display text, with its state given by SignRedEnvelopeType.
 */
package bbin.mobile.data.model.promotion

data class SignDailyRedEnvelope(
    val day: String,
    val title: String,
    val amount: String,
    val signRedEnvelopeType: SignRedEnvelopeType,
)
