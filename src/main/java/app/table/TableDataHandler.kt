package app.table

import app.game.BetSummary
import app.game.BlockChainBullCard
import app.game.BlockChainFenrevexCard
import app.game.BlockChainThreeCardCard
import app.game.BlockChainThreeFaceCard
import app.game.DealtHands
import app.game.Dice
import app.game.Die
import app.game.Disc
import app.game.DoubleHand
import app.game.GameType
import app.game.Suit
import app.protocol.GameManager
import app.tabledata.GameDataSource
import app.tabledata.TableEventListener
import game.bull.presenter.ParsePoker
import app.roadmap.model.DiceRound
import app.roadmap.model.HistoryEntry
import io.reactivex.subjects.BehaviorSubject
import org.json.JSONArray
import org.json.JSONObject

/**
 * Every subject below is created empty, so value is null until the first emission, and the merge
 * methods test for that null to choose between starting a list and extending one.
 */
class TableDataHandler : TableEventListener {

    // Betting / dealing state
    var dealingOpen = false
    /**
     * bettingOpen gates applyRouletteUpdate, applyTriUpdate, applySeatUpdate, applyBelsatorUpdate
     * and applyFishUpdate, and dealingOpen gates appendRouletteHistory, so updates that arrive
     * before the matching start callback are discarded rather than queued.
     */
    var bettingOpen = false

    // Roulette
    val rouletteHistory = BehaviorSubject.create<ArrayList<BetSummary>>()
    /**
     * rouletteHistory is filled by setRouletteHistory and extended at its end by
     * appendRouletteHistory, while rouletteCurrent is filled by setRouletteCurrent and patched by
     * applyRouletteUpdate, which replaces or adds the last entry.
     */
    val rouletteCurrent = BehaviorSubject.create<ArrayList<BetSummary>>()

    // Belsator
    val triHistory = BehaviorSubject.create<ArrayList<Dice>>()

    // Sedie
    val seatHistory = BehaviorSubject.create<ArrayList<Disc>>()

    // Fantan
    val belsatorHistory = BehaviorSubject.create<ArrayList<HistoryEntry>>()

    // Fish/Crab
    val rouletteResults = BehaviorSubject.create<ArrayList<DiceRound>>()

    // Bull
    val bullCardsCurrent = BehaviorSubject.create<List<BlockChainBullCard>>()
    /**
     * bullCardsCurrent holds the round being dealt and bullCards the earlier one; setBullCards
     * shifts the held current list into bullCards, while onTableData writes a 52-slot list
     * straight into bullCards.
     */
    val bullCards = BehaviorSubject.create<List<BlockChainBullCard>>()

    // Three Card
    val threeCards = BehaviorSubject.create<List<BlockChainThreeCardCard>>()
    /**
     * These two follow the same split as the Bull pair: the plain subject takes the earlier round
     * or the onTableData slots, and the Current subject takes the round patched by
     * applyThreeCardUpdate.
     */
    val threeCardsCurrent = BehaviorSubject.create<List<BlockChainThreeCardCard>>()

    // Three Face
    val threeFaceCards = BehaviorSubject.create<List<BlockChainThreeFaceCard>>()
    /**
     * threeFaceCards is only written by the setters, since onTableData has no ThreeFace branch.
     */
    val threeFaceCardsCurrent = BehaviorSubject.create<List<BlockChainThreeFaceCard>>()

    // Fenrevex
    val fenrevexCards = BehaviorSubject.create<List<BlockChainFenrevexCard>>()
    /**
     * Fenrevex cards are built by pokerFromFenrevexString instead of parseCard, and
     * applyFenrevexUpdate starts from 36 blank slots.
     */
    val fenrevexCardsCurrent = BehaviorSubject.create<List<BlockChainFenrevexCard>>()
    /**
     * This carries the seats built in onTableData, while the two Fenrevex lists above carry
     * individual cards.
     */
    val fenrevexState = BehaviorSubject.create<DealtHands>()

    // --- Parsers / helpers ---
    fun pokerValue(poker: ParsePoker): Int {
        // Points above 10 count as 10, so a rank of 12 gives 10 while 7 stays 7; both card parsers
        // store this in parsePoint and keep the raw number in point.
        return if (poker.point > 10) 10 else poker.point
    }

    /**
     * A code such as "h7" gives the Heart suit code, point 7 and parsePoint 7, and "s12" gives
     * point 12 but parsePoint 10. The rank must parse as an integer, so "h" alone or "hA" throws
     * NumberFormatException from toInt. Null, "" and the text "null" (what optString returns for a
     * JSON null) all fall back to rank 0 with the Unknown suit.
     */
    fun parseCard(code: String?): ParsePoker {
        val parsePoker = ParsePoker()
        // First letter is the suit, the rest is the rank
        val rank = if (code == null || code == "" || code == "null") "0" else code.substring(1)
        val suitLetter = if (code == null || code == "" || code == "null") "" else code[0].toString()

        // Only lowercase letters match, so "H7" gets the Unknown suit code while its rank is still
        // read.
        val type = when (suitLetter) {
            "c" -> Suit.Club.code
            "d" -> Suit.Diamond.code
            "h" -> Suit.Heart.code
            "s" -> Suit.Spade.code
            else -> Suit.Unknown.code
        }

        parsePoker.suit = type
        parsePoker.point = rank.toInt()

        // Ranks below 10 are padded to two digits so the drawable names have a fixed width: "7"
        // becomes "07" and the fallback "0" becomes "00", while "12" is used as it stands.
        var poker = rank
        if (rank.toInt() < 10) poker = "0$poker"

        parsePoker.parsePoint = pokerValue(parsePoker)
        // The full-size and mini names differ in prefix and size suffix but share the suit code
        // and padded rank, so one card resolves to two matching images.
        parsePoker.drawableName = "pic_poker" + type + "_" + poker + "_150x210"
        parsePoker.miniDrawableName = "pic_poker_simple_" + type + "_" + poker + "_84x110"

        return parsePoker
    }

    /**
     * Fenrevex codes are digit strings. The whole code is kept in suit and used in the drawable
     * name. A null code or one shorter than two characters gives point 0. A non-digit in the first
     * two places throws NumberFormatException.
     */
    fun pokerFromFenrevexString(code: String?): ParsePoker {
        val parsePoker = ParsePoker()

        // The point is the last digit of the sum of the first two digits
        val i = if (code != null && code.length > 1) {
            // With point kept as the last digit of the sum, "35" gives 3 + 5 = 8, "28" gives 10
            // and so point 0, and "99" gives 18 and so point 8. Only the first two characters
            // count, so "357" is read like "35".
            code[0].toString().toInt() + code[1].toString().toInt()
        } else 0

        parsePoker.suit = code
        parsePoker.point = if (i >= 10) i - 10 else i

        parsePoker.parsePoint = pokerValue(parsePoker)
        // Only the mini name is set here, from the raw code; a null code becomes the text "null"
        // in the string template.
        parsePoker.miniDrawableName = "pai_pic_piagow_game_$code"

        return parsePoker
    }

