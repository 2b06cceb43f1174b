package bbin.mobile.data.api.italking

/** The site's online customer service; callers open service.url. */
data class OnlineServiceResponse(val service: Service) {
    data class Service(val url: String)
}
