/*
 * Has ObjectFactory create the PayCompanySetBranchUseCase; it takes the same input types as
 * PayCompanyDepositUseCaseFactory and differs only in the use case it builds.
 */
package app.di2;

import app.deposit.api.DepositRepository;
import app.login.LoginRepository;
import app.deposit.paycompany.PayCompanySetBranchUseCase;

import dagger.internal.Preconditions;

public final class PayCompanySetBranchUseCaseFactory {
  /**
   * Yields a PayCompanySetBranchUseCase from the login repository and DepositRepository, in that order.
   */
  public static PayCompanySetBranchUseCase providePayCompanySetBranchUseCase(LoginRepository loginRepository,
      DepositRepository depositApi) {
    PayCompanySetBranchUseCase useCase =
        ObjectFactory.INSTANCE.createPayCompanySetBranchUseCase(loginRepository, depositApi);
    // A null from ObjectFactory throws NullPointerException here instead of being returned to the
    // caller.
    Preconditions.checkNotNullFromProvides(useCase);
    return useCase;
  }
}
