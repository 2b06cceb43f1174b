/*
 * Adds a swipe menu only to rows whose key contains "CUSTOM". That menu holds three square items,
 * red, blue and clear, in that order, and their indices 0, 1 and 2 are the ones RoadPatternBinder
 * acts on. Rows without "CUSTOM" in the key get no menu items.
 */
package app.brareren

import android.content.Context

import com.rd7.xbb_game.R

import com.yanzhenjie.recyclerview.SwipeMenu
import com.yanzhenjie.recyclerview.SwipeMenuCreator
import com.yanzhenjie.recyclerview.SwipeMenuItem

import app.game.RoadPattern

class CustomButtonConfigurator(
    private val context:Context,
    private val roadPatterns: ArrayList<RoadPattern>
    ) : SwipeMenuCreator {
    override fun onCreateMenu(
        parent: SwipeMenu?,
        buttons: SwipeMenu?,
        position: Int
    ) {
        if(roadPatterns[position].key.indexOf("CUSTOM")!= -1 ) {
            // The same dimension is used as both width and height, so every item is square.
            val padding = context.resources.getDimensionPixelSize(R.dimen.xbb_common_margin_value3)

            val redMarker = SwipeMenuItem(context).apply {
                setImage(R.drawable.btn_roadmapcustomr_game_down)
                setWidth(padding)
                setHeight(padding)
            }

            val blueMarker = SwipeMenuItem(context).apply {
                setImage(R.drawable.btn_roadmapcustomb_game_down)
                setWidth(padding)
                setHeight(padding)
            }

            val clearMarker = SwipeMenuItem(context).apply {
                setImage(R.drawable.btn_roadmapcustomcancel_game_down)
                setWidth(padding)
                setHeight(padding)
            }
            buttons?.setOrientation(1)
            buttons?.addMenuItem(redMarker)
            buttons?.addMenuItem(blueMarker)
            buttons?.addMenuItem(clearMarker)
        }
    }

}
