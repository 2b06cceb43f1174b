package bbin.mobile.data.api.member.user

/** The member-centre page addresses. */
class MemberUrlResponse
