/*
 * Selection callback receiving the view and a position that may be null.
 */
package app.binding

import android.view.View

// View 選取監聽事件
interface ViewSelectListener {
    fun onSelect(view: View, position: Int?)
}
