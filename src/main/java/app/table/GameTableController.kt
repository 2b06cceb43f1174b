/*
 * Turns JSON payloads for several card and tile games into model objects and pushes each result
 * onto an RxJava subject for the matching game screen. applyJson handles the initial payload for
 * Zenlarel and Dragon Tiger. publishTable branches on game type and on whether cards arrive as
 * objects with "i", "h", "s" and "c" fields or as plain strings, then hands each seat's JSON array
 * to one of the fill helpers. Card strings made of a suit letter and a rank go through parseCard
 * or findItem, and two-digit tile strings go through findTable or buildFenrevexTile; all of them
 * cap scores through getCardPoint. After each socket update for Zenlarel or Dragon Tiger, settings
 * receives the same PokerResult right after it is published.
 */
package app.table

import app.game.BetResult
import app.game.BlockChainBullCard
import app.game.BlockChainFenrevexCard
import app.game.BlockChainThreeFaceCard
import app.game.BullBullTable
import app.game.BullResult2
import app.game.Card
import app.game.CardData
import app.game.DealtHands
import app.game.DoubleHand
import app.game.GameType
import app.game.HandRank
import app.game.PokerResult
import app.game.RoundResult
import app.game.Suit
import app.game.ThreeFaceHand
import app.game.ThreeFacePokers
import app.tabledata.GameDataSource
import game.bull.presenter.ParsePoker
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import org.json.JSONArray
import org.json.JSONObject

/**
 * Parses JSON payloads for all games into typed Kotlin models
 * and exposes reactive streams for each game screen.
 */
class GameTableController : GameDataSource {

    /**
     * Parses the Zenlarel or Dragon Tiger cards of a payload and publishes them
     * to the initial-state stream; other games publish an empty result.
     * @param data Parsed JSON object (may be null).
     * @param gameType Which game this data belongs to.
     * @param initial True if the payload should be parsed.
     */
    override fun applyJson(data: JSONObject?, gameType: GameType, initial: Boolean) {
        // A fresh PokerResult is built on every call, so any seat missing from the payload keeps
        // PokerResult's default instead of a value from an earlier call.
        var pokerResult = PokerResult()
        when (gameType) {
            GameType.Zenlarel -> {
                // When initial is false or data is null, nothing is parsed, but the empty
                // PokerResult is still published and replaces the previous value held by
                // initialStateSubject.
                if (initial) {
                    if (data != null) {
                        // optJSONObject returns null when the key is absent or not an object, so
                        // that seat is skipped. Keys b1 to b3 fill cardA to cardC, and p1 to p3
                        // fill cardD to cardF.
                        val cardAValue = data.optJSONObject("b1")
                        if (cardAValue != null) {
                            // getInt("i") throws JSONException if "i" is missing or not numeric,
                            // which aborts the whole call before anything is published. Missing
                            // "s" or "h" only become "". A missing "c" becomes "", which parseCard
                            // turns into an Unknown-suit card of rank 0.
                            pokerResult.cardA = CardData(
                                cardAValue.getInt("i"),
                                cardAValue.optString("s"),
                                cardAValue.optString("h"),
                                parseCard(cardAValue.optString("c"))
                            )
                        }
                        val cardBValue = data.optJSONObject("b2")
                        if (cardBValue != null) {
                            pokerResult.cardB = CardData(
                                cardBValue.getInt("i"),
                                cardBValue.optString("s"),
                                cardBValue.optString("h"),
                                parseCard(cardBValue.optString("c"))
                            )
                        }
                        val cardCValue = data.optJSONObject("b3")
                        if (cardCValue != null) {
                            pokerResult.cardC = CardData(
                                cardCValue.getInt("i"),
                                cardCValue.optString("s"),
                                cardCValue.optString("h"),
                                parseCard(cardCValue.optString("c"))
                            )
                        }
                        // The p keys go to cardD to cardF, the same slots that publishTable uses,
                        // so both streams place a seat in the same field.
                        val cardDValue = data.optJSONObject("p1")
                        if (cardDValue != null) {
                            pokerResult.cardD = CardData(
                                cardDValue.getInt("i"),
                                cardDValue.optString("s"),
                                cardDValue.optString("h"),
                                parseCard(cardDValue.optString("c"))
                            )
                        }
                        val cardEValue = data.optJSONObject("p2")
                        if (cardEValue != null) {
                            pokerResult.cardE = CardData(
                                cardEValue.getInt("i"),
                                cardEValue.optString("s"),
                                cardEValue.optString("h"),
                                parseCard(cardEValue.optString("c"))
                            )
                        }
                        val cardFValue = data.optJSONObject("p3")
                        if (cardFValue != null) {
                            pokerResult.cardF = CardData(
                                cardFValue.getInt("i"),
                                cardFValue.optString("s"),
                                cardFValue.optString("h"),
                                parseCard(cardFValue.optString("c"))
                            )
                        }
                    }
                }
            }
            // Dragon goes into cardD and Tiger into cardA, matching the slots that both
            // publishTable branches use for this game.
            GameType.DragonTiger -> {
                if (initial) {
                    if (data != null) {
                        val dragon = data.optJSONObject("d")
                        if (dragon != null) {
                            pokerResult.cardD = CardData(
                                dragon.getInt("i"),
                                dragon.optString("s"),
                                dragon.optString("h"),
                                parseCard(dragon.optString("c"))
                            )
                        }
                        val tiger = data.optJSONObject("t")
                        if (tiger != null) {
                            pokerResult.cardA = CardData(
                                tiger.getInt("i"),
                                tiger.optString("s"),
                                tiger.optString("h"),
                                parseCard(tiger.optString("c"))
                            )
                        }
                    }
                }
            }
            else -> {}
        }
        // This emission runs for every game type and flag. Games other than Zenlarel and Dragon
        // Tiger always publish an empty PokerResult.
        initialStateSubject.onNext(pokerResult)
    }

