/*
 * Checks TableManager's lookups over the tables held in GameState: by a list of ids, by type and
 * by a single id. Tables under maintenance are hidden until a later update clears the flag.
 */
package app.table

import app.game.GameType
import app.roadmap.core.GameState
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class TableManagerTest {

    @After
    fun clear() {
        // Both singletons are cleared so the tables added here do not leak into other tests.
        GameState.clearInstance()
        TableManager.clear()
    }

    @Test
    fun tablesUnderMaintenanceLeaveTheHall() {
        val manager = TableManager.getInstance()
        GameState.instance.tableOf(1, GameType.Zenlarel).applyJson(JSONObject("""{"name":"Z1","order":2,"limit":{"min":10,"max":500}}"""))
        GameState.instance.tableOf(2, GameType.DragonTiger).applyJson(JSONObject("""{"name":"DT2","maintain":true}"""))
        GameState.instance.tableOf(3, GameType.Zenlarel).applyJson(JSONObject("""{"name":"Z3"}"""))

        // Ids keep their order; unknown ids and tables under maintenance are dropped.
        assertEquals(listOf(3, 1), manager.findTablesByIds(listOf(3, 2, 9, 1)).map { it.tableId })
        // The type lookup returns both Zenlarel tables, 1 before 3, and leaves out the
        // dragon-tiger table.
        assertEquals(listOf(1, 3), manager.findTablesByType(GameType.Zenlarel).map { it.tableId })
        assertNull(manager.findTableById(2))
        val first = manager.findTableById(1)!!
        assertEquals(2, first.order)
        // The limit's max of 500 and order 2 from the same JSON both reach the table found.
        assertEquals(500L, first.roomStream.value!!.max)

        // A table that comes back from maintenance is listed again.
        GameState.instance.tableOf(2, GameType.DragonTiger).applyJson(JSONObject("""{"maintain":false}"""))
        // The update carries only maintain:false, yet the name from the first update is still
        // there, so applyJson keeps fields that a later update leaves out.
        assertEquals("DT2", manager.findTableById(2)!!.label.value)
    }
}
