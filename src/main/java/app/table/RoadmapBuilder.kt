/*
 * Turns a history of raw result codes into parsed RoadMapElementInfo records, then into column
 * grids of strings for bead plate, big road and derived road views, plus a tally of results.
 * Parsing runs from parseHistory to parseResult or parseResultByTable for each JSON element. The
 * grid builders take the parsed list, while bigEyeRoad, smallRoad and cockroachRoad take an
 * already built column grid and pass it to formatBigEyeRoad with a column offset. Grids are lists
 * of columns of string cells, and setItem and setColumn pad them on demand, so an empty string
 * marks a free cell that the layout code may fill. The object keeps no state between calls.
 */
package app.table

import app.game.BetMarker
import app.game.BetSide
import app.game.Card
import app.game.GameType
import app.game.Outcome
import app.game.RoadMapElementInfo
import app.game.StatisticInfo
import app.game.Suit
import app.roadmap2.ShowType
import org.json.JSONArray

/**
 * Constructs all roadmap visual grids from raw game result data.
 */
object RoadmapBuilder {
    /** The builder itself, under the name its callers read. */
    val instance: RoadmapBuilder get() = this

    /**
     * Parses a JSON array of result strings into result info objects.
     * String format is game-specific.
     */
    fun parseHistory(history: JSONArray, tableType: GameType): ArrayList<RoadMapElementInfo> {
        // Appends one parsed entry per JSON element in order, so output index i matches history
        // index i. Every element goes through toString, so numeric and string entries are parsed
        // alike.
        val data = ArrayList<RoadMapElementInfo>()
        for (i in 0 until history.length())
            data.add(i, parseResultByTable(history.get(i).toString(), tableType))
        return data
    }

    /**
     * Variant that uses [ShowType] to determine the result format.
     */
    fun parseHistory(history: JSONArray, type: ShowType): ArrayList<RoadMapElementInfo> {
        val data = ArrayList<RoadMapElementInfo>()
        for (i in 0 until history.length()) {
            // Show types other than BIG_SMALL and ODD_EVEN come back with the blank winner and
            // point that parseResult starts from.
            data.add(i, parseResult(history.get(i).toString(), type))
        }
        return data
    }

    /**
     * Parses a single result code into a [RoadMapElementInfo] for the given show type.
     */
    fun parseResult(code: String, showType: ShowType): RoadMapElementInfo {
        // Starts blank, so a show type without a branch returns an empty winner, an empty point
        // and default additional info.
        val roadMapInfo = RoadMapElementInfo("", "", RoadMapElementInfo.AdditionalInfo())
        when (showType) {
            ShowType.BIG_SMALL -> {
                val chars = code.toCharArray()
                // Reads the first three characters as single digits. A shorter code throws
                // IndexOutOfBoundsException and a non-digit throws NumberFormatException. For
                // example, "456" gives 4 + 5 + 6 = 15.
                val total = chars[0].toString().toInt() + chars[1].toString().toInt() + chars[2].toString().toInt()
                when {
                    // Three equal digits take precedence over the total: "333" sums to 9, which
                    // would be player, but is recorded as tie.
                    chars[0].toString() == chars[1].toString() && chars[1].toString() == chars[2].toString() ->
                        roadMapInfo.winner = "tie"
                    // The two bounds cover every total, so a non-triple always gets a winner:
                    // "456" at 15 is banker and "124" at 7 is player.
                    total <= 10 -> roadMapInfo.winner = "player"
                    total >= 11 -> roadMapInfo.winner = "banker"
                }
                // The point is the digit sum, even for a tie.
                roadMapInfo.winnerPoint = total.toString()
            }
            ShowType.ODD_EVEN -> {
                val chars = code.toCharArray()
                val total = chars[0].toString().toInt() + chars[1].toString().toInt() + chars[2].toString().toInt()
                when {
                    chars[0].toString() == chars[1].toString() && chars[1].toString() == chars[2].toString() ->
                        roadMapInfo.winner = "tie"
                    // Parity decides here: "124" sums to 7 and is player, while "235" sums to 10
                    // and is banker.
                    total % 2 == 0 -> roadMapInfo.winner = "banker"
                    total % 2 == 1 -> roadMapInfo.winner = "player"
                }
                roadMapInfo.winnerPoint = total.toString()
            }
            else -> {}
        }
        return roadMapInfo
    }

