package app.di2;

import app.login.LoginRepository;
import app.message.MessageRepository;
import app.message2.UserMessageList;
import v.b.b;
import v.b.d;

public final class MessageListRepositoryFactory implements b<UserMessageList> {
  /**
   * Yields a UserMessageList; it takes the same inputs as the MessageIdList and MessageDelete
   * providers.
   */
  public static UserMessageList provideMessageListRepository(LoginRepository loginRepository,
      MessageRepository messageRepository) {
    UserMessageList messageList =
        UseCaseModule.instance.createUserMessageList(loginRepository, messageRepository);
    d.b(messageList);
    return messageList;
  }
}
