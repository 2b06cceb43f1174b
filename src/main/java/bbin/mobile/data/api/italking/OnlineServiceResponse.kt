package bbin.mobile.data.api.italking

/** Where the site's online customer service opens. */
data class OnlineServiceResponse(val service: Service = Service()) {
    data class Service(val url: String = "")
}
