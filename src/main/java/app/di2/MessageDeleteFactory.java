/*
 * Produces a MessageDelete through ObjectFactory from the login repository and the
 * MessageRepository, in that order, throwing NullPointerException rather than returning a null
 * instance to the caller.
 */
package app.di2;

import app.login.LoginRepository;
import app.message.MessageRepository;
import app.message2.MessageDelete;

import dagger.internal.Preconditions;

public final class MessageDeleteFactory {
  public static MessageDelete provideMessageDelete(LoginRepository loginRepository,
      MessageRepository messageRepository) {
    MessageDelete messageDelete =
        ObjectFactory.INSTANCE.createMessageDelete(loginRepository, messageRepository);
    Preconditions.checkNotNullFromProvides(messageDelete);
    return messageDelete;
  }
}
