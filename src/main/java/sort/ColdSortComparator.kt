package sort

import app.statistics.viewmodel.GroupingData

/** The numbers that came least often first. */
class ColdSortComparator : Comparator<GroupingData> {
    override fun compare(a: GroupingData, b: GroupingData) = a.count.compareTo(b.count)
}
