/*
 * Turns a round-history JSON array into road-map data for each game type and publishes it through
 * RxJava BehaviorSubjects, so each subscriber first receives the latest value. updateFromHistory
 * is the entry point: it switches on GameType, calls a parser in this class or on the shared
 * RoadmapBuilder instance, and pushes the results and the counts derived from them into that
 * game's subjects. Several branches use the lateinit fields rounds and roadRows as scratch space
 * between builder calls, so each branch assigns rounds before reading it. The other public helpers
 * each parse or count one kind of record and are called from the dispatcher.
 */
package app.table

import io.reactivex.subjects.BehaviorSubject
import app.game.BullResult
import app.game.BullStatistic
import app.game.Card2
import app.game.GameType
import app.game.PayExtremelyFastResultComponent
import app.game.Poker
import app.game.RoadEntry
import app.game.RoadMapElementInfo
import app.game.RoadMapItem
import app.game.StatisticInfo
import app.game.ZeroOneCount
import app.roadmap2.ShowType
import app.tabledata.RoadMapSource
import org.json.JSONArray
import org.json.JSONObject

/**
 * Masaya ait yol haritası durumunu barındıran ve güncelleyen sınıf.
 * Reaktif BehaviorSubject'ler üzerinden veri sağlar.
 */
class RoadMapRepository : RoadMapSource {

    // Zenlarel
    override val bigRoad: BehaviorSubject<ArrayList<ArrayList<String>>> = BehaviorSubject.create()
    val bigEyeRoad: BehaviorSubject<ArrayList<ArrayList<String>>> = BehaviorSubject.create()
    val smallRoad: BehaviorSubject<ArrayList<ArrayList<String>>> = BehaviorSubject.create()
    val maxRoad: BehaviorSubject<ArrayList<ArrayList<String>>> = BehaviorSubject.create()
    val scoreRoad: BehaviorSubject<ArrayList<ArrayList<String>>> = BehaviorSubject.create()
    val cockroachRoad: BehaviorSubject<ArrayList<ArrayList<String>>> = BehaviorSubject.create()
    val pairRoad: BehaviorSubject<ArrayList<ArrayList<String>>> = BehaviorSubject.create()

    // Belsator
    val belsatorBigSmallRoad: BehaviorSubject<ArrayList<ArrayList<String>>> = BehaviorSubject.create()
    val belsatorOddEvenRoad: BehaviorSubject<ArrayList<ArrayList<String>>> = BehaviorSubject.create()
    val resultStrings: BehaviorSubject<ArrayList<String>> = BehaviorSubject.create()
    val belsatorSums: BehaviorSubject<ArrayList<String>> = BehaviorSubject.create()
    val belsatorBigSmallCount: BehaviorSubject<ZeroOneCount> = BehaviorSubject.create()

    // Fenrevex
    val fenrevexRoads: BehaviorSubject<ArrayList<ArrayList<ArrayList<String>>>> = BehaviorSubject.create()
    val fenrevexHands: BehaviorSubject<ArrayList<RoadEntry>> = BehaviorSubject.create()

    // Roulette
    val rouletteNumbers: BehaviorSubject<ArrayList<Int>> = BehaviorSubject.create()
    val rouletteStats: BehaviorSubject<PayExtremelyFastResultComponent> = BehaviorSubject.create()

    // BullBull
    val bullStats: BehaviorSubject<BullStatistic> = BehaviorSubject.createDefault(BullStatistic(0, 0, 0, 0))
    val bullHands: BehaviorSubject<ArrayList<Card2>> = BehaviorSubject.create()

    // Fantan
    val fantanResults: BehaviorSubject<ArrayList<String>> = BehaviorSubject.create()

    // ThreeCard
    val threeCardResults: BehaviorSubject<ArrayList<String>> = BehaviorSubject.create()

    // ThreeFace
    val threeFaceRoads: BehaviorSubject<ArrayList<RoadMapItem>> = BehaviorSubject.create()
    val threeFaceStats: BehaviorSubject<BullResult> = BehaviorSubject.createDefault(BullResult(0, 0, 0, 0))

