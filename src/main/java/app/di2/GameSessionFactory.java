/*
 * Makes a GameSession from the login repository through ObjectFactory, checking that the returned
 * session is not null before handing it back.
 */
package app.di2;

import app.login.LoginRepository;
import app.login2.GameSession;

import dagger.internal.Preconditions;

public final class GameSessionFactory {
  public static GameSession provideGameSession(LoginRepository loginRepository) {
    GameSession session = ObjectFactory.INSTANCE.createGameSession(loginRepository);
    Preconditions.checkNotNullFromProvides(session);
    return session;
  }
}
