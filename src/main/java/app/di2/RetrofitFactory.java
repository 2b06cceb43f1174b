package app.di2;

import retrofit2.Retrofit;
import okhttp3.OkHttpClient;

import dagger.internal.Preconditions;

public final class RetrofitFactory {
  /**
   * Builds the Retrofit from the OkHttpClient; the API factories here each take an Retrofit.
   */
  public static Retrofit provideRetrofit(OkHttpClient okHttpClient) {
    Retrofit retrofit = NetworkModule.INSTANCE.createRetrofit(okHttpClient);
    Preconditions.checkNotNullFromProvides(retrofit);
    return retrofit;
  }
}