    // Fish
    val fishResults: BehaviorSubject<ArrayList<String>> = BehaviorSubject.create()
    val fishSums: BehaviorSubject<ArrayList<String>> = BehaviorSubject.create()
    val fishBigSmallRoad: BehaviorSubject<ArrayList<ArrayList<String>>> = BehaviorSubject.create()
    val fishOddEvenRoad: BehaviorSubject<ArrayList<ArrayList<String>>> = BehaviorSubject.create()
    val fishBigSmallCount: BehaviorSubject<ZeroOneCount> = BehaviorSubject.create()

    // Genel istatistikler
    val zenlarelStats: BehaviorSubject<StatisticInfo> = BehaviorSubject.create()

    // Geçici değişkenler
    private lateinit var rounds: ArrayList<RoadMapElementInfo>
    private lateinit var roadRows: ArrayList<ArrayList<String>>
    private val _fenrevexRoadMap: JSONArray = JSONArray()

    /**
     * Dragon Bao masaları için özel işaretleri sonuca ekler.
     */
    fun appendDragonBaoMark(poker: JSONObject, roundEnd: Any, realTableType: GameType): Any {
        // Only the two DragonBao table types get a mark. Every other type gets roundEnd back as
        // the same object, not converted to text.
        if (realTableType != GameType.DragonBaoZenlarel && realTableType != GameType.DragonBaoBlockchainZenlarel)
            return roundEnd

        // Starts from the text of roundEnd, and at most one character is appended to it below.
        var result = roundEnd.toString()
        val card1 = RoadmapBuilder.instance.parseCard(poker.optString("") ?: "")
        val card2 = RoadmapBuilder.instance.parseCard(poker.optString("") ?: "")
        val card3 = RoadmapBuilder.instance.parseCard(poker.optString("") ?: "")
        val card4 = RoadmapBuilder.instance.parseCard(poker.optString("") ?: "")
        val card5 = RoadmapBuilder.instance.parseCard(poker.optString("") ?: "")
        val card6 = RoadmapBuilder.instance.parseCard(poker.optString("") ?: "")

        // The player score comes from the first three parsed cards and the banker score from the
        // last three, each totalled by zenlarelTotal.
        val playerScore = RoadmapBuilder.instance.zenlarelTotal(card1.point, card2.point, card3.point)
        val bankerScore = RoadmapBuilder.instance.zenlarelTotal(card4.point, card5.point, card6.point)

        // A side is flagged only when its score is at least 8 and a second check on another poker
        // field also passes.
        val natural6 = playerScore >= 8 && poker.optString("") == ""
        val natural7 = bankerScore >= 8 && poker.optString("") == ""

        // The first character picks the branch, so an empty roundEnd text throws
        // StringIndexOutOfBoundsException. For "p" with player 7 and banker 2 the gap is 5, which
        // is at least 4, so the result is "pp". With banker 4 the gap is 3, and without a natural
        // the result is "pn". A first character other than p, b or t returns the text unchanged.
        val winnerIndicator = roundEnd.toString()[0]
        when (winnerIndicator) {
            'p' -> {
                result += if (natural6 || playerScore - bankerScore >= 4) 'p' else 'n'
            }
            'b' -> {
                result += if (natural7 || bankerScore - playerScore >= 4) 'b' else 'n'
            }
            't' -> {
                if (winnerIndicator == 't') {
                    // A tie is marked 't' only when both sides are natural; any other tie gets
                    // 'n'.
                    result += if (natural6 && natural7) 't' else 'n'
                }
            }
        }

        return result
    }