    /**
     * Fills the two cards and the total of one DoubleHand in place and returns nothing. With isPC
     * the first two array entries are objects holding i, h, s and c; without it they are plain
     * code strings and index, hash and seed are left untouched. The only call here, from
     * onTableData, passes true.
     */
    fun fillFenrevexHands(hand: DoubleHand, array: JSONArray?, isPC: Boolean) {
        if (isPC) {

            val first = hand.first
            // Each field reads the object at index 0 again, so a missing or non-object entry
            // leaves index 0 and empty hash and seed instead of throwing.
            first.index = array?.optJSONObject(0)?.optInt("i", 0) ?: 0
            first.hash = array?.optJSONObject(0)?.optString("h", "") ?: ""
            first.seed = array?.optJSONObject(0)?.optString("s", "") ?: ""
            // An entry without "c" passes "" and gives point 0, while a missing entry passes null;
            // both end at point 0 but with different mini drawable names.
            first.poker = pokerFromFenrevexString(
                if (array != null && array.optJSONObject(0) != null) array.optJSONObject(
                    0
                ).optString("c", "") else null
            )


            val second = hand.second
            second.index = array?.optJSONObject(1)?.optInt("i", 0) ?: 0
            second.hash = array?.optJSONObject(1)?.optString("h", "") ?: ""
            second.seed = array?.optJSONObject(1)?.optString("s", "") ?: ""
            second.poker = pokerFromFenrevexString(
                if (array != null && array.optJSONObject(1) != null) array.optJSONObject(
                    1
                ).optString("c", "") else null
            )

            // A missing array, or a present array with no int at index 2, gives "0".
            hand.total = (if (array != null) array.optInt(2, 0) else 0).toString()
            // Without this return the plain-string branch below would overwrite both cards with
            // codes read from the object entries.
            return
        }

        // optString turns a non-string entry into its text, so a number 28 in the array is read as
        // the code "28".
        hand.first.poker = pokerFromFenrevexString(
            if (array != null) array.optString(0, "") else null
        )


        hand.second.poker = pokerFromFenrevexString(
            if (array != null) array.optString(1, "") else null
        )


        hand.total = (if (array != null) array.optInt(2, 0) else 0).toString()
    }

    // --- Table data callbacks ---
    override fun onDealingStart(vccTableID: String, isPC: Boolean) {
        // Repeated dealing-start events for the same dealing phase send one history request only,
        // since the flag stays set once raised.
        if (dealingOpen) return

        // The table ID is passed through unchanged, and the request is sent before the flag is
        // raised.
        GameManager.getInstance().sendGetHistory(vccTableID, 500)
        dealingOpen = true
    }

    override fun onBettingStart(vccTableID: String, tableType: GameType, isPC: Boolean, seatChip: Int?) {
        if (bettingOpen) return

        // The four card games ask for the shoe with 1 and the seat chip, and every other type with
        // 5 and no seat chip; the flag then blocks later calls until it is cleared from outside
        // this class.
        when (tableType) {
            GameType.BullBull,
            GameType.ThreeCard,
            GameType.ThreeFace,
            GameType.Fenrevex -> {
                GameManager.getInstance().sendGetShoe(vccTableID, 1, seatChip)
            }

            else -> {
                GameManager.getInstance().sendGetShoe(vccTableID, 5)
            }
        }

        bettingOpen = true
    }

    /**
     * The payload is cast to JSONObject for the three handled types, so any other payload for them
     * throws ClassCastException. BullBull and ThreeCard build a 52-slot card list placed by each
     * card's index; Fenrevex builds DealtHands; every other type, ThreeFace included, is ignored.
     */
    override fun onTableData(tableType: GameType, isPC: Boolean, json: Any) {
        when (tableType) {
            GameType.BullBull -> {
                val jsonObject = json as JSONObject
                val cardList = ArrayList<BlockChainBullCard>()

                // An empty object emits an empty list rather than 52 blank slots, so subscribers
                // receive either size.
                if (jsonObject.length() > 0) {
                    // The blank slots let cards be written by position in any order; an index
                    // outside 0..51 throws IndexOutOfBoundsException.
                    for (i in 0..51) cardList.add(BlockChainBullCard())

                    val keys = jsonObject.keys()
                    while (keys.hasNext()) {
                        val key = keys.next()
                        // The key "h" holds the single head card object, and every other key is
                        // read as an array of card objects; a key whose value is not an array
                        // becomes an empty JSONArray and adds nothing.
                        if (key == "h") {
                            val headCard = jsonObject.optJSONObject(key)
                            // A missing head card object writes slot 0 with empty seed and hash,
                            // and a missing "c" gives the Unknown suit and rank 0.
                            cardList[headCard?.optInt("i") ?: 0].apply {
                                index = headCard?.optInt("i") ?: 0
                                seed = jsonObject.optJSONObject(key)?.optString("s") ?: ""
                                hash = jsonObject.optJSONObject(key)?.optString("h") ?: ""
                                poker = parseCard(jsonObject.optJSONObject(key)?.optString("c") ?: "")
                            }
                        } else {
                            val cards = jsonObject.optJSONArray(key) ?: JSONArray()
                            val length = cards.length()
                            for (i in 0 until length) {
                                val cardJson = cards.optJSONObject(i)
                                if (cardJson != null) {
                                    // optInt gives 0 when "i" is absent, so such cards land in
                                    // slot 0, and when two cards share an index the one read last
                                    // wins.
                                    val cardIndex = cardJson.optInt("i")
                                    val cardSeed = cardJson.optString("s")
                                    val cardHash = cardJson.optString("h")
                                    val cardCode = cardJson.optString("c")
                                    cardList.get(cardIndex).apply {
                                        index = cardIndex
                                        seed = cardSeed
                                        hash = cardHash
                                        poker = parseCard(cardCode)
                                    }
                                }
                            }
                        }
                    }
                }

                // The filled list goes to bullCards, the earlier-round subject, not to
                // bullCardsCurrent.
                bullCards.onNext(cardList)
            }

            GameType.ThreeCard -> {
                val jsonObject = json as JSONObject
                val cardList = ArrayList<BlockChainThreeCardCard>()

                // Same slot-filling as the BullBull branch, with ThreeCard cards and publication
                // on threeCards.
                if (jsonObject.length() > 0) {
                    for (i in 0..51) cardList.add(BlockChainThreeCardCard())

                    val keys = jsonObject.keys()
                    while (keys.hasNext()) {
                        val key = keys.next()
                        if (key == "h") {
                            val headCard = jsonObject.optJSONObject(key)
                            cardList[headCard?.optInt("i") ?: 0].apply {
                                index = headCard?.optInt("i") ?: 0
                                seed = jsonObject.optJSONObject(key)?.optString("s") ?: ""
                                hash = jsonObject.optJSONObject(key)?.optString("h") ?: ""
                                poker = parseCard(jsonObject.optJSONObject(key)?.optString("c") ?: "")
                            }
                        } else {
                            val cards = jsonObject.optJSONArray(key) ?: JSONArray()
                            val length = cards.length()
                            for (i2 in 0 until length) {
                                val cardJson = cards.optJSONObject(i2)
                                if (cardJson != null) {
                                    val cardIndex = cardJson.optInt("i")
                                    val cardSeed = cardJson.optString("s")
                                    val cardHash = cardJson.optString("h")
                                    val cardCode = cardJson.optString("c")
                                    cardList.get(cardIndex).apply {
                                        index = cardIndex
                                        seed = cardSeed
                                        hash = cardHash
                                        poker = parseCard(cardCode)
                                    }
                                }
                            }
                        }
                    }
                }

                threeCards.onNext(cardList)
            }

            GameType.Fenrevex -> {
                val data = json as JSONObject
                // An empty object publishes blank DealtHands, which clears whatever seats
                // subscribers showed.
                if (data.length() == 0) {
                    fenrevexState.onNext(DealtHands())
                } else {
                    val hands = DealtHands()

                    // Each seat reads its array with the object layout whatever isPC says, and a
                    // missing key reaches fillFenrevexHands as null, giving index 0, empty strings
                    // and point 0.
                    fillFenrevexHands(hands.banker, data.optJSONArray("b"), true)
                    fillFenrevexHands(hands.player1, data.optJSONArray("p1"), true)
                    fillFenrevexHands(hands.player2, data.optJSONArray("p2"), true)
                    fillFenrevexHands(hands.player3, data.optJSONArray("p3"), true)

                    hands.headCard.apply {
                        index = data.optJSONObject("h")?.optInt("i") ?: 0
                        hash = data.optJSONObject("h")?.optString("h") ?: ""
                        seed = data.optJSONObject("h")?.optString("s") ?: ""
                        // optString("c") returns "" when the key is absent, so null reaches
                        // pokerFromFenrevexString only when "h" itself is missing.
                        poker = pokerFromFenrevexString(data.optJSONObject("h")?.optString("c"))
                    }

                    fenrevexState.onNext(hands)
                }
            }

            else -> {
            }
        }
    }

