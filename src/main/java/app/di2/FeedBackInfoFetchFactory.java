/*
 * Builds a FeedBackInfoFetch via ObjectFactory from the login repository and the
 * FeedbackRepository, which is imported from the deposit api package, rejecting a null result with
 * NullPointerException.
 */
package app.di2;

import app.deposit.api.FeedbackRepository;
import app.login.LoginRepository;
import app.feedback.FeedBackInfoFetch;

import dagger.internal.Preconditions;

public final class FeedBackInfoFetchFactory {
  public static FeedBackInfoFetch provideFeedBackInfoFetch(LoginRepository userRepository,
      FeedbackRepository feedbackRepository) {
    FeedBackInfoFetch infoFetch =
        ObjectFactory.INSTANCE.createFeedBackInfoFetch(userRepository, feedbackRepository);
    Preconditions.checkNotNullFromProvides(infoFetch);
    return infoFetch;
  }
}
