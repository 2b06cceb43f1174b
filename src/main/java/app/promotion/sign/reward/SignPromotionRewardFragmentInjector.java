/*
 * Declares the component method that fills in a SignPromotionRewardFragment's injected members.
 */
package app.promotion.sign.reward;

public interface SignPromotionRewardFragmentInjector {
    void inject(SignPromotionRewardFragment fragment);
}
