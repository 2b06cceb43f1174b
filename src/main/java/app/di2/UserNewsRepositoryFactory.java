package app.di2;

import app.message.MessageRepository;
import bbin.mobile.data.api.message.MessageApi;
import bbin.mobile.data.source.local.message.UserNewsAndMessageDao;
import v.b.b;
import v.b.d;

public final class UserNewsRepositoryFactory implements b<MessageRepository> {
  /**
   * Yields the MessageRepository type that the message use cases take, built from MessageApi and
   * the local message DAO.
   */
  public static MessageRepository provideUserNewsRepository(MessageApi newsApi,
      UserNewsAndMessageDao userMessageDao) {
    MessageRepository repository =
        RepositoryFactory.instance.createMessageRepository(newsApi, userMessageDao);
    d.b(repository);
    return repository;
  }
}
