package app.di2;

import bbin.mobile.data.api.deposit.DepositApi;
import retrofit2.Retrofit;

import dagger.internal.Preconditions;

public final class DepositApiFactory {
  /**
   * This is DepositApi, a different type from the DepositRepository that the deposit use cases take.
   */
  public static DepositApi provideDepositApi(Retrofit retrofit) {
    DepositApi api = NetworkModule.INSTANCE.createDepositApi(retrofit);
    Preconditions.checkNotNullFromProvides(api);
    return api;
  }
}
