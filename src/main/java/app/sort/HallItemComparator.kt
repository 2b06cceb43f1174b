/*
 * Orders hall list items so that header and ad-banner rows sort by their GameType ordinal, while
 * table rows are ranked by the pair that RoadMapClassifier.classify returns. Each table's
 * roadMapForBrareRen value is classified against the shared UIStateHall message map. The ranking
 * then walks a cascade of branches over the pair's `first` (a RoadType) and `second`, the seat
 * count and the table's order. As with any Comparator, a negative result places o1 first.
 * UIStateHall.instance.messageMap.value must be non-null whenever either table has a road value,
 * or the `!!` throws.
 */
package app.sort

import app.roadmap.classify.RoadMapClassifier
import app.roadmap.classify.RoadMapClassifier.RoadType
import app.roadmap.core.UIStateHall
import app.tables.model.ListItem
import app.tables.model.TableItem
import app.tables.model.TableUseCaseAdapter.GameType

class HallItemComparator : Comparator<ListItem> {

    override fun compare(o1: ListItem, o2: ListItem): Int {
        // If either item is a header or banner, only the two GameType ordinals decide, so a header
        // against a table row depends on where both types sit in GameType.
        if (o1.itemType == GameType.HEADER_ITEM_TYPE || o1.itemType == GameType.AD_BANNER_TYPE || o2.itemType == GameType.HEADER_ITEM_TYPE || o2.itemType == GameType.AD_BANNER_TYPE) {
            return o1.itemType.ordinal.compareTo(o2.itemType.ordinal)
        } else {
            // Any item that is not a header or banner must carry a TableItem payload, or this cast
            // throws ClassCastException.
            val table1 = (o1.payload as TableItem).tableUseCase
            val table2 = (o2.payload as TableItem).tableUseCase
            // Stays 0 when no branch below matches, so such pairs compare equal.
            var index = 0
            val roadStats = RoadMapClassifier
            // Tables with a non-Normal road sort first; custom roads ahead of the other road types
            if (table1.config.roadMapForBrareRen.value != null && table2.config.roadMapForBrareRen.value == null) {
                val result1 = roadStats.classify(
                    UIStateHall.instance.messageMap.value!!,
                    table1.config.roadMapForBrareRen.value!!
                )
                if (result1.first != RoadType.Normal) {
                    index = -1
                }
            } else if (table1.config.roadMapForBrareRen.value == null && table2.config.roadMapForBrareRen.value != null) {
                val result2 = roadStats.classify(
                    UIStateHall.instance.messageMap.value!!,
                    table2.config.roadMapForBrareRen.value!!
                )
                // Mirror case: o2 goes first when its road is not Normal.
                if (result2.first != RoadType.Normal) {
                    index = +1
                }
            } else if (table1.config.roadMapForBrareRen.value == null && table2.config.roadMapForBrareRen.value == null) {
                index = 0
            } else {
                val result1 = roadStats.classify(
                    UIStateHall.instance.messageMap.value!!,
                    table1.config.roadMapForBrareRen.value!!
                )
                val result2 = roadStats.classify(
                    UIStateHall.instance.messageMap.value!!,
                    table2.config.roadMapForBrareRen.value!!
                )

                // Seat counts split tables into a group of 14 or fewer and a group above 14, and
                // also break ties.
                val roadNumber1 = table1.seatInfo.getCount()
                val roadNumber2 = table2.seatInfo.getCount()


                if (result1.first == RoadType.Normal && result2.first == RoadType.Normal) {
                    index = 0
                } else if (result1.first == RoadType.Normal && result2.first != RoadType.Normal || result1.first != RoadType.Normal && result2.first == RoadType.Normal) {
                    // Boolean compareTo puts false before true, so the non-Normal table wins;
                    // Normal vs Custom1 gives true.compareTo(false) = 1, placing o2 first.
                    index = (result1.first == RoadType.Normal).compareTo((result2.first == RoadType.Normal))
                } else if (isCustomRoad(result1.first) && !isCustomRoad(result2.first) || !isCustomRoad(result1.first) && isCustomRoad(result2.first)) {
                    // Negating the Boolean comparison puts the custom road ahead of a non-custom
                    // one.
                    index = (isCustomRoad(result1.first)).compareTo((isCustomRoad(result2.first))) * -1
                } else if (isCustomRoad(result1.first) && isCustomRoad(result2.first) && result1.first != result2.first) {
                    // Between two different custom roads, the higher RoadType ordinal comes first.
                    index = result1.first.ordinal.compareTo(result2.first.ordinal) * -1
                } else if (isCustomRoad(result1.first) && isCustomRoad(result2.first) && result1.first == result2.first && roadNumber1 != roadNumber2) {
                    // Descending by seats: 20 vs 10 gives 1 * -1 = -1, so the 20-seat table goes
                    // first.
                    index = roadNumber1.compareTo(roadNumber2) * -1
                } else if (isCustomRoad(result1.first) && isCustomRoad(result2.first) && result1.first == result2.first && roadNumber1 == roadNumber2) {
                    // Final tie breaker: the higher order value comes first.
                    index = table1.order.compareTo(table2.order) * -1
                } else if (!isCustomRoad(result1.first) && !isCustomRoad(result2.first) && roadNumber1<=14 && roadNumber2 > 14 || roadNumber1>14 && roadNumber2<=14) {
                    index = roadNumber1.compareTo(roadNumber2) * -1
                } else if (!isCustomRoad(result1.first) && !isCustomRoad(result2.first) && roadNumber1<=14 && roadNumber2<=14 && result1.second != result2.second) {
                    // Within the 14-or-fewer group, a larger `second` value goes first.
                    index = (result1.second).compareTo((result2.second)) * -1
                } else if (!isCustomRoad(result1.first) && !isCustomRoad(result2.first) && roadNumber1 <=14 && roadNumber2<=14  && result1.second == result2.second && result1.first != result2.first) {
                    // Unlike custom roads, the lower RoadType ordinal goes first here.
                    index = result1.first.ordinal.compareTo(result2.first.ordinal)
                } else if (!isCustomRoad(result1.first) && !isCustomRoad(result2.first) && roadNumber1 <=14 && roadNumber2<=14  && result1.second == result2.second && result1.first == result2.first && roadNumber1 != roadNumber2) {
                    // Next, more seats first.
                    index = roadNumber1.compareTo(roadNumber2) * -1
                } else if (!isCustomRoad(result1.first) && !isCustomRoad(result2.first) && roadNumber1 <=14 && roadNumber2<=14 && result1.second == result2.second && result1.first == result2.first && roadNumber1 == roadNumber2) {
                    index = table1.order.compareTo(table2.order) * -1
                } else if (!isCustomRoad(result1.first) && !isCustomRoad(result2.first) && roadNumber1>14 && roadNumber2>14 && result1.second != result2.second) {
                    // The group above 14 repeats the same ladder: larger `second`, then lower
                    // RoadType ordinal, then more seats, then higher order.
                    index = result1.second.compareTo(result2.second) * -1
                } else if (!isCustomRoad(result1.first) && !isCustomRoad(result2.first) && roadNumber1>14 && roadNumber2>14 && result1.second == result2.second && result1.first != result2.first) {
                    index = result1.first.ordinal.compareTo(result2.first.ordinal)
                } else if (!isCustomRoad(result1.first) && !isCustomRoad(result2.first) && roadNumber1>14 && roadNumber2>14 && result1.second == result2.second && result1.first == result2.first && roadNumber1 != roadNumber2) {
                        index = roadNumber1.compareTo(roadNumber2) * -1
                } else if (!isCustomRoad(result1.first) && !isCustomRoad(result2.first) && roadNumber1>14 && roadNumber2>14 && result1.second == result2.second && result1.first == result2.first && roadNumber1 == roadNumber2) {
                    index = table1.order.compareTo(table2.order) * -1
                }
            }
            return index
        }
    }

    /**
     * Custom1 to Custom3 count as custom roads, ranked above every other non-Normal type.
     */
    fun isCustomRoad(road: RoadType): Boolean {
        return (road == RoadType.Custom1 || road == RoadType.Custom2 || road == RoadType.Custom3)
    }
}
