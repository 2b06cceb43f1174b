/*
 * Loads the live, lottery and card game categories through the loader and exposes the processed
 * list as LiveData. loadGames builds one entity per category the response includes, then passes
 * the list through AllGamesMapper, TabFilter, GameListSorter and GameMapNameResolver in that
 * order. That work runs on the io scheduler and the result is set on the main thread. getGameList
 * reads the last list that was set.
 */
package bbin.mobile.viewmodel.casino

import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import lobby.live.BlockChainLoader
import app.blockchain.lobby.GameCategory
import app.viewmodel.BaseViewModel
import bbin.mobile.data.api.lobby.BlockChainEntity
import bbin.mobile.data.api.lobby.BlockChainResponse

class BlockChainViewModel constructor(
    private val fetchBlockChainUseCase: BlockChainLoader
) : BaseViewModel() {

    private val gamesData = MutableLiveData<List<BlockChainEntity>>()
    val games: LiveData<List<BlockChainEntity>>
        get() = gamesData

    fun getGameList(): List<BlockChainEntity> {
        // Returns an empty list until a load has succeeded.
        return gamesData.value ?: emptyList()
    }

    fun selectTab(strTab: String) {
    }

    fun loadGames(strAll: String) {
        val disposable = fetchBlockChainUseCase.loadLiveGames().map<List<BlockChainEntity>> { response ->
            val list = mutableListOf<BlockChainEntity>()
            // Null categories are skipped, so the list holds zero to three entries, always in
            // live, lottery, card order, before AllGamesMapper runs.
            buildEntity(GameCategory.LIVE.value, response.live)?.also { list.add(it) }
            buildEntity(GameCategory.LOTTERY.value, response.lottery)?.also { list.add(it) }
            buildEntity(GameCategory.CARD.value, response.card)?.also { list.add(it) }
            list
        }.map(AllGamesMapper)
            .map(TabFilter(strAll))
            .map(GameListSorter)
            .map(GameMapNameResolver)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                gamesData.value = it
            }, GamesLoadErrorConsumer)
        addDisposable(disposable)
    }

    private fun buildEntity(
        category: String,
        entitys: BlockChainResponse.Entity?
    ): BlockChainEntity? {
        return entitys?.let {
            // Adds the ALL menu at index 0 only when the response's menu list is mutable. It
            // changes that list in place, and a list that cannot be cast is left as it is.
            val menus = it.menu as? MutableList<BlockChainResponse.Menu>
            menus?.add(0, BlockChainResponse.Menu(GameCategory.ALL.value, ""))
            BlockChainEntity(category, it)
        }
    }
}
