package bbin.mobile.data.api.message

import bbin.mobile.data.source.local.message.UserNewsEntity

/** One page of the member's news and the number of pages. */
data class UserNewsResponse(
    val pageData: PageData = PageData(),
    val messageData: List<UserNewsEntity> = emptyList(),
) {
    data class PageData(val totalPage: Int = 0)
}
