/*
 * Obtains an ApplyTaskUseCase from ObjectFactory using the promotion service, and fails with a
 * NullPointerException if that factory hands back null.
 */
package app.di2;

import promotion.remote.PromotionService;
import bbin.mobile.usecase.promotion.ApplyTaskUseCase;

import dagger.internal.Preconditions;

public final class ApplyTaskUseCaseFactory {
  public static ApplyTaskUseCase provideApplyTaskUseCase(PromotionService promotionService) {
    ApplyTaskUseCase useCase = ObjectFactory.INSTANCE.createApplyTaskUseCase(promotionService);
    Preconditions.checkNotNullFromProvides(useCase);
    return useCase;
  }
}
