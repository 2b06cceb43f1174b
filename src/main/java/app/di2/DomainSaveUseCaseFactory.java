/*
 * Creates a DomainSaveUseCase from the domain repository through ObjectFactory;
 * DomainValidatorFactory builds from the same repository type. Null results throw
 * NullPointerException.
 */
package app.di2;

import app.domain.repository.DomainRepository;
import app.login2.DomainSaveUseCase;

import dagger.internal.Preconditions;

public final class DomainSaveUseCaseFactory {
  public static DomainSaveUseCase provideDomainSaveUseCase(DomainRepository domainRepository) {
    DomainSaveUseCase useCase = ObjectFactory.INSTANCE.createDomainSaveUseCase(domainRepository);
    Preconditions.checkNotNullFromProvides(useCase);
    return useCase;
  }
}