    /**
     * Parses a single game-specific result code into a [RoadMapElementInfo] with additional info.
     */
    fun parseResultByTable(code: String, tableType: GameType): RoadMapElementInfo {
        // Starts blank, so game types without a branch, and unmatched codes in the fixed-code
        // branches, keep an empty winner.
        val roadMapInfo = RoadMapElementInfo("", "", RoadMapElementInfo.AdditionalInfo())
        when (tableType) {
            GameType.Zenlarel -> {
                // Reads a positional code: character 0 is the winner, 1 the pair flags, 2 the
                // point and an optional 3 the dragon flags, so at least three characters are
                // needed. For example, "bp5" is banker with only the player pair and point "5". An
                // unknown winner character leaves the winner empty.
                when (code[0]) {
                    'b' -> roadMapInfo.winner = "banker"
                    'p' -> roadMapInfo.winner = "player"
                    't' -> roadMapInfo.winner = "tie"
                    else -> roadMapInfo.winner = ""
                }
                // A pair character other than p, b, t or n leaves both pair flags at their
                // AdditionalInfo defaults.
                when (code[1]) {
                    'p' -> roadMapInfo.additionalInfo.playerPair = true
                    'b' -> roadMapInfo.additionalInfo.bankerPair = true
                    't' -> {
                        roadMapInfo.additionalInfo.bankerPair = true
                        roadMapInfo.additionalInfo.playerPair = true
                    }
                    'n' -> {
                        roadMapInfo.additionalInfo.bankerPair = false
                        roadMapInfo.additionalInfo.playerPair = false
                    }
                }
                // Only one character is kept, so the point is a single-character string.
                roadMapInfo.winnerPoint = code[2].toString()
                // A three-character code keeps both dragon flags at their defaults, and so does an
                // unknown fourth character.
                if (code.length >= 4) {
                    when (code[3]) {
                        'p' -> {
                            roadMapInfo.additionalInfo.bankerDragonBao = false
                            roadMapInfo.additionalInfo.playerDragonBao = true
                        }
                        'b' -> {
                            roadMapInfo.additionalInfo.bankerDragonBao = true
                            roadMapInfo.additionalInfo.playerDragonBao = false
                        }
                        'a' -> {
                            roadMapInfo.additionalInfo.bankerDragonBao = true
                            roadMapInfo.additionalInfo.playerDragonBao = true
                        }
                        'n' -> {
                            roadMapInfo.additionalInfo.bankerDragonBao = false
                            roadMapInfo.additionalInfo.playerDragonBao = false
                        }
                    }
                }
            }
            GameType.DragonTiger -> {
                // The whole code must match. Each hit returns at once, and any other string,
                // including a longer one, falls through to an empty winner.
                when (code) {
                    "d" -> { roadMapInfo.winner = "player"; return roadMapInfo }
                    "t" -> { roadMapInfo.winner = "banker"; return roadMapInfo }
                    "n" -> { roadMapInfo.winner = "tie"; return roadMapInfo }
                }
                roadMapInfo.winner = ""
            }
            GameType.ThreeCard -> {
                // Same scheme as DragonTiger, except that "p" rather than "t" marks banker.
                when (code) {
                    "d" -> { roadMapInfo.winner = "player"; return roadMapInfo }
                    "p" -> { roadMapInfo.winner = "banker"; return roadMapInfo }
                    "n" -> { roadMapInfo.winner = "tie"; return roadMapInfo }
                }
                roadMapInfo.winner = ""
            }
            GameType.Fenrevex -> {
                // Codes are digit strings here: "1" is player, "0" banker, "2" tie, and anything
                // else gives an empty winner.
                when (code) {
                    "1" -> { roadMapInfo.winner = "player"; return roadMapInfo }
                    "0" -> { roadMapInfo.winner = "banker"; return roadMapInfo }
                    "2" -> { roadMapInfo.winner = "tie"; return roadMapInfo }
                }
                roadMapInfo.winner = ""
            }
            GameType.Sedie -> {
                // A non-empty code must parse as an integer, or NumberFormatException is thrown.
                // Even values are banker and the rest player. Because the test is != 0 rather than
                // == 1, a negative odd value such as -3, whose remainder is -1, still counts as
                // player.
                if (code == "") {
                    roadMapInfo.winner = ""
                } else if (code.toInt() % 2 == 0) {
                    roadMapInfo.winner = "banker"
                } else if (code.toInt() % 2 != 0) {
                    roadMapInfo.winner = "player"
                }
                // The raw code is kept as the point.
                roadMapInfo.winnerPoint = code
            }
            // Same parity rule as Sedie: "8" gives banker with point "8", and "7" gives player.
            GameType.Fantan -> {
                if (code == "") {
                    roadMapInfo.winner = ""
                } else if (code.toInt() % 2 == 0) {
                    roadMapInfo.winner = "banker"
                } else if (code.toInt() % 2 != 0) {
                    roadMapInfo.winner = "player"
                }
                roadMapInfo.winnerPoint = code
            }
            else -> {}
        }
        return roadMapInfo
    }

