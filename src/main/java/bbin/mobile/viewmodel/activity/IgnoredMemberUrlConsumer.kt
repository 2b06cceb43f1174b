package bbin.mobile.viewmodel.activity

import a0.b.c0.Consumer
import bbin.mobile.data.api.member.user.MemberUrlResponse

/**
 * The response is accepted and ignored; no field is read.
 */
object IgnoredMemberUrlConsumer : Consumer<MemberUrlResponse> {
    override fun accept(t: MemberUrlResponse) {
        // no-op
    }
}
