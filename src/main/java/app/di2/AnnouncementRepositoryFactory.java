package app.di2;

import app.common.DeviceIdProvider;
import app.register.check.TokenGenerator;
import v.b.b;
import v.b.d;

public final class AnnouncementRepositoryFactory implements b<TokenGenerator> {
  /**
   * Yields a TokenGenerator; the device id provider is its only input.
   */
  public static TokenGenerator provideAnnouncementRepository(DeviceIdProvider deviceIdProvider) {
    TokenGenerator generator = UseCaseModule.instance.createTokenGenerator(deviceIdProvider);
    d.b(generator);
    return generator;
  }
}