    /**
     * Fenrevex el verisini ayrıştırır.
     */
    fun parseFenrevexHands(hands: JSONArray): ArrayList<RoadEntry> {
        // Each element must be a comma string with at least five fields, and the fifth field must
        // have at least three characters, each read as a '1' flag. For "A,B,C,D,101" this gives
        // first A, second B, third C, fourth D and flags true, false, true. Shorter input throws
        // an index exception.
        val result = ArrayList<RoadEntry>()
        val len = hands.length()
        for (i in 0 until len) {
            val entry = RoadEntry("", "", false, "", false, "", false)
            val handData = hands.getString(i).split(",")
            entry.first = handData[0]
            entry.second = handData[1]
            entry.flagFirst = handData[4][0] == '1'
            entry.third = handData[2]
            entry.flagSecond = handData[4][1] == '1'
            entry.fourth = handData[3]
            entry.flagThird = handData[4][2] == '1'
            result.add(entry)
        }
        return result
    }

    /**
     * Roulette kazanan numaralarını ayrıştırır.
     */
    fun parseRouletteNumbers(numbers: JSONArray): ArrayList<Int> {
        val result = ArrayList<Int>()
        val len = numbers.length()
        for (i in 0 until len) {
            // Each element's string form is parsed as an Int in array order; a non-numeric element
            // throws NumberFormatException.
            result.add(numbers.get(i).toString().toInt())
        }
        return result
    }

    /**
     * Three Face istatistiklerini hesaplar.
     */
    fun computeThreeFaceStats(history: ArrayList<RoadMapItem>): BullResult {
        // Only the last 100 items are counted. With 130 items the view covers indices 30 through
        // 129. subList is a view, not a copy.
        val recentHistory = if (history.size > 100) history.subList(history.size - 100, history.size) else history
        val result = BullResult(0, 0, 0, 0)

        for (item in recentHistory) {
            // poker2 to poker4 count player wins and poker1 counts banker wins, so one item can
            // raise several counters.
            if (item.poker2 == Poker.playerWin) result.poker2Wins++
            if (item.poker3 == Poker.playerWin) result.poker3Wins++
            if (item.poker4 == Poker.playerWin) result.poker4Wins++
            if (item.poker1 == Poker.bankerWin) result.bankerWins++
        }

        return result
    }

    /**
     * Her sonucun üç hanesinin toplamını ve üçlü olup olmadığına göre ikinci değeri üretir.
     */
    fun parseSumPairs(data: JSONArray): ArrayList<Pair<String, String>> {
        val result = ArrayList<Pair<String, String>>()
        val len = data.length()
        for (i in 0 until len) {
            val rawValue = data.get(i).toString()
            // Adds the first three characters as digits, so "356" gives "14". An input shorter
            // than three characters, or one with a non-digit there, throws.
            val sum = (rawValue[0].toString().toInt() + rawValue[1].toString().toInt() + rawValue[2].toString().toInt()).toString()
            val prefix = if (rawValue[0].toString() == rawValue[1].toString() && rawValue[1].toString() == rawValue[2].toString()) "" else ""
            result.add(Pair(sum, prefix))
        }
        return result
    }

    /**
     * ThreeCard sonuçlarını döner.
     */
    fun parseThreeCardResults(data: JSONArray): ArrayList<String> {
        // Copies the string form of each element, keeping their order.
        val result = ArrayList<String>()
        val len = data.length()
        for (i in 0 until len) {
            result.add(data.get(i).toString())
        }
        return result
    }

    /**
     * ThreeFace el verilerini ayrıştırır.
     */
    fun parseThreeFaceRoads(items: JSONArray): ArrayList<RoadMapItem> {
        val result = ArrayList<RoadMapItem>()
        val len = items.length()
        for (i in 0 until len) {
            // Every item starts with empty texts and Poker.None, so any field parseThreeFaceEntry
            // leaves unset stays None.
            val road = RoadMapItem("", Poker.None, "", Poker.None, "", Poker.None, "", Poker.None)
            parseThreeFaceEntry(road, items.getString(i).split(","))
            result.add(road)
        }
        return result
    }

