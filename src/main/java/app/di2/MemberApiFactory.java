/*
 * Turns a Retrofit into a MemberApi via NetworkModule, rejecting null with NullPointerException;
 * MemberInteractorFactory takes a MemberApi as its first input.
 */
package app.di2;

import bbin.mobile.data.api.member.user.MemberApi;
import retrofit2.Retrofit;

import dagger.internal.Preconditions;

public final class MemberApiFactory {
  /**
   * Creates MemberApi through NetworkModule on the supplied Retrofit.
   */
  public static MemberApi provideMemberApi(Retrofit retrofit) {
    MemberApi api = NetworkModule.INSTANCE.createMemberApi(retrofit);
    Preconditions.checkNotNullFromProvides(api);
    return api;
  }
}
