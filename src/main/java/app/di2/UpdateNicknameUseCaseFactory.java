/*
 * Produces an UpdateNicknameUseCase through ObjectFactory from the login repository and the
 * MemberInteractor, passed in that order as in EditPasswordUseCaseFactory; a null result throws
 * NullPointerException.
 */
package app.di2;

import app.login.LoginRepository;
import app.member.MemberInteractor;
import app.member.usecase.UpdateNicknameUseCase;

import dagger.internal.Preconditions;

public final class UpdateNicknameUseCaseFactory {
  public static UpdateNicknameUseCase provideUpdateNicknameUseCase(LoginRepository loginRepository,
      MemberInteractor memberRepository) {
    UpdateNicknameUseCase useCase =
        ObjectFactory.INSTANCE.createUpdateNicknameUseCase(loginRepository, memberRepository);
    Preconditions.checkNotNullFromProvides(useCase);
    return useCase;
  }
}
