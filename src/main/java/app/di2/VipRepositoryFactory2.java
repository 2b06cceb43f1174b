package app.di2;

import app.deposit.api.DepositApi2;
import app.login.LoginRepository;
import app.deposit.cgpay.CGGBPayQrCodeUseCase;
import v.b.b;
import v.b.d;

public final class VipRepositoryFactory2 implements b<CGGBPayQrCodeUseCase> {
  /**
   * Yields a CGGBPayQrCodeUseCase from the login repository and DepositApi2.
   */
  public static CGGBPayQrCodeUseCase provideVipRepository(LoginRepository loginRepository,
      DepositApi2 depositApi) {
    CGGBPayQrCodeUseCase useCase =
        UseCaseModule.instance.createCGGBPayQrCodeUseCase(loginRepository, depositApi);
    d.b(useCase);
    return useCase;
  }
}
