/*
 * Describes one road-map entry: the winner and winner point as strings, plus nested flags and
 * points for pairs, big, small and dragon bao.
 */
package app.game

data class RoadMapElementInfo(var winner: String,
                              var winnerPoint: String,
                              var additionalInfo: AdditionalInfo) {

    /**
     * Every flag defaults to false and each point to zero, so AdditionalInfo() reports no pairs
     * and zero points.
     */
    data class AdditionalInfo (var bankerPair: Boolean = false,
                               var bankerPoint: Int = 0,
                               var big: Boolean = false,
                               var eitherPair: Boolean = false,
                               var perfectPair: Boolean = false,
                               var playerPair: Boolean = false,
                               var playerPoint: Int = 0,
                               var small: Boolean = false,
                               var bankerDragonBao: Boolean = false,
                               var playerDragonBao: Boolean = false
    )
}
