/*
 * Builds a MessageIdList via ObjectFactory from the login repository followed by the
 * MessageRepository; the same two inputs feed the MessageDelete and UserMessageList providers.
 * Null results throw.
 */
package app.di2;

import app.login.LoginRepository;
import app.message.MessageRepository;
import app.message2.MessageIdList;

import dagger.internal.Preconditions;

public final class MessageIdListFactory {
  public static MessageIdList provideMessageIdList(LoginRepository userRepository,
      MessageRepository messageRepository) {
    MessageIdList idList =
        ObjectFactory.INSTANCE.createMessageIdList(userRepository, messageRepository);
    Preconditions.checkNotNullFromProvides(idList);
    return idList;
  }
}
