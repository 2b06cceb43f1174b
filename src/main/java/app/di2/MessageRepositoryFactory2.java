package app.di2;

import app.login.LoginRepository;
import app.message.MessageRepository;
import app.message2.MessageIdList;
import v.b.b;
import v.b.d;

public final class MessageRepositoryFactory2 implements b<MessageIdList> {
  /**
   * Yields a MessageIdList from the login repository and the message repository.
   */
  public static MessageIdList provideMessageRepository(LoginRepository userRepository,
      MessageRepository messageRepository) {
    MessageIdList idList =
        UseCaseModule.instance.createMessageIdList(userRepository, messageRepository);
    d.b(idList);
    return idList;
  }
}
