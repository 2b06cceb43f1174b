/*
 * Builds domains from the saved API domain list alone, passing an empty H5 list, and emits what
 * buildDomains emits.
 */
package app.login2

import io.reactivex.Observable
import app.domain.repository.DomainRepository
import bbin.mobile.data.api.domain.DomainResponse

class DefaultDomainFetcher(private val domainInteractor: DomainRepository) {

    fun fetchDomains(): Observable<DomainResponse.Domains> {
        return domainInteractor.getSavedDomains()
            .flatMapObservable { domainInteractor.buildDomains(apiDomainList = it, h5DomainList = emptyList()) }
    }
}
