/*
 * Declares the component method that fills in a SignPromotionDailyFragment's injected members.
 */
package app.promotion.sign.reward;

public interface SignPromotionDailyFragmentInjector {
    void inject(SignPromotionDailyFragment fragment);
}
