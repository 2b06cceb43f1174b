/*
 * Builds a MyFeedBackSend via ObjectFactory from the login repository and the FeedbackRepository,
 * the same pair FeedBackInfoFetchFactory uses, and throws NullPointerException on a null result.
 */
package app.di2;

import app.deposit.api.FeedbackRepository;
import app.login.LoginRepository;
import app.feedback.MyFeedBackSend;

import dagger.internal.Preconditions;

public final class MyFeedBackSendFactory {
  public static MyFeedBackSend provideMyFeedBackSend(LoginRepository userRepository,
      FeedbackRepository feedbackRepository) {
    MyFeedBackSend feedBackSend =
        ObjectFactory.INSTANCE.createMyFeedBackSend(userRepository, feedbackRepository);
    Preconditions.checkNotNullFromProvides(feedBackSend);
    return feedBackSend;
  }
}
