/*
 * A closed set of red-envelope states, so a when expression can cover InProgress and GetNow
 * exhaustively.
 */
package bbin.mobile.data.model.promotion

sealed class SignRedEnvelopeType {

    data class InProgress(val isFail: Boolean) : SignRedEnvelopeType()

    data class GetNow(
        val id: String,
        val eventId: String,
        val dayStill: String,
    ) : SignRedEnvelopeType()

}
