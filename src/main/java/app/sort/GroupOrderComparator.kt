package app.sort

import app.game.TableGroup

/** Table groups sort by ascending order. */
class GroupOrderComparator : Comparator<TableGroup> {
    override fun compare(o1: TableGroup, o2: TableGroup): Int = o1.order.compareTo(o2.order)
}
