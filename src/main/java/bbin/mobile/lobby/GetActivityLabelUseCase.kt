package bbin.mobile.lobby

import androidx.lifecycle.LiveData
import app.home.repository.HomeInteractor
import bbin.mobile.data.source.local.gameLabelInfo.ActivityLabelEntity

/**
 * The activity labels shown on the home panels, observed from the database.
 */
class GetActivityLabelUseCase(private val homeInteractor: HomeInteractor) {

    fun getActivityLabels(): LiveData<List<ActivityLabelEntity>> = homeInteractor.getActivityLabels()
}
