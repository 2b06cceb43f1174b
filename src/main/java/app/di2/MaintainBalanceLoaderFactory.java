/*
 * Builds a MaintainBalanceLoader through ObjectFactory from the login, deposit and maintain
 * repositories, passed in that order; the parameter depositApi holds a DepositRepository, not a
 * DepositApi. A null loader throws NullPointerException.
 */
package app.di2;

import app.deposit.api.DepositRepository;
import app.login.LoginRepository;
import app.maintain.MaintainRepository;
import app.deposit.MaintainBalanceLoader;

import dagger.internal.Preconditions;

public final class MaintainBalanceLoaderFactory {
  public static MaintainBalanceLoader provideMaintainBalanceLoader(LoginRepository userRepository,
      DepositRepository depositApi, MaintainRepository maintainRepository) {
    MaintainBalanceLoader loader = ObjectFactory.INSTANCE.createMaintainBalanceLoader(
        userRepository, depositApi, maintainRepository);
    Preconditions.checkNotNullFromProvides(loader);
    return loader;
  }
}
