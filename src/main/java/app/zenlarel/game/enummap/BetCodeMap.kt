/*
 * Maps each table game's bet codes to sort ranks that fix the order in which bet limits are
 * listed. BetPresenter picks one map by table type and sorts its limit entries by these ranks.
 * Keys are compared as whole strings, so code lengths may differ and a code missing from a map
 * gets no rank. Ranks start at 0 in every map except where gaps appear, and only their relative
 * order is used.
 */
package app.zenlarel.game.enummap

/**
 * Holds only read-only maps built when the object is created. BetPresenter creates one instance
 * and reads it for every emission.
 */
class BetCodeMap {

    /**
     * Values are sort ranks, not indexes: only their relative order matters, so gaps such as 8 and
     * 9 are harmless. mapOf keeps the last value given for a repeated key, so "33100301" ranks 35
     * here, not 18.
     */
    val zenlarelCodes: Map<String, Int> = mapOf(
        "331001" to 0,
        "331002" to 1,
        "331007" to 2,
        "331005" to 3,
        "331006" to 4,
        "331003" to 5,
        "331004" to 6,
        "331012" to 7,
        "331010" to 10,
        "333001" to 11,
        "333002" to 12,
        "333007" to 13,
        "333005" to 14,
        "333006" to 15,
        "333003" to 16,
        "333004" to 17,
            "33100301" to 18,
            "33100302" to 19,
            "33100101" to 20,
            "33100102" to 21,
            "33100107" to 22,
            "33100103" to 23,
            "33100104" to 24,
            "33100108" to 25,
            "33100109" to 26,
            "33100118" to 27,
            "33100110" to 28,
            "33100201" to 29,
            "33100202" to 30,
            "33100207" to 31,
            "33100229" to 32,
            "33100230" to 33,
            "33100210" to 34,
            "33100301" to 35,
            "33100302" to 36,
            "33100307" to 37,
            "33100303" to 38,
            "33100304" to 39,
            "33100312" to 40,
            "33100327" to 41,
            "33100328" to 42,
            "33100310" to 43,
            "33100401" to 44,
            "33100402" to 45,
            "33100407" to 46,
            "33100423" to 47,
            "33100424" to 48,
            "33100425" to 49,
            "33100426" to 50,
            "33100410" to 51,
            "33100501" to 52,
            "33100502" to 53,
            "33100507" to 54,
            "33100519" to 55,
            "33100520" to 56,
            "33100521" to 57,
            "33100522" to 58,
            "33100510" to 59,
        "333401" to 60,
        "333402" to 61,
        "333403" to 62,
        "333404" to 63,
        "333405" to 64,
        "333406" to 65,
        "333407" to 66,
        "333408" to 67,
        "333409" to 68
    )

    /**
     * Rank order is not numeric code order: "331252" ranks 0 and is listed before "331201", which
     * ranks 1.
     */
    val belsatorCodes: Map<String, Int> = mapOf(
        "331252" to 0 , "331201" to 1, "331245" to 2, "331239" to 3, "331246" to 4, "331233" to 5,
        "331218" to 6, "331204" to 7, "331205" to 8, "331206" to 9, "331207" to 10, "331208" to 11, "331209" to 12
    )

    /**
     * Three codes, listed in plain numeric order.
     */
    val dragonTigerCodes: Map<String, Int> = mapOf("331101" to 0, "331102" to 1, "331103" to 2)

    /**
     * Mixes six- and seven-digit codes such as "3313111". Because lookups match exact strings, a
     * code's length has no effect on its rank.
     */
    val rouletteCodes: Map<String, Int> = mapOf(
        "331300" to 0, "331337" to 1, "331397" to 2, "3313111" to 3, "3313134" to 4, "3313145" to 5,
        "3313148" to 6, "3313133" to 7, "3313109" to 8, "3313153" to 9, "3313155" to 10, "3313151" to 11
    )

    /**
     * "331605" ranks 0, so it is listed ahead of "331601" through "331604".
     */
    val sedieCodes: Map<String, Int> = mapOf(
        "331605" to 0 , "331601" to 1, "331602" to 2, "331603" to 3, "331604" to 4
    )

    /**
     * Codes "331901" to "331907" keep their numeric order.
     */
    val threeCardCodes: Map<String, Int> = mapOf(
        "331901" to 0, "331902" to 1, "331903" to 2, "331904" to 3, "331905" to 4, "331906" to 5, "331907" to 6
    )

    /**
     * Only two codes; any other code for this game gets no rank.
     */
    val bullBullCodes: Map<String, Int> = mapOf(
        "331501" to 0, "331502" to 1
    )

    /**
     * Codes "331401" to "331405" keep their numeric order.
     */
    val threeFaceCodes: Map<String, Int> = mapOf(
        "331401" to 0, "331402" to 1, "331403" to 2, "331404" to 3, "331405" to 4
    )

    /**
     * Ten consecutive codes, "333301" to "333310", ranked in numeric order.
     */
    val thaiFishPrawnCrabCodes: Map<String, Int> = mapOf(
        "333301" to 0, "333302" to 1, "333303" to 2, "333304" to 3, "333305" to 4,
        "333306" to 5, "333307" to 6, "333308" to 7, "333309" to 8, "333310" to 9
    )

    /**
     * Starts with "331841" and then follows a fixed order that is not numeric.
     */
    val fishPrawnCrabCodes: Map<String, Int> = mapOf(
        "331841" to 0, "331801" to 1, "331834" to 2, "331828" to 3, "331827" to 4, "331824" to 5,
        "331821" to 6, "331818" to 7, "331835" to 8, "331804" to 9, "331805" to 10, "331806" to 11,
        "331807" to 12, "331808" to 13, "331809" to 14
    )

    /**
     * "331737" ranks first, ahead of the lower-numbered "331701".
     */
    val fantanCodes: Map<String, Int> = mapOf(
        "331737" to 0, "331701" to 1, "331705" to 2, "331717" to 3, "331721" to 4, "331735" to 5
    )

    /**
     * Two codes with ranks 0 and 1.
     */
    val fenrevexCodes: Map<String, Int> = mapOf(
        "333101" to 0, "333102" to 1
    )
}
