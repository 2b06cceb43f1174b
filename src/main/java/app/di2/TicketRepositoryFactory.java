package app.di2;

import app.login.LoginRepository;
import app.core.data.repository.ticket.TicketComponent;
import app.ralleto.EditStatus;
import v.b.b;
import v.b.d;

public final class TicketRepositoryFactory implements b<EditStatus> {
  /**
   * Yields an EditStatus from the login repository and the TicketComponent.
   */
  public static EditStatus provideTicketRepository(LoginRepository loginRepository,
      TicketComponent ticketComponent) {
    EditStatus editStatus = UseCaseModule.instance.createEditStatus(loginRepository, ticketComponent);
    d.b(editStatus);
    return editStatus;
  }
}
