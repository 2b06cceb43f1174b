package bbin.mobile.data.api.lobby

/** The new BB game entry: the hosts it may open on and its page path. */
data class NewBBResponese(val link: Link = Link()) {
    data class Link(val domainList: List<String> = emptyList(), val url: Url = Url())

    data class Url(val default: Page = Page())

    data class Page(val url: String = "")
}
