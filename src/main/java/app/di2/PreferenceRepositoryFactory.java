package app.di2;

import app.login.LoginRepository;
import app.member.usecase.ChangePasswordFlagUseCase;
import bbin.mobile.data.source.local.SharedPreferenceDataSource;
import v.b.b;
import v.b.d;

public final class PreferenceRepositoryFactory implements b<ChangePasswordFlagUseCase> {
  /**
   * Yields a ChangePasswordFlagUseCase that pairs the login repository with the shared-preference
   * data source, forwarded in that order.
   */
  public static ChangePasswordFlagUseCase providePreferenceRepository(
      LoginRepository userRepository, SharedPreferenceDataSource dataSource) {
    ChangePasswordFlagUseCase useCase =
        UseCaseModule.instance.createChangePasswordFlagUseCase(userRepository, dataSource);
    d.b(useCase);
    return useCase;
  }
}
