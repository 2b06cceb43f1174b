package app.di2;

import app.deposit.api.DepositApi2;
import app.login.LoginRepository;
import app.deposit.paycompany.PayCompanySetBranchUseCase;
import v.b.b;
import v.b.d;

public final class AgentRepositoryFactory2 implements b<PayCompanySetBranchUseCase> {
  /**
   * Yields a PayCompanySetBranchUseCase from the login repository and DepositApi2, in that order.
   */
  public static PayCompanySetBranchUseCase provideAgentRepository(LoginRepository loginRepository,
      DepositApi2 depositApi) {
    PayCompanySetBranchUseCase useCase =
        UseCaseModule.instance.createPayCompanySetBranchUseCase(loginRepository, depositApi);
    d.b(useCase);
    return useCase;
  }
}
