package app.di2;

import app.deposit.api.DepositApi2;
import app.login.LoginRepository;
import app.deposit.cgpay.CGGBPayQrCodeUseCase;

import dagger.internal.Preconditions;

public final class CGGBPayQrCodeUseCaseFactory {
  /**
   * Yields a CGGBPayQrCodeUseCase from the login repository and DepositApi2.
   */
  public static CGGBPayQrCodeUseCase provideCGGBPayQrCodeUseCase(LoginRepository loginRepository,
      DepositApi2 depositApi) {
    CGGBPayQrCodeUseCase useCase =
        ObjectFactory.INSTANCE.createCGGBPayQrCodeUseCase(loginRepository, depositApi);
    Preconditions.checkNotNullFromProvides(useCase);
    return useCase;
  }
}
