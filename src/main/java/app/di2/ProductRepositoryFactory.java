package app.di2;

import app.home.repository.HomeInteractor;
import app.lobby.LobbyRepository;
import app.lobby3.RecommendListSorter;
import v.b.b;
import v.b.d;

public final class ProductRepositoryFactory implements b<RecommendListSorter> {
  /**
   * Yields a RecommendListSorter; the HomeInteractor arrives under the name lobbyManager and is
   * passed second.
   */
  public static RecommendListSorter provideProductRepository(LobbyRepository lobbyRepository,
      HomeInteractor lobbyManager) {
    RecommendListSorter sorter =
        UseCaseModule.instance.createRecommendListSorter(lobbyRepository, lobbyManager);
    d.b(sorter);
    return sorter;
  }
}
