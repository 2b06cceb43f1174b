package bbin.mobile.data.api.lobby

/** The casino lobby's carousel. */
class CasinoCarouselResponse
