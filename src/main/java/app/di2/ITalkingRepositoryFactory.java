package app.di2;

import app.core.data.repository.italking.ITalkingComponent;
import bbin.mobile.data.api.italking.ITalkingApi;
import v.b.b;
import v.b.d;

public final class ITalkingRepositoryFactory implements b<ITalkingComponent> {
  /**
   * Returns an ITalkingComponent built by RepositoryFactory, not UseCaseModule, from the given
   * api.
   */
  public static ITalkingComponent provideITalkingRepository(ITalkingApi api) {
    ITalkingComponent component = RepositoryFactory.instance.createITalkingRepository(api);
    d.b(component);
    return component;
  }
}