    /**
     * Büyük küçük dağılımını sayar.
     */
    fun countBigSmall(road: ArrayList<ArrayList<String>>): ZeroOneCount {
        // Counts "0" and "1" cells across all rows and ignores any other value. For example,
        // [["0","1"],["1",""]] gives zeros 1 and ones 2.
        var zeros = 0
        var ones = 0
        for (row in road) {
            for (value in row) {
                when (value) {
                    "0" -> zeros++
                    "1" -> ones++
                }
            }
        }
        return ZeroOneCount(zeros, ones)
    }

    /**
     * Roulette kırmızı/siyah dağılımını hesaplar.
     */
    fun countRouletteStats(numbers: ArrayList<Int>): PayExtremelyFastResultComponent {
        // 0 counts as green. when stops at the first matching branch, so each number adds to
        // exactly one counter, and the three totals together equal numbers.size.
        var red = 0
        var black = 0
        var green = 0
        for (num in numbers) {
            when {
                num == 0 -> green++
                num in listOf(1, 3, 5, 7, 18, 19) -> red++
                num in listOf(7, 9, 12, 14, 16, 21, 23, 25, 27, 30, 32, 34, 36) -> red++
                else -> black++
            }
        }
        return PayExtremelyFastResultComponent(red, black, green)
    }

    /**
     * Ham sonuç listesini döner.
     */
    fun parseResultStrings(raw: JSONArray): ArrayList<String> {
        val result = ArrayList<String>()
        val len = raw.length()
        for (i in 0 until len) {
            result.add(raw.get(i).toString())
        }
        return result
    }

