/*
 * Contract, as RxJava streams, for fetching a domain list from candidate hosts, building an API
 * and H5 domain set, saving domain entities and reading saved domains back.
 */
package app.domain.repository

import io.reactivex.Observable
import io.reactivex.Single
import bbin.mobile.data.api.domain.DomainResponse
import bbin.mobile.data.source.local.domain.DomainEntity

interface DomainRepository {
    fun fetchDomainResponse(proxyDomainList: List<String>): Observable<DomainResponse>
    
    fun saveDomainEntities(domains: List<DomainEntity>): Single<List<Long>>
    
    fun getSavedDomains(): Single<ArrayList<String>>
    
    fun buildDomains(apiDomainList: List<String>, h5DomainList: List<String>): Observable<DomainResponse.Domains>
    
    fun saveDomains(domains: DomainResponse.Domains): Observable<List<Long>>
}
