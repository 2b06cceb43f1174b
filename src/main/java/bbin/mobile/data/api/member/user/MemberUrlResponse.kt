package bbin.mobile.data.api.member.user

import bbin.mobile.data.source.local.basic.MemberUrlEntity

/** The member-centre page addresses, each under the web key the pages look it up by. */
class MemberUrlResponse(val data: List<MemberUrlEntity> = emptyList())
