package brinevo.mvvm.game.quickTableChange

import app.game.GameType
import io.reactivex.functions.Function
import app.table.TableState2 as TableUseCase

object ZenlarelMapper :
    Function<TableUseCase, Boolean> {
    /**
     * True only for Zenlarel. It is paired with TruePredicate so that only Zenlarel tables pass.
     */
    override fun apply(it: TableUseCase): Boolean {
        return when (it.gameType) {
            GameType.Zenlarel -> {
                true
            }
            else -> false
        }
        }
}
