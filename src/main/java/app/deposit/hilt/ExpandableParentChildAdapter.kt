/*
 * Feeds a two-level expandable list in which parents[i] is a group header and childList[i] holds
 * the rows shown under it. Group and child rows are inflated only when no convertView is passed
 * in, and they are reused otherwise. On each bind the row's text is set and its lower border is
 * toggled. Group rows also swap their arrow icon to match the expansion state, and child rows can
 * never be selected.
 */
package app.deposit.hilt

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseExpandableListAdapter
import android.widget.ImageView
import android.widget.TextView
import com.game6.`in`.r1.R

class ExpandableParentChildAdapter(
    private val context: Context,
    private val parents: List<String>,
    private val childList: List<List<String>>
) : BaseExpandableListAdapter() {
    /**
     * childList needs one inner list per parent index, or this lookup and getChildrenCount throw
     * IndexOutOfBounds.
     */
    override fun getChild(groupPosition: Int, childPosition: Int): Any {
        return childList[groupPosition][childPosition]
    }

    /**
     * Builds the id as group * 100 + child, so group 2, child 3 gives 203. Ids stay distinct only
     * while every group has fewer than 100 children, and hasStableIds returns true, so the list
     * relies on them.
     */
    override fun getChildId(groupPosition: Int, childPosition: Int): Long = (groupPosition * 100 + childPosition).toLong()

    override fun getChildView(groupPosition: Int, childPosition: Int, isLastChild: Boolean, convertView: View?, parent: ViewGroup?): View {
        // A recycled view keeps its old text and border state, so both are rewritten below on
        // every bind.
        val view = convertView ?: (context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater).inflate(R.layout.item_expand_child, parent, false)
        val childTxt = view.findViewById<TextView>(R.id.child_txt)
        val lowerBorder = view.findViewById<View>(R.id.lower_border)
        childTxt.text = getChild(groupPosition, childPosition).toString()

        // The border shows only under the last child of a group that is not the final group. For
        // example, with 3 groups it shows under the last child of groups 0 and 1 and stays hidden
        // in group 2.
        if (isLastChild && groupPosition != groupCount - 1) {
            lowerBorder.visibility = View.VISIBLE
        } else {
            lowerBorder.visibility = View.GONE
        }

        return view
    }

    override fun getChildrenCount(groupPosition: Int): Int {
        return childList[groupPosition].size
    }

    override fun getGroup(groupPosition: Int): Any {
        return parents[groupPosition]
    }

    override fun getGroupCount(): Int {
        return parents.size
    }

    override fun getGroupId(groupPosition: Int): Long {
        return groupPosition.toLong()
    }

    override fun getGroupView(groupPosition: Int, isExpanded: Boolean, convertView: View?, parent: ViewGroup?): View {
        val view = convertView ?: (context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater).inflate(R.layout.item_expand_parents, parent, false)
        val parentTxt = view.findViewById<TextView>(R.id.parent_txt)
        val arrow = view.findViewById<ImageView>(R.id.imDrop)
        val lowerBorder = view.findViewById<View>(R.id.lower_border)

        // 绑定数据
        parentTxt.text = parents[groupPosition]

        // An expanded header shows the up arrow and its border, and a collapsed header shows the
        // down arrow with no border.
        if (isExpanded) {
            arrow.setImageResource(R.drawable.ic_select_arrow_dropup)
            lowerBorder.visibility = View.VISIBLE
        } else {
            arrow.setImageResource(R.drawable.ic_select_arrow_dropdown)
            lowerBorder.visibility = View.GONE
        }

        return view
    }

    override fun hasStableIds(): Boolean {
        return true
    }

    override fun isChildSelectable(groupPosition: Int, childPosition: Int): Boolean {
        return false
    }
}
