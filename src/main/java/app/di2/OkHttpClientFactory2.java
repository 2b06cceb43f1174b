package app.di2;

import android.content.Context;

import okhttp3.OkHttpClient;
import v.b.b;
import v.b.d;

public final class OkHttpClientFactory2 implements b<OkHttpClient> {
  /**
   * Builds the client from a Context; RetrofitFactory2.provideRetrofit takes a client of this
   * type.
   */
  public static OkHttpClient provideOkHttpClient(Context context) {
    OkHttpClient client = NetworkModule.INSTANCE.createOkHttpClient(context);
    d.b(client);
    return client;
  }
}
