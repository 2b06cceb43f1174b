package app.di2;

import app.deposit.api.DepositApi2;
import app.login.LoginRepository;
import app.deposit.payfast.DepositPayFastUseCase;

import dagger.internal.Preconditions;

public final class DepositPayFastUseCaseFactory {
  /**
   * Yields a DepositPayFastUseCase; it shares its two inputs with the other DepositApi2 use cases.
   */
  public static DepositPayFastUseCase provideDepositPayFastUseCase(LoginRepository loginRepository,
      DepositApi2 depositApi) {
    DepositPayFastUseCase useCase =
        ObjectFactory.INSTANCE.createDepositPayFastUseCase(loginRepository, depositApi);
    Preconditions.checkNotNullFromProvides(useCase);
    return useCase;
  }
}
