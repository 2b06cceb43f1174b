package bbin.mobile.data.api.home

/** A request body naming the site by its domain code. */
data class NewsRequest(val domainCode: String)
