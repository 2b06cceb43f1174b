/*
 * Creates a RecommendListSorter through ObjectFactory from the lobby repository and the
 * HomeInteractor, here named lobbyManager, in that order, and throws NullPointerException if it is
 * null.
 */
package app.di2;

import app.home.repository.HomeInteractor;
import app.lobby.LobbyRepository;
import app.lobby3.RecommendListSorter;

import dagger.internal.Preconditions;

public final class RecommendListSorterFactory {
  public static RecommendListSorter provideRecommendListSorter(LobbyRepository lobbyRepository,
      HomeInteractor lobbyManager) {
    RecommendListSorter sorter =
        ObjectFactory.INSTANCE.createRecommendListSorter(lobbyRepository, lobbyManager);
    Preconditions.checkNotNullFromProvides(sorter);
    return sorter;
  }
}