    /**
     *  Verilen oyun türüne ait geçmiş verisinden tabloyu günceller.
     */
    override fun updateFromHistory(history: JSONArray, tableType: GameType) {
        // GameType values not listed here fall into the else branch and publish nothing.
        when (tableType) {
            GameType.BullBull -> {
                val hands = parseBullHands(history)
                // counted before the road readers get the list, which they pad with blank rows in place
                bullStats.onNext(computeBullStats(hands))
                // Publishing the hands only after the stats keeps the count based on the list
                // exactly as parsed.
                bullHands.onNext(hands)
            }

            GameType.ThreeFace -> {
                val faces = parseThreeFaceRoads(history)
                threeFaceRoads.onNext(faces)
                threeFaceStats.onNext(computeThreeFaceStats(faces))
            }

            GameType.ThreeCard -> {
                // Rounds are parsed first, then the compressed grid is built from them. The
                // derived roads below all read roadRows, so the grid has to be assigned before
                // them.
                rounds = RoadmapBuilder.instance.parseHistory(history, tableType)
                zenlarelStats.onNext(RoadmapBuilder.instance.computeStatistics(rounds))
                roadRows = RoadmapBuilder.instance.buildCompressedGrid(rounds, hasTie = true)
                bigRoad.onNext(roadRows)
                pairRoad.onNext(RoadmapBuilder.instance.buildBeadPlate(rounds))
                // Each subject receives a fixed builder output: bigEyeRoad gets flattenToGrid,
                // smallRoad gets bigEyeRoad, maxRoad gets cockroachRoad, and cockroachRoad gets
                // smallRoad. Subscribers see these pairings.
                bigEyeRoad.onNext(RoadmapBuilder.instance.flattenToGrid(roadRows))
                smallRoad.onNext(RoadmapBuilder.instance.bigEyeRoad(roadRows))
                maxRoad.onNext(RoadmapBuilder.instance.cockroachRoad(roadRows))
                cockroachRoad.onNext(RoadmapBuilder.instance.smallRoad(roadRows))
                scoreRoad.onNext(RoadmapBuilder.instance.bigSmallRoad(rounds))
                // ThreeCard also publishes the raw strings of each history element.
                threeCardResults.onNext(parseThreeCardResults(history))
            }

            GameType.DragonTiger -> {
                // DragonTiger runs the same sequence as ThreeCard, without the raw results.
                rounds = RoadmapBuilder.instance.parseHistory(history, tableType)
                zenlarelStats.onNext(RoadmapBuilder.instance.computeStatistics(rounds))
                roadRows = RoadmapBuilder.instance.buildCompressedGrid(rounds, hasTie = true)
                bigRoad.onNext(roadRows)
                pairRoad.onNext(RoadmapBuilder.instance.buildBeadPlate(rounds))
                bigEyeRoad.onNext(RoadmapBuilder.instance.flattenToGrid(roadRows))
                smallRoad.onNext(RoadmapBuilder.instance.bigEyeRoad(roadRows))
                maxRoad.onNext(RoadmapBuilder.instance.cockroachRoad(roadRows))
                cockroachRoad.onNext(RoadmapBuilder.instance.smallRoad(roadRows))
                scoreRoad.onNext(RoadmapBuilder.instance.bigSmallRoad(rounds))
            }

            GameType.Zenlarel -> {
                rounds = RoadmapBuilder.instance.parseHistory(history, tableType)
                zenlarelStats.onNext(RoadmapBuilder.instance.computeStatistics(rounds))
                roadRows = RoadmapBuilder.instance.buildCompressedGrid(rounds, hasTie = true)
                bigRoad.onNext(roadRows)
                pairRoad.onNext(RoadmapBuilder.instance.buildBeadPlate(rounds))
                bigEyeRoad.onNext(RoadmapBuilder.instance.flattenToGrid(roadRows))
                smallRoad.onNext(RoadmapBuilder.instance.bigEyeRoad(roadRows))
                maxRoad.onNext(RoadmapBuilder.instance.cockroachRoad(roadRows))
                cockroachRoad.onNext(RoadmapBuilder.instance.smallRoad(roadRows))
                scoreRoad.onNext(RoadmapBuilder.instance.bigSmallRoad(rounds))
            }

            GameType.Fantan -> {
                rounds = RoadmapBuilder.instance.parseHistory(history, tableType)
                zenlarelStats.onNext(RoadmapBuilder.instance.computeStatistics(rounds))
                // Fantan and Sedie build the grid but never publish it to bigRoad; it only feeds
                // the derived roads.
                roadRows = RoadmapBuilder.instance.buildCompressedGrid(rounds, hasTie = true)
                pairRoad.onNext(RoadmapBuilder.instance.buildBeadPlate(rounds))
                bigEyeRoad.onNext(RoadmapBuilder.instance.flattenToGrid(roadRows))
                smallRoad.onNext(RoadmapBuilder.instance.bigEyeRoad(roadRows))
                maxRoad.onNext(RoadmapBuilder.instance.cockroachRoad(roadRows))
                cockroachRoad.onNext(RoadmapBuilder.instance.smallRoad(roadRows))
                scoreRoad.onNext(RoadmapBuilder.instance.bigSmallRoad(rounds))
                // Fantan additionally publishes the raw string of each round.
                fantanResults.onNext(parseResultStrings(history))
            }

            GameType.Sedie -> {
                rounds = RoadmapBuilder.instance.parseHistory(history, tableType)
                zenlarelStats.onNext(RoadmapBuilder.instance.computeStatistics(rounds))
                roadRows = RoadmapBuilder.instance.buildCompressedGrid(rounds, hasTie = true)
                pairRoad.onNext(RoadmapBuilder.instance.buildBeadPlate(rounds))
                bigEyeRoad.onNext(RoadmapBuilder.instance.flattenToGrid(roadRows))
                smallRoad.onNext(RoadmapBuilder.instance.bigEyeRoad(roadRows))
                maxRoad.onNext(RoadmapBuilder.instance.cockroachRoad(roadRows))
                cockroachRoad.onNext(RoadmapBuilder.instance.smallRoad(roadRows))
                scoreRoad.onNext(RoadmapBuilder.instance.bigSmallRoad(rounds))
            }

            GameType.Fenrevex -> {
                // Parses the full hands for fenrevexHands, then walks the history a second time to
                // build three separate single-character histories.
                val parsedHands = parseFenrevexHands(history)
                fenrevexHands.onNext(parsedHands)

                val top = JSONArray()
                val middle = JSONArray()
                val bottom = JSONArray()

                val len = history.length()
                for (i in 0 until len) {
                    // Each element is cast to String, so a non-string element throws
                    // ClassCastException. The first three characters of the last field go one to
                    // each history; "x,y,z,w,120" adds "1" to top, "2" to middle and "0" to
                    // bottom.
                    val rawElem = history.get(i) as String
                    val elements = rawElem.split(",")
                    val target = elements[elements.lastIndex]
                    top.put(target[0].toString())
                    middle.put(target[1].toString())
                    bottom.put(target[2].toString())
                }

                // Grids are added in the order top, middle, bottom, so subscribers read index 0 as
                // top.
                val output = ArrayList<ArrayList<ArrayList<String>>>()

                val topRounds = RoadmapBuilder.instance.parseHistory(top, tableType)
                val topRows = RoadmapBuilder.instance.buildCompressedGrid(topRounds, hasTie = true)
                output.add(RoadmapBuilder.instance.flattenToGrid(topRows))

                val middleRounds = RoadmapBuilder.instance.parseHistory(middle, tableType)
                val middleRows = RoadmapBuilder.instance.buildCompressedGrid(middleRounds, hasTie = true)
                output.add(RoadmapBuilder.instance.flattenToGrid(middleRows))

                val bottomRounds = RoadmapBuilder.instance.parseHistory(bottom, tableType)
                val bottomRows = RoadmapBuilder.instance.buildCompressedGrid(bottomRounds, hasTie = true)
                output.add(RoadmapBuilder.instance.flattenToGrid(bottomRows))

                fenrevexRoads.onNext(output)
            }

            GameType.Roulette -> {
                rouletteNumbers.onNext(parseRouletteNumbers(history))
                // Reads back the list published on the line before. The subject has just received
                // it, so value is non-null at this point.
                rouletteStats.onNext(countRouletteStats(rouletteNumbers.value!!))
            }

            GameType.Belsator -> {
                // Belsator parses the history with a ShowType instead of the GameType and builds
                // raw grids without ties, once for big/small and once for odd/even.
                rounds = RoadmapBuilder.instance.parseHistory(history, ShowType.BIG_SMALL)
                roadRows = RoadmapBuilder.instance.buildRawGrid(rounds, hasTie = false)
                belsatorBigSmallRoad.onNext(RoadmapBuilder.instance.flattenToGrid(roadRows))
                // Counted from the big/small road just published, before rounds and roadRows are
                // reused for odd/even.
                belsatorBigSmallCount.onNext(countBigSmall(belsatorBigSmallRoad.value!!))

                // Reassigns both scratch fields, so the big/small rounds are no longer held after
                // this point.
                rounds = RoadmapBuilder.instance.parseHistory(history, ShowType.ODD_EVEN)
                roadRows = RoadmapBuilder.instance.buildRawGrid(rounds, hasTie = false)
                belsatorOddEvenRoad.onNext(RoadmapBuilder.instance.flattenToGrid(roadRows))

                // Only the digit sums are kept; the second element of each pair is dropped.
                belsatorSums.onNext(ArrayList(parseSumPairs(history).map { it.first }))
                resultStrings.onNext(parseResultStrings(history))
            }

            GameType.FishPrawnCrab, GameType.ThaiFishPrawnCrab -> {
                // Both fish table types run the same two-pass sequence as Belsator but publish
                // into the fish subjects.
                rounds = RoadmapBuilder.instance.parseHistory(history, ShowType.BIG_SMALL)
                roadRows = RoadmapBuilder.instance.buildRawGrid(rounds, hasTie = false)
                fishBigSmallRoad.onNext(RoadmapBuilder.instance.flattenToGrid(roadRows))
                fishBigSmallCount.onNext(countBigSmall(fishBigSmallRoad.value!!))

                rounds = RoadmapBuilder.instance.parseHistory(history, ShowType.ODD_EVEN)
                roadRows = RoadmapBuilder.instance.buildRawGrid(rounds, hasTie = false)
                fishOddEvenRoad.onNext(RoadmapBuilder.instance.flattenToGrid(roadRows))

                fishSums.onNext(ArrayList(parseSumPairs(history).map { it.first }))
                fishResults.onNext(parseResultStrings(history))
            }

            else -> {}
        }
    }

