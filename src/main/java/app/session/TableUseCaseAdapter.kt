package app.session

/** The body of the live platform's login request. */
data class TableUseCaseAdapter(val clientId: String, val clientSecret: String)
