package app.di2;

import app.login.LoginRepository;
import app.login2.BalanceRepository;
import v.b.b;
import v.b.d;

public final class BalanceRepositoryFactory implements b<BalanceRepository> {
  /**
   * Built by UseCaseModule, not RepositoryFactory, from the login repository only.
   */
  public static BalanceRepository provideBalanceRepository(LoginRepository userRepository) {
    BalanceRepository repository = UseCaseModule.instance.createBalanceRepository(userRepository);
    d.b(repository);
    return repository;
  }
}
