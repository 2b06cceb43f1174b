/*
 * Derives a FeedbackApi from a Retrofit instance using NetworkModule and throws
 * NullPointerException if none is produced, so callers receive a non-null API.
 */
package app.di2;

import bbin.mobile.data.api.feedback.FeedbackApi;
import retrofit2.Retrofit;

import dagger.internal.Preconditions;

public final class FeedbackApiFactory {
  /**
   * Creates FeedbackApi through NetworkModule on the given Retrofit.
   */
  public static FeedbackApi provideFeedbackApi(Retrofit retrofit) {
    FeedbackApi api = NetworkModule.INSTANCE.createFeedbackApi(retrofit);
    Preconditions.checkNotNullFromProvides(api);
    return api;
  }
}
