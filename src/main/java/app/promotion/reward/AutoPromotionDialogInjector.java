/*
 * Declares the component method that fills in an AutoPromotionDialog's injected members.
 */
package app.promotion.reward;

public interface AutoPromotionDialogInjector {
    void inject(AutoPromotionDialog dialog);
}
