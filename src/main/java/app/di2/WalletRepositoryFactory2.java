package app.di2;

import app.deposit.api.FeedbackRepository;
import app.login.LoginRepository;
import app.feedback.FeedBackInfoFetch;
import v.b.b;
import v.b.d;

public final class WalletRepositoryFactory2 implements b<FeedBackInfoFetch> {
  /**
   * Yields a FeedBackInfoFetch that pairs the login repository with the FeedbackRepository from
   * app.deposit.api.
   */
  public static FeedBackInfoFetch provideWalletRepository(LoginRepository userRepository,
      FeedbackRepository feedbackRepository) {
    FeedBackInfoFetch infoFetch =
        UseCaseModule.instance.createFeedBackInfoFetch(userRepository, feedbackRepository);
    d.b(infoFetch);
    return infoFetch;
  }
}
