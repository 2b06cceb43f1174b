package app.di2;

import bbin.mobile.data.api.member.user.MemberApi;
import m0.r_2;
import v.b.b;
import v.b.d;

public final class MemberApiFactory implements b<MemberApi> {
  /**
   * Creates MemberApi through NetworkModule on the supplied r_2.
   */
  public static MemberApi provideMemberApi(r_2 retrofit) {
    MemberApi api = NetworkModule.INSTANCE.createMemberApi(retrofit);
    d.b(api);
    return api;
  }
}
