/*
 * Produces an EditPasswordUseCase by giving ObjectFactory the login repository first and the
 * MemberInteractor second; the parameter named memberRepository is that interactor. A null result
 * throws NullPointerException.
 */
package app.di2;

import app.login.LoginRepository;
import app.member.MemberInteractor;
import app.member.usecase.EditPasswordUseCase;

import dagger.internal.Preconditions;

public final class EditPasswordUseCaseFactory {
  public static EditPasswordUseCase provideEditPasswordUseCase(LoginRepository loginRepository,
      MemberInteractor memberRepository) {
    EditPasswordUseCase useCase =
        ObjectFactory.INSTANCE.createEditPasswordUseCase(loginRepository, memberRepository);
    Preconditions.checkNotNullFromProvides(useCase);
    return useCase;
  }
}
