/*
 * Holds one deposit order and maps its raw integer status to a MatchStatus.
 */
package bbin.mobile.data.api.deposit

import bbin.mobile.extension.exception.AIOException

data class Match(
        val orderId: Int,
        val orderAmount: Int,
        val orderTime: String,
        val orderPayMethod: String,
        private val status:Int
){
    fun status():MatchStatus{
        // Codes 1–4 map in that order; any other code, such as 0, throws AIOException.
        return when(status){
            1-> MatchStatus.Processing
            2-> MatchStatus.Matching
            3-> MatchStatus.Cancel
            4-> MatchStatus.Reject
            else-> throw AIOException("未預期錯誤")
        }
    }
}
