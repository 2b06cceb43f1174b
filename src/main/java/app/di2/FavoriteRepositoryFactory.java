package app.di2;

import app.login.LoginRepository;
import app.core.data.repository.member.MemberInteractor;
import app.member.usecase.EditPasswordUseCase;
import v.b.b;
import v.b.d;

public final class FavoriteRepositoryFactory implements b<EditPasswordUseCase> {
  /**
   * Yields an EditPasswordUseCase from the login repository and the MemberInteractor, passed in
   * that order.
   */
  public static EditPasswordUseCase provideFavoriteRepository(LoginRepository loginRepository,
      MemberInteractor memberRepository) {
    EditPasswordUseCase useCase =
        UseCaseModule.instance.createEditPasswordUseCase(loginRepository, memberRepository);
    d.b(useCase);
    return useCase;
  }
}
