/*
 * Requests domain data for the given list, then builds usable domains from both the API and H5
 * lists in the response. Local IP info is read first.
 */
package app.login2

import io.reactivex.Observable
import app.domain.repository.DomainRepository
import bbin.mobile.data.api.domain.DomainResponse
import timber.log.Timber
import com.aliyun.security.yunceng.android.sdk.YunCeng

class DomainFetcher(
    private val domainInteractor: DomainRepository
) {

    fun fetchDomains(domainList: List<String>): Observable<DomainResponse.Domains> {
        // Both buffers start empty and are filled by getLocalIpInfo.
        val buffer = StringBuffer()
        val bufIPInfo = StringBuffer()
        // The second buffer receives the local IP info
        YunCeng.getLocalIpInfo(buffer, bufIPInfo)
        // strIPInfo is only logged and never reaches the domain request.
        val strIPInfo = bufIPInfo.toString()
        Timber.d("strIPInfo: $strIPInfo")
        return domainInteractor.fetchDomainResponse(domainList)
            .flatMap { domainResponse ->
                Timber.d("fetchDomainList: ${domainResponse}")
                // The flatMap makes the build step run only after a domain response arrives.
                domainInteractor.buildDomains(
                    apiDomainList = domainResponse.data.apiDomainList,
                    h5DomainList = domainResponse.data.h5DomainList
                )
            }
    }
}
