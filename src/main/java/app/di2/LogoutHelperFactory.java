package app.di2;

import app.evtetor.dialog.EvteTorHost;
import app.core.usecase.menu.AwardAdvertiseFetch;
import app.core.usecase.menu.VipCountdownFetch;
import bbin.mobile.data.source.local.SharedPreferenceDataSource;

import dagger.internal.Preconditions;

public final class LogoutHelperFactory {
  /**
   * Yields a EvteTorHost, created by NetworkModule rather than UseCaseModule, from two menu
   * fetchers and the preference data source.
   */
  public static EvteTorHost provideLogoutHelper(AwardAdvertiseFetch awardAdvertiseFetch,
      VipCountdownFetch vipCountdownFetch, SharedPreferenceDataSource dataSource) {
    EvteTorHost host = NetworkModule.INSTANCE.createEvteTor(awardAdvertiseFetch,
        vipCountdownFetch, dataSource);
    Preconditions.checkNotNullFromProvides(host);
    return host;
  }
}
