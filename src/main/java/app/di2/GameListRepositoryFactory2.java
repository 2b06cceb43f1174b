package app.di2;

import app.lobby.LobbyRepository;
import app.login.LoginRepository;
import bbin.mobile.lobby.warmup.LobbyWarmUp;
import v.b.b;
import v.b.d;

public final class GameListRepositoryFactory2 implements b<LobbyWarmUp> {
  /**
   * Yields a LobbyWarmUp; the login repository goes first and the lobby repository second.
   */
  public static LobbyWarmUp provideGameListRepository(LoginRepository loginRepository,
      LobbyRepository lobbyRepository) {
    LobbyWarmUp warmUp = UseCaseModule.instance.createLobbyWarmUp(loginRepository, lobbyRepository);
    d.b(warmUp);
    return warmUp;
  }
}
