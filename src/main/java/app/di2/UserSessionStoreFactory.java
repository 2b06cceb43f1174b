/*
 * Creates a UserSessionStore from the login repository through ObjectFactory and throws
 * NullPointerException when the store comes back null, else returning it.
 */
package app.di2;

import app.login.LoginRepository;
import app.login2.UserSessionStore;

import dagger.internal.Preconditions;

public final class UserSessionStoreFactory {
  public static UserSessionStore provideUserSessionStore(LoginRepository loginRepository) {
    UserSessionStore store = ObjectFactory.INSTANCE.createUserSessionStore(loginRepository);
    Preconditions.checkNotNullFromProvides(store);
    return store;
  }
}
