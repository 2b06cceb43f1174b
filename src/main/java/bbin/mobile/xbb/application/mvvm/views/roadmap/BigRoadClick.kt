/*
 * Click handler that pushes "big" into TableManager's shared tableMode subject, which
 * SedieFullRoadMapView observes to switch display mode.
 */
package bbin.mobile.xbb.application.mvvm.views.roadmap

import android.view.View
import app.roadmap.core.TableManager

object BigRoadClick: View.OnClickListener {

    override fun onClick(p0: View?) {
        TableManager
            .instance
            .tableMode
            .onNext("big")
    }
}
