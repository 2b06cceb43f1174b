package app.login2

import a0.b.o_2
import app.domain.repository.DomainRepository
import bbin.mobile.data.api.domain.DomainResponse
import com.aliyun.security.yunceng.android.sdk.YunCeng

/**
 * Collects local IP info before fetching the domain response.
 */
class DomainFetcher(
    private val domainInteractor: DomainRepository
) {

    fun fetchDomains(domainList: List<String>): o_2<DomainResponse.Domains> {
        val buffer = StringBuffer()
        val bufIPInfo = StringBuffer()
        // The second buffer receives the local IP info
        YunCeng.getLocalIpInfo(buffer, bufIPInfo)
        // strIPInfo is only passed to n0.a.a.a and never reaches the domain request.
        val strIPInfo = bufIPInfo.toString()
        n0.a.a.a("strIPInfo: $strIPInfo")
        return domainInteractor.fetchDomainResponse(domainList)
            .c { domainResponse ->
                n0.a.a.a("fetchDomainList: ${domainResponse}")
                // API and H5 domain lists both come from the fetched response data.
                domainInteractor.buildDomains(
                    apiDomainList = domainResponse.data.apiDomainList,
                    h5DomainList = domainResponse.data.h5DomainList
                )
            }
    }
}
