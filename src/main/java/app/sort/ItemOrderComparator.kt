package app.sort

import app.tabledata.TableData

/**
 * Same table type sorts by ascending order; different types sort by the type's tier.
 */
class ItemOrderComparator : Comparator<TableData> {
    override fun compare(o1: TableData, o2: TableData): Int {
        return if (o1.tableType == o2.tableType) {
            o1.order.compareTo(o2.order)
        } else {
            o1.tableType.getTier().compareTo(o2.tableType.getTier())
        }
    }
}
