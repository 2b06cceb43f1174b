package app.di2;

import app.deposit.api.DepositApi2;
import app.login.LoginRepository;
import app.maintain.MaintainRepository;
import app.deposit.MaintainBalanceLoader;

import dagger.internal.Preconditions;

public final class MaintainBalanceLoaderFactory {
  /**
   * Yields a MaintainBalanceLoader. The three dependencies are forwarded unchanged, in order:
   * login repository, deposit api, maintain repository.
   */
  public static MaintainBalanceLoader provideMaintainBalanceLoader(LoginRepository userRepository,
      DepositApi2 depositApi, MaintainRepository maintainRepository) {
    MaintainBalanceLoader loader = ObjectFactory.INSTANCE.createMaintainBalanceLoader(
        userRepository, depositApi, maintainRepository);
    Preconditions.checkNotNullFromProvides(loader);
    return loader;
  }
}
