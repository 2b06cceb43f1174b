package app.di2;

import android.content.Context;

import app.deposit.api.DepositRepository;
import app.lobby.LobbyRepository;
import app.login.LoginRepository;
import app.game.launcher.GameLauncher;

import dagger.internal.Preconditions;

public final class GameLauncherFactory {
  /**
   * Yields a GameLauncher. gameRepository is a LobbyRepository and transRepository a DepositRepository;
   * the order must match createGameLauncher.
   */
  public static GameLauncher provideGameLauncher(Context context,
      LoginRepository userRepository, LobbyRepository gameRepository,
      DepositRepository transRepository) {
    GameLauncher launcher = ObjectFactory.INSTANCE.createGameLauncher(context, userRepository,
        gameRepository, transRepository);
    Preconditions.checkNotNullFromProvides(launcher);
    return launcher;
  }
}
