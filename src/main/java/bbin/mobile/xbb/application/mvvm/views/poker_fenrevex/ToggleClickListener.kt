/*
 * Each click inverts TableManager's shared bankOpen value, which must already hold a value.
 */
package bbin.mobile.xbb.application.mvvm.views.poker_fenrevex

import android.view.View
import app.roadmap.core.TableManager

object ToggleClickListener : View.OnClickListener {
    override fun onClick(v: View) {
        TableManager.instance.bankOpen.onNext(TableManager.instance.bankOpen.value!!.not())
    }
}