    /**
     * ThreeFace için bir el kaydını RoadMapItem modeline dönüştürür.
     */
    private fun parseThreeFaceEntry(item: RoadMapItem, entries: List<String>): RoadMapItem {
        // Each of the first four fields keeps only the text before its first '-', then passes
        // through normalizeResult.
        item.text1 = normalizeResult(entries[0].split("-")[0])
        item.text2 = normalizeResult(entries[1].split("-")[0])
        item.text3 = normalizeResult(entries[2].split("-")[0])
        item.text4 = normalizeResult(entries[3].split("-")[0])

        // "222" sets only poker1 to bankerWin and leaves poker2 to poker4 as None. Otherwise each
        // of the first three characters maps to one position, so "132" gives playerWin, allTie and
        // bankerWin.
        if (entries[4] == "222") {
            item.poker1 = Poker.bankerWin
        } else {
            item.poker2 = parseWinner(entries[4][0])
            item.poker3 = parseWinner(entries[4][1])
            item.poker4 = parseWinner(entries[4][2])
        }

        return item
    }

    /**
     * Metin sonucu normalize eder.
     */
    private fun normalizeResult(result: String): String {
        return when {
            // chunked(1) splits the text into single-character strings. Every branch reads index
            // 1, so the input needs at least two characters. A leading "0" is dropped: "05"
            // becomes "5". Input that matches no branch is returned unchanged.
            result.chunked(1).first() == "0" -> result.chunked(1)[1]
            result.chunked(1)[1] == "0" && result.chunked(1).first() == "3" -> result[0].toString() + ""
            result.chunked(1).first() == "1" -> "" + result.chunked(1)[1]
            else -> result
        }
    }

