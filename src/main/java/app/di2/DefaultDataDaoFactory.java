/*
 * Gets the DefaultDataDao for the supplied AppDatabase from DatabaseModule and throws
 * NullPointerException if none comes back, otherwise returning it unchanged.
 */
package app.di2;

import bbin.mobile.data.source.local.AppDatabase;
import bbin.mobile.data.source.local.defaultData.DefaultDataDao;

import dagger.internal.Preconditions;

public final class DefaultDataDaoFactory {
  public static DefaultDataDao provideDefaultDataDao(AppDatabase database) {
    DefaultDataDao dao = DatabaseModule.INSTANCE.provideDefaultDataDao(database);
    Preconditions.checkNotNullFromProvides(dao);
    return dao;
  }
}