    /**
     * Publishes table data to the appropriate game stream.
     * @param data Parsed JSON (null publishes an empty table).
     * @param gameType Which game this data belongs to.
     * @param isSocket True for payloads whose cards carry index, hash and seed; false for plain card strings.
     */
    fun publishTable(data: JSONObject?, gameType: GameType, isSocket: Boolean) {
        // Each handled branch publishes exactly one value to its game's subject. Zenlarel and
        // Dragon Tiger socket data goes to tableStateSubject, and their plain data goes to
        // betResultSubject. Game types not listed publish nothing.
        when (gameType) {
            GameType.Zenlarel -> {
                if (isSocket) {
                    // A null socket payload clears all six seats. Each placeholder CardData has -1
                    // where "i" normally goes, null for "s" and for the card, and "" for "h",
                    // which keeps it apart from a parsed card.
                    if (data == null) {
                        var emptyResult = PokerResult()
                        emptyResult.cardD = CardData(-1, null, "", null)
                        emptyResult.cardE = CardData(-1, null, "", null)
                        emptyResult.cardF = CardData(-1, null, "", null)
                        emptyResult.cardA = CardData(-1, null, "", null)
                        emptyResult.cardB = CardData(-1, null, "", null)
                        emptyResult.cardC = CardData(-1, null, "", null)
                        tableStateSubject.onNext(emptyResult)
                    } else {
                        // The key-to-slot mapping is the same as in applyJson. Only the order of
                        // parsing differs, and that order has no effect on the result.
                        var pokerResult = PokerResult()
                        val cardD = data.optJSONObject("p1")
                        if (cardD != null) {
                            pokerResult.cardD = CardData(
                                cardD.getInt("i"),
                                cardD.optString("s"),
                                cardD.optString("h"),
                                parseCard(cardD.optString("c"))
                            )
                        }
                        val cardE = data.optJSONObject("p2")
                        if (cardE != null) {
                            pokerResult.cardE = CardData(
                                cardE.getInt("i"),
                                cardE.optString("s"),
                                cardE.optString("h"),
                                parseCard(cardE.optString("c"))
                            )
                        }
                        val cardF = data.optJSONObject("p3")
                        if (cardF != null) {
                            pokerResult.cardF = CardData(
                                cardF.getInt("i"),
                                cardF.optString("s"),
                                cardF.optString("h"),
                                parseCard(cardF.optString("c"))
                            )
                        }
                        val cardA = data.optJSONObject("b1")
                        if (cardA != null) {
                            pokerResult.cardA = CardData(
                                cardA.getInt("i"),
                                cardA.optString("s"),
                                cardA.optString("h"),
                                parseCard(cardA.optString("c"))
                            )
                        }
                        val cardB = data.optJSONObject("b2")
                        if (cardB != null) {
                            pokerResult.cardB = CardData(
                                cardB.getInt("i"),
                                cardB.optString("s"),
                                cardB.optString("h"),
                                parseCard(cardB.optString("c"))
                            )
                        }
                        val cardC = data.optJSONObject("b3")
                        if (cardC != null) {
                            pokerResult.cardC = CardData(
                                cardC.getInt("i"),
                                cardC.optString("s"),
                                cardC.optString("h"),
                                parseCard(cardC.optString("c"))
                            )
                        }
                        // Subscribers get the new result before settings.applyPokerUpdate runs. A
                        // JSONException from any getInt above skips both steps.
                        tableStateSubject.onNext(pokerResult)
                        settings.applyPokerUpdate(pokerResult)
                    }
                } else {
                    // The plain form stores each card as a bare string under its key. getString
                    // throws JSONException if any of the six keys is missing, and then nothing is
                    // published. Null data publishes a default BetResult.
                    var betResult = BetResult()
                    if (data != null) {
                        // For example, "h13" becomes Card(Suit.Heart.value, 13).
                        betResult.cardA = parseCard(data.getString("b1"))
                        betResult.cardB = parseCard(data.getString("b2"))
                        betResult.cardC = parseCard(data.getString("b3"))
                        betResult.cardD = parseCard(data.getString("p1"))
                        betResult.cardE = parseCard(data.getString("p2"))
                        betResult.cardF = parseCard(data.getString("p3"))
                    }
                    betResultSubject.onNext(betResult)
                }
            }
            GameType.DragonTiger -> {
                if (isSocket) {
                    if (data == null) {
                        // Only the two Dragon Tiger slots are set to placeholders. The other
                        // PokerResult fields keep their defaults.
                        var emptyResult = PokerResult()
                        emptyResult.cardD = CardData(-1, null, "", null)
                        emptyResult.cardA = CardData(-1, null, "", null)
                        tableStateSubject.onNext(emptyResult)
                    } else {
                        var pokerResult = PokerResult()
                        val dragon = data.optJSONObject("d")
                        if (dragon != null) {
                            pokerResult.cardD = CardData(
                                dragon.getInt("i"),
                                dragon.optString("s"),
                                dragon.optString("h"),
                                parseCard(dragon.optString("c"))
                            )
                        }
                        val tiger = data.optJSONObject("t")
                        if (tiger != null) {
                            pokerResult.cardA = CardData(
                                tiger.getInt("i"),
                                tiger.optString("s"),
                                tiger.optString("h"),
                                parseCard(tiger.optString("c"))
                            )
                        }
                        tableStateSubject.onNext(pokerResult)
                        // The order matches the Zenlarel branch: publish first, then let settings
                        // process the same object.
                        settings.applyPokerUpdate(pokerResult)
                    }
                } else {
                    var betResult = BetResult()
                    if (data != null) {
                        // Tiger goes into cardA and Dragon into cardD, as in the socket branch.
                        betResult.cardA = parseCard(data.getString("t"))
                        betResult.cardD = parseCard(data.getString("d"))
                    }
                    betResultSubject.onNext(betResult)
                }
            }
            GameType.BullBull -> {
                if (isSocket) {
                    if (data == null) {
                        // A null socket payload publishes a BullBullTable with default seats.
                        var emptyBullBull = BullBullTable()
                        bullBullSubject.onNext(emptyBullBull)
                    } else {
                        var bullBullResult = BullBullTable()
                        var bullCardResult = BlockChainBullCard()
                        
                        // Each seat array holds five card objects followed by a tag string at
                        // index 5. A missing array gives null, and the null-safe reads in
                        // fillFiveSlots then fill every card with index 0, empty hash and seed,
                        // and an Unknown-suit card of point 0.
                        fillFiveSlots(bullBullResult.banker, data.optJSONArray("b"), true)
                        fillFiveSlots(bullBullResult.player1, data.optJSONArray("p1"), true)
                        fillFiveSlots(bullBullResult.player2, data.optJSONArray("p2"), true)
                        fillFiveSlots(bullBullResult.player3, data.optJSONArray("p3"), true)
                        
                        bullCardResult.index = data.optJSONObject("h")?.optInt("i") ?: 0
                        bullCardResult.hash = data.optJSONObject("h")?.optString("h") ?: ""
                        bullCardResult.seed = data.optJSONObject("h")?.optString("s") ?: ""
                        bullCardResult.poker = findItem(data.optJSONObject("h")?.optString("c") ?: "")
                        
                        // Only the four seats filled above are published.
                        bullBullSubject.onNext(bullBullResult)
                    }
                } else {
                    var bullBullResult = BullBullTable()
                    if (data != null) {
                        // In the plain form, each seat array holds five card strings and the tag
                        // at index 5.
                        fillFiveSlots(bullBullResult.banker, data.optJSONArray("b"), false)
                        fillFiveSlots(bullBullResult.player1, data.optJSONArray("p1"), false)
                        fillFiveSlots(bullBullResult.player2, data.optJSONArray("p2"), false)
                        fillFiveSlots(bullBullResult.player3, data.optJSONArray("p3"), false)
                    }
                    bullBullSubject.onNext(bullBullResult)
                }
            }
            GameType.Fenrevex -> {
                if (isSocket) {
                    if (data == null) {
                        // A null socket payload publishes a DealtHands with default hands and head
                        // card.
                        var emptyFenrevex = DealtHands()
                        fenrevexSubject.onNext(emptyFenrevex)
                    } else {
                        var fenrevexResult = DealtHands()
                        
                        // The banker's hand, like the players', is two tiles and a score.
                        fillDoubleHand(fenrevexResult.banker, data.optJSONArray("b"), true)
                        fillDoubleHand(fenrevexResult.player1, data.optJSONArray("p1"), true)
                        fillDoubleHand(fenrevexResult.player2, data.optJSONArray("p2"), true)
                        fillDoubleHand(fenrevexResult.player3, data.optJSONArray("p3"), true)
                        
                        // If "h" is missing or not an object, the head card gets index 0 and empty
                        // hash and seed.
                        fenrevexResult.headCard.index = data.optJSONObject("h")?.optInt("i") ?: 0
                        fenrevexResult.headCard.hash = data.optJSONObject("h")?.optString("h") ?: ""
                        fenrevexResult.headCard.seed = data.optJSONObject("h")?.optString("s") ?: ""
                        // The round's tile goes through buildFenrevexTile, so its point is the full
                        // digit sum. The player tiles go through findTable and get the last digit
                        // instead.
                        fenrevexResult.headCard.poker = buildFenrevexTile(data.optJSONObject("h")?.optString("c"))
                        
                        // The published DealtHands holds four two-tile hands and the head card.
                        fenrevexSubject.onNext(fenrevexResult)
                    }
                } else {
                    var fenrevexResult = DealtHands()
                    if (data != null) {
                        // In the plain form, each array holds two tile strings and the score. No
                        // head card is read, so headCard keeps its defaults.
                        fillDoubleHand(fenrevexResult.banker, data.optJSONArray("b"), false)
                        fillDoubleHand(fenrevexResult.player1, data.optJSONArray("p1"), false)
                        fillDoubleHand(fenrevexResult.player2, data.optJSONArray("p2"), false)
                        fillDoubleHand(fenrevexResult.player3, data.optJSONArray("p3"), false)
                    }
                    fenrevexSubject.onNext(fenrevexResult)
                }
            }
            GameType.ThreeFace -> {
                if (isSocket) {
                    if (data == null) {
                        var emptyResult = ThreeFacePokers()
                        threeFaceSubject.onNext(emptyResult)
                    } else {
                        // Each of the four seat arrays holds three card objects, then an optional
                        // "x-y" string at index 3 that fillTripleSeat splits into prefix and
                        // suffix.
                        var threeFaceResult = ThreeFacePokers()
                        fillTripleSeat(threeFaceResult.banker, data.optJSONArray("b"), true)
                        fillTripleSeat(threeFaceResult.player1, data.optJSONArray("p1"), true)
                        fillTripleSeat(threeFaceResult.player2, data.optJSONArray("p2"), true)
                        fillTripleSeat(threeFaceResult.player3, data.optJSONArray("p3"), true)
                        threeFaceSubject.onNext(threeFaceResult)
                    }
                } else {
                    // In the plain form, the three cards are bare strings, with the same optional
                    // string at index 3.
                    var threeFaceResult = ThreeFacePokers()
                    if (data != null) {
                        fillTripleSeat(threeFaceResult.banker, data.optJSONArray("b"), false)
                        fillTripleSeat(threeFaceResult.player1, data.optJSONArray("p1"), false)
                        fillTripleSeat(threeFaceResult.player2, data.optJSONArray("p2"), false)
                        fillTripleSeat(threeFaceResult.player3, data.optJSONArray("p3"), false)
                    }
                    threeFaceSubject.onNext(threeFaceResult)
                }
            }
            GameType.ThreeCard -> {
                if (isSocket) {
                    if (data == null) {
                        var emptyResult = RoundResult()
                        threeCardSubject.onNext(emptyResult)
                    } else {
                        var threeCardResult = RoundResult()
                        // Three Card has just two hands, under "d" for the dealer and "p" for the
                        // player. Each array uses the same layout as the Three Face seats.
                        fillTripleHand(threeCardResult.dealer, data.optJSONArray("d"), true)
                        fillTripleHand(threeCardResult.player, data.optJSONArray("p"), true)
                        threeCardSubject.onNext(threeCardResult)
                    }
                } else {
                    // A null plain payload publishes a default RoundResult.
                    var threeCardResult = RoundResult()
                    if (data != null) {
                        fillTripleHand(threeCardResult.dealer, data.optJSONArray("d"), false)
                        fillTripleHand(threeCardResult.player, data.optJSONArray("p"), false)
                    }
                    threeCardSubject.onNext(threeCardResult)
                }
            }
            else -> {}
        }
    }

