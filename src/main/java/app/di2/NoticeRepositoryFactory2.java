package app.di2;

import promotion.remote.PromotionService;
import bbin.mobile.usecase.promotion.ApplyTaskUseCase;
import v.b.b;
import v.b.d;

public final class NoticeRepositoryFactory2 implements b<ApplyTaskUseCase> {
  /**
   * Yields an ApplyTaskUseCase backed solely by the PromotionService.
   */
  public static ApplyTaskUseCase provideNoticeRepository(PromotionService promotionService) {
    ApplyTaskUseCase useCase = UseCaseModule.instance.createApplyTaskUseCase(promotionService);
    d.b(useCase);
    return useCase;
  }
}
