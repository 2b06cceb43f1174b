/*
 * Single-method click callback; as a fun interface, a lambda can implement it.
 */
package app.binding

import android.view.View

// View 單擊監聽事件
fun interface ViewClickListener {
    fun onClick(view: View)
}
