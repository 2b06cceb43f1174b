package app.sort

import app.tabledata.TableData

/**
 * Same table type sorts by ascending order; different types sort by the type's sort index.
 */
class ItemOrderComparator : Comparator<TableData> {
    override fun compare(o1: TableData, o2: TableData): Int {
        return if (o1.getTableType() == o2.getTableType()) {
            o1.getOrder().compareTo(o2.getOrder())
        } else {
            o1.getTableType().getSortIndex().compareTo(o2.getTableType().getSortIndex())
        }
    }
}
