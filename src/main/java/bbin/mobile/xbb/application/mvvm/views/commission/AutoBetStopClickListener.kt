/*
 * Handles a click by hiding the auto-bet panel, which it does by pushing false into the table's
 * shown flag.
 */
package bbin.mobile.xbb.application.mvvm.views.commission

import android.view.View
import app.roadmap.core.TableManager

internal object AutoBetStopClickListener : View.OnClickListener {

    override fun onClick(v: View?) = TableManager.instance.IS_AUTO_BET_VIEW_SHOWN.onNext(false)
}
