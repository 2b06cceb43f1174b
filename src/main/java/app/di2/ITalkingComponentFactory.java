/*
 * Obtains the ITalkingComponent from RepositoryFactory.createITalkingRepository for the given
 * ITalkingApi and throws NullPointerException when that call returns null.
 */
package app.di2;

import app.italking.ITalkingComponent;
import bbin.mobile.data.api.italking.ITalkingApi;

import dagger.internal.Preconditions;

public final class ITalkingComponentFactory {
  public static ITalkingComponent provideITalkingComponent(ITalkingApi api) {
    ITalkingComponent component = RepositoryFactory.INSTANCE.createITalkingRepository(api);
    Preconditions.checkNotNullFromProvides(component);
    return component;
  }
}