    /**
     * Parses a card string like "h13" into a typed Card object.
     * @param cardStr Card identifier with suit prefix and rank number.
     * @return Card record with suit name and numeric rank.
     */
    fun parseCard(cardStr: String?): Card {
        // A null or empty string leaves the suit letter "" and rank 0, which gives
        // Card(Suit.Unknown.value, 0).
        var suitLetter = ""
        var rank = 0
        if (cardStr != null && cardStr != "") {
            // Everything after the first character must parse as an integer. "d7" gives rank 7,
            // while a lone letter such as "h" leaves "" and toInt throws NumberFormatException.
            rank = cardStr.substring(1).toInt()
            suitLetter = cardStr[0].toString()
        }
        // The match is case-sensitive, so "S3" gets Suit.Unknown.value.
        var suit = when (suitLetter) {
            "s" -> Suit.Spade.value
            "h" -> Suit.Heart.value
            "c" -> Suit.Club.value
            "d" -> Suit.Diamond.value
            else -> Suit.Unknown.value
        }
        return Card(suit, rank)
    }

    /**
     * Builds a Fenrevex tile model from a string like "34" (3 + 4 points).
     * @param tileStr String representation of the tile.
     * @return ParsePoker model with point calculation and drawable name.
     */
    fun buildFenrevexTile(tileStr: String?): ParsePoker {
        // Unlike findTable, this keeps the full digit sum as point. It leaves drawableName unset
        // and fills only miniDrawableName.
        var pokerModel = ParsePoker()
        // suit holds the raw tile string, not a suit value.
        pokerModel.suit = tileStr
        var sum = 0
        // Strings shorter than two characters score 0.
        if (tileStr == null || tileStr.length <= 1) {
            sum = 0
        } else {
            // Only the first two characters are used, and each must be a digit or toInt throws.
            // "34" gives 7, and "66" gives 12.
            sum = tileStr[0].toString().toInt() + tileStr[1].toString().toInt()
        }
        pokerModel.point = sum
        // getCardPoint caps the score, so "66" has point 12 and parsePoint 10.
        pokerModel.parsePoint = getCardPoint(pokerModel)
        pokerModel.miniDrawableName = "pai_pic_piagow_game_" + tileStr
        return pokerModel
    }

