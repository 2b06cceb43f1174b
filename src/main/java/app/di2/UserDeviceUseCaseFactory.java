/*
 * Creates a UserDeviceUseCase via ObjectFactory from the login repository and the
 * MemberInteractor, named memberRepository, and rejects a null result with NullPointerException
 * before returning it.
 */
package app.di2;

import app.login.LoginRepository;
import app.member.MemberInteractor;
import app.member.usecase.UserDeviceUseCase;

import dagger.internal.Preconditions;

public final class UserDeviceUseCaseFactory {
  public static UserDeviceUseCase provideUserDeviceUseCase(LoginRepository loginRepository,
      MemberInteractor memberRepository) {
    UserDeviceUseCase useCase =
        ObjectFactory.INSTANCE.createUserDeviceUseCase(loginRepository, memberRepository);
    Preconditions.checkNotNullFromProvides(useCase);
    return useCase;
  }
}
