/*
 * Supplies the DefaultDataImgDao from DatabaseModule for the given AppDatabase, null-checked;
 * HomeInteractorFactory takes a DAO of this type among its inputs.
 */
package app.di2;

import bbin.mobile.data.source.local.AppDatabase;
import bbin.mobile.data.source.local.defaultData.DefaultDataImgDao;

import dagger.internal.Preconditions;

public final class DefaultDataImgDaoFactory {
  public static DefaultDataImgDao provideDefaultDataImgDao(AppDatabase database) {
    DefaultDataImgDao dao = DatabaseModule.INSTANCE.provideDefaultDataImgDao(database);
    Preconditions.checkNotNullFromProvides(dao);
    return dao;
  }
}
