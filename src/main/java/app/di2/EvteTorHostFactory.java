package app.di2;

import app.evtetor.dialog.EvteTorHost;
import app.home.menu.FetchAwardAdvUseCase;
import app.home.menu.FetchVipCountdownUseCase;
import bbin.mobile.data.source.local.SharedPreferenceDataSource;

import dagger.internal.Preconditions;

public final class EvteTorHostFactory {
  /**
   * Yields a EvteTorHost, created by NetworkModule rather than UseCaseModule, from two menu
   * fetchers and the preference data source.
   */
  public static EvteTorHost provideEvteTorHost(FetchAwardAdvUseCase awardAdvertiseFetch,
      FetchVipCountdownUseCase vipCountdownFetch, SharedPreferenceDataSource dataSource) {
    EvteTorHost host = NetworkModule.INSTANCE.createEvteTor(awardAdvertiseFetch,
        vipCountdownFetch, dataSource);
    Preconditions.checkNotNullFromProvides(host);
    return host;
  }
}
