package app.di2;

import m0.r_2;
import okhttp3.OkHttpClient;
import v.b.b;
import v.b.d;

public final class RetrofitFactory2 implements b<r_2> {
  /**
   * Builds the r_2 from the OkHttpClient; the API factories here each take an r_2.
   */
  public static r_2 provideRetrofit(OkHttpClient okHttpClient) {
    r_2 retrofit = NetworkModule.INSTANCE.createRetrofit(okHttpClient);
    d.b(retrofit);
    return retrofit;
  }
}
