/*
 * Declares the component method that fills in an ExplanationFragment's injected members.
 */
package app.promotion.reward;

public interface ExplanationFragmentInjector {
    void inject(ExplanationFragment fragment);
}
