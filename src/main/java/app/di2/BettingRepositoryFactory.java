package app.di2;

import app.deposit.api.DepositApi2;
import app.login.LoginRepository;
import app.core.data.repository.maintain.MaintainRepository;
import app.deposit.MaintainBalanceLoader;
import v.b.b;
import v.b.d;

public final class BettingRepositoryFactory implements b<MaintainBalanceLoader> {
  /**
   * Yields a MaintainBalanceLoader. The three dependencies are forwarded unchanged, in order:
   * login repository, deposit api, maintain repository.
   */
  public static MaintainBalanceLoader provideBettingRepository(LoginRepository userRepository,
      DepositApi2 depositApi, MaintainRepository maintainRepository) {
    MaintainBalanceLoader loader = UseCaseModule.instance.createMaintainBalanceLoader(
        userRepository, depositApi, maintainRepository);
    d.b(loader);
    return loader;
  }
}