    override fun onArrayData(tableType: GameType, isPC: Boolean, jsonArray: JSONArray) {
        when (tableType) {
            // Only roulette uses this callback; its array goes to setRouletteHistory, which
            // appends to the held history.
            GameType.Roulette -> setRouletteHistory(jsonArray)
            else -> {
            }
        }
    }


    /**
     * Single updates arrive here. Card games accept them only when isPC is set: a JSONArray is a
     * whole new round for the set methods and a JSONObject patches the held current round; other
     * payloads are dropped. For the other game types a non-JSONObject payload throws
     * ClassCastException.
     */
    override fun onJsonData(tableType: GameType, isPC: Boolean, json: Any) {
        when (tableType) {
            GameType.Roulette -> applyRouletteUpdate(json as JSONObject)
            GameType.BullBull -> {
                if (json is JSONArray && isPC) setBullCards(json)
                else if (json is JSONObject && isPC) applyBullUpdate(json)
            }
            GameType.ThreeCard -> {
                if (json is JSONArray && isPC) setThreeCards(json)
                else if (json is JSONObject && isPC) applyThreeCardUpdate(json)
            }
            GameType.ThreeFace -> {
                if (json is JSONArray && isPC) setThreeFaceCardsHistory(json)
                else if (json is JSONObject && isPC) applyThreeFaceUpdate(json)
            }
            GameType.Fenrevex -> {
                if (json is JSONArray && isPC) setFenrevexCards(json)
                else if (json is JSONObject && isPC) applyFenrevexUpdate(json)
            }
            // Belsator updates feed triHistory through applyTriUpdate, Sedie feeds seatHistory,
            // Fantan feeds belsatorHistory, and both fish types feed rouletteResults.
            GameType.Belsator -> applyTriUpdate(json as JSONObject)
            GameType.Sedie -> applySeatUpdate(json as JSONObject)
            GameType.Fantan -> applyBelsatorUpdate(json as JSONObject)
            GameType.FishPrawnCrab, GameType.ThaiFishPrawnCrab -> applyFishUpdate(json as JSONObject)
            else -> {
            }
        }
    }

    /**
     * Snapshot arrays arrive here whatever isPC says. The card games expect an array of rounds and
     * read only its last two, while the others expect one flat array of round objects merged with
     * the held list.
     */
    override fun onJsonArrayData(tableType: GameType, isPC: Boolean, jsonArray: JSONArray) {
        when (tableType) {
            GameType.Roulette -> setRouletteCurrent(jsonArray)
            GameType.Belsator -> setTriHistory(jsonArray)
            GameType.Sedie -> setSeatHistory(jsonArray)
            GameType.BullBull -> setBullCardsFromState(jsonArray)
            GameType.Fantan -> setBelsatorHistory(jsonArray)
            GameType.FishPrawnCrab, GameType.ThaiFishPrawnCrab -> setRouletteResults(jsonArray)
            GameType.ThreeCard -> setThreeCardsWithHistory(jsonArray)
            GameType.ThreeFace -> setThreeFaceCards(jsonArray)
            GameType.Fenrevex -> setFenrevexCardsWithState(jsonArray)
            else -> {
            }
        }
    }

    /**
     * Builds one card from headCardInfo and sends it paired with the "rID" text on a
     * GameDataSource stream: BullBull uses tableStream, ThreeFace uses errorStream and Fenrevex
     * both backgroundStream and progressStream. With isPC, "cs" is an object holding i, h, s and
     * c; otherwise "cs" is a plain code and index, hash and seed keep the card's defaults.
     * ThreeCard is not handled.
     */
    override fun onHeadCards(tableType: GameType, isPC: Boolean, headCardInfo: JSONObject, pokers: GameDataSource) {
        when (tableType) {
            GameType.BullBull -> {
                if (isPC) {
                    // A missing "cs" object becomes an empty one, so the card gets index 0, empty
                    // hash and seed, and findItem receives "".
                    val cardInfo = headCardInfo.optJSONObject("cs") ?: JSONObject()
                    val bullCard = BlockChainBullCard()
                    bullCard.index = cardInfo.optInt("i")
                    bullCard.hash = cardInfo.optString("h") ?: ""
                    bullCard.seed = cardInfo.optString("s") ?: ""
                    bullCard.poker = pokers.findItem(cardInfo.optString("c") ?: "")
                    pokers.tableStream.onNext(Pair(bullCard, headCardInfo.optString("rID") ?: ""))
                } else {
                    // The non-PC layout reads "cs" as text, so only the card face is resolved for
                    // these cards.
                    val s = headCardInfo.optString("cs") ?: ""
                    val bullCard = BlockChainBullCard()
                    bullCard.poker = pokers.findItem(s)
                    val rId = headCardInfo.optString("rID") ?: ""
                    pokers.tableStream.onNext(Pair(bullCard, rId))
                }
            }
            GameType.ThreeFace -> {
                if (isPC) {
                    val cardInfo = headCardInfo.optJSONObject("cs") ?: JSONObject()
                    val threeFaceCard = BlockChainThreeFaceCard()
                    threeFaceCard.index = cardInfo.optInt("i")
                    threeFaceCard.hash = cardInfo.optString("h") ?: ""
                    threeFaceCard.seed = cardInfo.optString("s") ?: ""
                    threeFaceCard.poker = pokers.findItem(cardInfo.optString("c") ?: "")
                    pokers.errorStream.onNext(Pair(threeFaceCard, headCardInfo.optString("rID") ?: ""))
                } else {
                    val s2 = headCardInfo.optString("cs") ?: ""
                    val threeFaceCard = BlockChainThreeFaceCard()
                    threeFaceCard.poker = pokers.findItem(s2)
                    val rId2 = headCardInfo.optString("rID") ?: ""
                    pokers.errorStream.onNext(Pair(threeFaceCard, rId2))
                }
            }
            GameType.Fenrevex -> {
                if (isPC) {
                    val cardInfo = headCardInfo.optJSONObject("cs") ?: JSONObject()
                    val fenrevexCard = BlockChainFenrevexCard()
                    fenrevexCard.index = cardInfo.optInt("i")
                    fenrevexCard.hash = cardInfo.optString("h") ?: ""
                    fenrevexCard.seed = cardInfo.optString("s") ?: ""
                    // Fenrevex codes are resolved with findTable rather than findItem, and the card
                    // is published on both backgroundStream and progressStream with the same rID.
                    fenrevexCard.poker = pokers.findTable(cardInfo.optString("c") ?: "")
                    val rId3 = headCardInfo.optString("rID") ?: ""
                    pokers.backgroundStream.onNext(Pair(fenrevexCard, rId3))
                    pokers.progressStream.onNext(Pair(fenrevexCard, rId3))
                } else {
                    val s3 = headCardInfo.optString("cs") ?: ""
                    val fenrevexCard = BlockChainFenrevexCard()
                    fenrevexCard.poker = pokers.findTable(s3)
                    val rId4 = headCardInfo.optString("rID") ?: ""
                    pokers.backgroundStream.onNext(Pair(fenrevexCard, rId4))
                    pokers.progressStream.onNext(Pair(fenrevexCard, rId4))
                }
            }
            else -> {
            }
        }
    }

    // --- Update appliers ---

