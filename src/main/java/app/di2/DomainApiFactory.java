package app.di2;

import bbin.mobile.data.api.domain.DomainApi;
import m0.r_2;
import v.b.b;
import v.b.d;

public final class DomainApiFactory implements b<DomainApi> {
  /**
   * Creates DomainApi through NetworkModule on the given r_2.
   */
  public static DomainApi provideDomainApi(r_2 retrofit) {
    DomainApi api = NetworkModule.INSTANCE.createDomainApi(retrofit);
    d.b(api);
    return api;
  }
}
