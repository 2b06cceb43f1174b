package app.di2;

import bbin.mobile.data.source.local.AppDatabase;
import bbin.mobile.data.source.local.casinocategory.CasinoCategoryDao;
import v.b.b;
import v.b.d;

public final class CasinoCategoryDaoFactory implements b<CasinoCategoryDao> {
  /**
   * Static, so no factory instance is needed; the DAO comes from DatabaseModule for the given
   * AppDatabase.
   */
  public static CasinoCategoryDao provideCasinoCategoryDao(AppDatabase database) {
    CasinoCategoryDao dao = DatabaseModule.instance.provideCasinoCategoryDao(database);
    d.b(dao);
    return dao;
  }
}
