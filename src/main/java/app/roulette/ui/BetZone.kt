/*
 * Named bet groups, each mapped to a comma-separated list of bet codes.
 */
package app.roulette.ui

enum class BetZone(val numbers: String) {
    TIERS("b48,b55,b61,b77,b84,b94"),
    ORPHELINS("b1,b49,b63,b68,b91"),
    VOISINS("b110,b110,b127,b127,b46,b59,b69,b71,b93"),
    ZERO("b26,b39,b59,b93"),
}
