package app.di2;

import app.deposit.api.DepositApi2;
import app.login.LoginRepository;
import app.deposit.cgpay.GBBindStatusUseCase;
import v.b.b;
import v.b.d;

public final class TournamentRepositoryFactory implements b<GBBindStatusUseCase> {
  /**
   * Yields a GBBindStatusUseCase built from the login repository and DepositApi2, in that order.
   */
  public static GBBindStatusUseCase provideTournamentRepository(LoginRepository userRepository,
      DepositApi2 depositApi) {
    GBBindStatusUseCase useCase =
        UseCaseModule.instance.createGBBindStatusUseCase(userRepository, depositApi);
    d.b(useCase);
    return useCase;
  }
}
