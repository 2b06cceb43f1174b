package app.di2;

import bbin.mobile.data.source.local.AppDatabase;
import bbin.mobile.data.source.local.domain.DomainDao;
import v.b.b;
import v.b.d;

public final class DomainDaoFactory implements b<DomainDao> {
  /**
   * Obtains DomainDao from DatabaseModule for the given AppDatabase.
   */
  public static DomainDao provideDomainDao(AppDatabase database) {
    DomainDao dao = DatabaseModule.instance.provideDomainDao(database);
    d.b(dao);
    return dao;
  }
}
