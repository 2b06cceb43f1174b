/*
 * Defines game category tabs, each pairing a category code with a key string. Codes and keys are
 * each unique across entries.
 */
package app.common

enum class GameTab(val code: String, val key: String) {
    ALL("84", "all_games"),
    HOT("2", "popular"),
    NEW("1", "new_games"),
    FISHING("91", "fishing"),
    RECOMMEND("93", "recommend"),
    CARD("96", "card_game"),
    CASINO("97", "casino"),
    MAHJONG("98", "mahjong"),
    BLOCKCHAIN("99", "block_chain"),
    /**
     * ACTIVITY is the only tab whose code is not numeric.
     */
    ACTIVITY("activity", "activity"),
    JACKPOT("81", "jackpot"),

    SLOTS("3", "slots"),
    TABLE_GAME("5", "table_games"),
    ARCADE_GAME("82", "arcade_games"),
    FEATURE_GAME("85", "featured_games"),
    SCRATCH_CARD("83", "scratch_cards"),
    FAVORITES("35", "favorites"),
    LOTTERY("95", "lottery"),
    VIDEO_POKER("92", "video_poker"),
}
