/*
 * Creates the MessageRepository through RepositoryFactory from the MessageApi, named newsApi here,
 * and the UserNewsAndMessageDao; a null repository throws NullPointerException before it can reach
 * the message providers that take it.
 */
package app.di2;

import app.message.MessageRepository;
import bbin.mobile.data.api.message.MessageApi;
import bbin.mobile.data.source.local.message.UserNewsAndMessageDao;

import dagger.internal.Preconditions;

public final class MessageRepositoryFactory {
  public static MessageRepository provideMessageRepository(MessageApi newsApi,
      UserNewsAndMessageDao userMessageDao) {
    MessageRepository repository =
        RepositoryFactory.INSTANCE.createMessageRepository(newsApi, userMessageDao);
    Preconditions.checkNotNullFromProvides(repository);
    return repository;
  }
}
