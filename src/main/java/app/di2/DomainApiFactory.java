/*
 * Turns a Retrofit into a DomainApi via NetworkModule; the null check makes a missing API fail in
 * this provider instead of at its first use.
 */
package app.di2;

import bbin.mobile.data.api.domain.DomainApi;
import retrofit2.Retrofit;

import dagger.internal.Preconditions;

public final class DomainApiFactory {
  /**
   * Creates DomainApi through NetworkModule on the given Retrofit.
   */
  public static DomainApi provideDomainApi(Retrofit retrofit) {
    DomainApi api = NetworkModule.INSTANCE.createDomainApi(retrofit);
    Preconditions.checkNotNullFromProvides(api);
    return api;
  }
}