    fun applyRouletteUpdate(data: JSONObject) {
        // Updates before betting opens are dropped, not buffered.
        if (!bettingOpen) return

        val currentList = rouletteCurrent.value
        // Fields may come wrapped under "b" or sit directly on the payload.
        val source = data.optJSONObject("b") ?: data

        val rawC = source.optString("c")
        // A JSON null in "c" gives null, while a missing "c" reads as "" and then optInt gives 0,
        // so a missing count looks like a zero count. The same holds for "i".
        val componentC = if (rawC == "null") null else source.optInt("c")

        val rawI = source.optString("i")
        val componentI = if (rawI == "null") null else source.optInt("i")

        val rawH = source.optString("h")
        // A JSON null hash or seed becomes "", since optString would otherwise return the text
        // "null".
        val componentH = if (rawH == "null") "" else source.optString("h")

        val rawS = source.optString("s")
        val componentS = if (rawS == "null") "" else source.optString("s")

        val next = BetSummary(componentC, componentI, componentH, componentS)

        // Append (replacing an entry with the same key); otherwise start a new list
        if (next.count == null || next.count != 0 || next.index != null) {
            // Without a held list, from setRouletteCurrent or an earlier reset, a non-reset update
            // is dropped.
            if (currentList != null) {
                val count = next.count
                // An empty held list throws IndexOutOfBoundsException here.
                val last = currentList[currentList.size - 1]

                // The match is on count, not index: with the last entry at count 12 an update with
                // count 12 replaces it, while count 7 is added after it.
                if (last.count == count) currentList.removeAt(currentList.size - 1)
                currentList.add(next)
                // The same ArrayList instance is changed and emitted again, so anyone keeping the
                // previous emission sees the change too.
                rouletteCurrent.onNext(currentList)
            }
        } else {
            val reset = ArrayList<BetSummary>()
            reset.add(next)
            rouletteCurrent.onNext(reset)
        }
    }

    fun appendRouletteHistory(data: JSONObject) {
        // Only runs after onDealingStart has raised dealingOpen.
        if (!dealingOpen) return

        val currentList = rouletteHistory.value
        // getJSONObject throws JSONException when "b" is missing or not an object, unlike the
        // optJSONObject fallback in applyRouletteUpdate.
        val count = if (data.getJSONObject("b").optString("c") == "null") null else data.getJSONObject("b").optInt("c")

        val betSummary = BetSummary(count)
        // The new entry goes at the end of the held list in place; with no list held yet it is
        // dropped.
        if (currentList != null) currentList.add(betSummary)
        if (currentList != null) rouletteHistory.onNext(currentList)
    }

    /**
     * Not part of the listener overrides shown here; only roulette payloads are handled, the rest
     * ignored.
     */
    fun onAppendHistory(tableType: GameType, isPC: Boolean, jsonObject: JSONObject) {
        when (tableType) {
            GameType.Roulette -> appendRouletteHistory(jsonObject)
            else -> {
            }
        }
    }

    fun applyTriUpdate(data: JSONObject) {
        if (!bettingOpen) return

        val currentList = triHistory.value
        // Fields may come wrapped under "d" or sit directly on the payload.
        val source = data.optJSONObject("d") ?: data

        val rawC = source.optString("c")
        val componentC = if (rawC == "null") null else source.optInt("c")

        val rawI = source.optString("i")
        val componentI = if (rawI == "null") null else source.optInt("i")

        val rawH = source.optString("h")
        val componentH = if (rawH == "null") "" else source.optString("h")

        val rawS = source.optString("s")
        val componentS = if (rawS == "null") "" else source.optString("s")

        val next = if (componentC == null) {
            Dice(null, componentI, componentH, componentS)
        } else {
            // The three digits of "c" become three dice: 356 gives Die(3), Die(5), Die(6). A
            // number with fewer than three digits, including the 0 that a missing "c" reads as,
            // throws IndexOutOfBoundsException, and a negative one throws NumberFormatException at
            // the sign.
            val chars = componentC.toString().toCharArray()
            Dice(
                Triple(
                    Die(chars[0].toString().toInt()),
                    Die(chars[1].toString().toInt()),
                    Die(chars[2].toString().toInt())
                ),
                componentI,
                componentH,
                componentS
            )
        }

        // This is the roulette rule keyed on index. A fresh list starts only when index is 0 and
        // there are no dice. Otherwise the entry goes first (the latest first, as the shoe's rounds),
        // replacing the first entry when their indexes match.
        if (next.index == null || next.index != 0 || next.dices != null) {
            if (currentList != null) {
                val index = next.index
                // The first entry is the one compared, since updates enter at the front; an empty
                // held list throws IndexOutOfBoundsException.
                val last = currentList[0]

                if (last.index == index) currentList.removeAt(0)
                // The held list is changed in place and emitted again, so earlier emissions share
                // the change.
                currentList.add(0, next)
                triHistory.onNext(currentList)
            }
        } else {
            val reset = ArrayList<Dice>()
            reset.add(next)
            triHistory.onNext(reset)
        }
    }

    /**
     * Follows the applyRouletteUpdate rule with its fields under "r": entries go at the end and
     * replace the last one when its count matches, with a fresh list only for count 0 and a JSON
     * null index.
     */
    fun applySeatUpdate(data: JSONObject) {
        if (!bettingOpen) return

        val currentList = seatHistory.value
        val source = data.optJSONObject("r") ?: data

        val rawI = source.optString("i")
        val componentI = if (rawI == "null") null else source.optInt("i")

        val rawC = source.optString("c")
        val componentC = if (rawC == "null") null else source.optInt("c")

        val rawH = source.optString("h")
        val componentH = if (rawH == "null") "" else source.optString("h")

        val rawS = source.optString("s")
        val componentS = if (rawS == "null") "" else source.optString("s")

        val disc = Disc(componentC, componentI, componentH, componentS)

        if (disc.count == null || disc.count != 0 || disc.index != null) {
            if (currentList != null) {
                val count = disc.count
                val last = currentList[currentList.size - 1]

                // With the last disc at count 3, an update with count 3 replaces it and count 4 is
                // added after it; an empty held list throws IndexOutOfBoundsException at the read
                // above.
                if (last.count == count) currentList.removeAt(currentList.size - 1)
                currentList.add(disc)
                seatHistory.onNext(currentList)
            }
        } else {
            val reset = ArrayList<Disc>()
            reset.add(disc)
            seatHistory.onNext(reset)
        }
    }

    fun applyBelsatorUpdate(data: JSONObject) {
        if (!bettingOpen) return

        val currentList = belsatorHistory.value
        // Fields may come wrapped under "a" or sit directly on the payload.
        val source = data.optJSONObject("a") ?: data

        val rawC = source.optString("c")
        val componentC = if (rawC == "null") null else source.optInt("c")

        val rawI = source.optString("i")
        val componentI = if (rawI == "null") null else source.optInt("i")

        val rawH = source.optString("h")
        val componentH = if (rawH == "null") "" else source.optString("h")

        val rawS = source.optString("s")
        val componentS = if (rawS == "null") "" else source.optString("s")

        // The number is the second dash-separated part of the seed: "7-23" gives 23. A seed of two
        // or more characters with no dash throws ArrayIndexOutOfBoundsException, and a non-integer
        // second part throws NumberFormatException.
        val component5 = if (componentS.length <= 1) {
            null
        } else {
            componentS.split("-").toTypedArray()[1].toInt()
        }

        // The parsed number goes first, then count, index, hash and the raw seed, which is kept
        // alongside the number read from it.
        val historyEntry = HistoryEntry(component5, componentC, componentI, componentH, componentS)

        // A fresh list starts only when index is 0 and number is null. Otherwise the entry goes
        // first (the latest first, as the shoe's rounds), replacing the first entry when their
        // indexes match. An empty held list throws at the read of its first entry.
        if (historyEntry.index == null || historyEntry.index != 0 || historyEntry.number != null) {
            if (currentList != null) {
                val index = historyEntry.index
                val last = currentList[0]

                if (last.index == index) currentList.removeAt(0)
                currentList.add(0, historyEntry)
                belsatorHistory.onNext(currentList)
            }
        } else {
            val reset = ArrayList<HistoryEntry>()
            reset.add(historyEntry)
            belsatorHistory.onNext(reset)
        }
    }

