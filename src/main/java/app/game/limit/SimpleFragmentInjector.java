/*
 * HiltSimpleFragment casts its generated component to this type, passing itself as a
 * LimitBbLiveFragment.
 */
package app.game.limit;

public interface SimpleFragmentInjector {
    void inject(LimitBbLiveFragment fragment);
}
