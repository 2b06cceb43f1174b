/*
 * Makes a VerifyImageLoader from the login repository via ObjectFactory and throws
 * NullPointerException if the loader is null, otherwise returning it unchanged.
 */
package app.di2;

import app.login.LoginRepository;
import app.login2.VerifyImageLoader;

import dagger.internal.Preconditions;

public final class VerifyImageLoaderFactory {
  public static VerifyImageLoader provideVerifyImageLoader(LoginRepository userRepository) {
    VerifyImageLoader loader = ObjectFactory.INSTANCE.createVerifyImageLoader(userRepository);
    Preconditions.checkNotNullFromProvides(loader);
    return loader;
  }
}
