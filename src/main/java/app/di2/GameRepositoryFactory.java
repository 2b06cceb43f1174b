package app.di2;

import app.lobby.LobbyRepository;
import app.login.LoginRepository;
import lobby.recent.GameImageLoader;
import v.b.b;
import v.b.d;

public final class GameRepositoryFactory implements b<GameImageLoader> {
  /**
   * Yields a GameImageLoader; both repositories are forwarded in the order the module method
   * declares.
   */
  public static GameImageLoader provideGameRepository(LoginRepository userRepository,
      LobbyRepository lobbyRepository) {
    GameImageLoader loader =
        UseCaseModule.instance.createGameImageLoader(userRepository, lobbyRepository);
    d.b(loader);
    return loader;
  }
}
