package app.di2;

import app.domain.repository.DomainRepository;
import app.login2.DomainSaveUseCase;
import v.b.b;
import v.b.d;

public final class LogRepositoryFactory implements b<DomainSaveUseCase> {
  /**
   * Yields a DomainSaveUseCase over a DomainRepository, the same input type DomainValidator takes.
   */
  public static DomainSaveUseCase provideLogRepository(DomainRepository domainRepository) {
    DomainSaveUseCase useCase = UseCaseModule.instance.createDomainSaveUseCase(domainRepository);
    d.b(useCase);
    return useCase;
  }
}