    /**
     * Fills a three-card hand from a JSON array for three-card poker.
     * @param hand The HandRank model to populate.
     * @param arr The JSON array of card data.
     * @param withRawData True for socket data with indices/hashes, false for simple string array.
     */
    fun fillTripleHand(hand: HandRank, arr: JSONArray?, withRawData: Boolean) {
        // In raw form, indexes 0 to 2 are card objects with "i", "h", "s" and "c". In plain form,
        // they are card strings. Both forms may carry a "x-y" string at index 3.
        if (withRawData) {
            // A null array, a missing element or a non-object element gives index 0 and empty hash
            // and seed. findItem(null) then yields an Unknown-suit card with point 0.
            hand.card1.index = arr?.optJSONObject(0)?.optInt("i", 0) ?: 0
            hand.card1.hash = arr?.optJSONObject(0)?.optString("h", "") ?: ""
            hand.card1.seed = arr?.optJSONObject(0)?.optString("s", "") ?: ""
            hand.card1.poker = findItem(arr?.optJSONObject(0)?.optString("c", ""))

            hand.card2.index = arr?.optJSONObject(1)?.optInt("i", 0) ?: 0
            hand.card2.hash = arr?.optJSONObject(1)?.optString("h", "") ?: ""
            hand.card2.seed = arr?.optJSONObject(1)?.optString("s", "") ?: ""
            hand.card2.poker = findItem(arr?.optJSONObject(1)?.optString("c", ""))

            hand.card3.index = arr?.optJSONObject(2)?.optInt("i", 0) ?: 0
            hand.card3.hash = arr?.optJSONObject(2)?.optString("h", "") ?: ""
            hand.card3.seed = arr?.optJSONObject(2)?.optString("s", "") ?: ""
            hand.card3.poker = findItem(arr?.optJSONObject(2)?.optString("c", ""))

            // A missing index 3 gives "", and prefix and suffix are left unchanged.
            var prefix = arr?.optString(3, "") ?: ""
            if (prefix != "") {
                // The string needs at least one hyphen, or parts[1] throws
                // IndexOutOfBoundsException. "x-y-z" keeps only "x" and "y".
                var parts = prefix.split("-")
                hand.prefix = parts[0]
                hand.suffix = parts[1]
            }
        } else {
            // In plain form, each element is a card string. A missing one gives "", which findItem
            // treats like null.
            hand.card1.poker = findItem(arr?.optString(0, ""))
            hand.card2.poker = findItem(arr?.optString(1, ""))
            hand.card3.poker = findItem(arr?.optString(2, ""))

            var prefix = arr?.optString(3, "") ?: ""
            if (prefix != "") {
                var parts = prefix.split("-")
                hand.prefix = parts[0]
                hand.suffix = parts[1]
            }
        }
    }

