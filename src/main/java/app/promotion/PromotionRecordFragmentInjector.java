/*
 * Injector that the Hilt base casts its component to for PromotionRecordFragment.
 */
package app.promotion;

import bbin.mobile.ui.fragment.promotion.PromotionRecordFragment;

public interface PromotionRecordFragmentInjector {
    void inject(PromotionRecordFragment promotionRecordFragment);
}
