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
)
