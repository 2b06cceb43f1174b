/*
 * Builds a MaintainRepository from the MaintainApi via RepositoryFactory and throws
 * NullPointerException on a null result; the EmergencyMaintain, FreeTransferWalletLoader and
 * MaintainBalanceLoader providers take this repository.
 */
package app.di2;

import app.maintain.MaintainRepository;
import bbin.mobile.data.api.member.maintain.MaintainApi;

import dagger.internal.Preconditions;

public final class MaintainRepositoryFactory {
  public static MaintainRepository provideMaintainRepository(MaintainApi maintainApi) {
    MaintainRepository repository = RepositoryFactory.INSTANCE.createMaintainRepository(maintainApi);
    Preconditions.checkNotNullFromProvides(repository);
    return repository;
  }
}
