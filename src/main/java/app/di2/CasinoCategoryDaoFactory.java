/*
 * Fetches the CasinoCategoryDao from DatabaseModule for the given AppDatabase, throwing
 * NullPointerException if the module yields null rather than returning it.
 */
package app.di2;

import bbin.mobile.data.source.local.AppDatabase;
import bbin.mobile.data.source.local.casinocategory.CasinoCategoryDao;

import dagger.internal.Preconditions;

public final class CasinoCategoryDaoFactory {
  public static CasinoCategoryDao provideCasinoCategoryDao(AppDatabase database) {
    CasinoCategoryDao dao = DatabaseModule.INSTANCE.provideCasinoCategoryDao(database);
    Preconditions.checkNotNullFromProvides(dao);
    return dao;
  }
}
