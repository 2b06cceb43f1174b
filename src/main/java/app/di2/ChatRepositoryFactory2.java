package app.di2;

import app.login.LoginRepository;
import app.login.pattern.AppBinding;
import v.b.b;
import v.b.d;

public final class ChatRepositoryFactory2 implements b<AppBinding> {
  /**
   * Yields an AppBinding; its only input is the login repository.
   */
  public static AppBinding provideChatRepository(LoginRepository userRepository) {
    AppBinding binding = UseCaseModule.instance.createAppBinding(userRepository);
    d.b(binding);
    return binding;
  }
}
