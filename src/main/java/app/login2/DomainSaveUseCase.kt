package app.login2

import app.domain.repository.DomainRepository
import bbin.mobile.data.api.domain.DomainResponse
import io.reactivex.Observable

/**
 * Saves the API and H5 domain lists that the splash lookup settled on.
 */
class DomainSaveUseCase(private val domainInteractor: DomainRepository) {

    fun saveDomains(domains: DomainResponse.Domains): Observable<List<Long>> {
        return domainInteractor.saveDomains(domains)
    }
}
