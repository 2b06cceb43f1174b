/*
 * RxJava consumer of MemberUrlResponse values that ignores each response it receives, reading no
 * field of it.
 */
package bbin.mobile.viewmodel.activity

import io.reactivex.functions.Consumer
import bbin.mobile.data.api.member.user.MemberUrlResponse

object IgnoredMemberUrlConsumer : Consumer<MemberUrlResponse> {
    override fun accept(t: MemberUrlResponse) {
        // no-op
    }
}
