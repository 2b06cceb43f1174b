/*
 * Checks how BlockChainViewModel turns a block-chain response into lobby tabs. A fake lobby
 * repository returns a Gson-parsed response with card and live categories, and a fake login
 * supplies the session. The test expects an "all" tab first, then the categories in tab order,
 * each with its menu, game-map flag and maintenance notes.
 */
package bbin.mobile.viewmodel.casino

import app.lobby.LobbyRepository
import app.login.LoginRepository
import bbin.mobile.data.api.lobby.BlockChainResponse
import bbin.mobile.data.model.SessionInfo
import bbin.mobile.viewmodel.ViewModelRule
import bbin.mobile.viewmodel.fake
import com.google.gson.Gson
import io.reactivex.Single
import lobby.live.BlockChainLoader
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test

class BlockChainViewModelTest {
    @get:Rule val rule = ViewModelRule()

    /**
     * Builds one game's JSON, whose gameType doubles as the id the assertions compare.
     */
    private fun game(kind: String, type: String) =
        """{"gameKind":"$kind","nickName":"","gameType":"$type","gameName":"g$type","iconPath":"","link":"","isNew":"N","tableList":[],"traditionLink":""}"""

    @Test
    fun theBlockChainLobbyShowsAnAllTabThenEachCategoryWithItsMenusAndMaintenance() {
        val response = Gson().fromJson("""{
            "card":{"menu":[{"gameKind":"66","title":"Cards"}],"games":[${game("66", "c1")}]},
            "live":{"menu":[{"gameKind":"3","title":"Live"}],"gameMap":[{"gameClass":"x","gameName":"Hall","gameData":[]}],
                "games":[${game("3", "l1")},${game("3", "l2")}],"maintain":[{"gameKind":"3","msg":"back soon"}]}}""",
            BlockChainResponse::class.java)
        val login = fake<LoginRepository>("getSessionInfo" to Single.just(SessionInfo("u1", "s1", "6")))
        val vm = BlockChainViewModel(BlockChainLoader(login, fake<LobbyRepository>("getBlockChain" to Single.just(response))))

        // Under the rule, the load completes before getGameList is read.
        vm.loadGames("All")

        val lobby = vm.getGameList()
        // all first (every game), then the categories in tab order
        assertEquals(listOf("all", "live", "card"), lobby.map { it.id })
        // The all tab gathers every game in category tab order: live's l1 and l2, then card's c1.
        assertEquals(listOf("l1", "l2", "c1"), lobby[0].entity.games.map { it.gameType })
        // each category's menu opens with its "All" tab
        assertEquals(listOf("All", "Live"), lobby[1].entity.menu.map { it.title })
        // Only live sends a gameMap, so only live has the flag set.
        assertEquals(true, lobby[1].entity.hasGameMap)
        assertEquals(false, lobby[2].entity.hasGameMap)
        // Maintenance notes stay attached to their category and are matched by game kind.
        assertEquals("back soon", lobby[1].entity.maintain!!.single { it.gameKind == "3" }.msg)
    }
}
