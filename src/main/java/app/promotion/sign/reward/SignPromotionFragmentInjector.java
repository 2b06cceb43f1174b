/*
 * Declares the component method that fills in a SignPromotionFragment's injected members.
 */
package app.promotion.sign.reward;

public interface SignPromotionFragmentInjector {

    void inject(SignPromotionFragment fragment);
}
