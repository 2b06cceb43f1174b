/*
 * Makes the fragment's expandable list behave as an accordion. Each time a group expands, the
 * listener walks the groups by index and collapses every other group that is still open.
 */
package bbin.mobile.ui.fragment.deposit

import android.widget.ExpandableListView
import app.ui.binding.PayExtremelyFastBinding

class ExclusiveGroupExpandListener(private val binding: PayExtremelyFastBinding) :
    ExpandableListView.OnGroupExpandListener {

    // Collapses every other expanded group so only one stays open.
    override fun onGroupExpand(groupPosition: Int) {
        val count = binding.expandableList.expandableListAdapter.groupCount
        for (i in 0..count) {
            if (i != groupPosition && binding.expandableList.isGroupExpanded(i)) {
                binding.expandableList.collapseGroup(i)
            }
        }
    }
}
