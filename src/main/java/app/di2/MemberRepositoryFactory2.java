package app.di2;

import app.core.data.repository.member.MemberInteractor;
import bbin.mobile.data.api.member.user.MemberApi;
import bbin.mobile.data.source.local.basic.MemberDao;
import v.b.b;
import v.b.d;

public final class MemberRepositoryFactory2 implements b<MemberInteractor> {
  /**
   * Combines the remote MemberApi with the local MemberDao; RepositoryFactory builds the
   * MemberInteractor.
   */
  public static MemberInteractor provideMemberRepository(MemberApi memberApi,
      MemberDao memberDao) {
    MemberInteractor interactor =
        RepositoryFactory.instance.createMemberRepository(memberApi, memberDao);
    d.b(interactor);
    return interactor;
  }
}