    /**
     * Fills a three-card seat from a JSON array for three-face poker and Bull Bull players.
     * @param seat The ThreeFaceHand model to populate.
     * @param arr The JSON array of card data.
     * @param withRawData True for socket data with indices/hashes, false for simple string array.
     */
    fun fillTripleSeat(seat: ThreeFaceHand, arr: JSONArray?, withRawData: Boolean) {
        // The array layout and defaults are the same as in fillTripleHand. Only the target model
        // differs.
        if (withRawData) {
            seat.card1.index = arr?.optJSONObject(0)?.optInt("i", 0) ?: 0
            seat.card1.hash = arr?.optJSONObject(0)?.optString("h", "") ?: ""
            seat.card1.seed = arr?.optJSONObject(0)?.optString("s", "") ?: ""
            seat.card1.poker = findItem(arr?.optJSONObject(0)?.optString("c", ""))

            seat.card2.index = arr?.optJSONObject(1)?.optInt("i", 0) ?: 0
            seat.card2.hash = arr?.optJSONObject(1)?.optString("h", "") ?: ""
            seat.card2.seed = arr?.optJSONObject(1)?.optString("s", "") ?: ""
            seat.card2.poker = findItem(arr?.optJSONObject(1)?.optString("c", ""))

            seat.card3.index = arr?.optJSONObject(2)?.optInt("i", 0) ?: 0
            seat.card3.hash = arr?.optJSONObject(2)?.optString("h", "") ?: ""
            seat.card3.seed = arr?.optJSONObject(2)?.optString("s", "") ?: ""
            seat.card3.poker = findItem(arr?.optJSONObject(2)?.optString("c", ""))

            // An empty or missing index 3 leaves prefix and suffix unchanged. A non-empty value
            // must contain a hyphen.
            var prefix = arr?.optString(3, "") ?: ""
            if (prefix != "") {
                var parts = prefix.split("-")
                seat.prefix = parts[0]
                seat.suffix = parts[1]
            }
        } else {
            // The plain card strings at indexes 0 to 2 go through findItem.
            seat.card1.poker = findItem(arr?.optString(0, ""))
            seat.card2.poker = findItem(arr?.optString(1, ""))
            seat.card3.poker = findItem(arr?.optString(2, ""))

            var prefix = arr?.optString(3, "") ?: ""
            if (prefix != "") {
                var parts = prefix.split("-")
                seat.prefix = parts[0]
                seat.suffix = parts[1]
            }
        }
    }

