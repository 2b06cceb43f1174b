/*
 * Builds a UserMessageList through ObjectFactory from the login repository and the
 * MessageRepository, in that order, throwing NullPointerException if ObjectFactory hands back null
 * instead of a list.
 */
package app.di2;

import app.login.LoginRepository;
import app.message.MessageRepository;
import app.message2.UserMessageList;

import dagger.internal.Preconditions;

public final class UserMessageListFactory {
  public static UserMessageList provideUserMessageList(LoginRepository loginRepository,
      MessageRepository messageRepository) {
    UserMessageList messageList =
        ObjectFactory.INSTANCE.createUserMessageList(loginRepository, messageRepository);
    Preconditions.checkNotNullFromProvides(messageList);
    return messageList;
  }
}
