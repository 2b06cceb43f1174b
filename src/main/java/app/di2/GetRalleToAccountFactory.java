package app.di2;

import app.login.LoginRepository;
import app.talnemex.TicketComponent;
import app.ralleto.GetRalleToAccount;

import dagger.internal.Preconditions;

public final class GetRalleToAccountFactory {
  /**
   * Yields a GetRalleToAccount; it takes the same two inputs, in the same order, as the EditStatus
   * provider.
   */
  public static GetRalleToAccount provideGetRalleToAccount(LoginRepository loginRepository,
      TicketComponent ticketComponent) {
    GetRalleToAccount authAccount =
        ObjectFactory.INSTANCE.createGetRalleToAccount(loginRepository, ticketComponent);
    Preconditions.checkNotNullFromProvides(authAccount);
    return authAccount;
  }
}