    /**
     * Fills a two-card hand with a score from a JSON array for Fenrevex.
     * @param hand The DoubleHand model to populate.
     * @param arr The JSON array of card data plus score.
     * @param withRawData True for socket data with indices/hashes, false for simple string array.
     */
    fun fillDoubleHand(hand: DoubleHand, arr: JSONArray?, withRawData: Boolean) {
        // The two tiles at indexes 0 and 1 are decoded with findTable, so each tile's point is its
        // digit sum minus 10 when that sum reaches 10. The hand's score is read from index 2.
        if (withRawData) {
            hand.first.index = arr?.optJSONObject(0)?.optInt("i", 0) ?: 0
            hand.first.hash = arr?.optJSONObject(0)?.optString("h", "") ?: ""
            hand.first.seed = arr?.optJSONObject(0)?.optString("s", "") ?: ""
            hand.first.poker = findTable(arr?.optJSONObject(0)?.optString("c", ""))

            hand.second.index = arr?.optJSONObject(1)?.optInt("i", 0) ?: 0
            hand.second.hash = arr?.optJSONObject(1)?.optString("h", "") ?: ""
            hand.second.seed = arr?.optJSONObject(1)?.optString("s", "") ?: ""
            hand.second.poker = findTable(arr?.optJSONObject(1)?.optString("c", ""))

            // The score is read as a number and stored as text, and an array without index 2 gives
            // "0". A null array also gives "0".
            hand.total = (arr?.optInt(2, 0) ?: 0).toString()
        } else {
            // The plain form uses the same positions, with bare tile strings instead of objects.
            hand.first.poker = findTable(arr?.optString(0, ""))
            hand.second.poker = findTable(arr?.optString(1, ""))
            hand.total = (arr?.optInt(2, 0) ?: 0).toString()
        }
    }

