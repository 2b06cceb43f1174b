package lobby.recent

import bbin.mobile.data.source.local.recentlyplay.RecentlyPlayedEntity

/**
 * Keeps the order list and cuts the recent list to its first ten entries, for example 14 to 10,
 * while 3 stay 3.
 */
object RecentListLimiter {
    // 最近游玩最多保留 10 条
    fun apply(pair: Pair<List<String>, List<RecentlyPlayedEntity>>) =
        Pair(
            pair.first,
            pair.second.subList(0, minOf(pair.second.size, 10))
        )
}
