/*
 * Forwards a login repository and a deposit repository to ObjectFactory to build a
 * CGGBPayQrCodeUseCase, checking the result for null before returning it.
 */
package app.di2;

import app.deposit.api.DepositRepository;
import app.login.LoginRepository;
import app.deposit.cgpay.CGGBPayQrCodeUseCase;

import dagger.internal.Preconditions;

public final class CGGBPayQrCodeUseCaseFactory {
  /**
   * Yields a CGGBPayQrCodeUseCase from the login repository and DepositRepository.
   */
  public static CGGBPayQrCodeUseCase provideCGGBPayQrCodeUseCase(LoginRepository loginRepository,
      DepositRepository depositApi) {
    CGGBPayQrCodeUseCase useCase =
        ObjectFactory.INSTANCE.createCGGBPayQrCodeUseCase(loginRepository, depositApi);
    // Throws NullPointerException if ObjectFactory returned null, so callers never receive a null
    // use case from this method.
    Preconditions.checkNotNullFromProvides(useCase);
    return useCase;
  }
}
