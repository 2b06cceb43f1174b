/*
 * Listens for group expansion on the elNote list of the bound layout and collapses every other
 * expanded group, so only the newly opened group stays open.
 */
package bbin.mobile.ui.fragment.deposit

import android.widget.ExpandableListView
import app.ui.binding.PayExtremelyFastResultBindingBase

class GroupExpandListener(val context: PayExtremelyFastResultBindingBase) :
    ExpandableListView.OnGroupExpandListener {
    override fun onGroupExpand(groupPosition: Int) {
        val count = context.elNote.expandableListAdapter.groupCount
        for (i in 0..count) {
            if (i != groupPosition && context.elNote.isGroupExpanded(i)) {
                context.elNote.collapseGroup(i)
            }
        }
    }
}
