package app.di2;

import bbin.mobile.data.source.local.AppDatabase;
import bbin.mobile.data.source.local.casinosort.CasinoOrderDao;
import v.b.b;
import v.b.d;

public final class CasinoOrderDaoFactory implements b<CasinoOrderDao> {
  /**
   * Obtains the casino order DAO from DatabaseModule for the supplied AppDatabase.
   */
  public static CasinoOrderDao provideCasinoOrderDao(AppDatabase database) {
    CasinoOrderDao dao = DatabaseModule.instance.provideCasinoOrderDao(database);
    d.b(dao);
    return dao;
  }
}
