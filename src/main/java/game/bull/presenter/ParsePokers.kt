package game.bull.presenter

/**
 * pushPokers fills all six slots via toPoker, so a missing card is an empty ParsePoker, not null.
 */
data class ParsePokers(
        var p1 : ParsePoker? = null,
        var p2 : ParsePoker? = null,
        var p3 : ParsePoker? = null,
        var b1 : ParsePoker? = null,
        var b2 : ParsePoker? = null,
        var b3 : ParsePoker? = null
) {
        // The same slots under the names the card presenters use: bottom = banker, poker = player.
        var bottomOne get() = b1; set(v) { b1 = v }
        var bottomTwo get() = b2; set(v) { b2 = v }
        var bottomThree get() = b3; set(v) { b3 = v }
        var pokerOne get() = p1; set(v) { p1 = v }
        var pokerTwo get() = p2; set(v) { p2 = v }
        var pokerThree get() = p3; set(v) { p3 = v }
}
