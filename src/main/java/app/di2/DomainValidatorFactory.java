/*
 * Builds a DomainValidator over the domain repository via ObjectFactory, null-checking the result
 * so a missing validator fails here rather than downstream.
 */
package app.di2;

import app.domain.repository.DomainRepository;
import app.login2.DomainValidator;

import dagger.internal.Preconditions;

public final class DomainValidatorFactory {
  public static DomainValidator provideDomainValidator(DomainRepository domainRepository) {
    DomainValidator validator = ObjectFactory.INSTANCE.createDomainValidator(domainRepository);
    Preconditions.checkNotNullFromProvides(validator);
    return validator;
  }
}
