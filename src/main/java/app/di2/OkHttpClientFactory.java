package app.di2;

import android.content.Context;

import okhttp3.OkHttpClient;

import dagger.internal.Preconditions;

public final class OkHttpClientFactory {
  /**
   * Builds the client from a Context; RetrofitFactory.provideRetrofit takes a client of this
   * type.
   */
  public static OkHttpClient provideOkHttpClient(Context context) {
    OkHttpClient client = NetworkModule.INSTANCE.createOkHttpClient(context);
    Preconditions.checkNotNullFromProvides(client);
    return client;
  }
}
