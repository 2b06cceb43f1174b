/*
 * Declares the component method that fills in a MissionProgressFragment's injected members.
 */
package app.promotion.reward;

public interface MissionProgressFragmentInjector {
    void inject(MissionProgressFragment fragment);
}
