package app.login2

import androidx.lifecycle.LiveData
import app.home.repository.HomeInteractor
import bbin.mobile.data.source.local.defaultData.DefaultDataImgEntity

/**
 * The images saved for the default data's game kinds.
 */
class GetDefaultDataImgListUseCase(private val homeInteractor: HomeInteractor) {

    /** Observed from the database. */
    fun getDefaultDataImgs(): LiveData<List<DefaultDataImgEntity>> = homeInteractor.getDefaultDataImgList()

    /** Read at once. */
    operator fun invoke(): List<DefaultDataImgEntity> = homeInteractor.getDefaultDataImgListDirectly()
}