    fun applyFishUpdate(data: JSONObject) {
        if (!bettingOpen) return

        val currentList = rouletteResults.value
        // Fields may come wrapped under "d" or sit directly on the payload.
        val source = data.optJSONObject("d") ?: data

        val rawC = source.optString("c")
        val componentC = if (rawC == "null") null else source.optInt("c")

        val rawI = source.optString("i")
        val componentI = if (rawI == "null") null else source.optInt("i")

        val rawH = source.optString("h")
        val componentH = if (rawH == "null") "" else source.optString("h")

        val rawS = source.optString("s")
        val componentS = if (rawS == "null") "" else source.optString("s")

        val round = if (componentC == null) {
            DiceRound(null, componentI, componentH, componentS)
        } else {
            // As in applyTriUpdate, "c" must be a JSON null or a three-digit number, 246 giving
            // dice 2, 4 and 6.
            val chars = componentC.toString().toCharArray()
            DiceRound(
                Triple(
                    Die(chars[0].toString().toInt()),
                    Die(chars[1].toString().toInt()),
                    Die(chars[2].toString().toInt())
                ),
                componentI,
                componentH,
                componentS
            )
        }

        // This is the same reset-or-add rule as applyTriUpdate, keyed on index and dice; a later round goes first, the latest first.
        if (round.index == null || round.index != 0 || round.dice != null) {
            if (currentList != null) {
                val index = round.index
                val last = currentList[0]

                // The round replaces the first held round when their indexes match and otherwise
                // goes in front; an empty held list throws IndexOutOfBoundsException at the read
                // above.
                if (last.index == index) currentList.removeAt(0)
                currentList.add(0, round)
                rouletteResults.onNext(currentList)
            }
        } else {
            val reset = ArrayList<DiceRound>()
            reset.add(round)
            rouletteResults.onNext(reset)
        }
    }

    /**
     * Patches the held current Bull round by card index. With nothing held it starts from 52 blank
     * cards; with a held list, from setBullCards or the state setter, it writes into that list,
     * whose size is the number of cards received, so an index at or past that size throws
     * IndexOutOfBoundsException.
     */
    fun applyBullUpdate(jsonObject: JSONObject) {
        val value = bullCardsCurrent.value
        // subList over the whole list is a view of the held list, not a copy, so the writes below
        // also change the cards earlier subscribers received.
        val cardList = if (value != null) value.subList(0, value.size) else {
            val defaults = ArrayList<BlockChainBullCard>()
            for (i in 0..51) defaults.add(BlockChainBullCard())
            defaults
        }

        val keys = jsonObject.keys()
        while (keys.hasNext()) {
            val key = keys.next()
            if (key == "h") {
                val headCard = jsonObject.optJSONObject(key)
                // The head card is placed by its own index, slot 0 when missing, exactly as in
                // onTableData.
                cardList[headCard?.optInt("i") ?: 0].apply {
                    index = headCard?.optInt("i") ?: 0
                    seed = jsonObject.optJSONObject(key)?.optString("s") ?: ""
                    hash = jsonObject.optJSONObject(key)?.optString("h") ?: ""
                    poker = parseCard(jsonObject.optJSONObject(key)?.optString("c") ?: "")
                }
            } else {
                val cards = jsonObject.optJSONArray(key) ?: JSONArray()
                val length = cards.length()
                for (i in 0 until length) {
                    val cardJson = cards.optJSONObject(i)
                    if (cardJson != null) {
                        // A card without "i" is written to slot 0, and later cards overwrite
                        // earlier ones that share an index.
                        val cardIndex = cardJson.optInt("i")
                        val cardSeed = cardJson.optString("s")
                        val cardHash = cardJson.optString("h")
                        val cardCode = cardJson.optString("c")
                        cardList.get(cardIndex).apply {
                            index = cardIndex
                            seed = cardSeed
                            hash = cardHash
                            poker = parseCard(cardCode)
                        }
                    }
                }
            }
        }

        // The view is emitted as the new current round; the earlier round in bullCards is left
        // alone.
        bullCardsCurrent.onNext(cardList)
    }

    /**
     * Same patching as applyBullUpdate for Fenrevex, but cards go through pokerFromFenrevexString,
     * so codes are digit strings and a non-digit in the first two places throws
     * NumberFormatException.
     */
    fun applyFenrevexUpdate(jsonObject: JSONObject) {
        val value = fenrevexCardsCurrent.value

        val cardList = if (value != null) {
            value.subList(0, value.size)
        } else {
            val defaults = ArrayList<BlockChainFenrevexCard>()
            // Fenrevex uses 36 slots where the other card games use 52.
            for (i in 0..35) defaults.add(BlockChainFenrevexCard())
            defaults
        }

        val keys = jsonObject.keys()
        while (keys.hasNext()) {
            val key = keys.next()
            if (key == "h") {
                val headCard = jsonObject.optJSONObject(key)
                cardList[headCard?.optInt("i") ?: 0].apply {
                    index = headCard?.optInt("i") ?: 0
                    seed = jsonObject.optJSONObject(key)?.optString("s") ?: ""
                    hash = jsonObject.optJSONObject(key)?.optString("h") ?: ""
                    // A head card without "c" passes "", which gives point 0.
                    poker = pokerFromFenrevexString(jsonObject.optJSONObject(key)?.optString("c") ?: "")
                }
            } else {
                val cards = jsonObject.optJSONArray(key) ?: JSONArray()
                val length = cards.length()

                for (i in 0 until length) {
                    val cardJson = cards.optJSONObject(i)
                    if (cardJson != null) {
                        val cardIndex = cardJson.optInt("i")
                        val cardSeed = cardJson.optString("s")
                        val cardHash = cardJson.optString("h")
                        val cardCode = cardJson.optString("c")

                        cardList.get(cardIndex).apply {
                            index = cardIndex
                            seed = cardSeed
                            hash = cardHash
                            poker = pokerFromFenrevexString(cardCode)
                        }
                    }
                }
            }
        }

        // As in the other patchers, the view over the held list is emitted, not a new list.
        fenrevexCardsCurrent.onNext(cardList)
    }

    /**
     * Same patching as applyBullUpdate with 52 blank ThreeCard slots, writing through a view into
     * the held current round.
     */
    fun applyThreeCardUpdate(jsonObject: JSONObject) {
        val value = threeCardsCurrent.value

        val cardList = if (value != null) {
            value.subList(0, value.size)
        } else {
            val defaults = ArrayList<BlockChainThreeCardCard>()
            for (i in 0..51) defaults.add(BlockChainThreeCardCard())
            defaults
        }

        val keys = jsonObject.keys()
        while (keys.hasNext()) {
            val key = keys.next()
            if (key == "h") {
                val headCard = jsonObject.optJSONObject(key)
                cardList[headCard?.optInt("i") ?: 0].apply {
                    index = headCard?.optInt("i") ?: 0
                    seed = jsonObject.optJSONObject(key)?.optString("s") ?: ""
                    hash = jsonObject.optJSONObject(key)?.optString("h") ?: ""
                    poker = parseCard(jsonObject.optJSONObject(key)?.optString("c") ?: "")
                }
            } else {
                val cards = jsonObject.optJSONArray(key) ?: JSONArray()
                val length = cards.length()

                for (i in 0 until length) {
                    val cardJson = cards.optJSONObject(i)
                    if (cardJson != null) {
                        val cardIndex = cardJson.optInt("i")
                        val cardSeed = cardJson.optString("s")
                        val cardHash = cardJson.optString("h")
                        val cardCode = cardJson.optString("c")

                        cardList.get(cardIndex).apply {
                            index = cardIndex
                            seed = cardSeed
                            hash = cardHash
                            poker = parseCard(cardCode)
                        }
                    }
                }
            }
        }

        threeCardsCurrent.onNext(cardList)
    }

