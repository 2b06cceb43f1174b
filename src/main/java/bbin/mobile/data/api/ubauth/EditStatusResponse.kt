package bbin.mobile.data.api.ubauth

/** The answer to turning the authenticator log in on or off. */
class EditStatusResponse
