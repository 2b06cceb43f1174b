package app.login2

import app.login.LoginRepository
import bbin.mobile.data.source.local.defaultData.DefaultDataEntity
import bbin.mobile.data.source.local.defaultData.DefaultDataImgEntity
import io.reactivex.Observable

/**
 * The stored default data of the lobby's game kinds (names, images, shortcuts).
 */
class GetDefaultDataUseCase(private val loginInteractor: LoginRepository) {

    /** Re-emitted whenever the stored default data changes. */
    fun observeDefaultData(): Observable<List<DefaultDataEntity>> =
        loginInteractor.getDefaultData().map { it.filterNotNull() }

    /** Read at once. */
    fun getDefaultData(): List<DefaultDataEntity> = loginInteractor.getDefaultDataDirectly().filterNotNull()

    fun containsGameKind(gameKind: String): Boolean = getDefaultData().any { it.gameKind == gameKind }

    fun insertDefaultDataImg(dataImg: DefaultDataImgEntity): Observable<Long> =
        loginInteractor.insertDefaultDataImg(dataImg).toObservable()
}
