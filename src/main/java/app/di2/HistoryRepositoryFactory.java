package app.di2;

import app.login.LoginRepository;
import app.login2.GameSession;
import v.b.b;
import v.b.d;

public final class HistoryRepositoryFactory implements b<GameSession> {
  /**
   * Yields a GameSession built from the login repository alone.
   */
  public static GameSession provideHistoryRepository(LoginRepository loginRepository) {
    GameSession session = UseCaseModule.instance.createGameSession(loginRepository);
    d.b(session);
    return session;
  }
}
