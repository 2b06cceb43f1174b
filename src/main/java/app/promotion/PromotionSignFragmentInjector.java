/*
 * Injector that the Hilt base casts its component to for PromotionSignFragment.
 */
package app.promotion;

import bbin.mobile.ui.fragment.promotion.PromotionSignFragment;

public interface PromotionSignFragmentInjector {
    void inject(PromotionSignFragment promotionSignFragment);
}
