/*
 * Builds a TokenGenerator from the DeviceIdProvider through ObjectFactory and throws
 * NullPointerException if no generator is returned, otherwise returning it unchanged.
 */
package app.di2;

import app.common.DeviceIdProvider;
import app.register.check.TokenGenerator;

import dagger.internal.Preconditions;

public final class TokenGeneratorFactory {
  public static TokenGenerator provideTokenGenerator(DeviceIdProvider deviceIdProvider) {
    TokenGenerator generator = ObjectFactory.INSTANCE.createTokenGenerator(deviceIdProvider);
    Preconditions.checkNotNullFromProvides(generator);
    return generator;
  }
}