    /**
     * Converts a card code string (e.g. "h10") into a [Card] model.
     * A card code is a suit character followed by the rank number.
     */
    fun parseCard(card: String): Card {
        // An empty card string yields rank 0 and Suit.Unknown. Otherwise character 0 is the suit
        // and the rest is the rank, so "h10" becomes Heart with 10 and "s1" becomes Spade with 1.
        // A non-numeric rank throws NumberFormatException.
        var cardID = 0
        var pattern = ""
        if (card != "") {
            cardID = card.substring(1).toInt()
            pattern = card[0].toString()
        }
        // Any suit character other than h, d, c or s maps to Unknown, still with the parsed rank.
        val cardPattern = when (pattern) {
            "h" -> Suit.Heart.value
            "d" -> Suit.Diamond.value
            "c" -> Suit.Club.value
            "s" -> Suit.Spade.value
            else -> Suit.Unknown.value
        }
        return Card(cardPattern, cardID)
    }

    /**
     * Computes the zenlarel total (mod 10) for three card values.
     */
    fun zenlarelTotal(card1: Int, card2: Int, card3: Int): Int {
        // Values above 10 are capped at 10 before summing, so 13, 5 and 9 count as 10 + 5 + 9 = 24
        // and the result is 4. Values at or below 10 pass through unchanged.
        val v1 = if (card1 > 10) 10 else card1
        val v2 = if (card2 > 10) 10 else card2
        val v3 = if (card3 > 10) 10 else card3
        return (v1 + v2 + v3) % 10
    }

    /**
     * Lays out the raw big road columns with at most six rows per column.
     * Streaks that are longer or run into an occupied cell turn into the following columns.
     */
    fun flattenToGrid(fixed: ArrayList<ArrayList<String>>): ArrayList<ArrayList<String>> {
        // Empty input yields an empty grid. Otherwise each input column is one streak, written top
        // to bottom from row 0 of the current output column.
        if (fixed.size == 0) return ArrayList()
        val formatData = ArrayList<ArrayList<String>>()
        val dataLength = fixed.size
        setColumn(formatData, 0, ArrayList())
        // col is the output column being filled. addCol counts how many columns the current streak
        // has turned right, so the next streak can return to the column after the streak's start.
        var col = 0
        var addCol = 0
        for (i in 0 until dataLength) {
            val columnLength = fixed[i].size
            var row = 0
            var turned = false
            for (j in 0 until columnLength) {
                // A turn happens past six rows, on a cell already taken by an earlier streak's
                // tail, or on every later cell once the streak has turned, so a turned tail runs
                // straight right along one row. The bounds checks are needed because setItem pads
                // a column only as far as it has been written.
                if (j >= 6 || (col < formatData.size && row < formatData[col].size && formatData[col][row] != "") || turned) {
                    // Stepping back undoes the row++ of the previous cell, keeping the tail on the
                    // last row filled. The clamp covers a streak whose very first cell is taken,
                    // which then shifts right on row 0.
                    row--
                    if (row < 0) row = 0
                    col++
                    if (col >= formatData.size) setColumn(formatData, col, ArrayList())
                    addCol++
                    turned = true
                }
                // Trace a streak of eight in an empty grid: it fills rows 0 to 5 of column 0, then
                // (1,5) and (2,5) with addCol 2, and afterwards col becomes 2 - 2 + 1 = 1. A
                // following streak of six fills rows 0 to 4 of column 1, finds (1,5) taken and
                // places its last cell at (2,4).
                setItem(formatData[col], row, fixed[i][j])
                row++
            }
            // An unturned streak moves on to the next column. That column is created here except
            // after the last streak, so no empty trailing column is added.
            if (addCol == 0 && i < dataLength - 1) {
                col++
                if (col >= formatData.size) setColumn(formatData, col, ArrayList())
            } else {
                // After a turn, col returns to one past the streak's start column, under the tail,
                // which the occupancy test then steers around. On a final unturned streak this
                // only adds one to col, which is not used afterwards.
                col = col - addCol + 1
                addCol = 0
            }
        }
        return formatData
    }

