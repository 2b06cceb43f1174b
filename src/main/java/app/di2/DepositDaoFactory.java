/*
 * Looks up the DepositDao for the given AppDatabase through DatabaseModule, raising
 * NullPointerException on a null result before returning it.
 */
package app.di2;

import bbin.mobile.data.source.local.AppDatabase;
import bbin.mobile.data.source.local.deposit.DepositDao;

import dagger.internal.Preconditions;

public final class DepositDaoFactory {
  public static DepositDao provideDepositDao(AppDatabase database) {
    DepositDao dao = DatabaseModule.INSTANCE.provideDepositDao(database);
    Preconditions.checkNotNullFromProvides(dao);
    return dao;
  }
}
