package sort

import app.statistics.viewmodel.GroupingData

/** The numbers that came most often first. */
class HotSortComparator : Comparator<GroupingData> {
    override fun compare(a: GroupingData, b: GroupingData) = b.count.compareTo(a.count)
}
