package app.table

import app.game.GameType
import org.json.JSONArray
import org.junit.Assert.assertEquals
import org.junit.Test

class RoadMapRepositoryTest {

    /**
     * A sic bo history: each result's three dice give its sum; 4 to 10 is small, 11 to 17 big, and
     * a triple is neither small nor big, odd nor even. The results themselves are kept for the
     * roadmap's last dice.
     */
    @Test
    fun sicBoResultsGiveSumsAndRoadsWhereATripleStandsApart() {
        val repository = RoadMapRepository()
        repository.updateFromHistory(JSONArray(listOf("123", "456", "222", "135")), GameType.Belsator)
        assertEquals(listOf("6", "15", "6", "9"), repository.belsatorSums.value)
        assertEquals(listOf("123", "456", "222", "135"), repository.resultStrings.value)
        // Big/small road: small "1", big "0", triple "2"; each change of outcome opens a column.
        assertEquals(listOf(listOf("1"), listOf("0"), listOf("2"), listOf("1")), repository.belsatorBigSmallRoad.value)
        // Odd/even road: even "0", odd "1": 6 even, 15 odd, the triple, 9 odd.
        assertEquals(listOf(listOf("0"), listOf("1"), listOf("2"), listOf("1")), repository.belsatorOddEvenRoad.value)
    }
}
