package app.login2

import app.domain.repository.DomainRepository
import bbin.mobile.data.source.local.domain.DomainEntity
import io.reactivex.Observable

/**
 * Checks a domain added by hand (scanned QR code): it is kept only when it answers the domain
 * list request.
 */
class DomainValidator(private val domainInteractor: DomainRepository) {

    operator fun invoke(domain: String): Observable<Boolean> {
        return domainInteractor.fetchDomainResponse(listOf(domain))
            .flatMap { domainInteractor.saveDomainEntities(listOf(DomainEntity(domain))).toObservable() }
            .map { it.isNotEmpty() }
    }
}
