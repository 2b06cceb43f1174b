package app.di2;

import app.login.LoginRepository;
import app.login2.VerifyImageLoader;
import v.b.b;
import v.b.d;

public final class PlatformRepositoryFactory implements b<VerifyImageLoader> {
  /**
   * Yields a VerifyImageLoader whose only dependency is the LoginRepository.
   */
  public static VerifyImageLoader providePlatformRepository(LoginRepository userRepository) {
    VerifyImageLoader loader = UseCaseModule.instance.createVerifyImageLoader(userRepository);
    d.b(loader);
    return loader;
  }
}