    /**
     * Builds the bead plate grid, six rows per column.
     * Each cell is "winner_pair_point".
     */
    fun buildBeadPlate(roadmapData: ArrayList<RoadMapElementInfo>): ArrayList<ArrayList<String>> {
        // Empty input gives an empty grid rather than a single empty column.
        if (roadmapData.size == 0) return ArrayList()
        val formatData = ArrayList<ArrayList<String>>()
        val roadmapRawData = ArrayList<RoadMapElementInfo>()
        // The copy holds the same element objects; only the outer list is new.
        for (i in 0 until roadmapData.size) roadmapRawData.add(roadmapData[i])
        var col = 0

        for (i in roadmapRawData.indices) {
            // Cells fill column by column, six per column: index 13 lands in column 2, row 1. A
            // column is created when its first row is reached.
            val row = i % 6
            if (row == 0) {
                col = i / 6
                setColumn(formatData, col, ArrayList())
            }
            // Outcome.valueOf needs the winner to match an Outcome constant name exactly; any
            // other winner string throws IllegalArgumentException.
            val winner = Outcome.valueOf(roadmapRawData[i].winner).value
            val point = roadmapRawData[i].winnerPoint
            // Both pair flags give bothPair and one flag gives that side's pair name. With neither
            // flag the middle part is empty, so the cell holds winner and point separated by two
            // underscores.
            val pair = if (roadmapRawData[i].additionalInfo.bankerPair) {
                if (roadmapRawData[i].additionalInfo.playerPair) "bothPair" else "bankerPair"
            } else {
                if (roadmapRawData[i].additionalInfo.playerPair) "playerPair" else ""
            }
            setItem(formatData[col], row, winner + "_" + pair + "_" + point)
        }
        return formatData
    }

    /**
     * Builds the raw big road grid: consecutive equal winners share a column.
     */
    fun buildRawGrid(roadmapData: ArrayList<RoadMapElementInfo>, hasTie: Boolean): ArrayList<ArrayList<String>> {
        // Equal consecutive winner strings share a column and every change opens a new one. Ties
        // get no special handling here, so b, b, p, t, t gives the columns [b, b], [p], [t, t] in
        // Outcome values.
        val formatData = ArrayList<ArrayList<String>>()
        val flatData = ArrayList<String>()
        val dataLength = roadmapData.size
        var originColor = ""
        // With no results, the single cell holds the BetSide.BANKER and BetSide.PLAYER values
        // joined by an underscore.
        if (dataLength == 0)
            originColor = BetSide.BANKER.value + "_" + BetSide.PLAYER.value

        for (i in 0 until dataLength) {
            setItem(flatData, i, roadmapData[i].winner)
        }

        var m = 0
        var row = 0
        formatData.add(m, ArrayList())
        if (originColor != "") {
            setItem(formatData[m], row, originColor)
        } else {
            setItem(formatData[m], row, Outcome.valueOf(flatData[0]).value)
        }

        for (i in 1 until flatData.size) {
            // A streak keeps growing down one column with no six-row limit; wrapping at six rows
            // is what flattenToGrid does.
            if (flatData[i - 1] == flatData[i]) {
                row++
                setItem(formatData[m], row, Outcome.valueOf(flatData[i]).value)
            } else {
                m++
                formatData.add(m, ArrayList())
                setItem(formatData[m], 0, Outcome.valueOf(flatData[i]).value)
                row = 0
            }
        }

        // When hasTie is set, two cells are added after the last result: the same side below the
        // last cell and the opposite side at row 0 of a new column. The test reads the part before
        // the first underscore, so a last cell that matches neither Outcome.banker nor
        // Outcome.player gets nothing.
        if (hasTie) {
            var t = formatData.size - 1
            var u = formatData[t].size - 1
            if (formatData[t][u].split("_")[0] == Outcome.banker.value) {
                setColumn(formatData, t + 1, ArrayList())
                setItem(formatData[t + 1], 0, BetSide.PLAYER.value)
                setItem(formatData[t], u + 1, BetSide.BANKER.value)
            } else if (formatData[t][u].split("_")[0] == Outcome.player.value) {
                setColumn(formatData, t + 1, ArrayList())
                setItem(formatData[t + 1], 0, BetSide.BANKER.value)
                setItem(formatData[t], u + 1, BetSide.PLAYER.value)
            }
        }
        return formatData
    }

