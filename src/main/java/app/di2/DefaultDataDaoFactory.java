package app.di2;

import bbin.mobile.data.source.local.AppDatabase;
import bbin.mobile.data.source.local.defaultData.DefaultDataDao;
import v.b.b;
import v.b.d;

public final class DefaultDataDaoFactory implements b<DefaultDataDao> {
  /**
   * Separate from DefaultDataImgDao; each comes from its own DatabaseModule method.
   */
  public static DefaultDataDao provideDefaultDataDao(AppDatabase database) {
    DefaultDataDao dao = DatabaseModule.instance.provideDefaultDataDao(database);
    d.b(dao);
    return dao;
  }
}