    /**
     * Same patching as applyThreeCardUpdate for ThreeFace cards, emitted on threeFaceCardsCurrent.
     */
    fun applyThreeFaceUpdate(jsonObject: JSONObject) {
        val value = threeFaceCardsCurrent.value

        val cardList = if (value != null) {
            value.subList(0, value.size)
        } else {
            val defaults = ArrayList<BlockChainThreeFaceCard>()
            for (i in 0..51) defaults.add(BlockChainThreeFaceCard())
            defaults
        }

        val keys = jsonObject.keys()
        while (keys.hasNext()) {
            val key = keys.next()
            if (key == "h") {
                val headCard = jsonObject.optJSONObject(key)
                cardList[headCard?.optInt("i") ?: 0].apply {
                    index = headCard?.optInt("i") ?: 0
                    seed = jsonObject.optJSONObject(key)?.optString("s") ?: ""
                    hash = jsonObject.optJSONObject(key)?.optString("h") ?: ""
                    poker = parseCard(jsonObject.optJSONObject(key)?.optString("c") ?: "")
                }
            } else {
                val cards = jsonObject.optJSONArray(key) ?: JSONArray()
                val length = cards.length()

                for (i in 0 until length) {
                    val cardJson = cards.optJSONObject(i)
                    if (cardJson != null) {
                        val cardIndex = cardJson.optInt("i")
                        val cardSeed = cardJson.optString("s")
                        val cardHash = cardJson.optString("h")
                        val cardCode = cardJson.optString("c")

                        cardList.get(cardIndex).apply {
                            index = cardIndex
                            seed = cardSeed
                            hash = cardHash
                            poker = parseCard(cardCode)
                        }
                    }
                }
            }
        }

        threeFaceCardsCurrent.onNext(cardList)
    }

    /**
     * Replaces the current Bull round with the cards in the array, kept in array order rather than
     * placed by index.
     */
    fun setBullCards(data: JSONArray) {
        val length = data.length()
        val parsed = ArrayList<BlockChainBullCard>()

        for (i in 0 until length) {
            // getJSONObject throws JSONException when an element is not an object, which stops the
            // whole update before anything is emitted.
            val item = data.getJSONObject(i)

            val rawC = item.optString("c")
            // A JSON null code becomes "", which parseCard turns into rank 0 with the Unknown
            // suit.
            val componentC = if (rawC == "null") "" else item.optString("c", "")

            val rawI = item.optString("i")
            val componentI = if (rawI == "null") null else item.optInt("i")

            val rawH = item.optString("h")
            val componentH = if (rawH == "null") "" else item.optString("h")

            val rawS = item.optString("s")
            val componentS = if (rawS == "null") "" else item.optString("s")

            parsed.add(
                BlockChainBullCard(
                    componentI ?: 0,
                    componentS,
                    componentH,
                    parseCard(componentC)
                )
            )
        }

        // The held current round moves to bullCards before the new one is emitted, so on the first
        // call bullCards gets an empty list. A subscriber to both sees the earlier round first.
        val currents = bullCardsCurrent.value
        bullCards.onNext(currents ?: ArrayList())
        bullCardsCurrent.onNext(parsed)
    }

    /**
     * Same shift as setBullCards for Fenrevex, with cards built by pokerFromFenrevexString.
     */
    fun setFenrevexCards(data: JSONArray) {
        val length = data.length()
        val parsed = ArrayList<BlockChainFenrevexCard>()

        for (i in 0 until length) {
            val item = data.getJSONObject(i)

            val rawC = item.optString("c")
            val componentC = if (rawC == "null") "" else item.optString("c", "")

            val rawI = item.optString("i")
            val componentI = if (rawI == "null") null else item.optInt("i")

            val rawH = item.optString("h")
            val componentH = if (rawH == "null") "" else item.optString("h")

            val rawS = item.optString("s")
            val componentS = if (rawS == "null") "" else item.optString("s")

            parsed.add(
                BlockChainFenrevexCard(
                    componentI ?: 0,
                    componentS,
                    componentH,
                    pokerFromFenrevexString(componentC)
                )
            )
        }

        // The held current round becomes the earlier round first, and an empty list is sent when
        // none is held.
        val currents = fenrevexCardsCurrent.value
        fenrevexCards.onNext(currents ?: ArrayList())
        fenrevexCardsCurrent.onNext(parsed)
    }

    /**
     * Reads an array of rounds: with [[a],[b],[c]] the current round is parsed from [c] and the
     * earlier round from [b], and older entries are ignored. With one round the earlier list is
     * empty, and with no rounds both lists are empty, since optJSONArray gives null for a negative
     * index.
     */
    fun setFenrevexCardsWithState(data: JSONArray) {
        val latest = data.optJSONArray(data.length() - 1)
        val previous = data.optJSONArray(data.length() - 2)

        val length = latest?.length() ?: 0
        val parsed = ArrayList<BlockChainFenrevexCard>()

        for (i in 0 until length) {
            // An element that is not an object throws JSONException; item is null only when latest
            // is, and then the loop does not run.
            val item = latest?.getJSONObject(i)

            val rawC = item?.optString("c")
            val componentC = if (rawC == "null") "" else item?.optString("c", "")

            val rawI = item?.optString("i")
            val componentI = if (rawI == "null") null else item?.optInt("i")

            val rawH = item?.optString("h")
            val componentH = if (rawH == "null") "" else item?.optString("h")

            val rawS = item?.optString("s")
            val componentS = if (rawS == "null") "" else item?.optString("s")

            parsed.add(
                BlockChainFenrevexCard(
                    componentI ?: 0,
                    componentS ?: "",
                    componentH ?: "",
                    pokerFromFenrevexString(componentC ?: "")
                )
            )
        }

        // The earlier round is parsed by the same rules, independent of what fenrevexCardsCurrent
        // held before.
        val length2 = previous?.length() ?: 0
        val previousParsed = ArrayList<BlockChainFenrevexCard>()

        for (i2 in 0 until length2) {
            val item2 = previous?.getJSONObject(i2)

            val rawC2 = item2?.optString("c")
            val componentC2 = if (rawC2 == "null") "" else item2?.optString("c", "")

            val rawI2 = item2?.optString("i")
            val componentI2 = if (rawI2 == "null") null else item2?.optInt("i")

            val rawH2 = item2?.optString("h")
            val componentH2 = if (rawH2 == "null") "" else item2?.optString("h")

            val rawS2 = item2?.optString("s")
            val componentS2 = if (rawS2 == "null") "" else item2?.optString("s")

            previousParsed.add(
                BlockChainFenrevexCard(
                    componentI2 ?: 0,
                    componentS2 ?: "",
                    componentH2 ?: "",
                    pokerFromFenrevexString(componentC2 ?: "")
                )
            )
        }

        // Here the current list is emitted before the previous one, the reverse of setFenrevexCards.
        fenrevexCardsCurrent.onNext(parsed)
        fenrevexCards.onNext(previousParsed)
    }

    /**
     * Same shift as setBullCards for ThreeCard cards: the held current list moves to threeCards,
     * then the parsed round becomes current.
     */
    fun setThreeCards(data: JSONArray) {
        val length = data.length()
        val parsed = ArrayList<BlockChainThreeCardCard>()

        for (i in 0 until length) {
            val item = data.getJSONObject(i)

            val rawC = item.optString("c")
            val componentC = if (rawC == "null") "" else item.optString("c", "")

            val rawI = item.optString("i")
            val componentI = if (rawI == "null") null else item.optInt("i")

            val rawH = item.optString("h")
            val componentH = if (rawH == "null") "" else item.optString("h")

            val rawS = item.optString("s")
            val componentS = if (rawS == "null") "" else item.optString("s")

            parsed.add(
                BlockChainThreeCardCard(
                    componentI ?: 0,
                    componentS,
                    componentH,
                    parseCard(componentC)
                )
            )
        }

        // An empty list is sent to threeCards when no current round was held.
        val currents = threeCardsCurrent.value
        threeCards.onNext(currents ?: ArrayList())
        threeCardsCurrent.onNext(parsed)
    }

