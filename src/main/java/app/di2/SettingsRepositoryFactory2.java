package app.di2;

import app.login.LoginRepository;
import app.core.data.repository.member.MemberInteractor;
import app.member.usecase.UserDeviceUseCase;
import v.b.b;
import v.b.d;

public final class SettingsRepositoryFactory2 implements b<UserDeviceUseCase> {
  /**
   * Yields a UserDeviceUseCase from the login repository and the MemberInteractor, in that order.
   */
  public static UserDeviceUseCase provideSettingsRepository(LoginRepository loginRepository,
      MemberInteractor memberRepository) {
    UserDeviceUseCase useCase =
        UseCaseModule.instance.createUserDeviceUseCase(loginRepository, memberRepository);
    d.b(useCase);
    return useCase;
  }
}
