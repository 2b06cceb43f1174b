package app.di2;

import app.domain.repository.DomainRepository;
import app.login2.DomainValidator;
import v.b.b;
import v.b.d;

public final class ContentRepositoryFactory implements b<DomainValidator> {
  /**
   * Yields a DomainValidator over a DomainRepository, the same input type DomainSaveUseCase takes.
   */
  public static DomainValidator provideContentRepository(DomainRepository domainRepository) {
    DomainValidator validator = UseCaseModule.instance.createDomainValidator(domainRepository);
    d.b(validator);
    return validator;
  }
}
