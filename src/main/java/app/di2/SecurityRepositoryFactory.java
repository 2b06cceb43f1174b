package app.di2;

import app.login.LoginRepository;
import app.core.data.repository.member.MemberInteractor;
import app.member.usecase.UpdateNicknameUseCase;
import v.b.b;
import v.b.d;

public final class SecurityRepositoryFactory implements b<UpdateNicknameUseCase> {
  /**
   * Yields an UpdateNicknameUseCase built from the login repository and the MemberInteractor,
   * forwarded in that order.
   */
  public static UpdateNicknameUseCase provideSecurityRepository(LoginRepository loginRepository,
      MemberInteractor memberRepository) {
    UpdateNicknameUseCase useCase =
        UseCaseModule.instance.createUpdateNicknameUseCase(loginRepository, memberRepository);
    d.b(useCase);
    return useCase;
  }
}
