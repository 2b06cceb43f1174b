package app.di2;

import app.deposit.api.FeedbackRepository;
import app.login.LoginRepository;
import app.feedback.MyFeedBackSend;
import v.b.b;
import v.b.d;

public final class TransferRepositoryFactory2 implements b<MyFeedBackSend> {
  /**
   * Yields a MyFeedBackSend; it takes the same two inputs as the FeedBackInfoFetch provider, in
   * the same order.
   */
  public static MyFeedBackSend provideTransferRepository(LoginRepository userRepository,
      FeedbackRepository feedbackRepository) {
    MyFeedBackSend feedBackSend =
        UseCaseModule.instance.createMyFeedBackSend(userRepository, feedbackRepository);
    d.b(feedBackSend);
    return feedBackSend;
  }
}
