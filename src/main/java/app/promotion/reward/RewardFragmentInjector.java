/*
 * Declares the component method that fills in a RewardFragment's injected members.
 */
package app.promotion.reward;

public interface RewardFragmentInjector {
    void inject(RewardFragment fragment);
}
