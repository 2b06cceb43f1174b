package app.di2;

import app.evtetor.dialog.EvteTorHost;
import app.core.usecase.menu.AwardAdvertiseFetch;
import app.core.usecase.menu.VipCountdownFetch;
import bbin.mobile.data.source.local.SharedPreferenceDataSource;
import v.b.b;
import v.b.d;

public final class LogoutHelperFactory implements b<EvteTorHost> {
  /**
   * Yields a EvteTorHost, created by NetworkModule rather than UseCaseModule, from two menu
   * fetchers and the preference data source.
   */
  public static EvteTorHost provideLogoutHelper(AwardAdvertiseFetch awardAdvertiseFetch,
      VipCountdownFetch vipCountdownFetch, SharedPreferenceDataSource dataSource) {
    EvteTorHost host = NetworkModule.INSTANCE.createEvteTor(awardAdvertiseFetch,
        vipCountdownFetch, dataSource);
    d.b(host);
    return host;
  }
}
