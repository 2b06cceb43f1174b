package app.di2;

import app.deposit.api.DepositApi2;
import app.login.LoginRepository;
import app.deposit.paycompany.PayCompanyDepositUseCase;
import v.b.b;
import v.b.d;

public final class BonusRepositoryFactory implements b<PayCompanyDepositUseCase> {
  /**
   * Yields a PayCompanyDepositUseCase from the login repository and DepositApi2, forwarded in that
   * order.
   */
  public static PayCompanyDepositUseCase provideBonusRepository(LoginRepository userRepository,
      DepositApi2 depositApi) {
    PayCompanyDepositUseCase useCase =
        UseCaseModule.instance.createPayCompanyDepositUseCase(userRepository, depositApi);
    d.b(useCase);
    return useCase;
  }
}
