package app.di2;

import app.login.LoginRepository;
import app.core.data.repository.ticket.TicketComponent;
import app.ralleto.GetRalleToAccount;
import v.b.b;
import v.b.d;

public final class RewardRepositoryFactory implements b<GetRalleToAccount> {
  /**
   * Yields a GetRalleToAccount; it takes the same two inputs, in the same order, as the EditStatus
   * provider.
   */
  public static GetRalleToAccount provideRewardRepository(LoginRepository loginRepository,
      TicketComponent ticketComponent) {
    GetRalleToAccount authAccount =
        UseCaseModule.instance.createGetRalleToAccount(loginRepository, ticketComponent);
    d.b(authAccount);
    return authAccount;
  }
}
