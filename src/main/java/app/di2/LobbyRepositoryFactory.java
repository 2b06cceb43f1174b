/*
 * Builds the LobbyRepository by passing the LobbyApi, nine local DAOs and the shared-preference
 * data source to RepositoryFactory.createLobbyRepository, then null-checks it; several other
 * providers here take a LobbyRepository as input.
 */
package app.di2;

import app.lobby.LobbyRepository;
import bbin.mobile.data.api.lobby.LobbyApi;
import bbin.mobile.data.source.local.SharedPreferenceDataSource;
import bbin.mobile.data.source.local.activity.ActivityDao;
import bbin.mobile.data.source.local.activity.BBActivityDao;
import bbin.mobile.data.source.local.activity.PreActivityDao;
import bbin.mobile.data.source.local.casinocategory.CasinoCategoryDao;
import bbin.mobile.data.source.local.casinosort.CasinoOrderDao;
import bbin.mobile.data.source.local.independent.IndependentDao;
import bbin.mobile.data.source.local.lobby.ProductListDao;
import bbin.mobile.data.source.local.recentlyplay.RecentlyPlayedDao;
import bbin.mobile.data.source.local.recommend.RecommendDao;

import dagger.internal.Preconditions;

public final class LobbyRepositoryFactory {
  public static LobbyRepository provideLobbyRepository(LobbyApi lobbyApi,
      ProductListDao productListDao, CasinoCategoryDao casinoCategoryDao,
      IndependentDao independentDao, RecommendDao recommendDao, CasinoOrderDao casinoOrderDao,
      RecentlyPlayedDao recentlyPlayedDao, ActivityDao activityDao, BBActivityDao bbActivityDao,
      SharedPreferenceDataSource dataSource, PreActivityDao preActivityDao) {
    // Arguments are forwarded in declared order, with dataSource tenth and preActivityDao eleventh
    // and last; CasinoCategoryDaoFactory and CasinoOrderDaoFactory produce two of the DAO types
    // passed here.
    LobbyRepository repository = RepositoryFactory.INSTANCE.createLobbyRepository(lobbyApi,
        productListDao, casinoCategoryDao, independentDao, recommendDao, casinoOrderDao,
        recentlyPlayedDao, activityDao, bbActivityDao, dataSource, preActivityDao);
    // Throws NullPointerException if RepositoryFactory returned null, so no null repository
    // reaches the caller.
    Preconditions.checkNotNullFromProvides(repository);
    return repository;
  }
}