    /**
     * Builds the big road grid in which ties do not take a cell of their own.
     * Tie results are appended to the cell of the preceding winner.
     */
    fun buildCompressedGrid(roadmapData: ArrayList<RoadMapElementInfo>, hasTie: Boolean): ArrayList<ArrayList<String>> {
        val formatData = ArrayList<ArrayList<String>>()
        val flatData = ArrayList<String>()
        var dataLength = roadmapData.size
        var originColor = ""
        var formatDataIndex = 0

        if (dataLength == 0) {
            originColor = BetSide.BANKER.value + "_" + BetSide.PLAYER.value
        }

        // Leading ties are merged into the first cell.
        var tieLength = 0
        // Scans the leading ties, each appending an underscore and the tie value to originColor.
        // The first non-tie winner's value is then put in front, so tie, tie, banker starts the
        // first cell as banker_tie_tie in Outcome values. Input made only of ties leaves
        // originColor starting with an underscore and no winner part.
        var i = 0
        while (i < dataLength) {
            if (roadmapData[i].winner == "tie") {
                tieLength++
                originColor += "_" + Outcome.valueOf(roadmapData[i].winner).value
            } else {
                if (originColor != "") {
                    originColor = Outcome.valueOf(roadmapData[i].winner).value + originColor
                }
                break
            }
            i++
        }
        // formatDataIndex points at the first non-tie result and dataLength shrinks by the leading
        // ties, so flatData holds only the results from there on and its first entry is never a
        // tie.
        formatDataIndex = i
        dataLength -= tieLength

        for (i in 0 until dataLength) {
            setItem(flatData, i, roadmapData[i + formatDataIndex].winner)
        }

        var m = 0
        var row = 0
        // tieHelper counts the ties seen since the last non-tie, so flatData[i - 1 - tieHelper]
        // reaches back to the latest non-tie winner. Since flatData[0] is not a tie, that index
        // never drops below 0.
        var tieHelper = 0

        formatData.add(m, ArrayList())
        // originColor is non-empty only for empty input or leading ties; otherwise the first cell
        // is just the first winner.
        if (originColor != "") {
            setItem(formatData[m], row, originColor)
        } else {
            setItem(formatData[m], row, Outcome.valueOf(flatData[0]).value)
        }

        for (i in 1 until flatData.size) {
            // Trace banker, tie, banker: the tie turns cell (0,0) into banker_tie with tieHelper
            // 1. flatData[2 - 1 - 1] is then banker, so the second banker goes to row 1 of the
            // same column. A tie never opens a column or a row.
            if (flatData[i - 1 - tieHelper] == flatData[i] || flatData[i] == "tie") {
                if (flatData[i] == "tie") {
                    tieHelper++
                    val cover = formatData[m][row]
                    // Repeated ties each append another underscore and tie value to the same cell.
                    setItem(formatData[m], row, cover + "_" + Outcome.valueOf(flatData[i]).value)
                } else {
                    row++
                    setItem(formatData[m], row, Outcome.valueOf(flatData[i]).value)
                    tieHelper = 0
                }
            } else {
                m++
                formatData.add(m, ArrayList())
                setItem(formatData[m], 0, Outcome.valueOf(flatData[i]).value)
                row = 0
                tieHelper = 0
            }
        }

        // Same extension as in buildRawGrid. Ties only follow the winner inside a cell, so the
        // part before the first underscore is still that winner.
        if (hasTie) {
            var t = formatData.size - 1
            var u = formatData[t].size - 1
            if (formatData[t][u].split("_")[0] == Outcome.banker.value) {
                setColumn(formatData, t + 1, ArrayList())
                setItem(formatData[t + 1], 0, BetSide.PLAYER.value)
                setItem(formatData[t], u + 1, BetSide.BANKER.value)
            } else if (formatData[t][u].split("_")[0] == Outcome.player.value) {
                setColumn(formatData, t + 1, ArrayList())
                setItem(formatData[t + 1], 0, BetSide.BANKER.value)
                setItem(formatData[t], u + 1, BetSide.PLAYER.value)
            }
        }

        return formatData
    }

    /**
     * Builds the big-small road (大小路) grid, six rows per column,
     * from each result's big/small flag.
     */
    fun bigSmallRoad(roadmapData: ArrayList<RoadMapElementInfo>): ArrayList<ArrayList<String>> {
        // Empty input gives an empty grid.
        if (roadmapData.size == 0) return ArrayList()
        val formatData = ArrayList<ArrayList<String>>()
        val roadmapRawData = ArrayList<RoadMapElementInfo>()
        for (i in 0 until roadmapData.size) roadmapRawData.add(roadmapData[i])
        var row = 0
        var col = 0

        for (i in roadmapRawData.indices) {
            // Uses the same six-row, column-by-column layout as buildBeadPlate.
            row = i % 6
            if (row == 0) {
                col = i / 6
                setColumn(formatData, col, ArrayList())
            }
            when {
                // big is tested first, so an entry with both flags shows big. An entry with
                // neither writes nothing: that cell is left as a padded empty string if later
                // cells of the column are set, or the column stays shorter if not.
                roadmapRawData[i].additionalInfo.big -> setItem(formatData[col], row, "big")
                roadmapRawData[i].additionalInfo.small -> setItem(formatData[col], row, "small")
            }
        }
        return formatData
    }

