package app.di2;

import app.core.data.repository.maintain.MaintainRepository;
import bbin.mobile.data.api.member.maintain.MaintainApi;
import v.b.b;
import v.b.d;

public final class MaintainRepositoryFactory implements b<MaintainRepository> {
  /**
   * Built by RepositoryFactory from MaintainApi alone; several loaders here take a
   * MaintainRepository.
   */
  public static MaintainRepository provideMaintainRepository(MaintainApi maintainApi) {
    MaintainRepository repository = RepositoryFactory.instance.createMaintainRepository(maintainApi);
    d.b(repository);
    return repository;
  }
}
