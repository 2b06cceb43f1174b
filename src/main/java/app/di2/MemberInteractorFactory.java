/*
 * Builds the MemberInteractor from the MemberApi and MemberDao via
 * RepositoryFactory.createMemberRepository, then null-checks it; several member use cases and
 * MailSender take this interactor as input.
 */
package app.di2;

import app.member.MemberInteractor;
import bbin.mobile.data.api.member.user.MemberApi;
import bbin.mobile.data.source.local.basic.MemberDao;

import dagger.internal.Preconditions;

public final class MemberInteractorFactory {
  public static MemberInteractor provideMemberInteractor(MemberApi memberApi,
      MemberDao memberDao) {
    MemberInteractor interactor =
        RepositoryFactory.INSTANCE.createMemberRepository(memberApi, memberDao);
    Preconditions.checkNotNullFromProvides(interactor);
    return interactor;
  }
}
