/*
 * Assembles a FreeTransferWalletLoader through ObjectFactory from three repositories, login,
 * deposit and maintain, passed in the same order as this method's parameters. The result is
 * null-checked before it is returned.
 */
package app.di2;

import app.deposit.api.DepositRepository;
import app.login.LoginRepository;
import app.maintain.MaintainRepository;
import app.deposit.FreeTransferWalletLoader;

import dagger.internal.Preconditions;

public final class FreeTransferWalletLoaderFactory {
  /**
   * Yields a FreeTransferWalletLoader; transferApi is a DepositRepository, forwarded between the login
   * and maintain repositories.
   */
  public static FreeTransferWalletLoader provideFreeTransferWalletLoader(LoginRepository loginRepository,
      DepositRepository transferApi, MaintainRepository maintainRepository) {
    FreeTransferWalletLoader loader = ObjectFactory.INSTANCE.createFreeTransferWalletLoader(
        loginRepository, transferApi, maintainRepository);
    // Throws NullPointerException if ObjectFactory produced no loader, so the failure surfaces at
    // creation instead of at first use.
    Preconditions.checkNotNullFromProvides(loader);
    return loader;
  }
}
