/*
 * Click handler that pushes "threeRoad" into TableManager's shared tableMode subject, which
 * SedieFullRoadMapView observes to switch display mode.
 */
package bbin.mobile.xbb.application.mvvm.views.roadmap

import android.view.View
import app.roadmap.core.TableManager

object ThreeRoadClick: View.OnClickListener {

    override fun onClick(p0: View?) {
        TableManager
            .instance
            .tableMode
            .onNext("threeRoad")
    }
}
