package app.di2;

import app.core.data.repository.member.MemberInteractor;
import app.member.usecase.MemberUrlUseCase;
import v.b.b;
import v.b.d;

public final class UserStateRepositoryFactory implements b<MemberUrlUseCase> {
  /**
   * Yields a MemberUrlUseCase; unlike the other member use cases here, it needs no login
   * repository.
   */
  public static MemberUrlUseCase provideUserStateRepository(MemberInteractor memberRepository) {
    MemberUrlUseCase useCase = UseCaseModule.instance.createMemberUrlUseCase(memberRepository);
    d.b(useCase);
    return useCase;
  }
}