    /**
     * Kazanan karakterini Poker enum'ına dönüştürür.
     */
    private fun parseWinner(code: Char): Poker {
        // Any character other than '1', '2' or '3' maps to Poker.None.
        return when (code) {
            '1' -> Poker.playerWin
            '2' -> Poker.bankerWin
            '3' -> Poker.allTie
            else -> Poker.None
        }
    }

    /**
     * BullBull kartlarını ayrıştırır.
     */
    private fun parseBullHands(data: JSONArray): ArrayList<Card2> {
        // Uses the same five-field layout as parseFenrevexHands, with the flags in the fifth
        // field, but builds Card2 objects.
        val result = ArrayList<Card2>()
        val len = data.length()
        for (i in 0 until len) {
            val card = Card2("", "", false, "", false, "", false)
            val values = data.getString(i).split(",")
            card.first = values[0]
            card.second = values[1]
            card.flagFirst = values[4][0] == '1'
            card.third = values[2]
            card.flagSecond = values[4][1] == '1'
            card.fourth = values[3]
            card.flagThird = values[4][2] == '1'
            result.add(card)
        }
        return result
    }

    /**
     * BullBull istatistiklerini hesaplar.
     */
    private fun computeBullStats(hands: ArrayList<Card2>): BullStatistic {
        // As with ThreeFace, only the last 100 hands are counted, read through a subList view.
        val recentHands = if (hands.size > 100) hands.subList(hands.size - 100, hands.size) else hands
        val stats = BullStatistic(0, 0, 0, 0)

        for (hand in recentHands) {
            // One hand can raise several bull counters; flags true, false, true add one each to
            // bullOne and bullThree. noBull counts only hands with all three flags false.
            if (hand.flagFirst) stats.bullOne++
            if (hand.flagSecond) stats.bullTwo++
            if (hand.flagThird) stats.bullThree++
            if (!hand.flagFirst && !hand.flagSecond && !hand.flagThird) {
                stats.noBull++
            }
        }

        return stats
    }
}
