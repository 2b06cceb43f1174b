package app.di2;

import bbin.mobile.data.source.local.AppDatabase;
import bbin.mobile.data.source.local.config.ConfigDao;
import v.b.b;
import v.b.d;

public final class ConfigDaoFactory implements b<ConfigDao> {
  /**
   * ConfigDao is also a parameter of the home repository provider.
   */
  public static ConfigDao provideConfigDao(AppDatabase database) {
    ConfigDao dao = DatabaseModule.instance.provideConfigDao(database);
    d.b(dao);
    return dao;
  }
}
