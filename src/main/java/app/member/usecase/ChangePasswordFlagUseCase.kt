/*
 * Produces an integer password-change flag. When the shared-preference source reports an API hall
 * group, the flag is fixed at 0. Otherwise it is read from the chg_passwd field of a banner
 * fetched for the app language and the separator brand.
 */
package app.member.usecase

import io.reactivex.Observable
import io.reactivex.ObservableSource
import app.di.AppConfig
import app.login.LoginRepository
import bbin.mobile.data.api.home.BannerRequest
import bbin.mobile.data.api.home.BannerResponse
import bbin.mobile.data.source.local.SharedPreferenceDataSource
import bbin.mobile.extension.utils.AppCtrlUtils

class ChangePasswordFlagUseCase(
    private val userRepository: LoginRepository,
    private val sharedSource: SharedPreferenceDataSource
) {
    fun getChangePasswordFlag(): Observable<Int> {
        // No banner request is made on this branch; subscribers get the single value 0 and then
        // completion.
        return if (sharedSource.isApiHallGroup()) {
            Observable.just(0)
        } else {
            userRepository.getBanner(
                BannerRequest(
                    language = AppCtrlUtils.appCtrlGetLanguage(),
                    brand = AppConfig.getSeparator()
                )
            ).flatMap(BannerPasswordFlagMapper.instance)
        }
    }

    private class BannerPasswordFlagMapper : io.reactivex.functions.Function<BannerResponse, ObservableSource<Int>> {
        override fun apply(bannerResponse: BannerResponse): ObservableSource<Int> {
            return Observable.just(bannerResponse.chg_passwd)
        }

        companion object {
            /**
             * The mapper holds no state, so one shared instance serves every call.
             */
            val instance = BannerPasswordFlagMapper()
        }
    }
}
