/*
 * Lists the order statuses, each tied to a string resource id for its hint text.
 */
package bbin.mobile.data.api.deposit

import com.game6.`in`.r1.R

enum class MatchStatus(val hintStrId:Int) {
    Processing(R.string.epoint_processing),
    Matching(R.string.notice_see),
    Cancel(R.string.cancel),
    Reject(R.string.epoint_reject)
}
