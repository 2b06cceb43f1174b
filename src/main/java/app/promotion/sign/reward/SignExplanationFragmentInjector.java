/*
 * Declares the component method that fills in a SignExplanationFragment's injected members.
 */
package app.promotion.sign.reward;

public interface SignExplanationFragmentInjector {
    void inject(SignExplanationFragment fragment);
}
