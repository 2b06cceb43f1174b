package bbin.mobile.data.api.home

/** The site a request is for: the domain code the app was set up with. */
data class NewsRequest(val domainCode: String)
