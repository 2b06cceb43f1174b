/*
 * Builds an AppBinding by passing the login repository to ObjectFactory, then rejects a null
 * result before returning it to the caller.
 */
package app.di2;

import app.login.LoginRepository;
import app.login.pattern.AppBinding;

import dagger.internal.Preconditions;

public final class AppBindingFactory {
  public static AppBinding provideAppBinding(LoginRepository userRepository) {
    AppBinding binding = ObjectFactory.INSTANCE.createAppBinding(userRepository);
    Preconditions.checkNotNullFromProvides(binding);
    return binding;
  }
}
