/*
 * Builds a ChangePasswordFlagUseCase through ObjectFactory from the login repository and the
 * shared-preference data source, passed in that order, and throws NullPointerException when the
 * result is null.
 */
package app.di2;

import app.login.LoginRepository;
import app.member.usecase.ChangePasswordFlagUseCase;
import bbin.mobile.data.source.local.SharedPreferenceDataSource;

import dagger.internal.Preconditions;

public final class ChangePasswordFlagUseCaseFactory {
  public static ChangePasswordFlagUseCase provideChangePasswordFlagUseCase(
      LoginRepository userRepository, SharedPreferenceDataSource dataSource) {
    ChangePasswordFlagUseCase useCase =
        ObjectFactory.INSTANCE.createChangePasswordFlagUseCase(userRepository, dataSource);
    Preconditions.checkNotNullFromProvides(useCase);
    return useCase;
  }
}