    /**
     * Same last-two-rounds reading as setFenrevexCardsWithState, but with parseCard; nothing held
     * before is kept.
     */
    fun setThreeCardsWithHistory(data: JSONArray) {
        val latest = data.optJSONArray(data.length() - 1)
        val previous = data.optJSONArray(data.length() - 2)

        val length = latest?.length() ?: 0
        val parsed = ArrayList<BlockChainThreeCardCard>()

        for (i in 0 until length) {
            val item = latest?.getJSONObject(i)

            val rawC = item?.optString("c")
            val componentC = if (rawC == "null") "" else item?.optString("c", "")

            val rawI = item?.optString("i")
            val componentI = if (rawI == "null") null else item?.optInt("i")

            val rawH = item?.optString("h")
            val componentH = if (rawH == "null") "" else item?.optString("h")

            val rawS = item?.optString("s")
            val componentS = if (rawS == "null") "" else item?.optString("s")

            parsed.add(
                BlockChainThreeCardCard(
                    componentI ?: 0,
                    componentS ?: "",
                    componentH ?: "",
                    parseCard(componentC ?: "")
                )
            )
        }

        val length2 = previous?.length() ?: 0
        val previousParsed = ArrayList<BlockChainThreeCardCard>()

        for (i2 in 0 until length2) {
            val item2 = previous?.getJSONObject(i2)

            val rawC2 = item2?.optString("c")
            val componentC2 = if (rawC2 == "null") "" else item2?.optString("c", "")

            val rawI2 = item2?.optString("i")
            val componentI2 = if (rawI2 == "null") null else item2?.optInt("i")

            val rawH2 = item2?.optString("h")
            val componentH2 = if (rawH2 == "null") "" else item2?.optString("h")

            val rawS2 = item2?.optString("s")
            val componentS2 = if (rawS2 == "null") "" else item2?.optString("s")

            previousParsed.add(
                BlockChainThreeCardCard(
                    componentI2 ?: 0,
                    componentS2 ?: "",
                    componentH2 ?: "",
                    parseCard(componentC2 ?: "")
                )
            )
        }

        // The current round is emitted before the earlier one, as in setFenrevexCardsWithState and
        // the reverse of setThreeCards.
        threeCardsCurrent.onNext(parsed)
        threeCards.onNext(previousParsed)
    }

    /**
     * Reads one flat array of cards, like setThreeCards, and shifts the held current ThreeFace
     * round into threeFaceCards.
     */
    fun setThreeFaceCardsHistory(data: JSONArray) {
        val length = data.length()
        val parsed = ArrayList<BlockChainThreeFaceCard>()

        for (i in 0 until length) {
            val item = data.getJSONObject(i)

            val rawC = item.optString("c")
            val componentC = if (rawC == "null") "" else item.optString("c", "")

            val rawI = item.optString("i")
            val componentI = if (rawI == "null") null else item.optInt("i")

            val rawH = item.optString("h")
            val componentH = if (rawH == "null") "" else item.optString("h")

            val rawS = item.optString("s")
            val componentS = if (rawS == "null") "" else item.optString("s")

            parsed.add(
                BlockChainThreeFaceCard(
                    componentI ?: 0,
                    componentS,
                    componentH,
                    parseCard(componentC)
                )
            )
        }

        // The earlier round receives the held current list, or an empty one, before the parsed
        // round becomes current.
        val currents = threeFaceCardsCurrent.value
        threeFaceCards.onNext(currents ?: ArrayList())
        threeFaceCardsCurrent.onNext(parsed)
    }

    /**
     * Reads an array of rounds and uses only the last two, like setThreeCardsWithHistory,
     * replacing both ThreeFace subjects.
     */
    fun setThreeFaceCards(data: JSONArray) {
        val latest = data.optJSONArray(data.length() - 1)
        val previous = data.optJSONArray(data.length() - 2)

        val length = latest?.length() ?: 0
        val parsed = ArrayList<BlockChainThreeFaceCard>()

        for (i in 0 until length) {
            val item = latest?.getJSONObject(i)

            val rawC = item?.optString("c")
            val componentC = if (rawC == "null") "" else item?.optString("c", "")

            val rawI = item?.optString("i")
            val componentI = if (rawI == "null") null else item?.optInt("i")

            val rawH = item?.optString("h")
            val componentH = if (rawH == "null") "" else item?.optString("h")

            val rawS = item?.optString("s")
            val componentS = if (rawS == "null") "" else item?.optString("s")

            parsed.add(
                BlockChainThreeFaceCard(
                    componentI ?: 0,
                    componentS ?: "",
                    componentH ?: "",
                    parseCard(componentC ?: "")
                )
            )
        }

        val length2 = previous?.length() ?: 0
        val previousParsed = ArrayList<BlockChainThreeFaceCard>()

        for (i2 in 0 until length2) {
            val item2 = previous?.getJSONObject(i2)

            val rawC2 = item2?.optString("c")
            val componentC2 = if (rawC2 == "null") "" else item2?.optString("c", "")

            val rawI2 = item2?.optString("i")
            val componentI2 = if (rawI2 == "null") null else item2?.optInt("i")

            val rawH2 = item2?.optString("h")
            val componentH2 = if (rawH2 == "null") "" else item2?.optString("h")

            val rawS2 = item2?.optString("s")
            val componentS2 = if (rawS2 == "null") "" else item2?.optString("s")

            previousParsed.add(
                BlockChainThreeFaceCard(
                    componentI2 ?: 0,
                    componentS2 ?: "",
                    componentH2 ?: "",
                    parseCard(componentC2 ?: "")
                )
            )
        }

        // Current is emitted first, then the earlier round.
        threeFaceCardsCurrent.onNext(parsed)
        threeFaceCards.onNext(previousParsed)
    }

    /**
     * Parses each history entry the way applyBelsatorUpdate does, then puts the whole batch ahead
     * of the held entries.
     */
    fun setBelsatorHistory(data: JSONArray) {
        val currentList = belsatorHistory.value
        val length = data.length()
        val parsed = ArrayList<HistoryEntry>()

        for (i in 0 until length) {
            val item = data.getJSONObject(i)

            val rawC = item.optString("c")
            // A JSON null count stays null while a missing one reads as 0.
            val componentC = if (rawC == "null") null else item.optInt("c")

            val rawI = item.optString("i")
            val componentI = if (rawI == "null") null else item.optInt("i")

            val rawH = item.optString("h")
            val componentH = if (rawH == "null") "" else item.optString("h")

            val rawS = item.optString("s")
            val componentS = if (rawS == "null") "" else item.optString("s")

            // s is split exactly as in applyBelsatorUpdate, so one character or less gives null.
            val component5 = if (componentS.length <= 1) {
                null
            } else {
                componentS.split("-").toTypedArray()[1].toInt()
            }

            // An element that is not an object throws JSONException at getJSONObject, and a bad
            // seed throws at the split above; either stops the batch before anything is emitted.
            parsed.add(HistoryEntry(component5, componentC, componentI, componentH, componentS))
        }

        // Parsed entries (a later round) go ahead of the held list, the latest first, and the result is copied into a new
        // ArrayList. The list emitted earlier is left unchanged.
        val list = if (currentList != null) parsed + currentList else parsed
        val list2 = ArrayList<HistoryEntry>()

        // Copying into a fresh ArrayList gives later applyBelsatorUpdate calls a mutable list of
        // their own to change in place.
        list.toCollection(list2)
        belsatorHistory.onNext(list2)
    }

    /**
     * Parses dice rounds as setTriHistory does, but here the new rounds go after the held ones,
     * while applyFishUpdate adds single rounds at the front.
     */
    fun setRouletteResults(data: JSONArray) {
        val currentList = rouletteResults.value
        val length = data.length()
        val parsed = ArrayList<DiceRound>()

        for (i in 0 until length) {
            val item = data.getJSONObject(i)

            val rawC = item.optString("c")
            val componentC = if (rawC == "null") null else item.optInt("c")

            val rawI = item.optString("i")
            val componentI = if (rawI == "null") null else item.optInt("i")

            val rawH = item.optString("h")
            val componentH = if (rawH == "null") "" else item.optString("h")

            val rawS = item.optString("s")
            val componentS = if (rawS == "null") "" else item.optString("s")

            val dices = if (componentC == null) {
                DiceRound(null, componentI, componentH, componentS)
            } else {
                // As in applyFishUpdate, "c" must be a JSON null or a three-digit number, so 135
                // gives dice 1, 3 and 5.
                val chars = componentC.toString().toCharArray()
                DiceRound(
                    Triple(
                        Die(chars[0].toString().toInt()),
                        Die(chars[1].toString().toInt()),
                        Die(chars[2].toString().toInt())
                    ),
                    componentI,
                    componentH,
                    componentS
                )
            }

            parsed.add(dices)
        }

        // With held rounds [x, y] and parsed [z] the result is [x, y, z].
        val list = if (currentList != null) currentList + parsed else parsed
        val list2 = ArrayList<DiceRound>()

        // The fresh copy leaves the list emitted earlier unchanged and gives applyFishUpdate a
        // mutable list to change.
        list.toCollection(list2)
        rouletteResults.onNext(list2)
    }

