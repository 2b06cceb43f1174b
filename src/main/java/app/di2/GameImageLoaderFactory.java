/*
 * Creates a GameImageLoader via ObjectFactory from the login repository followed by the lobby
 * repository, and throws NullPointerException if the created loader is null.
 */
package app.di2;

import app.lobby.LobbyRepository;
import app.login.LoginRepository;
import lobby.recent.GameImageLoader;

import dagger.internal.Preconditions;

public final class GameImageLoaderFactory {
  public static GameImageLoader provideGameImageLoader(LoginRepository userRepository,
      LobbyRepository lobbyRepository) {
    GameImageLoader loader =
        ObjectFactory.INSTANCE.createGameImageLoader(userRepository, lobbyRepository);
    Preconditions.checkNotNullFromProvides(loader);
    return loader;
  }
}
