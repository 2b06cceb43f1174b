package app.di2;

import app.deposit.api.DepositApi2;
import app.login.LoginRepository;
import app.core.data.repository.maintain.MaintainRepository;
import app.deposit.FreeTransferWalletLoader;
import v.b.b;
import v.b.d;

public final class LimitRepositoryFactory implements b<FreeTransferWalletLoader> {
  /**
   * Yields a FreeTransferWalletLoader; transferApi is a DepositApi2, forwarded between the login
   * and maintain repositories.
   */
  public static FreeTransferWalletLoader provideLimitRepository(LoginRepository loginRepository,
      DepositApi2 transferApi, MaintainRepository maintainRepository) {
    FreeTransferWalletLoader loader = UseCaseModule.instance.createFreeTransferWalletLoader(
        loginRepository, transferApi, maintainRepository);
    d.b(loader);
    return loader;
  }
}