    /**
     * Appends parsed bets after the held ones, giving applyRouletteUpdate, which compares with the
     * last entry, the newest entry at the end.
     */
    fun setRouletteCurrent(data: JSONArray) {
        val currentList = rouletteCurrent.value
        val length = data.length()
        val parsed = ArrayList<BetSummary>()

        for (i in 0 until length) {
            val item = data.getJSONObject(i)

            val rawC = item.optString("c")
            val componentC = if (rawC == "null") null else item.optInt("c")

            val rawI = item.optString("i")
            val componentI = if (rawI == "null") null else item.optInt("i")

            val rawH = item.optString("h")
            val componentH = if (rawH == "null") "" else item.optString("h")

            val rawS = item.optString("s")
            val componentS = if (rawS == "null") "" else item.optString("s")

            // Count and index keep null for a JSON null, and a missing field reads as 0.
            parsed.add(BetSummary(componentC, componentI, componentH, componentS))
        }

        val list = if (currentList != null) currentList + parsed else parsed
        val list2 = ArrayList<BetSummary>()

        list.toCollection(list2)
        // A fresh ArrayList is emitted, so applyRouletteUpdate changes this copy and not the list
        // emitted before.
        rouletteCurrent.onNext(list2)
    }

    fun setRouletteHistory(data: JSONArray) {
        val currentList = rouletteHistory.value
        val length = data.length()
        val parsed = ArrayList<BetSummary>()

        for (i in 0 until length) {
            val item = data.getJSONObject(i)
            // Each item carries its value under "b". A JSON null stays null, while a missing key
            // becomes 0. A block-chain round also carries its index, hash and seed (i, h, s).
            val b = if (item.optString("b") == "null") null else item.optInt("b")
            // An index is passed only when "i" exists, else null. Hash and seed are not checked
            // for the text "null" as in the other setters, so a JSON null reaches BetSummary as
            // "null" and a missing key as "".
            parsed.add(BetSummary(b, if (item.has("i")) item.optInt("i") else null, item.optString("h"), item.optString("s")))
        }

        // Parsed entries go after the held history, the same end where appendRouletteHistory adds
        // single entries.
        val list = if (currentList != null) currentList + parsed else parsed

        // The copy leaves the earlier emission unchanged while appendRouletteHistory later changes
        // this new list in place.
        rouletteHistory.onNext(ArrayList(list))
    }

    /**
     * Parses discs the way applySeatUpdate does and appends them after the held ones, so the
     * newest ends up last, where applySeatUpdate compares.
     */
    fun setSeatHistory(data: JSONArray) {
        val currentList = seatHistory.value
        val length = data.length()
        val parsed = ArrayList<Disc>()

        for (i in 0 until length) {
            val item = data.getJSONObject(i)

            val rawC = item.optString("c")
            val componentC = if (rawC == "null") null else item.optInt("c")

            val rawI = item.optString("i")
            val componentI = if (rawI == "null") null else item.optInt("i")

            val rawH = item.optString("h")
            val componentH = if (rawH == "null") "" else item.optString("h")

            val rawS = item.optString("s")
            val componentS = if (rawS == "null") "" else item.optString("s")

            parsed.add(Disc(componentC, componentI, componentH, componentS))
        }

        // With held [a] and parsed [b, c] the result is [a, b, c], copied into a fresh ArrayList
        // before emission.
        val list = if (currentList != null) currentList + parsed else parsed
        val list2 = ArrayList<Disc>()

        list.toCollection(list2)
        seatHistory.onNext(list2)
    }

    /**
     * Parses dice rounds the way applyTriUpdate does and places the batch ahead of the held
     * rounds, where applyTriUpdate also inserts.
     */
    fun setTriHistory(data: JSONArray) {
        val currentList = triHistory.value
        val length = data.length()
        val parsed = ArrayList<Dice>()

        for (i in 0 until length) {
            val item = data.getJSONObject(i)

            val rawC = item.optString("c")
            val componentC = if (rawC == "null") null else item.optInt("c")

            val rawI = item.optString("i")
            val componentI = if (rawI == "null") null else item.optInt("i")

            val rawH = item.optString("h")
            val componentH = if (rawH == "null") "" else item.optString("h")

            val rawS = item.optString("s")
            val componentS = if (rawS == "null") "" else item.optString("s")

            val dice = if (componentC == null) {
                Dice(null, componentI, componentH, componentS)
            } else {
                // The three-digit rule holds per element, and one bad element throws and stops the
                // batch before anything is emitted.
                val chars = componentC.toString().toCharArray()
                Dice(
                    Triple(
                        Die(chars[0].toString().toInt()),
                        Die(chars[1].toString().toInt()),
                        Die(chars[2].toString().toInt())
                    ),
                    componentI,
                    componentH,
                    componentS
                )
            }

            parsed.add(dice)
        }

        // A later round goes ahead of those held, the latest first.
        val list = if (currentList != null) parsed + currentList else parsed
        val list2 = ArrayList<Dice>()

        list.toCollection(list2)
        triHistory.onNext(list2)
    }

    /**
     * Replaces both Bull subjects from an array of rounds, reading only its last two; an empty
     * data array gives two empty lists.
     */
    fun setBullCardsFromState(data: JSONArray) {
        // The last array holds the current cards, the one before it the previous ones
        val latest = data.optJSONArray(data.length() - 1)
        val previous = data.optJSONArray(data.length() - 2)

        val length = latest?.length() ?: 0
        val parsed = ArrayList<BlockChainBullCard>()

        for (i in 0 until length) {
            val item = latest?.getJSONObject(i)

            val rawC = item?.optString("c")
            val componentC = if (rawC == "null") "" else item?.optString("c", "")

            val rawI = item?.optString("i")
            val componentI = if (rawI == "null") null else item?.optInt("i")

            val rawH = item?.optString("h")
            val componentH = if (rawH == "null") "" else item?.optString("h")

            val rawS = item?.optString("s")
            val componentS = if (rawS == "null") "" else item?.optString("s")

            // Missing or JSON null fields become index 0, empty strings and a card with rank 0 and
            // the Unknown suit.
            parsed.add(BlockChainBullCard(componentI ?: 0, componentS ?: "", componentH ?: "", parseCard(componentC ?: "")))
        }

        val length2 = previous?.length() ?: 0
        val previousParsed = ArrayList<BlockChainBullCard>()

        for (i2 in 0 until length2) {
            val item2 = previous?.getJSONObject(i2)

            val rawC2 = item2?.optString("c")
            val componentC2 = if (rawC2 == "null") "" else item2?.optString("c", "")

            val rawI2 = item2?.optString("i")
            val componentI2 = if (rawI2 == "null") null else item2?.optInt("i")

            val rawH2 = item2?.optString("h")
            val componentH2 = if (rawH2 == "null") "" else item2?.optString("h")

            val rawS2 = item2?.optString("s")
            val componentS2 = if (rawS2 == "null") "" else item2?.optString("s")

            previousParsed.add(BlockChainBullCard(componentI2 ?: 0, componentS2 ?: "", componentH2 ?: "", parseCard(componentC2 ?: "")))
        }

        // Unlike setBullCards, nothing held is moved: the current round is emitted first and then
        // the earlier round, both freshly parsed.
        bullCardsCurrent.onNext(parsed)
        bullCards.onNext(previousParsed)
    }


}
