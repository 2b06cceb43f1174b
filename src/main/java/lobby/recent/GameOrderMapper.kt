/*
 * Flattens the configured game order into one list of game kinds for the recently played filter.
 */
package lobby.recent

import bbin.mobile.data.source.local.config.ConfigEntity

object GameOrderMapper {
    /**
     * The order is CASINO, VIDEO, CHESS, LOTTERY, SPORT, and duplicates are kept. CASINO and VIDEO
     * are read through their own order field.
     */
    fun apply(it: ConfigEntity): List<String> = mutableListOf<String>().apply {
        addAll(it.configData.order.CASINO.order)
        addAll(it.configData.order.VIDEO.order)
        addAll(it.configData.order.CHESS)
        addAll(it.configData.order.LOTTERY)
        addAll(it.configData.order.SPORT)
    }
}
