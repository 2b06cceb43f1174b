/*
 * Delegates to ObjectFactory to create the PayCompanyDepositUseCase, then passes the result
 * through Dagger's null check so a missing instance fails here.
 */
package app.di2;

import app.deposit.api.DepositRepository;
import app.login.LoginRepository;
import app.deposit.paycompany.PayCompanyDepositUseCase;

import dagger.internal.Preconditions;

public final class PayCompanyDepositUseCaseFactory {
  /**
   * Yields a PayCompanyDepositUseCase from the login repository and DepositRepository, forwarded in that
   * order.
   */
  public static PayCompanyDepositUseCase providePayCompanyDepositUseCase(LoginRepository userRepository,
      DepositRepository depositApi) {
    PayCompanyDepositUseCase useCase =
        ObjectFactory.INSTANCE.createPayCompanyDepositUseCase(userRepository, depositApi);
    // checkNotNullFromProvides throws NullPointerException when the use case is null and otherwise
    // lets it through unchanged.
    Preconditions.checkNotNullFromProvides(useCase);
    return useCase;
  }
}
