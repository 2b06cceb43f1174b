package bbin.mobile.data.api.lobby

/** The e-sport entry: the hosts it may open on and its page path. */
data class ESSportResponse(
    val domainList: List<String> = emptyList(),
    val url: NewBBResponese.Url = NewBBResponese.Url(),
)
