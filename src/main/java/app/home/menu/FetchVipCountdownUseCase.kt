package app.home.menu

import app.home.repository.HomeInteractor
import bbin.mobile.data.api.home.VipCountdownResponse
import io.reactivex.Single

/** How long the signed-in member keeps the VIP level. */
class FetchVipCountdownUseCase(private val homeInteractor: HomeInteractor) {
    fun execute(): Single<VipCountdownResponse> = homeInteractor.fetchVipCountdown()
}
