package app.di2;

import app.deposit.api.DepositApi2;
import app.login.LoginRepository;
import app.maintain.MaintainRepository;
import app.deposit.FreeTransferWalletLoader;

import dagger.internal.Preconditions;

public final class FreeTransferWalletLoaderFactory {
  /**
   * Yields a FreeTransferWalletLoader; transferApi is a DepositApi2, forwarded between the login
   * and maintain repositories.
   */
  public static FreeTransferWalletLoader provideFreeTransferWalletLoader(LoginRepository loginRepository,
      DepositApi2 transferApi, MaintainRepository maintainRepository) {
    FreeTransferWalletLoader loader = ObjectFactory.INSTANCE.createFreeTransferWalletLoader(
        loginRepository, transferApi, maintainRepository);
    Preconditions.checkNotNullFromProvides(loader);
    return loader;
  }
}
