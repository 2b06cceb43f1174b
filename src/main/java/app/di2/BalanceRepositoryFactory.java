/*
 * Creates a BalanceRepository through ObjectFactory from the login repository; a null result
 * throws NullPointerException instead of reaching the caller.
 */
package app.di2;

import app.login.LoginRepository;
import app.login2.BalanceRepository;

import dagger.internal.Preconditions;

public final class BalanceRepositoryFactory {
  public static BalanceRepository provideBalanceRepository(LoginRepository userRepository) {
    BalanceRepository repository = ObjectFactory.INSTANCE.createBalanceRepository(userRepository);
    Preconditions.checkNotNullFromProvides(repository);
    return repository;
  }
}
