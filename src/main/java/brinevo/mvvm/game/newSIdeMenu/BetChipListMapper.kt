package brinevo.mvvm.game.newSIdeMenu

import app.tier.TableTierManager
import app.table.TableManager
import app.table.TableState2
import app.tabledata.TableData

internal object BetChipListMapper : io.reactivex.functions.Function<TableState2, kotlin.collections.ArrayList<TableData>> {
    override fun apply(it: TableState2): kotlin.collections.ArrayList<TableData> {
        // A table without a tier is given -1.
        val tierValue: Int = TableTierManager.instance.getTierValue(it.tableId) ?: -1
        val tableIds: kotlin.collections.ArrayList<kotlin.Int> = TableTierManager.instance.getTableIdsForTier(tierValue)
        val tables: kotlin.collections.ArrayList<TableData> = TableManager.instance.findTablesByIds(tableIds)
        // The belsator id is passed as a tier, and that tier's tables are appended. A table in both
        // tiers appears twice in the list.
        val belsatorTierValue: Int = TableManager.instance.findBelsatorTableId() ?: -1
        val tableIds1: kotlin.collections.ArrayList<kotlin.Int> = TableTierManager.instance.getTableIdsForTier(belsatorTierValue)
        tables.addAll(TableManager.instance.findTablesByIds(tableIds1))
        return tables

    }
}
