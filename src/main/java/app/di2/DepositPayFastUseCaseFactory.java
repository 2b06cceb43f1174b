package app.di2;

import app.deposit.api.DepositRepository;
import app.login.LoginRepository;
import app.deposit.payfast.DepositPayFastUseCase;

import dagger.internal.Preconditions;

public final class DepositPayFastUseCaseFactory {
  /**
   * Yields a DepositPayFastUseCase; it shares its two inputs with the other DepositRepository use cases.
   */
  public static DepositPayFastUseCase provideDepositPayFastUseCase(LoginRepository loginRepository,
      DepositRepository depositApi) {
    DepositPayFastUseCase useCase =
        ObjectFactory.INSTANCE.createDepositPayFastUseCase(loginRepository, depositApi);
    Preconditions.checkNotNullFromProvides(useCase);
    return useCase;
  }
}
