package app.di2;

import app.login.LoginRepository;
import app.login2.UserSessionStore;
import v.b.b;
import v.b.d;

public final class SessionRepositoryFactory2 implements b<UserSessionStore> {
  /**
   * Yields a UserSessionStore whose only dependency is the login repository.
   */
  public static UserSessionStore provideSessionRepository(LoginRepository loginRepository) {
    UserSessionStore store = UseCaseModule.instance.createUserSessionStore(loginRepository);
    d.b(store);
    return store;
  }
}
