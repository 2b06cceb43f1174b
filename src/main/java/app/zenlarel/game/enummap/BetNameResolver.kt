/*
 * Maps game bet codes, held as strings, to display names, with one read-only map per game. Almost
 * every name comes from an Android string resource looked up by its resource name. A few entries
 * in sedieNames and fishPrawnCrabNames store a literal string instead, and callers get both kinds
 * back as the same String type. Each map comes from mapOf, so it keeps its listed order when
 * iterated. Codes of different lengths sit side by side, such as six-digit and seven-digit
 * roulette codes, because nothing parses them as numbers.
 */
package app.zenlarel.game.enummap

import android.content.Context
import android.content.res.Resources

/**
 * Every property initializer below calls lookupString, so building an instance touches all listed
 * resource names. If the package does not define one of those names, the constructor throws rather
 * than leaving a gap in a map.
 */
class BetNameResolver(
    val context: Context, val resources: Resources,
) {

    // resolves a string resource by its resource name
    private fun lookupString(name: String): String {
        // The id comes from context.resources and context.packageName, so the name must exist in
        // this app's own string table. An unknown name yields id 0.
        val nameId = context.resources.getIdentifier(name, "string", context.packageName)
        // The text is read through the resources argument, not through context.resources, so that
        // Resources object's configuration decides which localized value is returned. getString(0)
        // throws Resources.NotFoundException, which is how a missing name ends construction.
        return resources.getString(nameId)
    }

    /**
     * All maps are built eagerly at construction, so every lookup runs once, in declaration order.
     * Keys are compared as strings, so "331001" and "33100101" are distinct entries. Eight-digit
     * codes reuse base names: 33100201 and 33100301 both resolve zenlarel_331001. In the 3334
     * codes the suffix does not follow the resource: 333403 resolves zenlarel_331007 and 333404
     * resolves zenlarel_331003. A code that is not listed gives null from get().
     */
    val zenlarelNames = mapOf(
        "331001" to lookupString("zenlarel_331001"),
        "331002" to lookupString("zenlarel_331002"),
        "331003" to lookupString("zenlarel_331003"),
        "331004" to lookupString("zenlarel_331004"),
        "331005" to lookupString("zenlarel_331005"),
        "331006" to lookupString("zenlarel_331006"),
        "331007" to lookupString("zenlarel_331007"),
        "331010" to lookupString("zenlarel_331010"),
        "331012" to lookupString("zenlarel_lucky_six"),
        "333001" to lookupString("zenlarel_banker"),
        "333002" to lookupString("zenlarel_player"),
        "333005" to lookupString("zenlarel_big"),
        "333006" to lookupString("zenlarel_small"),
        "333007" to lookupString("zenlarel_tie"),
        "333003" to lookupString("zenlarel_banker_pair"),
        "333004" to lookupString("zenlarel_player_pair"),

        "33100101" to lookupString("zenlarel_331001"),
        "33100102" to lookupString("zenlarel_331002"),
        "33100107" to lookupString("zenlarel_331007"),
        "33100103" to lookupString("zenlarel_331003"),
        "33100104" to lookupString("zenlarel_331004"),
        "33100108" to lookupString("zenlarel_331008"),
        "33100109" to lookupString("zenlarel_331009"),
        "33100118" to lookupString("zenlarel_super_pair"),
        "33100110" to lookupString("zenlarel_331010"),

        "33100201" to lookupString("zenlarel_331001"),
        "33100202" to lookupString("zenlarel_331002"),
        "33100207" to lookupString("zenlarel_331007"),
        "33100229" to lookupString("zenlarel_banker_pair_set"),
        "33100230" to lookupString("zenlarel_player_pair_set"),
        "33100210" to lookupString("zenlarel_331010"),

        "33100301" to lookupString("zenlarel_331001"),
        "33100302" to lookupString("zenlarel_331002"),
        "33100307" to lookupString("zenlarel_331007"),
        "33100303" to lookupString("zenlarel_331003"),
        "33100304" to lookupString("zenlarel_331004"),
        "33100312" to lookupString("zenlarel_lucky_six"),
        "33100327" to lookupString("zenlarel_banker_dragon_bonus"),
        "33100328" to lookupString("zenlarel_player_dragon_bonus"),
        "33100310" to lookupString("zenlarel_331010"),


        "33100401" to lookupString("zenlarel_331001"),
        "33100402" to lookupString("zenlarel_331002"),
        "33100407" to lookupString("zenlarel_331007"),
        "33100423" to lookupString("zenlarel_banker_odd"),
        "33100424" to lookupString("zenlarel_player_odd"),
        "33100425" to lookupString("zenlarel_banker_even"),
        "33100426" to lookupString("zenlarel_player_even"),
        "33100410" to lookupString("zenlarel_331010"),

        "33100501" to lookupString("zenlarel_331001"),
        "33100502" to lookupString("zenlarel_331002"),
        "33100507" to lookupString("zenlarel_331007"),
        "33100519" to lookupString("zenlarel_banker_flush"),
        "33100520" to lookupString("zenlarel_player_flush"),
        "33100521" to lookupString("zenlarel_banker_colored"),
        "33100522" to lookupString("zenlarel_player_colored"),
        "33100510" to lookupString("zenlarel_331010"),

        "333401" to lookupString("zenlarel_331001"),
        "333402" to lookupString("zenlarel_331002"),
        "333403" to lookupString("zenlarel_331007"),
        "333404" to lookupString("zenlarel_331003"),
        "333405" to lookupString("zenlarel_331004"),
        "333406" to lookupString("bac21_banker_20_points"),
        "333407" to lookupString("bac21_player_20_points"),
        "333408" to lookupString("bac21_banker_bj"),
        "333409" to lookupString("bac21_player_bj"),
    )

    /**
     * Three dragon-tiger codes, each resolving the resource named dragon_tiger_ followed by the
     * same code.
     */
    val dragonTigerNames = mapOf(
        "331101" to lookupString("dragon_tiger_331101"),
        "331102" to lookupString("dragon_tiger_331102"),
        "331103" to lookupString("dragon_tiger_331103"),
    )

    /**
     * For 331204 through 331209, the last two digits match the number word in the resource name,
     * so 331207 resolves belsator_limit_seven. The first entries are not in numeric order, and
     * iteration follows the listed order.
     */
    val belsatorNames = mapOf(
        "331252" to lookupString("belsator_limit_odd_even"),
        "331201" to lookupString("belsator_limit_big_small"),
        "331245" to lookupString("belsator_limit_all_triple"),
        "331239" to lookupString("belsator_limit_triple_dice"),
        "331246" to lookupString("belsator_specific_single"),
        "331233" to lookupString("belsator_limit_double_dice"),
        "331218" to lookupString("belsator_two_dice_combination"),
        "331204" to lookupString("belsator_limit_four"),
        "331205" to lookupString("belsator_limit_five"),
        "331206" to lookupString("belsator_limit_six"),
        "331207" to lookupString("belsator_limit_seven"),
        "331208" to lookupString("belsator_limit_eight"),
        "331209" to lookupString("belsator_limit_nine"),
    )

    /**
     * Roulette keys mix six digits (331300, 331337, 331397) with seven (3313111 and up). Keys are
     * matched as text, not as numbers, so a caller must pass the exact string.
     */
    val rouletteNames = mapOf(
        "331300" to lookupString("roulette_bet_straight_up"),
        "331337" to lookupString("roulette_bet_split"),
        "331397" to lookupString("roulette_bet_street"),
        "3313111" to lookupString("roulette_bet_corner"),
        "3313134" to lookupString("roulette_bet_line"),
        "3313145" to lookupString("roulette_limit_column123"),
        "3313148" to lookupString("roulette_limit_dozen123"),
        "3313133" to lookupString("roulette_bet_fourth"),
        "3313109" to lookupString("roulette_bet_triple"),
        "3313153" to lookupString("roulette_limit_odd_even"),
        "3313155" to lookupString("roulette_limit_high_low"),
        "3313151" to lookupString("roulette_limit_red_black"),
    )

    /**
     * Of the five entries, only 331605 goes through lookupString, so only it can throw at
     * construction. The other four values are returned exactly as written.
     */
    val sedieNames = mapOf(
        // plain names, not resolved from resources
        "331601" to "sedie_4W0R",
        "331602" to "sedie_0W4R",
        "331603" to "sedie_3W1R",
        "331604" to "sedie_1W3R",
        "331605" to lookupString("sedie_limit_odd_even")
    )

    /**
     * Two codes, 331501 and 331502, each resolved from its own bull_ resource.
     */
    val bullNames = mapOf(
        "331501" to lookupString("bull_equal"),
        "331502" to lookupString("bull_double"),
    )

    /**
     * 331737 is an odd/even limit listed ahead of the simple bet areas. The simple-bet codes
     * 331701, 331705, 331717, 331721 and 331735 are not consecutive, so a code between them, such
     * as 331702, returns null.
     */
    val fantanNames = mapOf(
        "331737" to lookupString("fantan_limit_odd_even"),
        // Fantan Simple bet
        "331701" to lookupString("fantan_bet_area_fan"),
        "331705" to lookupString("fantan_bet_area_nim"),
        "331717" to lookupString("fantan_bet_area_kwok"),
        "331721" to lookupString("fantan_bet_area_nga"),
        "331735" to lookupString("fantan_bet_area_ssh"),
    )

    /**
     * As in belsatorNames, 331804 to 331809 map by their last two digits to the number words four
     * to nine. The four color codes return their literal text and never fail at construction.
     */
    val fishPrawnCrabNames = mapOf(
        "331841" to lookupString("fish_prawn_crab_limit_odd_even"),
        "331801" to lookupString("fish_prawn_crab_limit_big_small"),
        "331834" to lookupString("fish_prawn_crab_limit_all_triple"),
        "331828" to lookupString("fish_prawn_crab_limit_triple_dice"),
        // color bets keep plain names, not resolved from resources
        "331827" to "fishPrawnCrab_anyColor",
        "331821" to "fishPrawnCrab_twoColor",
        "331818" to "fishPrawnCrab_oneColor",
        "331824" to "fishPrawnCrab_threeColor",
        "331835" to lookupString("fish_prawn_crab_specific_single"),

        "331804" to lookupString("fish_prawn_crab_limit_four"),
        "331805" to lookupString("fish_prawn_crab_limit_five"),
        "331806" to lookupString("fish_prawn_crab_limit_six"),
        "331807" to lookupString("fish_prawn_crab_limit_seven"),
        "331808" to lookupString("fish_prawn_crab_limit_eight"),
        "331809" to lookupString("fish_prawn_crab_limit_nine"),
    )

    /**
     * Only two codes are listed, 333301 and 333307; the codes between them return null.
     */
    val thFpcNames = mapOf(
        "333301" to lookupString("th_fpc_specific_single"),
        "333307" to lookupString("th_fpc_two_dice_rule"),
    )

    /**
     * Seven consecutive codes, 331901 to 331907, each resolved from a three_card_poker_ resource.
     */
    val threeCardPokerNames = mapOf(
        "331901" to lookupString("three_card_poker_bet_area_dragon"),
        "331902" to lookupString("three_card_poker_bet_area_phoenix"),
        "331903" to lookupString("three_card_poker_limit_pair_9_plus"),
        "331904" to lookupString("three_card_poker_limit_straight"),
        "331905" to lookupString("three_card_poker_limit_flush"),
        "331906" to lookupString("three_card_poker_limit_straight_flush"),
        "331907" to lookupString("three_card_poker_limit_any_triple"),
    )

    /**
     * Five consecutive codes, 331401 to 331405. The resource names are used exactly as spelled
     * here, so they must match the string resource names character for character.
     */
    val threeFaceNames = mapOf(
        "331401" to lookupString("three_face_limt_player_win"),
        "331402" to lookupString("three_face_limt_player_lose"),
        "331403" to lookupString("three_face_tie"),
        "331404" to lookupString("three_face_three_face"),
        "331405" to lookupString("three_face_pair"),
    )

    /**
     * Two codes for win and lose results, resolved from fenrevex_win and fenrevex_lose.
     */
    val fenrevexNames = mapOf(
        "333101" to lookupString("fenrevex_win"),
        "333102" to lookupString("fenrevex_lose"),
    )

}
