/*
 * Asks DatabaseModule for the CasinoOrderDao of the supplied AppDatabase and null-checks it before
 * returning; LobbyRepositoryFactory takes a DAO of this type.
 */
package app.di2;

import bbin.mobile.data.source.local.AppDatabase;
import bbin.mobile.data.source.local.casinosort.CasinoOrderDao;

import dagger.internal.Preconditions;

public final class CasinoOrderDaoFactory {
  public static CasinoOrderDao provideCasinoOrderDao(AppDatabase database) {
    CasinoOrderDao dao = DatabaseModule.INSTANCE.provideCasinoOrderDao(database);
    Preconditions.checkNotNullFromProvides(dao);
    return dao;
  }
}
