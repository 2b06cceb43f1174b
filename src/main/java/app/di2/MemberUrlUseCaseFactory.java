/*
 * Creates a MemberUrlUseCase through ObjectFactory from the MemberInteractor, named
 * memberRepository here, and throws NullPointerException if the result is null.
 */
package app.di2;

import app.member.MemberInteractor;
import app.member.usecase.MemberUrlUseCase;

import dagger.internal.Preconditions;

public final class MemberUrlUseCaseFactory {
  public static MemberUrlUseCase provideMemberUrlUseCase(MemberInteractor memberRepository) {
    MemberUrlUseCase useCase = ObjectFactory.INSTANCE.createMemberUrlUseCase(memberRepository);
    Preconditions.checkNotNullFromProvides(useCase);
    return useCase;
  }
}
