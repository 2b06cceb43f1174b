/*
 * HiltDialogFragment casts its generated component to this type, then injects itself once on first
 * attach.
 */
package app.game.limit;

public interface ComponentFragmentInjector {
    void inject(LimitBbSportFragment fragment);
}
