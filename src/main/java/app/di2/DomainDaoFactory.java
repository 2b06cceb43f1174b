/*
 * Retrieves the DomainDao from DatabaseModule for the supplied AppDatabase and refuses a null
 * result by throwing NullPointerException before returning.
 */
package app.di2;

import bbin.mobile.data.source.local.AppDatabase;
import bbin.mobile.data.source.local.domain.DomainDao;

import dagger.internal.Preconditions;

public final class DomainDaoFactory {
  public static DomainDao provideDomainDao(AppDatabase database) {
    DomainDao dao = DatabaseModule.INSTANCE.provideDomainDao(database);
    Preconditions.checkNotNullFromProvides(dao);
    return dao;
  }
}
