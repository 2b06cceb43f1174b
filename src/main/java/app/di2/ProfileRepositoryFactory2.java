package app.di2;

import app.login.LoginRepository;
import app.message.MessageRepository;
import app.message2.MessageDelete;
import v.b.b;
import v.b.d;

public final class ProfileRepositoryFactory2 implements b<MessageDelete> {
  /**
   * Yields a MessageDelete from the login and message repositories, in that order.
   */
  public static MessageDelete provideProfileRepository(LoginRepository loginRepository,
      MessageRepository messageRepository) {
    MessageDelete messageDelete =
        UseCaseModule.instance.createMessageDelete(loginRepository, messageRepository);
    d.b(messageDelete);
    return messageDelete;
  }
}
