package app.di2;

import app.deposit.api.DepositApi2;
import app.login.LoginRepository;
import app.deposit.payfast.DepositPayFastUseCase;
import v.b.b;
import v.b.d;

public final class ReportRepositoryFactory2 implements b<DepositPayFastUseCase> {
  /**
   * Yields a DepositPayFastUseCase; it shares its two inputs with the other DepositApi2 use cases.
   */
  public static DepositPayFastUseCase provideReportRepository(LoginRepository loginRepository,
      DepositApi2 depositApi) {
    DepositPayFastUseCase useCase =
        UseCaseModule.instance.createDepositPayFastUseCase(loginRepository, depositApi);
    d.b(useCase);
    return useCase;
  }
}