    /**
     * Builds the big eye road (大眼路) grid from the big road columns.
     */
    fun bigEyeRoad(roadmapDataNumberList: ArrayList<ArrayList<String>>): ArrayList<ArrayList<String>> {
        if (roadmapDataNumberList.size == 0) return ArrayList()
        // Offset 1 judges each lower cell against the column immediately to its left.
        return formatBigEyeRoad(roadmapDataNumberList, 1, 6)
    }

    /**
     * Builds the small road (小路) grid.
     */
    fun smallRoad(roadmapDataNumberList: ArrayList<ArrayList<String>>): ArrayList<ArrayList<String>> {
        if (roadmapDataNumberList.size == 0) return ArrayList()
        // Offset 3 looks three columns back.
        return formatBigEyeRoad(roadmapDataNumberList, 3, 6)
    }

    /**
     * Builds the cockroach road (蟑螂路) grid.
     */
    fun cockroachRoad(roadmapDataNumberList: ArrayList<ArrayList<String>>): ArrayList<ArrayList<String>> {
        if (roadmapDataNumberList.size == 0) return ArrayList()
        // Offset 2 looks two columns back.
        return formatBigEyeRoad(roadmapDataNumberList, 2, 6)
    }

    /**
     * Core layout engine for big-eye, small, and cockroach road.
     * Reads the raw formatted grid and produces the derived road pattern.
     * The last two entries also carry the big road value they were derived from.
     *
     * @param size  Starting column offset (1=big-eye, 2=cockroach, 3=small).
     * @param row   Max rows per cell in the output grid.
     */
    fun formatBigEyeRoad(
        roadmapDataNumberList: ArrayList<ArrayList<String>>,
        size: Int,
        row: Int
    ): ArrayList<ArrayList<String>> {
        val formatData = ArrayList<ArrayList<String>>()
        val flatData = ArrayList<String>()
        val dataLength = roadmapDataNumberList.size

        // With fewer than size + 1 columns, or exactly that many and column size holding fewer
        // than two cells, there is no cell to judge, so the result is empty.
        if (dataLength < size + 1) return ArrayList()
        if (dataLength == size + 1 && roadmapDataNumberList[size].size < 2) return ArrayList()

        val lastCol = dataLength - 1
        // Judges columns size through lastCol - 1. In column size it starts at row 1, which also
        // keeps m - size - 1 from going negative in the row-0 rule. The last cell of column
        // lastCol - 1 is left out here and judged with a suffix below.
        for (m in size until lastCol) {
            val start = if (m == size) 1 else 0
            val end = if (m == lastCol - 1) roadmapDataNumberList[m].size - 1 else roadmapDataNumberList[m].size
            for (p in start until end) {
                when {
                    // A streak's first cell is RED when the two columns before it have equal
                    // lengths. With size 1 and columns 0 and 1 of lengths 3 and 2, row 0 of column
                    // 2 compares 2 with 3 and gets BLUE.
                    p < 1 -> {
                        if (roadmapDataNumberList[m - 1].size == roadmapDataNumberList[m - size - 1].size)
                            flatData.add(BetMarker.RED.value)
                        else
                            flatData.add(BetMarker.BLUE.value)
                    }
                    // A lower cell looks at column m - size: a filled cell on the same row gives
                    // RED, a filled cell only on the row above gives BLUE, and anything else gives
                    // RED. With size 1 and column 0 of length 3, row 1 of column 1 finds (0,1)
                    // filled and gets RED.
                    p >= 1 -> {
                        when {
                            m - size < roadmapDataNumberList.size &&
                                    p < roadmapDataNumberList[m - size].size &&
                                    roadmapDataNumberList[m - size][p] != "" ->
                                flatData.add(BetMarker.RED.value)
                            m - size < roadmapDataNumberList.size &&
                                    p - 1 < roadmapDataNumberList[m - size].size &&
                                    roadmapDataNumberList[m - size][p - 1] != "" ->
                                flatData.add(BetMarker.BLUE.value)
                            else -> flatData.add(BetMarker.RED.value)
                        }
                    }
                }
            }
        }

        // The last cell of the second-to-last column uses the lower-cell rule, and its marker
        // carries an underscore plus the big road value it came from. A compareCol below 0, as
        // when there are exactly size + 1 columns, gives RED.
        val prevCol = lastCol - 1
        val prevRow = roadmapDataNumberList[prevCol].size - 1
        val lastRow = roadmapDataNumberList[lastCol].size - 1
        val compareCol = prevCol - size
        when {
            compareCol >= 0 && compareCol < roadmapDataNumberList.size &&
                    prevRow < roadmapDataNumberList[compareCol].size &&
                    roadmapDataNumberList[compareCol][prevRow] != "" ->
                flatData.add(BetMarker.RED.value + "_" + roadmapDataNumberList[prevCol][prevRow])
            compareCol >= 0 && compareCol < roadmapDataNumberList.size &&
                    prevRow - 1 < roadmapDataNumberList[compareCol].size &&
                    roadmapDataNumberList[compareCol][prevRow - 1] != "" ->
                flatData.add(BetMarker.BLUE.value + "_" + roadmapDataNumberList[prevCol][prevRow])
            else -> flatData.add(BetMarker.RED.value + "_" + roadmapDataNumberList[prevCol][prevRow])
        }

        when {
            // The last column's last cell is RED when column prevCol is exactly one longer than
            // column lastCol - size - 1, and BLUE otherwise, suffixed with that cell's value.
            lastCol - size - 1 >= 0 &&
                    roadmapDataNumberList[prevCol].size - 1 == roadmapDataNumberList[lastCol - size - 1].size ->
                flatData.add(BetMarker.RED.value + "_" + roadmapDataNumberList[lastCol][lastRow])
            else -> flatData.add(BetMarker.BLUE.value + "_" + roadmapDataNumberList[lastCol][lastRow])
        }

        // itemCount is the number of plain markers. The two suffixed entries sit at the end of
        // flatData and are placed after the loop.
        val itemCount = flatData.size - 2
        var p = 0
        var q = 0
        var addCol = 0
        setColumn(formatData, q, ArrayList())
        // If itemCount is 0, flatData[0] is the suffixed second-last entry, and the branch below
        // rewrites this cell.
        setItem(formatData[q], p, flatData[0])
        // p is the output row and q the output column. A repeat of the previous marker goes one
        // row down. At the row limit, or on an occupied cell, it turns right on the same row and
        // keeps going right for the rest of the streak, and addCol counts those steps.
        for (i in 1 until itemCount) {
            if (flatData[i] == flatData[i - 1]) {
                p++
                if (p == row || addCol > 0 || (q < formatData.size && p < formatData[q].size && formatData[q][p] != "")) {
                    p--
                    q++
                    if (q >= formatData.size) setColumn(formatData, q, ArrayList())
                    addCol++
                }
                // On a turn, p steps back to the last row used and q moves right, so with a limit
                // of 6 a streak of eight R markers ends at (1,5) and (2,5), as in flattenToGrid.
                setItem(formatData[q], p, flatData[i])
            } else {
                // A marker change starts row 0 of the next column, or after a turn the column
                // right of the previous streak's start, and resets addCol.
                if (addCol == 0) {
                    q++
                    if (q >= formatData.size) setColumn(formatData, q, ArrayList())
                } else {
                    q = q - addCol + 1
                    addCol = 0
                }
                setItem(formatData[q], 0, flatData[i])
                p = 0
            }
        }

        val last = flatData.size - 1
        val secondLast = last - 1
        // With no plain markers, both suffixed entries share cell (0,0): a RED second-last goes
        // first, and otherwise the last entry goes first.
        if (itemCount == 0) {
            if (flatData[secondLast].split("_")[0] == BetMarker.RED.value)
                setItem(formatData[0], 0, flatData[secondLast] + "_" + flatData[last])
            else
                setItem(formatData[0], 0, flatData[last] + "_" + flatData[secondLast])
        } else {
            // t holds the second-last entry's parts and u those of the last plain marker, so
            // element 0 of each is the marker.
            val t = flatData[secondLast].split("_")
            val u = flatData[secondLast - 1].split("_")
            var secondLastRow: Int
            val secondLastCol: Int
            // The second-last entry is placed as if it were the next marker, without updating p, q
            // or addCol. If it matches, it goes one row down unless that hits the row limit, a
            // turn in progress or a taken cell; in those cases it goes one column right on the
            // same row.
            if (t[0] == u[0]) {
                secondLastRow = p + 1
                if (addCol == 0 && secondLastRow != row && (q >= formatData.size || secondLastRow >= formatData[q].size ||
                            formatData[q][secondLastRow] == "")
                ) {
                    secondLastCol = q
                } else {
                    secondLastRow--
                    secondLastCol = q + 1
                    if (secondLastCol >= formatData.size) setColumn(formatData, secondLastCol, ArrayList())
                }
                setItem(formatData[secondLastCol], secondLastRow, flatData[secondLast])
            } else {
                if (addCol == 0) {
                    secondLastCol = q + 1
                    if (secondLastCol >= formatData.size) setColumn(formatData, secondLastCol, ArrayList())
                } else {
                    // After a turn, the new column is the one right of the streak's start,
                    // matching the loop's rule.
                    secondLastCol = q - addCol + 1
                }
                setItem(formatData[secondLastCol], 0, flatData[secondLast])
                secondLastRow = 0
            }

            // The last entry is placed relative to the position before the second-last one.
            val v = flatData[last].split("_")
            val w = flatData[secondLast].split("_")
            // A last entry with the same marker as the second-last is merged into the
            // second-last's cell, joined by an underscore, instead of taking a cell of its own.
            if (v[0] == w[0]) {
                setItem(formatData[secondLastCol], secondLastRow, flatData[secondLast] + "_" + flatData[last])
            } else if (v[0] == flatData[last - 2].split("_")[0]) {
                p++
                when {
                    (p == row) || addCol > 0 || (q < formatData.size && p < formatData[q].size && formatData[q][p] != "") -> {
                        if ((q < formatData.size && p < formatData[q].size && formatData[q][p] != "")
                            && formatData[q][p].split("_").size > 1
                        ) p-- else {
                            p--
                            q++
                            if (q >= formatData.size) setColumn(formatData, q, ArrayList())
                        }
                    }
                }
                setItem(formatData[q], p, flatData[last])
            } else {
                // A last entry that differs from both starts row 0 of a new column, by the same
                // rule as a marker change in the loop.
                if (addCol == 0) {
                    q++
                    if (q >= formatData.size) setColumn(formatData, q, ArrayList())
                } else {
                    q = q - addCol + 1
                }
                setItem(formatData[q], 0, flatData[last])
            }
        }

        return formatData
    }

