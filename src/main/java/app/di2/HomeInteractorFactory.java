/*
 * Builds the HomeInteractor by handing a Context, the HomeApi, the login repository, seven local
 * DAOs and the shared-preference data source to RepositoryFactory.createHomeRepository, then
 * null-checks the result.
 */
package app.di2;

import android.content.Context;

import app.home.repository.HomeInteractor;
import app.login.LoginRepository;
import bbin.mobile.data.api.home.HomeApi;
import bbin.mobile.data.source.local.SharedPreferenceDataSource;
import bbin.mobile.data.source.local.banner.BannerDao;
import bbin.mobile.data.source.local.config.ConfigDao;
import bbin.mobile.data.source.local.defaultData.DefaultDataImgDao;
import bbin.mobile.data.source.local.gameLabelInfo.ActicityLabelDao;
import bbin.mobile.data.source.local.link.LinkDao;
import bbin.mobile.data.source.local.lobbyType.LobbyTypeDao;
import bbin.mobile.data.source.local.news.NewsDao;

import dagger.internal.Preconditions;

public final class HomeInteractorFactory {
  public static HomeInteractor provideHomeInteractor(Context context, HomeApi homeApi,
      LoginRepository userRepository, BannerDao bannerDao, ConfigDao configDao, NewsDao newsDao,
      LinkDao linkDao, LobbyTypeDao lobbyTypeDao, ActicityLabelDao acicityLabelDao,
      DefaultDataImgDao defaultDataImgDao, SharedPreferenceDataSource dataSource) {
    // All eleven arguments are forwarded in declared order; ConfigDaoFactory and
    // DefaultDataImgDaoFactory produce two of these DAO types, and the factory method is named
    // createHomeRepository although its result is a HomeInteractor.
    HomeInteractor interactor = RepositoryFactory.INSTANCE.createHomeRepository(context, homeApi,
        userRepository, bannerDao, configDao, newsDao, linkDao, lobbyTypeDao, acicityLabelDao,
        defaultDataImgDao, dataSource);
    // A null interactor throws NullPointerException here instead of being returned.
    Preconditions.checkNotNullFromProvides(interactor);
    return interactor;
  }
}
