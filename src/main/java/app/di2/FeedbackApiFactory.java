package app.di2;

import bbin.mobile.data.api.feedback.FeedbackApi;
import m0.r_2;
import v.b.b;
import v.b.d;

public final class FeedbackApiFactory implements b<FeedbackApi> {
  /**
   * Creates FeedbackApi through NetworkModule on the given r_2.
   */
  public static FeedbackApi provideFeedbackApi(r_2 retrofit) {
    FeedbackApi api = NetworkModule.INSTANCE.createFeedbackApi(retrofit);
    d.b(api);
    return api;
  }
}
