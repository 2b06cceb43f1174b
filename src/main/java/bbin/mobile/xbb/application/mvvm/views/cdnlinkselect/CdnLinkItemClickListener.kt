/*
 * Each row's listener publishes its link type and name to linkSelections, then emits false on
 * IsShowCdnLinkView to close the panel.
 */
package bbin.mobile.xbb.application.mvvm.views.cdnlinkselect

import android.view.View
import app.roadmap.core.SeatInfo
import app.roadmap.core.TableManager

class CdnLinkItemClickListener(private val linkType: SeatInfo, private val linkName: String ): View.OnClickListener {
    override fun onClick(view: View?) {
        TableManager.instance.linkSelections.onNext(Pair(linkType, linkName))
        TableManager.instance.IsShowCdnLinkView.onNext(false)
    }
}