    /**
     * Fills a five-card seat from a JSON array for the Bull Bull banker.
     * @param seats The BullResult2 model to populate.
     * @param arr The JSON array of card data plus tag.
     * @param withRawData True for socket data with indices/hashes, false for simple string array.
     */
    fun fillFiveSlots(seats: BullResult2, arr: JSONArray?, withRawData: Boolean) {
        // Indexes 0 to 4 hold the five cards and index 5 holds the tag. In raw form, the cards are
        // objects. In plain form, they are strings.
        if (withRawData) {
            seats.card1.index = arr?.optJSONObject(0)?.optInt("i", 0) ?: 0
            seats.card1.hash = arr?.optJSONObject(0)?.optString("h", "") ?: ""
            seats.card1.seed = arr?.optJSONObject(0)?.optString("s", "") ?: ""
            seats.card1.poker = findItem(arr?.optJSONObject(0)?.optString("c", ""))

            seats.card2.index = arr?.optJSONObject(1)?.optInt("i", 0) ?: 0
            seats.card2.hash = arr?.optJSONObject(1)?.optString("h", "") ?: ""
            seats.card2.seed = arr?.optJSONObject(1)?.optString("s", "") ?: ""
            seats.card2.poker = findItem(arr?.optJSONObject(1)?.optString("c", ""))

            seats.card3.index = arr?.optJSONObject(2)?.optInt("i", 0) ?: 0
            seats.card3.hash = arr?.optJSONObject(2)?.optString("h", "") ?: ""
            seats.card3.seed = arr?.optJSONObject(2)?.optString("s", "") ?: ""
            seats.card3.poker = findItem(arr?.optJSONObject(2)?.optString("c", ""))

            seats.card4.index = arr?.optJSONObject(3)?.optInt("i", 0) ?: 0
            seats.card4.hash = arr?.optJSONObject(3)?.optString("h", "") ?: ""
            seats.card4.seed = arr?.optJSONObject(3)?.optString("s", "") ?: ""
            seats.card4.poker = findItem(arr?.optJSONObject(3)?.optString("c", ""))

            seats.card5.index = arr?.optJSONObject(4)?.optInt("i", 0) ?: 0
            seats.card5.hash = arr?.optJSONObject(4)?.optString("h", "") ?: ""
            seats.card5.seed = arr?.optJSONObject(4)?.optString("s", "") ?: ""
            seats.card5.poker = findItem(arr?.optJSONObject(4)?.optString("c", ""))

            // A missing tag becomes "", as does a null array.
            seats.tag = arr?.optString(5, "") ?: ""
        } else {
            // Each missing card string becomes "", which findItem turns into an Unknown-suit card
            // of point 0.
            seats.card1.poker = findItem(arr?.optString(0, ""))
            seats.card2.poker = findItem(arr?.optString(1, ""))
            seats.card3.poker = findItem(arr?.optString(2, ""))
            seats.card4.poker = findItem(arr?.optString(3, ""))
            seats.card5.poker = findItem(arr?.optString(4, ""))
            seats.tag = arr?.optString(5, "") ?: ""
        }
    }

    /**
     * Returns the card's point value, capped at 10.
     * @param cardModel The card model with point and suit data.
     * @return The effective score (capped at 10).
     */
    fun getCardPoint(cardModel: ParsePoker): Int {
        // For example, point 13 returns 10 and point 7 returns 7. There is no lower bound, so a
        // negative point passes through unchanged.
        val basePoint = cardModel.point
        return if (basePoint <= 10) basePoint else 10
    }

