package app.di2;

import bbin.mobile.data.source.local.AppDatabase;
import bbin.mobile.data.source.local.deposit.DepositDao;
import v.b.b;
import v.b.d;

public final class DepositDaoFactory implements b<DepositDao> {
  /**
   * Obtains DepositDao from DatabaseModule for the given AppDatabase.
   */
  public static DepositDao provideDepositDao(AppDatabase database) {
    DepositDao dao = DatabaseModule.instance.provideDepositDao(database);
    d.b(dao);
    return dao;
  }
}
