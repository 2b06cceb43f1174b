/*
 * Applies swipe-menu clicks to custom patterns. The item at index 0 appends "0", index 1 appends
 * "1" and index 2 clears the pattern. A change is kept only if the parsed grid stays within eight
 * columns.
 */
package app.brareren

import android.view.View

import app.game.RoadPattern
import app.roadmap.core.UIStateHall

import com.yanzhenjie.recyclerview.OnItemMenuClickListener
import com.yanzhenjie.recyclerview.SwipeMenuBridge

class RoadPatternBinder(roadPatterns: ArrayList<RoadPattern>, val brareRenAdapter: BrareRenAdapter) : OnItemMenuClickListener {

    val roadPatterns = roadPatterns

    override fun onItemClick(holder: SwipeMenuBridge?, position: Int) {
        var pat = roadPatterns[position].patternString.split(",")
        pat = ArrayList(pat)
        // Drops the first empty entry, which an empty pattern string leaves after the split.
        pat.remove("")
        when (holder!!.position) {
            0 -> {
                pat.add("0")
            }
            1 -> {
                pat.add("1")
            }
            2 -> {
                pat = ArrayList<String>()
            }
        }
        // joinToString puts ", " between entries, and removing the spaces restores the plain comma
        // form: "0,1" with index 1 becomes "0,1,1".
        val grid = RoadPatternParser.parsePattern(pat.joinToString().replace(" ", ""))
        var row = grid.size
        // A trailing "ask" cell does not count as a filled column
        if (grid[grid.size - 1][grid[grid.size - 1].size - 1].indexOf("ask") != -1) {
            row -= 1
        }
        // Within eight columns, the new pattern is stored and the row is unchecked, its arrow is
        // hidden and its map entry becomes (false, pattern); the map is changed in place and is
        // not re-emitted or sent.
        if(row <= 8){
            roadPatterns[position].patternString = pat.joinToString().replace(" ", "")
            brareRenAdapter.getViewHolder(position).settingCheckBox!!.isChecked = false
            val arrowView = brareRenAdapter.getViewHolder(position).arrowView!!
            arrowView.setVisibility(View.INVISIBLE)
            val messageHashMap =
                UIStateHall.getInstance().messageMap.value!!
            messageHashMap[roadPatterns[position].key] = Pair(false, roadPatterns[position].patternString)
            // The adapter does not override the payload overload, so the default rebinds the row
            // fully through onBindViewHolder.
            brareRenAdapter.notifyItemChanged(position, 1 )
        }
    }
}