    /**
     * Looks up a standard playing card from a string like "h13".
     * @param cardStr Card identifier with suit prefix and rank number.
     * @return The resolved ParsePoker model with drawable names.
     */
    override fun findItem(cardStr: String?): ParsePoker {
        // Each call returns a new model with suit, point, parsePoint and both drawable names set.
        var pokerModel = ParsePoker()
        var rankStr = ""
        // With a null or empty input, suitPrefix stays "0", so point is 0, the name suffix is "00"
        // and the suit is Unknown.
        var suitPrefix = "0"
        if (cardStr != null && cardStr != "") {
            // suitPrefix receives the text after the first character, and rankStr receives the
            // first character. The when below matches rankStr against the suit letters.
            suitPrefix = cardStr.substring(1)
            rankStr = cardStr[0].toString()
        }
        var suit = when (rankStr) {
            "s" -> Suit.Spade.value
            "h" -> Suit.Heart.value
            "c" -> Suit.Club.value
            "d" -> Suit.Diamond.value
            else -> Suit.Unknown.value
        }
        pokerModel.suit = suit
        // A non-numeric remainder throws NumberFormatException, and so does an empty one from a
        // single-letter input.
        pokerModel.point = suitPrefix.toInt()
        // Ranks below 10 are zero-padded to two digits for the image names. "d5" gives "05", and
        // "h13" stays "13".
        suitPrefix = if (suitPrefix.toInt() < 10) "0$suitPrefix" else suitPrefix
        // Ranks above 10 score 10, so "h13" has point 13 and parsePoint 10.
        pokerModel.parsePoint = getCardPoint(pokerModel)
        // For "h13", this gives "pic_poker" + Suit.Heart.value + "_13_150x210". The mini name
        // follows the same pattern with its own prefix and size suffix.
        pokerModel.drawableName = "pic_poker$suit" + "_" + suitPrefix + "_150x210"
        pokerModel.miniDrawableName = "pic_poker_simple_$suit" + "_" + suitPrefix + "_84x110"
        return pokerModel
    }

    /**
     * Looks up a Fenrevex tile from a string like "34" (3 + 4 points); sums of 10 or more drop by 10.
     * @param tileStr Tile string representation.
     * @return The resolved Fenrevex tile model with drawable name.
     */
    override fun findTable(tileStr: String?): ParsePoker {
        // Unlike buildFenrevexTile, this reduces the digit sum to its last digit.
        var pokerModel = ParsePoker()
        var sum = 0
        if (tileStr == null || tileStr.length <= 1) {
            sum = 0
        } else {
            sum = tileStr[0].toString().toInt() + tileStr[1].toString().toInt()
        }
        // Two digits sum to 0 through 18, so finalPoint is always 0 through 9. "66" gives 12 minus
        // 10 = 2, "55" gives 0, and "34" gives 7.
        var finalPoint = if (sum < 10) sum else sum - 10
        // suit holds the raw tile string, and the image name below appends the same string.
        pokerModel.suit = tileStr
        pokerModel.point = finalPoint
        // finalPoint never exceeds 9, so the cap never applies and parsePoint equals point.
        pokerModel.parsePoint = getCardPoint(pokerModel)
        pokerModel.miniDrawableName = "pai_pic_piagow_game_" + tileStr
        return pokerModel
    }

    /**
     * This subject has no initial value, so subscribers get nothing until the first Zenlarel or
     * Dragon Tiger socket publish. After that, each new subscriber gets the latest table.
     */
    val tableStateSubject = BehaviorSubject.create<PokerResult>()
    /**
     * Starting with an empty PokerResult means a subscriber receives a value immediately, even
     * before applyJson is called.
     */
    val initialStateSubject = BehaviorSubject.createDefault<PokerResult>(PokerResult())
    /**
     * A PublishSubject does not replay, so a subscriber to progressStream only sees events emitted
     * after it subscribes.
     */
    private val eventSubject = PublishSubject.create<Pair<BlockChainFenrevexCard, String>>()
    private val handSubject = BehaviorSubject.create<Pair<BlockChainThreeFaceCard, String>>()
    /**
     * The interface's errorStream is this same BehaviorSubject, so new subscribers get its latest
     * value.
     */
    override val errorStream = handSubject
    private val resultSubject = BehaviorSubject.create<Pair<BlockChainFenrevexCard, String>>()
    /**
     * backgroundStream is the replaying resultSubject, not the non-replaying eventSubject, even
     * though both carry the same pair type.
     */
    override val backgroundStream = resultSubject
    private val cardSubject = BehaviorSubject.create<Pair<BlockChainBullCard, String>>()
    /**
     * tableStream exposes cardSubject, which is unrelated to tableStateSubject above.
     */
    override val tableStream = cardSubject
    override val progressStream = eventSubject
    /**
     * Receives applyPokerUpdate with each Zenlarel and Dragon Tiger socket result, right after
     * that result is published.
     */
    override val settings = CardResultHandler()

    /**
     * Each of these per-game subjects starts empty and replays only the latest value that
     * publishTable pushed for its game.
     */
    val threeCardSubject = BehaviorSubject.create<RoundResult>()
    val betResultSubject = BehaviorSubject.create<BetResult>()
    val threeFaceSubject = BehaviorSubject.create<ThreeFacePokers>()
    val fenrevexSubject = BehaviorSubject.create<DealtHands>()
    val bullBullSubject = BehaviorSubject.create<BullBullTable>()
    var json: JSONObject? = null
}
