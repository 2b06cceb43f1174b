/*
 * Returns the ConfigDao that DatabaseModule derives from the AppDatabase, after a null check;
 * HomeInteractorFactory takes a DAO of this type.
 */
package app.di2;

import bbin.mobile.data.source.local.AppDatabase;
import bbin.mobile.data.source.local.config.ConfigDao;

import dagger.internal.Preconditions;

public final class ConfigDaoFactory {
  public static ConfigDao provideConfigDao(AppDatabase database) {
    ConfigDao dao = DatabaseModule.INSTANCE.provideConfigDao(database);
    Preconditions.checkNotNullFromProvides(dao);
    return dao;
  }
}
