package app.di2;

import bbin.mobile.data.api.deposit.DepositApi;
import m0.r_2;
import v.b.b;
import v.b.d;

public final class DepositApiFactory implements b<DepositApi> {
  /**
   * This is DepositApi, a different type from the DepositApi2 that the deposit use cases take.
   */
  public static DepositApi provideDepositApi(r_2 retrofit) {
    DepositApi api = NetworkModule.INSTANCE.createDepositApi(retrofit);
    d.b(api);
    return api;
  }
}
