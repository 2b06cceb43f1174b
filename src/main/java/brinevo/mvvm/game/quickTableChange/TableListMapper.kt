/*
 * Maps the current table to the list of tables the quick-change strip shows, with the source
 * chosen by game type. It is used as an RxJava Function inside a map step, so it runs once for
 * each table state emitted. Zenlarel and the default branch read the hall's pageIndex, while the
 * other branches build a list from the table's tier followed by a second tier lookup.
 */
package brinevo.mvvm.game.quickTableChange

import io.reactivex.functions.Function
import app.table.TableState
import app.table.TableManager
import usecase.TableUseCase
import app.roadmap.core.UIStateHall
import app.tier.TableTierManager
import app.game.GameType

object TableListMapper : Function<TableState, List<TableUseCase>> {
    override fun apply(t1: TableState): List<TableUseCase> = when (t1.gameType) {
        GameType.Zenlarel -> {
            // Zenlarel ignores the current table and uses the hall tier selection; `!!` throws if
            // nothing is selected yet.
            TableTierManager.instance.getZenlarelTables(UIStateHall.instance.pageIndex.value!!)
        }
        GameType.Belsator -> {
            // An unknown tier falls back to -1, which is passed to getTableIdsForTier unchanged.
            val tier = TableTierManager.instance.getTierValue(t1.tableId) ?: -1
            val resultList =
                TableManager.instance.findTablesByIds(TableTierManager.instance.getTableIdsForTier(tier))
            // The list from findTablesByIds is appended to, so the own-tier tables come first.
            // They are followed by the tables for the id that findFishPrawnCrabTableId returns,
            // used here as the tier argument; a null id also becomes -1.
            resultList.addAll(
                TableManager.instance.findTablesByIds(
                    TableTierManager.instance.getTableIdsForTier(
                        TableManager.instance.findFishPrawnCrabTableId() ?: -1
                    )
                )
            )
            resultList
        }
        GameType.FishPrawnCrab, GameType.ThaiFishPrawnCrab -> {
            val tier = TableTierManager.instance.getTierValue(t1.tableId) ?: -1
            val resultList =
                TableManager.instance.findTablesByIds(TableTierManager.instance.getTableIdsForTier(tier))
            // Mirrors the Belsator case: own tier first, then the entries for findBelsatorTableId.
            resultList.addAll(
                TableManager.instance.findTablesByIds(
                    TableTierManager.instance.getTableIdsForTier(
                        TableManager.instance.findBelsatorTableId() ?: -1
                    )
                )
            )
            resultList
        }

        else -> {
            val tableId = TableTierManager.instance.getTierTableIds(t1.tableId)
            // Keeps only tables whose favorites contain the hall's current pageIndex; a null
            // pageIndex is passed to contains as null and does not throw.
            TableManager.instance.findTablesByIds(tableId).filter {
                it.favorites.contains(UIStateHall.instance.pageIndex.value)
            }
        }
    }
}