    /**
     * Analyses raw road map data and returns aggregate statistics.
     */
    fun computeStatistics(roadmapData: ArrayList<RoadMapElementInfo>): StatisticInfo {
        // Every entry raises total, even one whose winner matches none of banker, player or tie.
        val statistic = StatisticInfo()
        for (i in roadmapData.indices) {
            when (roadmapData[i].winner) {
                "banker" -> statistic.banker++
                "player" -> statistic.player++
                "tie" -> statistic.tie++
            }
            // Only the points 0 to 4 are counted: 0, 2 and 4 go to the even fields and 1 and 3 to
            // the odd ones. Any other point adds nothing.
            when (roadmapData[i].winnerPoint) {
                "2" -> statistic.even2++
                "4" -> statistic.even4++
                "0" -> statistic.even0++
                "1" -> statistic.odd1++
                "3" -> statistic.odd3++
            }
            // The four flags are counted independently, so one entry with both pairs raises both
            // pair counts.
            if (roadmapData[i].additionalInfo.bankerPair) statistic.bankerPair++
            if (roadmapData[i].additionalInfo.playerPair) statistic.playerPair++
            if (roadmapData[i].additionalInfo.playerDragonBao) statistic.playerDragonBao++
            if (roadmapData[i].additionalInfo.bankerDragonBao) statistic.bankerDragonBao++
            statistic.total++
        }
        return statistic
    }

    /** Safe set helper for ArrayList<String> at a given index. */
    fun setItem(list: ArrayList<String>, index: Int, value: String) {
        when {
            // Writing past the end first pads with empty strings: a list of size 2 given index 5
            // gains "" at 2, 3 and 4 and the value at 5. An index inside the list overwrites. A
            // negative index reaches list[index] and throws IndexOutOfBoundsException.
            list.size <= index -> {
                if (index > 0) for (i in list.size until index) list.add(i, "")
                list.add(index, value)
            }
            else -> list[index] = value
        }
    }

    /** Safe set helper for ArrayList<ArrayList<String>> at a given index. */
    fun setColumn(list: ArrayList<ArrayList<String>>, index: Int, value: ArrayList<String>) {
        when {
            list.size <= index -> {
                // Each padding column is a separate new list. An index inside the list replaces
                // the whole column and drops whatever cells it held, so callers here pass it a
                // fresh list only for a column not yet filled.
                if (index > 0) for (i in list.size until index) list.add(i, ArrayList())
                list.add(index, value)
            }
            else -> list[index] = value
        }
    }
}
