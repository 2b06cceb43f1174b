/*
 * Turns the remaining auto-bet round count into the auto-betting on/off flag, which is true for
 * any count of one or more.
 */
package bbin.mobile.xbb.application.mvvm.views.commission

import app.roadmap.core.TableManager

internal object AutoBetCountToEnabled : (Int) -> Unit {

    override fun invoke(count: Int) = TableManager.instance.IS_AUTO_BETTING.onNext(count >= 1)
}
