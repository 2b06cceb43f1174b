package app.di2;

import bbin.mobile.data.source.local.AppDatabase;
import bbin.mobile.data.source.local.defaultData.DefaultDataImgDao;
import v.b.b;
import v.b.d;

public final class DefaultDataImgDaoFactory implements b<DefaultDataImgDao> {
  /**
   * This DAO type is also a parameter of the home repository provider, as defaultDataImgDao.
   */
  public static DefaultDataImgDao provideDefaultDataImgDao(AppDatabase database) {
    DefaultDataImgDao dao = DatabaseModule.instance.provideDefaultDataImgDao(database);
    d.b(dao);
    return dao;
  }
}
