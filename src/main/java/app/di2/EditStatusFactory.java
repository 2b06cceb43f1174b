/*
 * Creates an EditStatus through ObjectFactory from the login repository and the TicketComponent,
 * in that order, and throws NullPointerException if the factory returns null.
 */
package app.di2;

import app.login.LoginRepository;
import app.talnemex.TicketComponent;
import app.ralleto.EditStatus;

import dagger.internal.Preconditions;

public final class EditStatusFactory {
  public static EditStatus provideEditStatus(LoginRepository loginRepository,
      TicketComponent ticketComponent) {
    EditStatus editStatus = ObjectFactory.INSTANCE.createEditStatus(loginRepository, ticketComponent);
    Preconditions.checkNotNullFromProvides(editStatus);
    return editStatus;
  }
}
