/*
 * Creates a LobbyWarmUp via ObjectFactory from the login repository and the lobby repository, in
 * that order, throwing NullPointerException if the warm-up object is null.
 */
package app.di2;

import app.lobby.LobbyRepository;
import app.login.LoginRepository;
import bbin.mobile.lobby.warmup.LobbyWarmUp;

import dagger.internal.Preconditions;

public final class LobbyWarmUpFactory {
  public static LobbyWarmUp provideLobbyWarmUp(LoginRepository loginRepository,
      LobbyRepository lobbyRepository) {
    LobbyWarmUp warmUp = ObjectFactory.INSTANCE.createLobbyWarmUp(loginRepository, lobbyRepository);
    Preconditions.checkNotNullFromProvides(warmUp);
    return warmUp;
  }
}
