/*
 * Picks a working domain: getEsbDomains fetches ESB-plus info for the stored level id and yields
 * its domain list only when the response is flagged ESB-plus, otherwise completing empty;
 * firstReachableDomain then probes those domains concurrently and emits the first to answer HTTP
 * 200.
 */
package app.register.check

import app.login.LoginRepository
import app.register.RankingComponent
import bbin.mobile.data.api.login.esbPlusInfo.EsbPlusInfoResponse
import bbin.mobile.data.source.local.SharedPreferenceDataSource
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.functions.Function
import io.reactivex.functions.Predicate
import io.reactivex.rxkotlin.merge
import io.reactivex.schedulers.Schedulers
import java.net.HttpURLConnection
import java.net.URL
import timber.log.Timber

class DomainReachabilityChecker(
    private val registerInteractor: RankingComponent,
    private val loginInteractor: LoginRepository,
    private val sharedSource: SharedPreferenceDataSource
) {
    private val joinPath = "mobile/join"

    fun getEsbDomains(): Maybe<List<String>> {
        if ("v6" != "v6") return Maybe.empty()
        val levelId = sharedSource.levelId
        // Thrown at call time, outside the returned Maybe.
        if (levelId == -1) throw Exception("levelID($levelId) is not available!")
        return loginInteractor.fetchEsbPlusInfo(levelId)
            .filter(EsbPlusFilter)
            .map(DomainListMapper)
    }

    private fun isReachable(urlString: String): Boolean {
        var reachable = false
        var urlConnection: HttpURLConnection? = null
        try {
            val requestUrl = URL(urlString)
            // An explicit port or fragment in urlString is dropped here.
            val preparingUrl = URL(requestUrl.protocol, requestUrl.host, requestUrl.file)
            urlConnection = preparingUrl.openConnection() as HttpURLConnection
            // Connecting and reading are each limited to 5000 ms.
            urlConnection.connectTimeout = 5000
            urlConnection.readTimeout = 5000
            // Any exception, such as a malformed URL or a timeout, is logged and leaves false.
            if (urlConnection.responseCode == 200) reachable = true
        } catch (e: Exception) {
            Timber.e(e)
        } finally {
            urlConnection?.disconnect()
        }

        return reachable
    }

    fun firstReachableDomain(
        domainList: List<String>
    ): Single<String> = domainList
        .map {
            // Each domain is probed on the io scheduler in its own stream, so merge runs them
            // concurrently; the winner is the first to finish, not the first listed, and an empty
            // list or no reachable domain fails with NoSuchElementException.
            Observable.just(it)
                .observeOn(Schedulers.io())
                .subscribeOn(Schedulers.computation())
                .filter(::isReachable)
        }
        .merge()
        .firstOrError()

    private object EsbPlusFilter : Predicate<EsbPlusInfoResponse> {
        override fun test(t: EsbPlusInfoResponse) = t.isEsbPlus
    }

    private object DomainListMapper : Function<EsbPlusInfoResponse, List<String>> {
        override fun apply(t: EsbPlusInfoResponse) = t.domainList
    }
}
