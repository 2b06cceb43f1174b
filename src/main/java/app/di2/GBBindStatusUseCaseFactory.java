package app.di2;

import app.deposit.api.DepositRepository;
import app.login.LoginRepository;
import app.deposit.cgpay.GBBindStatusUseCase;

import dagger.internal.Preconditions;

public final class GBBindStatusUseCaseFactory {
  /**
   * Yields a GBBindStatusUseCase built from the login repository and DepositRepository, in that order.
   */
  public static GBBindStatusUseCase provideGBBindStatusUseCase(LoginRepository userRepository,
      DepositRepository depositApi) {
    GBBindStatusUseCase useCase =
        ObjectFactory.INSTANCE.createGBBindStatusUseCase(userRepository, depositApi);
    Preconditions.checkNotNullFromProvides(useCase);
    return useCase;
  }
}
