package app.di2;

import app.member.MemberInteractor;
import app.member.usecase.MemberUrlUseCase;

import dagger.internal.Preconditions;

public final class UserStateRepositoryFactory {
  /**
   * Yields a MemberUrlUseCase; unlike the other member use cases here, it needs no login
   * repository.
   */
  public static MemberUrlUseCase provideUserStateRepository(MemberInteractor memberRepository) {
    MemberUrlUseCase useCase = ObjectFactory.INSTANCE.createMemberUrlUseCase(memberRepository);
    Preconditions.checkNotNullFromProvides(useCase);
    return useCase;
  }
}
